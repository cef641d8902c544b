/*
 * Holds the app's permission name as a compile-time string constant.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.renleria.puzzle.wallpaper.realpuzzle.permission.C2D_MESSAGE";
    }
}
