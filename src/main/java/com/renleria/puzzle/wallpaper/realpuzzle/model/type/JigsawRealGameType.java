/*
 * Other puzzle games, each pairing an Android package name with an app-store identifier string.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawRealGameType {
    KAKURO("com.examplestudio.realkakuro", "ITUNES_APP_ID_KAKURO"),
    SUDOKU("com.examplestudio.realsudoku", "ITUNES_APP_ID_SUDOKU"),
    EINSTEIN("com.examplegames.logic", "ITUNES_APP_ID_EINSTEIN"),
    HITORI("com.exampledev.realhitorifree", "ITUNES_APP_ID_HITORI"),
    FINDOBJECT("com.examplegames.findobject", "ITUNES_APP_ID_FINDOBJECT"),
    BLOCK("com.examplegames.realblockpuzzle", "ITUNES_APP_ID_BLOCK"),
    WORD_SEARCH("com.examplegames.wordsearch", "ITUNES_APP_ID_WORD_SEARCH"),
    FIND_WORDS("com.examplegames.findwords", "ITUNES_APP_ID_FIND_WORDS");

    /**
     * Stored from the androidPackName constructor argument.
     */
    public final String packageName;
    /**
     * Held exactly as given, for example "ITUNES_APP_ID_SUDOKU" for SUDOKU.
     */
    public final String itunesAppId;

    JigsawRealGameType (String androidPackName, String itunesAppId) {
        this.packageName = androidPackName;
        this.itunesAppId = itunesAppId;
    }
}
