/*
 * Remote parameters, each with an int default used as given; the single entry defaults to 1.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawRemoteParamType {
    BOOL_USE_TEXTONLY_BANNER_FOR_ANDROID_4 (1);

    public final int defaultValue;

    JigsawRemoteParamType (int defaultVal) {
        this.defaultValue = defaultVal;
    }
}
