/*
 * Phases of a screen transition, declared reset, fade out, fade in, finished.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawScreenTransitionState {
    RESET,
    FADING_OUT,
    FADING_IN,
    FINISHED;
}
