/*
 * Puzzle sizes as square grids, each with a side length, a total piece count derived from it, and
 * a move count between saves.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawPuzzleSize {
    PIECES_0009 (3, 5),
    PIECES_0016 (4, 6),
    PIECES_0025 (5, 7),
    PIECES_0049 (7, 8),
    PIECES_0064 (8, 9),
    PIECES_0100 (10, 11),
    PIECES_0144 (12, 12),
    PIECES_0225 (15, 13),
    PIECES_0324 (18, 15),
    PIECES_0441 (21, 17),
    PIECES_0625 (25, 18),
    PIECES_1024 (32, 20);

    public final int sidePieces;
    public final int totalPieces;

    // After this number of moves, the game will save itself
    public final int movesPerSave;

    JigsawPuzzleSize (int sidePieces, int movesPerSave) {
        this.sidePieces = sidePieces;
        // Derived as side squared, so PIECES_0100 with side 10 gets totalPieces 100.
        this.totalPieces = sidePieces * sidePieces;
        this.movesPerSave = movesPerSave;
    }

    /**
     * Case-sensitive match on the constant name; unknown names return null.
     */
    public static JigsawPuzzleSize fromName (String elemName) {
        for (JigsawPuzzleSize size : JigsawPuzzleSize.values()) {
            if (size.name().equals(elemName)) {
                return size;
            }
        }
        return null;
    }

    /**
     * Only counts in the table match, so 50 returns null and callers must handle that.
     */
    public static JigsawPuzzleSize fromNumberOfPieces (int totalPieces) {
        for (JigsawPuzzleSize jigsawPuzzleSize : JigsawPuzzleSize.values()) {
            if (jigsawPuzzleSize.totalPieces == totalPieces) {
                return jigsawPuzzleSize;
            }
        }
        return null;
    }
}
