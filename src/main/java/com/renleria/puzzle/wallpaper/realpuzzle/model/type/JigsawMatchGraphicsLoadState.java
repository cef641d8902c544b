/*
 * Named steps in loading a match's graphics, from WILL_START to FINISHED, with no attached data.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawMatchGraphicsLoadState {
    WILL_START,
    WAITING_DOWNLOAD_BIG_PHOTO,
    LOAD_BIG_PHOTO_SYNCHRONOUS,
    LOAD_INTERLOCKS_SYNCHRONOUS,
    WILL_START_LOADING_PIECES,
    LOADING_PIECES,
    FINISHED;
}
