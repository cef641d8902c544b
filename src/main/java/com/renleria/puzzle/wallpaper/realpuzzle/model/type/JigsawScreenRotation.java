/*
 * Screen orientations, portrait and the two landscape sides, with no extra data.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawScreenRotation {
    PORTRAIT,
    LANDSCAPE_RIGHT,
    LANDSCAPE_LEFT;
}
