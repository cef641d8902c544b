/*
 * Value holder for a drawing's match summary: best time, whether a match is ongoing, puzzle size,
 * rotation setting and snapped piece count.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;

public class JigsawMatchToastData {

    /**
     * The only non-final field, so bestTimeSeconds can be changed after construction while the
     * other fields stay fixed.
     */
    public int bestTimeSeconds = 0;
    public final boolean hasOngoingMatch;
    public final int drawingId;
    public final JigsawPuzzleSize puzzleSize;
    public final boolean hasRotation;
    public final int totalSnappedPieces;


    public JigsawMatchToastData(int bestTimeSeconds,
                                boolean hasOngoingMatch,
                                int drawingId,
                                JigsawPuzzleSize puzzleSize,
                                boolean hasRotation,
                                int totalSnappedPieces) {
        this.bestTimeSeconds = bestTimeSeconds;
        this.hasOngoingMatch = hasOngoingMatch;
        this.drawingId = drawingId;
        this.puzzleSize = puzzleSize;
        this.hasRotation = hasRotation;
        this.totalSnappedPieces = totalSnappedPieces;
    }
}
