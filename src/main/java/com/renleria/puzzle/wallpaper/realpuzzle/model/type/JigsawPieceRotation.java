/*
 * Quarter-turn piece rotations, each holding its degrees and the integer written when saving.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawPieceRotation {
    NO_ROTATION(0, 0),
    CLOCK_90(90, 1),
    CLOCK_180(180, 2),
    CLOCK_270(270, 3);

    public final float rotationDegrees;
    public final int saveValue;

    JigsawPieceRotation (float rotDeg, int saveValue) {
        this.rotationDegrees = rotDeg;
        this.saveValue = saveValue;
    }

    /**
     * Unknown saved values, such as 7, fall back to NO_ROTATION rather than null.
     */
    public static JigsawPieceRotation fromSaveValue (int saveValue) {
        for (JigsawPieceRotation direction : JigsawPieceRotation.values()) {
            if (direction.saveValue == saveValue) {
                return direction;
            }
        }
        return NO_ROTATION;
    }

    public JigsawPieceRotation getNextDirection () {
        // Wraps by ordinal, so declaration order matters: CLOCK_270 (ordinal 3) gives (3+1)%4 = 0,
        // which is NO_ROTATION.
        int nextIndex = (ordinal() + 1) % JigsawPieceRotation.values().length;
        return JigsawPieceRotation.values()[nextIndex];
    }
}
