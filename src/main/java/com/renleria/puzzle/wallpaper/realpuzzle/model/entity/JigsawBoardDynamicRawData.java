/*
 * Holds a saved match's changeable state, keyed by the drawing id: size, rotation setting, timing,
 * counters, background, and per-piece position, rotation, lock and z-order data packed into
 * strings. Every field is final, so an update means building a new instance, as the two static
 * factories do. The constructor's last two parameters are desiredBackground and then
 * totalSnappedPieces, the reverse of the field order, so call sites must follow the parameter
 * list.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawBackgroundType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

/**
 * Groups together data that can be changed during the course of the match
 * (positioning of pieces etc).
 */
public class JigsawBoardDynamicRawData {

    //
    // Id of the linked static data
    //
    public final int drawingId;
    public final JigsawPuzzleTheme drawingTheme;

    //******** DATA THAT CAN CHANGE:
    public final JigsawPuzzleSize puzzleSize;
    /**
     * Although listed under data that can change, these fields are final; a change is stored by
     * creating a new instance.
     */
    public final boolean hasRotation;
    public final int bestTimeSeconds;
    public final int timePlayedSeconds;
    public final String matchToken;
    /**
     * Per-piece values packed into strings; this class stores them as given and does not check
     * their length or format.
     */
    public final String piecesPositionX;
    public final String piecesPositionY;
    public final String piecesRotation;
    public final String piecesLockedNeighbor;
    public final String piecesZOrder;
    public final int numMovements;
    public final int piecesInterlockSeed;
    public final int totalInterlockGroups;
    public final int totalSnappedPieces;
    public final JigsawBackgroundType desiredBackground;

    /**
     * No validation is done: strings may be empty or null and counters may hold any int; only
     * desiredBackground is replaced when null.
     */
    public JigsawBoardDynamicRawData(int drawingId,
                                     JigsawPuzzleTheme drawingTheme,
                                     JigsawPuzzleSize puzzleSize,
                                     boolean hasRotation,
                                     int bestTimeSeconds,
                                     int timePlayedSeconds,
                                     String matchToken,
                                     String piecesPositionX,
                                     String piecesPositionY,
                                     String piecesRotation,
                                     String piecesLockedNeighbor,
                                     String piecesZOrder,
                                     int numMovements,
                                     int piecesInterlockSeed,
                                     int totalInterlockGroups,
                                     JigsawBackgroundType desiredBackground,
                                     int totalSnappedPieces) {

        this.drawingId = drawingId;
        this.drawingTheme = drawingTheme;

        this.puzzleSize = puzzleSize;
        this.hasRotation = hasRotation;
        this.bestTimeSeconds = bestTimeSeconds;
        this.timePlayedSeconds = timePlayedSeconds;
        this.matchToken = matchToken;
        this.piecesPositionX = piecesPositionX;
        this.piecesPositionY = piecesPositionY;
        this.piecesRotation = piecesRotation;
        this.piecesLockedNeighbor = piecesLockedNeighbor;
        this.piecesZOrder = piecesZOrder;
        this.numMovements = numMovements;
        this.piecesInterlockSeed = piecesInterlockSeed;
        this.totalInterlockGroups = totalInterlockGroups;
        this.totalSnappedPieces = totalSnappedPieces;
        // A null background falls back to BKG_01, so desiredBackground is never null after
        // construction.
        if (desiredBackground==null){
            desiredBackground = JigsawBackgroundType.BKG_01;
        }
        this.desiredBackground = desiredBackground;



    }

    /**
     * Copies every field of matchDynRaw except bestTimeSeconds, which is replaced by
     * previousBestTimeSeconds; desiredBackground is already non-null, so it passes through
     * unchanged.
     */
    public static JigsawBoardDynamicRawData buildKeepingPreviousBestTime(JigsawBoardDynamicRawData matchDynRaw, int previousBestTimeSeconds){

        return new JigsawBoardDynamicRawData(matchDynRaw.drawingId,
                matchDynRaw.drawingTheme,
                matchDynRaw.puzzleSize,
                matchDynRaw.hasRotation,
                previousBestTimeSeconds,
                matchDynRaw.timePlayedSeconds,
                matchDynRaw.matchToken,
                matchDynRaw.piecesPositionX,
                matchDynRaw.piecesPositionY,
                matchDynRaw.piecesRotation,
                matchDynRaw.piecesLockedNeighbor,
                matchDynRaw.piecesZOrder,
                matchDynRaw.numMovements,
                matchDynRaw.piecesInterlockSeed,
                matchDynRaw.totalInterlockGroups,
                matchDynRaw.desiredBackground,
                matchDynRaw.totalSnappedPieces);

    }

    /**
     * Builds a record that carries only identity and settings: both times and the movement, seed,
     * group and snapped counters are zero, the match token and all five per-piece strings are
     * empty, and the background is BKG_01.
     */
    public static JigsawBoardDynamicRawData buildEmptyFinishedMatchData(int drawingId,
                                                                   JigsawPuzzleTheme theme,
                                                                   JigsawPuzzleSize puzzleSize,
                                                                   boolean hasRotation){

        // Arguments follow the constructor order, so the 0 before BKG_01 is totalInterlockGroups
        // and the final 0 is totalSnappedPieces.
        return new JigsawBoardDynamicRawData(drawingId,
                theme,
                puzzleSize,
                hasRotation,
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                0,
                0,
                JigsawBackgroundType.BKG_01,
                0);

    }
}
