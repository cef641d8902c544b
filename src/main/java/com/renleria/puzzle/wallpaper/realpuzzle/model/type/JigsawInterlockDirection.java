package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/***
 * enums for possible interlock directions with in-built colors,
 * so that we can represent color data from here
 */
public enum JigsawInterlockDirection
{
    /**
     * Mask colours are packed as RGBA, with alpha in the low byte; blockInnerId runs 0 to 3 in
     * declaration order.
     */
    TOP (0xFF8800FF, 0),
    BOTTOM (0xFFFF88FF, 1),
    LEFT (0x88FF00FF, 2),
    RIGHT (0x0088FFFF, 3),
    ;

    final public int maskColor;
    final public int blockInnerId;

    JigsawInterlockDirection(int maskColor, int blockInnerId)
    {
        this.maskColor = maskColor;
        this.blockInnerId = blockInnerId;
    }

}
