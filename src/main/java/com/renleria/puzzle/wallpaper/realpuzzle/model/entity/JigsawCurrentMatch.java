/*
 * Holds the in-memory state of the match being played: a fixed drawing id, piece grid and token,
 * plus mutable timing, animation, load and mode flags that other code reads and sets directly. The
 * generate methods walk the sidePieces by sidePieces grid row by row, and each one serialises a
 * single per-piece attribute into a compact string of decimal entries, clamping values that would
 * not fit. calculatePiecesSnapped counts pieces flagged as snapped to the board, and
 * refreshMissingOnlyOnePiece uses that count to track when exactly one piece is left.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawBackgroundType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawMatchGraphicsLoadState;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawCurrentMatch {

    public final int drawingId;
    public final JigsawPuzzleRawData puzzleData;
    public final String matchToken;
    public int totalSecondsPlayed = 0;
    public boolean finished = false;
    public int finishedTimeSeconds = 0;
    public int numMovements = 0;
    public JigsawBackgroundType desiredBackground = JigsawBackgroundType.BKG_01;
    public long lastSaveTimestamp = 0;
    public JigsawMatchGraphicsLoadState graphicsLoadState = JigsawMatchGraphicsLoadState.WILL_START;
    public int piecesLoaded = 0;
    /**
     * Stays -1 when no start animation runs; the constructor sets it to 0 for fresh matches.
     */
    public int animatingMatchStartPieceIndex = -1;
    public boolean isFreshNewMatch = false;
    public boolean isAnimatingMatchStart = false;
    public boolean isAnimatingMatchEnd = false;
    public long matchEndAnimationBeginMs = 0;
    public boolean isHighlightPiecesMode = false;
    /**
     * Starts true for every match; nothing in this class clears it.
     */
    public boolean isAddToLastPlayedPending = true;
    public boolean isMissingOnlyOnePiece = false;
    public boolean isOnMissingOnlyOnePieceMode = false;
    public long missingOnlyOnePieceStartMs = 0;

    public JigsawCurrentMatch(int drawingId,
                              JigsawPuzzleRawData puzzleData,
                              String matchToken,
                              boolean isFreshNewMatch){
        this.drawingId = drawingId;
        this.puzzleData = puzzleData;
        this.matchToken = matchToken;
        this.isFreshNewMatch = isFreshNewMatch;
        // Only a fresh match starts the opening animation; a resumed match leaves both start
        // fields at their defaults.
        if (isFreshNewMatch){
            animatingMatchStartPieceIndex = 0;
            isAnimatingMatchStart = true;
        }
    }

    /**
     * Encodes each piece's zOrder as one entry, clamped to 0..999 so every entry stays within
     * three digits; for example, zOrder 1200 is stored as 999 and -3 as 0.
     */
    public String generatePiecesZOrderString() {
        int totalLengthNeeded = 3 * puzzleData.size.totalPieces; //Three digits for each number to save all zOrderValues
        StringBuilder saveDataBuilder = new StringBuilder(totalLengthNeeded);
        for (int i = 0; i < puzzleData.size.sidePieces; i++) {
            for (int j = 0; j < puzzleData.size.sidePieces; j++) {
                int zOrder = puzzleData.puzzlePieces[i][j].zOrder;
                if (zOrder>999){
                    zOrder = 999;
                }
                if (zOrder<0){
                    zOrder = 0;
                }
                String zOrderElem = JigsawUtil.getNumberWithLeadingZeros(3,zOrder);
                saveDataBuilder.append(zOrderElem);
            }
        }
        return saveDataBuilder.toString();
    }

    /**
     * Packs each piece's four lock flags into one number: top 1, right 2, bottom 4, left 8, giving
     * a range of 0 to 15. Example: locked at top and left gives 1 + 8 = 9, and all four sides give
     * 15.
     */
    public String generatePiecesLockedString() {

        int totalLengthNeeded = 2 * puzzleData.size.totalPieces; //Two digits for each number to save (with all four locked combinations)
        StringBuilder saveDataBuilder = new StringBuilder(totalLengthNeeded);

        for (int i = 0; i < puzzleData.size.sidePieces; i++) {
            for (int j = 0; j < puzzleData.size.sidePieces; j++) {
                boolean isLockedTop = puzzleData.puzzlePieces[i][j].lockedTop;
                boolean isLockedRight = puzzleData.puzzlePieces[i][j].lockedRight;
                boolean isLockedBottom = puzzleData.puzzlePieces[i][j].lockedBottom;
                boolean isLockedLeft = puzzleData.puzzlePieces[i][j].lockedLeft;
                int lockInt = 0;
                if (isLockedTop){
                    lockInt = lockInt + 1;
                }
                if (isLockedRight){
                    lockInt = lockInt + 2;
                }
                if (isLockedBottom){
                    lockInt = lockInt + 4;
                }
                if (isLockedLeft){
                    lockInt = lockInt + 8;
                }
                String positionElem = JigsawUtil.getNumberWithLeadingZeros(2,lockInt);
                saveDataBuilder.append(positionElem);
            }
        }

        return saveDataBuilder.toString();

    }

    /**
     * Appends each piece's rotation saveValue as plain decimal text with no padding or separator,
     * so each entry is as wide as its saveValue has digits.
     */
    public String generatePiecesRotationString() {
        int totalLengthNeeded = 1 * puzzleData.size.totalPieces; //One digit for each rotation value
        StringBuilder saveDataBuilder = new StringBuilder(totalLengthNeeded);

        for (int i = 0; i < puzzleData.size.sidePieces; i++) {
            for (int j = 0; j < puzzleData.size.sidePieces; j++) {
                int rotVal = puzzleData.puzzlePieces[i][j].rotation.saveValue;
                String rotationElem = ""+rotVal;
                saveDataBuilder.append(rotationElem);
            }
        }
        return saveDataBuilder.toString();
    }


    /**
     * isHoriz selects posCenterX (true) or posCenterY (false). The centre is divided by
     * MATCH_BOARD_OUTER_SIZE and scaled by 1000, so a centre at a quarter of that size becomes
     * 250. The cast truncates toward zero, and clamping to 0..999 stores centres beyond the board
     * edges as 0 or 999, losing their exact place.
     */
    public String generatePiecesPositionString(boolean isHoriz) {
        int totalLengthNeeded = 3 * puzzleData.size.totalPieces; //Three digits for each number to save (we use 1000 precision)
        StringBuilder saveDataBuilder = new StringBuilder(totalLengthNeeded);

        for (int i = 0; i < puzzleData.size.sidePieces; i++) {
            for (int j = 0; j < puzzleData.size.sidePieces; j++) {
                float newPositionX = (puzzleData.puzzlePieces[i][j].posCenterX / JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE);
                if (!isHoriz){
                    newPositionX = (puzzleData.puzzlePieces[i][j].posCenterY / JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE);
                }
                int newPositionXInt = (int)(newPositionX * 1000);
                if (newPositionXInt <0){
                    newPositionXInt = 0;
                }
                if (newPositionXInt >999){
                    newPositionXInt = 999;
                }
                String positionElem = JigsawUtil.getNumberWithLeadingZeros(3,newPositionXInt);
                saveDataBuilder.append(positionElem);
            }
        }

        return saveDataBuilder.toString();
    }

    /**
     * Counts pieces whose snappedToBoard flag is set across the whole grid, from 0 up to
     * sidePieces squared.
     */
    public int calculatePiecesSnapped() {
        int piecesSnapped = 0;
        for (int i = 0; i < puzzleData.size.sidePieces; i++) {
            for (int j = 0; j < puzzleData.size.sidePieces; j++) {
                boolean isSnapped = puzzleData.puzzlePieces[i][j].snappedToBoard;
                if (isSnapped){
                    piecesSnapped++;
                }
            }
        }
        return piecesSnapped;
    }


    /**
     * Sets isMissingOnlyOnePiece when the snapped count equals totalPieces minus one. It stamps
     * missingOnlyOnePieceStartMs only on the change from false to true, so repeated calls while
     * one piece is still missing keep the first time. When the count moves away, the flag goes
     * false but the old timestamp stays.
     */
    public void refreshMissingOnlyOnePiece() {
        boolean lastMissingStatus = isMissingOnlyOnePiece;

        int piecesSnapped = calculatePiecesSnapped();
        isMissingOnlyOnePiece = piecesSnapped == puzzleData.size.totalPieces - 1;

        if (isMissingOnlyOnePiece && !lastMissingStatus){
            missingOnlyOnePieceStartMs = System.currentTimeMillis();
        }

    }
}
