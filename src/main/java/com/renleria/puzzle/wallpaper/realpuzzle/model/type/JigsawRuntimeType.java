/*
 * Runtime platform identifiers for Android, desktop and iOS, with no extra data.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawRuntimeType {
    ANDROID,
    DESKTOP,
    IOS
}
