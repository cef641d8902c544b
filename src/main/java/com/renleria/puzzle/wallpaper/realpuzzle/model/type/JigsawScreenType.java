/*
 * Identifiers for the game's screens, as plain constants with no attached data or behaviour.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawScreenType {
    SPLASH,
    MATCH,
    SELECT_THEME,
    SELECT_PHOTOS,
    DOWNLOAD_ALL_PHOTOS,
    CREATE_CUSTOM_PHOTO,
    NEW_START_MATCH,
    NEW_LOADING_MATCH;
}
