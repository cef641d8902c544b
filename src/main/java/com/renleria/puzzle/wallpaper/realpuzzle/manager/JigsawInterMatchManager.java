package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenDownloadAllPhotos;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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

    public JigsawInterMatchManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    ///////////////// Themes and photos

    /**
     * Every theme, the most recently played first; themes never played keep their enum order.
     */
    public List<JigsawPuzzleTheme> getThemeListOrderedByTimeUsed() {
        List<JigsawPuzzleTheme> themes = new ArrayList<>(Arrays.asList(JigsawPuzzleTheme.values()));
        Collections.sort(themes, new Comparator<JigsawPuzzleTheme>() {
            @Override
            public int compare(JigsawPuzzleTheme a, JigsawPuzzleTheme b) {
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
        return jigsawGame.databaseManager.getBoardData(photoId, photoId >= JigsawConfigConstants.MATCH_ID_START_FOR_CUSTOM);
    }

    /**
     * Tablets take the biggest puzzles; phones stop one size below.
     */
    public JigsawPuzzleSize getMaximumSizeForDevice() {
        JigsawPuzzleSize maxSize = JigsawConfigConstants.CURRENT_MAXIMUM_PUZZLE_SIZE;
        if (jigsawGame.isTabletScreenSize()) return maxSize;
        return JigsawPuzzleSize.values()[maxSize.ordinal() - 1];
    }

    ///////////////// Match lifecycle

    public void startOrResumeMatch(int photoId, JigsawPuzzleSize puzzleSize, boolean hasRotation) {
    }

    public void abortLoadingCurrentMatch() {
        jigsawGame.currentMatch = null;
    }

    public void saveCurrentMatch(boolean isExitingMatch) {
    }

    public void saveMatchDebugByTime() {
    }

    public void checkIfMatchEnded() {
    }

    ///////////////// Download of all photos of a theme

    public void updateDownloadBatch(JigsawScreenDownloadAllPhotos screen) {
    }

    public void abortDownloadOfPhotosBatch() {
        jigsawGame.apiManager.cancelDownloadIfApplicable();
    }
}
