/*
 * Photo themes, each holding a fixed list of sample photo ids. fromName resolves a theme from its
 * constant name. getSamplePhotoId picks one id from the theme's list at random.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

import com.badlogic.gdx.math.MathUtils;

public enum JigsawPuzzleTheme {
    BEACHES(new int[]{27, 18, 26, 578, 575}),
    MOUNTAINS(new int[]{99, 450, 452, 454}),
    CASTLES(new int[]{42, 601, 603, 612, 614, 625}),
    CARS(new int[]{33, 416, 414}),
    AIRPLANES(new int[]{9, 11, 3, 470, 466}),
    SHIPS(new int[]{107, 788, 791, 787, 796, 799}),
    FRUITS(new int[]{72, 803, 805, 814}),
    URBAN(new int[]{124, 816, 821, 819, 826, 828}),
    INSECTS(new int[]{83, 245, 243, 1098}),
    PAINTINGS(new int[]{53, 1107, 1108, 1110 }),
    /**
     * A single id means getSamplePhotoId always returns that id for this theme.
     */
    USER_CUSTOM(new int[]{1}),
    PETS(new int[]{320, 322, 321, 318, 413 }),
    LANDMARKS(new int[]{255, 749, 754, 760}),
    ANIMALS(new int[]{137, 457, 460, 458}),
    LIGHTHOUSES(new int[]{276, 282, 285, 286 }),
    OCEAN(new int[]{300, 304, 307, 302, 299, 298, 312, 694}),
    BRIDGES(new int[]{175, 1081, 1085, 1084 }),
    FLOWERS(new int[]{220, 221, 230 }),
    BIRDS(new int[]{489, 1318, 1317, 1313, 1314, 1319 }),
    TRAINS(new int[]{1115, 538, 539, 540 }),
    LAKES(new int[]{548, 553, 554, 551 }),
    SPORTS(new int[]{1125, 1456, 1459, 1462, 1464 }),
    ROADS(new int[]{1145, 1767, 1770, 1774, 1772 }),
    CAVES(new int[]{1158, 1159, 1162, 1165 }),
    WEATHER(new int[]{1401, 1406, 1405, 1408, 1420 }),

    HOLIDAYS(new int[]{1431, 1422, 1424, 1425, 1430 });

    /**
     * Must hold at least one id, or the random index in getSamplePhotoId would have no valid
     * range.
     */
    private final int[] samplePhotoIds;

    private JigsawPuzzleTheme (int[] samplePhotoIds) {
        this.samplePhotoIds = samplePhotoIds;
    }

    /**
     * Case-sensitive match on the constant name; unknown names return null.
     */
    public static JigsawPuzzleTheme fromName (String elemName) {
        for (JigsawPuzzleTheme theme : JigsawPuzzleTheme.values()) {
            if (theme.name().equals(elemName)) {
                return theme;
            }
        }
        return null;
    }

    public int getSamplePhotoId () {
        // libGDX MathUtils.random(n) is inclusive of n, so passing length-1 yields a valid index:
        // BEACHES with 5 ids draws 0 to 4.
        return this.samplePhotoIds[MathUtils.random(this.samplePhotoIds.length - 1)];
    }
}
