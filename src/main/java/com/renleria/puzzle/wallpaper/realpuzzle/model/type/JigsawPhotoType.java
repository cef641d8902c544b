/*
 * Photo kinds that combine a static or custom origin with a big (768) or small (200) pixel size.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawPhotoType {
    STATIC_BIG(true, 768),
    STATIC_SMALL(true, 200),
    CUSTOM_BIG(false, 768),
    CUSTOM_SMALL(false, 200);

    public final boolean isStatic;
    public final int sizePixels;

    JigsawPhotoType (boolean isStatic,
                     int sizePixels) {
        this.isStatic = isStatic;
        this.sizePixels = sizePixels;
    }

    public boolean isCustom () {
        return !isStatic;
    }

    /**
     * Big is decided by the pixel size alone, so both STATIC_BIG and CUSTOM_BIG qualify.
     */
    public boolean isBig () {
        return sizePixels == 768;
    }
}
