/*
 * Runs everything around a match: the theme list ordered by last play, the photo lookup, and
 * building a new puzzle or rebuilding a saved one from its interlock seed and encoded piece
 * strings. It also saves ongoing matches, both when asked and by time, and detects the end of a
 * match to record it, update stats and report it. Finally, it steps through a one-photo-at-a-time
 * download of a theme's missing photos. All of it works on shared JigsawGame state, mainly
 * currentMatch, which startOrResumeMatch sets or leaves null, and which the save, end and shelf
 * methods read. The download batch keeps its own pending list, total and in-flight flag across
 * repeated updateDownloadBatch calls until endDownloadBatch or abortDownloadOfPhotosBatch clears
 * them.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.ApiGetRequestCallback;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.ApiPostRequestCallback;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.GameRawResponse;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawBoardDynamicRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawCurrentMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPieceRotation;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenDownloadAllPhotos;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawLastPlayedPuzzleInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Match lifecycle between matches: the theme and photo lists, starting, saving, resuming and
 * finishing a match, and the download of a theme's photos.
 */
public class JigsawInterMatchManager {

    private final JigsawGame jigsawGame;

    /**
     * Time of the last progress update of the download-all screen; kept here so the throttle holds
     * across screen instances.
     */
    public long lastUpdateStatusOfDownloadMs;

    /** Photos of the running download-all batch still to fetch; null when no batch runs. */
    private List<Integer> batchPendingPhotoIds;
    /**
     * Number of photos missing when the batch began; it is the Y of the "X of Y" status and never
     * changes during a batch.
     */
    private int batchTotalPhotos;
    /**
     * True while a photo request is out, so later update calls do not start a second request.
     */
    private boolean batchDownloadInFlight;

    public JigsawInterMatchManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    ///////////////// Themes and photos

    /**
     * Every theme, the most recently played first; themes never played keep their enum order.
     */
    public List<JigsawPuzzleTheme> getThemeListOrderedByTimeUsed() {
        // Copied into an ArrayList so the sort works on its own list.
        List<JigsawPuzzleTheme> themes = new ArrayList<>(Arrays.asList(JigsawPuzzleTheme.values()));
        // Collections.sort is stable, so themes with equal played times stay in enum order.
        Collections.sort(themes, new Comparator<JigsawPuzzleTheme>() {
            @Override
            public int compare(JigsawPuzzleTheme a, JigsawPuzzleTheme b) {
                // b is compared to a to give descending order: a theme played at 9000 ms goes
                // before one played at 5000 ms.
                return Long.compare(jigsawGame.prefsManager.getThemePlayedMs(b), jigsawGame.prefsManager.getThemePlayedMs(a));
            }
        });
        return themes;
    }

    public List<JigsawPuzzleDefinitionRawData> getAllPhotosOfTheme(JigsawPuzzleTheme theme) {
        return jigsawGame.databaseManager.getAllDrawingsOfTheme(theme);
    }

    /**
     * Null when the photo is not in the catalogue (or, for custom photos, no longer exists).
     */
    public JigsawPuzzleDefinitionRawData getBoardRawDataFromIdOnly(int photoId) {
        // Ids at or above MATCH_ID_START_FOR_CUSTOM are looked up as custom photos, lower ids as
        // catalogue photos.
        return jigsawGame.databaseManager.getBoardData(photoId, photoId >= JigsawConfigConstants.MATCH_ID_START_FOR_CUSTOM);
    }

    /**
     * Tablets take the biggest puzzles; phones stop one size below.
     */
    public JigsawPuzzleSize getMaximumSizeForDevice() {
        JigsawPuzzleSize maxSize = JigsawConfigConstants.CURRENT_MAXIMUM_PUZZLE_SIZE;
        if (jigsawGame.isTabletScreenSize()) return maxSize;
        // Takes the enum constant just before the maximum, so CURRENT_MAXIMUM_PUZZLE_SIZE must not
        // be the first constant.
        return JigsawPuzzleSize.values()[maxSize.ordinal() - 1];
    }

    ///////////////// Match lifecycle

    /**
     * Continues the saved match of this photo, size and rotation when there is one, else starts a
     * fresh one with new interlocks; leaves jigsawGame.currentMatch null if the photo is unknown.
     */
    public void startOrResumeMatch(int photoId, JigsawPuzzleSize puzzleSize, boolean hasRotation) {
        // Cleared first, so a caller sees null when the photo lookup fails.
        jigsawGame.currentMatch = null;
        JigsawPuzzleDefinitionRawData boardRawData = getBoardRawDataFromIdOnly(photoId);
        if (boardRawData == null) {
            jigsawGame.showToast(jigsawGame.translationManager.getErrorLoadingMatch());
            return;
        }
        JigsawPuzzleTheme theme = boardRawData.drawingTheme;
        JigsawBoardDynamicRawData savedMatch = jigsawGame.databaseManager.getMatchDynamicData(photoId, theme, puzzleSize, hasRotation);
        // A save is used only if its X string holds three digits per piece, e.g. 108 characters
        // for 36 pieces; otherwise it is ignored and a new match starts.
        boolean canResume = savedMatch != null && savedMatch.piecesPositionX != null
                && savedMatch.piecesPositionX.length() == 3 * puzzleSize.totalPieces;
        // A resumed match reuses its saved seed, so buildPieces draws the same interlocks as
        // before; a new match takes a seed from 0 to Integer.MAX_VALUE - 1.
        int interlockSeed = canResume ? savedMatch.piecesInterlockSeed : new Random().nextInt(Integer.MAX_VALUE);
        // The pieces are always built at their board cells; on resume, restorePieces then
        // overwrites positions, rotations, locks and z-order.
        JigsawPuzzleRawData puzzleData = new JigsawPuzzleRawData(puzzleSize, buildPieces(puzzleSize, interlockSeed), photoId,
                boardRawData.isCustomPhoto, hasRotation, interlockSeed, JigsawConfigConstants.TOTAL_INTERLOCK_PAIRS, theme, boardRawData);
        JigsawCurrentMatch match;
        if (canResume) {
            match = new JigsawCurrentMatch(photoId, puzzleData, savedMatch.matchToken, false);
            match.totalSecondsPlayed = savedMatch.timePlayedSeconds;
            match.numMovements = savedMatch.numMovements;
            match.desiredBackground = savedMatch.desiredBackground;
            restorePieces(puzzleData, savedMatch);
            jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.RESUMED_MATCH);
        } else {
            match = new JigsawCurrentMatch(photoId, puzzleData, JigsawUtil.generateRandomMatchToken(), true);
            // A new match takes the photo's default background only when the photo defines one.
            if (boardRawData.defaultBkg != null) match.desiredBackground = boardRawData.defaultBkg;
            jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.STARTED_NEW_MATCH);
        }
        jigsawGame.currentMatch = match;
        // Records the time of play, so getThemeListOrderedByTimeUsed puts this theme first.
        jigsawGame.prefsManager.setThemePlayedMs(theme, System.currentTimeMillis());
    }

    /**
     * The shelf of unfinished puzzles: the match goes first once its screen opens, and leaves it
     * when finished.
     */
    public void addCurrentMatchToLastPlayedIfPending() {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        // Needs a current match; the pending flag makes only the first call per match write the
        // shelf.
        if (!match.isAddToLastPlayedPending) return;
        match.isAddToLastPlayedPending = false;
        updateLastPlayed(match);
    }

    private void updateLastPlayed(JigsawCurrentMatch match) {
        JigsawPuzzleRawData puzzle = match.puzzleData;
        // The last argument is true while the match is unfinished and false once finished, so
        // checkIfMatchEnded must set finished before calling this.
        jigsawGame.prefsManager.setLastPlayedPuzzle(new JigsawLastPlayedPuzzleInfo(match.drawingId, puzzle.puzzleTheme,
                puzzle.isCustomPhoto, puzzle.size, puzzle.hasPieceRotation), !match.finished);
    }

    /**
     * Pieces at their board cells, with interlocks drawn from the seed: pair 1 is the flat border,
     * each inner edge gets a random pair whose even id and odd id fit into each other.
     */
    private JigsawPieceRawData[][] buildPieces(JigsawPuzzleSize puzzleSize, int interlockSeed) {
        // rightPair[line][col] is the edge between a piece and the one to its right, and
        // bottomPair the edge to the piece below. For an inner edge of pair p, the first piece
        // gets id 2p+1 and its neighbour gets 2p; pair 3, for instance, gives right edge 7 and
        // neighbour left edge 6. Border edges take 0 on top or left and 1 on bottom or right.
        int side = puzzleSize.sidePieces;
        Random rand = new Random(interlockSeed);
        int[][] rightPair = new int[side][side], bottomPair = new int[side][side];
        boolean[][] rightMirrored = new boolean[side][side], bottomMirrored = new boolean[side][side];
        // The draws are taken in a fixed row-major order, four per cell, the unused last row and
        // column included. Changing this order or count would give saved matches different
        // interlocks when they are rebuilt from their seed.
        for (int line = 0; line < side; line++) {
            for (int col = 0; col < side; col++) {
                rightPair[line][col] = randomInnerPair(rand);
                rightMirrored[line][col] = rand.nextBoolean();
                bottomPair[line][col] = randomInnerPair(rand);
                bottomMirrored[line][col] = rand.nextBoolean();
            }
        }
        JigsawPieceRawData[][] pieces = new JigsawPieceRawData[side][side];
        for (int line = 0; line < side; line++) {
            for (int col = 0; col < side; col++) {
                int top = line == 0 ? 0 : 2 * bottomPair[line - 1][col];
                int bottom = line == side - 1 ? 1 : 2 * bottomPair[line][col] + 1;
                int left = col == 0 ? 0 : 2 * rightPair[line][col - 1];
                int right = col == side - 1 ? 1 : 2 * rightPair[line][col] + 1;
                // A mirror flag is shared by both pieces of an edge and is false on every border.
                JigsawPieceRawData piece = new JigsawPieceRawData(top, bottom, left, right,
                        line > 0 && bottomMirrored[line - 1][col], line < side - 1 && bottomMirrored[line][col],
                        col > 0 && rightMirrored[line][col - 1], col < side - 1 && rightMirrored[line][col], line, col);
                // For 6 pieces per side, col 0 gets x = 800 + 0.5 × 1000 / 6 ≈ 883.3.
                piece.posCenterX = JigsawIntraMatchManager.boardX(piece, side);
                piece.posCenterY = JigsawIntraMatchManager.boardY(piece, side);
                // The animation targets are truncated to int so the targets match the positions
                // and nothing animates at the start.
                piece.animTargetPosCenterX = (int) piece.posCenterX;
                piece.animTargetPosCenterY = (int) piece.posCenterY;
                pieces[line][col] = piece;
            }
        }
        return pieces;
    }

    private int randomInnerPair(Random rand) {
        if (JigsawConfigDebug.is_DEBUG_FORCE_SAME_INTERLOCK()) return 1;
        // nextInt gives 0 to TOTAL-2, so pairs run from 1 to TOTAL_INTERLOCK_PAIRS - 1.
        return 1 + rand.nextInt(JigsawConfigConstants.TOTAL_INTERLOCK_PAIRS - 1);
    }

    /**
     * Reads back the strings of JigsawCurrentMatch.generatePieces*String; a piece back at its
     * cell, unturned and locked to nothing loose, is snapped to the board.
     */
    private void restorePieces(JigsawPuzzleRawData puzzleData, JigsawBoardDynamicRawData savedMatch) {
        // Piece i has three digits at 3i in the X, Y and z-order strings, one digit at i for
        // rotation, and two digits at 2i for its lock bits.
        int side = puzzleData.size.sidePieces;
        for (int i = 0; i < puzzleData.size.totalPieces; i++) {
            JigsawPieceRawData piece = puzzleData.getPuzzlePieceByIndex(i);
            // Saved coordinates are stored divided by 2.6: "350" gives 910.0.
            piece.posCenterX = Integer.parseInt(savedMatch.piecesPositionX.substring(3 * i, 3 * i + 3)) * 2.6f;
            piece.posCenterY = Integer.parseInt(savedMatch.piecesPositionY.substring(3 * i, 3 * i + 3)) * 2.6f;
            piece.rotation = JigsawPieceRotation.fromSaveValue(savedMatch.piecesRotation.charAt(i) - '0');
            piece.animTargetRotation = piece.rotation;
            piece.animCurrentRotationDegrees = piece.rotation.rotationDegrees;
            // Lock bits: 1 top, 2 right, 4 bottom, 8 left; "05" locks top and bottom.
            int locks = Integer.parseInt(savedMatch.piecesLockedNeighbor.substring(2 * i, 2 * i + 2));
            piece.lockedTop = (locks & 1) != 0;
            piece.lockedRight = (locks & 2) != 0;
            piece.lockedBottom = (locks & 4) != 0;
            piece.lockedLeft = (locks & 8) != 0;
            piece.zOrder = Integer.parseInt(savedMatch.piecesZOrder.substring(3 * i, 3 * i + 3));
            float cellX = JigsawIntraMatchManager.boardX(piece, side), cellY = JigsawIntraMatchManager.boardY(piece, side);
            // A piece within 3 world units of its cell on both axes is put exactly on the cell.
            piece.snappedToBoard = piece.rotation == JigsawPieceRotation.NO_ROTATION
                    && Math.abs(piece.posCenterX - cellX) < 3 && Math.abs(piece.posCenterY - cellY) < 3;
            if (piece.snappedToBoard) {
                piece.posCenterX = cellX;
                piece.posCenterY = cellY;
            }
            piece.animTargetPosCenterX = (int) piece.posCenterX;
            piece.animTargetPosCenterY = (int) piece.posCenterY;
        }
        // The z-ordered list is re-sorted only after every zOrder has been read.
        puzzleData.sortZOrderedList();
    }

    /**
     * Leaves the match being loaded: back to the start-match screen.
     */
    public void abortLoadingCurrentMatch() {
        // The match is always cleared, but the screen changes only if the loading screen is still
        // showing.
        jigsawGame.currentMatch = null;
        if (jigsawGame.currentScreenType == JigsawScreenType.NEW_LOADING_MATCH) {
            jigsawGame.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        }
    }

    public void saveCurrentMatch(boolean isExitingMatch) {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        // Nothing is saved without a match, after it is finished, or while its start animation
        // runs.
        if (match == null || match.finished || match.isAnimatingMatchStart) return;
        JigsawPuzzleRawData puzzle = match.puzzleData;
        jigsawGame.databaseManager.saveOngoingMatch(new JigsawBoardDynamicRawData(match.drawingId, puzzle.puzzleTheme,
                puzzle.size, puzzle.hasPieceRotation, 0, match.totalSecondsPlayed, match.matchToken,
                match.generatePiecesPositionString(true), match.generatePiecesPositionString(false),
                match.generatePiecesRotationString(), match.generatePiecesLockedString(), match.generatePiecesZOrderString(),
                match.numMovements, puzzle.interlockSeed, puzzle.totalInterlockGroups, match.desiredBackground,
                match.calculatePiecesSnapped()));
        // This timestamp drives the 30-second throttle of saveMatchDebugByTime.
        match.lastSaveTimestamp = System.currentTimeMillis();
    }

    /**
     * Autosave while playing, at most every 30 seconds.
     */
    public void saveMatchDebugByTime() {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        // With the last save at t, the next timed save happens on the first call after t + 30000
        // ms.
        if (match != null && match.lastSaveTimestamp + 30000 < System.currentTimeMillis()) {
            saveCurrentMatch(false);
        }
    }

    /**
     * When every piece is on the board: stores the time, takes the puzzle off the shelf, counts
     * the match and its achievements, reports it and starts the end animation.
     */
    public void checkIfMatchEnded() {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        // Runs only once per match, when the snapped count reaches totalPieces; the finished flag
        // stops repeats.
        if (match == null || match.finished || match.calculatePiecesSnapped() < match.puzzleData.size.totalPieces) return;
        JigsawPuzzleRawData puzzle = match.puzzleData;
        match.finished = true;
        match.finishedTimeSeconds = match.totalSecondsPlayed;
        updateLastPlayed(match);
        jigsawGame.databaseManager.saveFinishedMatchDataTime(match.drawingId, puzzle.puzzleTheme, puzzle.size,
                puzzle.hasPieceRotation, match.finishedTimeSeconds);
        jigsawGame.prefsManager.incrementNumberOfMatchesFinished();
        // Read after the finished time is stored, so the achievement and leaderboard calls see the
        // database after this save.
        int finishedOfSize = jigsawGame.databaseManager.getCountOfOfficialFinishedBoardsOfSize(puzzle.size);
        jigsawGame.gamesApiManager.updateAchievementsFinishedMatches(finishedOfSize, puzzle.size);
        jigsawGame.gamesApiManager.updateLeaderboardPuzzlesCompleted(puzzle.size, finishedOfSize);
        // The server reply does not change the match; failures are only logged, and nothing is
        // retried.
        jigsawGame.apiManager.doSendBoardFinishedMatchData(new ApiPostRequestCallback() {
            @Override public void onResponseOK(GameRawResponse extRawResp) {}
            @Override public void onResponseNOK(String issue, GameRawResponse extRawResp) {
                JigsawErrorManager.logHandledException("MATCH_FINISHED_REPORT_NOK", issue);
            }
            @Override public void onCommException(Throwable e) {
                JigsawErrorManager.logHandledException("MATCH_FINISHED_REPORT_EXCEPT", String.valueOf(e));
            }
            @Override public void onFailedNoInternet() {}
        });
        jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.MATCH_FINISHED);
        jigsawGame.startMatchEndAnimation(match.drawingId);
    }

    ///////////////// Download of all photos of a theme

    /**
     * One step of the download of every missing photo of the selected theme, one photo at a time;
     * at the end, or on the first failure, back to the photo list with a message.
     */
    public void updateDownloadBatch(JigsawScreenDownloadAllPhotos screen) {
        // The batch is built on the first call: only photos not yet marked as downloaded are
        // listed, and the total is fixed at that point.
        if (batchPendingPhotoIds == null) {
            batchPendingPhotoIds = new ArrayList<>();
            for (JigsawPuzzleDefinitionRawData photo : getAllPhotosOfTheme(jigsawGame.selectedTheme)) {
                if (!jigsawGame.databaseManager.isPhotoApparentlyDownloaded(photo.drawingId)) batchPendingPhotoIds.add(photo.drawingId);
            }
            batchTotalPhotos = batchPendingPhotoIds.size();
            jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.DOWNLOAD_PHOTO_BATCH);
        }
        if (batchDownloadInFlight) return;

        // With 12 photos in the batch and 3 pending, the label shows 9 of 12.
        screen.downloadingStatusLabel.setText(jigsawGame.translationManager.getDownloadBatchStatusXOfY(batchTotalPhotos - batchPendingPhotoIds.size(), batchTotalPhotos));
        // A theme with nothing missing ends at once with the success message.
        if (batchPendingPhotoIds.isEmpty()) {
            endDownloadBatch(jigsawGame.translationManager.getDownloadBatchFinishedSuccess());
            return;
        }

        batchDownloadInFlight = true;
        // Kept as an Integer so the later remove takes out this value, not the element at that
        // index.
        final Integer photoId = batchPendingPhotoIds.get(0);
        jigsawGame.apiManager.doDownloadPhoto(photoId, JigsawPhotoType.STATIC_BIG, new ApiGetRequestCallback() {
            @Override
            public void onSuccess(String responseStr, byte[] responseBytes) {
                batchDownloadInFlight = false;
                batchPendingPhotoIds.remove(photoId);
                // Refreshes the downloaded table after each photo; the next update call then sends
                // the next request.
                jigsawGame.databaseManager.updateTableOfDownloadedPhotos();
            }

            @Override
            public void onCommException(Throwable e) {
                // The first failure ends the whole batch.
                endDownloadBatch(jigsawGame.translationManager.getDownloadFailedCommError());
            }

            @Override
            public void onFailedNoInternet() {
                endDownloadBatch(jigsawGame.translationManager.getDownloadFailedNoInternet());
            }
        });
    }

    private void endDownloadBatch(String message) {
        // Clearing the state first means the next updateDownloadBatch starts a fresh batch.
        abortDownloadOfPhotosBatch();
        jigsawGame.showToast(message);
        jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
    }

    public void abortDownloadOfPhotosBatch() {
        jigsawGame.apiManager.cancelDownloadIfApplicable();
        // A null pending list tells updateDownloadBatch to build a new batch.
        batchPendingPhotoIds = null;
        batchDownloadInFlight = false;
    }
}
