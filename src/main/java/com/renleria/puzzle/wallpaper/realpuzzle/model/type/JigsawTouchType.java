/*
 * Kinds of touch event, namely up, down and move, with no attached data.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawTouchType {
    TOUCH_UP,
    TOUCH_DOWN,
    TOUCH_MOVE;
}
