/*
 * Reads and writes the player's settings and counters through the game's database manager, keeping
 * each value in a map after its first read so later reads skip the database. Every public method
 * goes through the private accessors: numbers are stored as long, strings directly, booleans as 1
 * or 0, and per-slot or per-item values under a base field name with an index or enum constant
 * name appended. Setters write the database first and then replace the cached entry, so a read
 * right after a write returns the new value. A few setters also push the new value into the game
 * object.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPrefsCacheElem;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAchievementType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesLoginDesireType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPrefType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawLastPlayedPuzzleInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * User preferences, stored in the dynamic database's preferences table under the JigsawPrefType
 * field names and cached per key, so each one is read from the database once.
 */
public class JigsawPrefsManager {

    /**
     * Gives access to the database manager and, for size, rotation and zoom, to the game state
     * these settings feed.
     */
    private final JigsawGame jigsawGame;
    /**
     * Keyed by the full database key, suffix included; entries are replaced on each write and
     * never removed, so the map grows with every distinct key read or written.
     */
    private final Map<String, JigsawPrefsCacheElem> cache = new HashMap<>();

    public JigsawPrefsManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    ///////////////// Storage

    private long getInt(String key, long defaultVal) {
        // On a miss the database is asked with the caller's default and the answer is cached; from
        // then on the default is ignored, so two callers giving different defaults for one key
        // both see whichever value was cached first.
        JigsawPrefsCacheElem elem = cache.get(key);
        if (elem == null) {
            elem = new JigsawPrefsCacheElem();
            elem.update(jigsawGame.databaseManager.getPrefsInt(key, defaultVal), "");
            cache.put(key, elem);
        }
        return elem.getValueLong();
    }

    private void setInt(String key, long value) {
        // The database is written before the cache, so if that call throws, the cache keeps its
        // old entry.
        jigsawGame.databaseManager.setPrefsInt(key, value);
        JigsawPrefsCacheElem elem = new JigsawPrefsCacheElem();
        elem.update(value, "");
        cache.put(key, elem);
    }

    private String getString(String key, String defaultVal) {
        // Same read-once caching as getInt, with the string held in the element and 0 as its
        // unused number.
        JigsawPrefsCacheElem elem = cache.get(key);
        if (elem == null) {
            elem = new JigsawPrefsCacheElem();
            elem.update(0L, jigsawGame.databaseManager.getPrefsString(key, defaultVal));
            cache.put(key, elem);
        }
        return elem.getValueString();
    }

    private void setString(String key, String value) {
        jigsawGame.databaseManager.setPrefsString(key, value);
        JigsawPrefsCacheElem elem = new JigsawPrefsCacheElem();
        elem.update(0L, value);
        cache.put(key, elem);
    }

    private boolean getBool(JigsawPrefType prefType, boolean defaultVal) {
        // Any nonzero stored number reads as true; the default is passed down as 1 or 0.
        return getInt(prefType.fieldName, defaultVal ? 1 : 0) != 0;
    }

    private void setBool(JigsawPrefType prefType, boolean value) {
        setInt(prefType.fieldName, value ? 1 : 0);
    }

    ///////////////// Counters

    public void incrementExecutions() {
        // Read-then-write: with nothing stored the count reads 0, so the first call stores 1.
        setInt(JigsawPrefType.JIGSAW_NUMBER_OF_EXECUTIONS.fieldName, getInt(JigsawPrefType.JIGSAW_NUMBER_OF_EXECUTIONS.fieldName, 0) + 1);
    }

    public int getNumberOfMatchesFinished() {
        return (int) getInt(JigsawPrefType.JIGSAW_NUMBER_OF_MATCHES_FINISHED.fieldName, 0);
    }

    public void incrementNumberOfMatchesFinished() {
        setInt(JigsawPrefType.JIGSAW_NUMBER_OF_MATCHES_FINISHED.fieldName, getNumberOfMatchesFinished() + 1);
    }

    /** The id of a new custom photo, from MATCH_ID_START_FOR_CUSTOM up; never given twice. */
    public int getNewCustomPhotoId() {
        // With nothing stored the last id reads 0, so the first id is the larger of
        // MATCH_ID_START_FOR_CUSTOM and 1; after a stored id N the next is N + 1, raised to the
        // start if below it.
        long newId = Math.max(JigsawConfigConstants.MATCH_ID_START_FOR_CUSTOM, getInt(JigsawPrefType.JIGSAW_LAST_CUSTOM_PHOTO_ID.fieldName, 0) + 1);
        // The id is stored before it is returned, so it counts as used even if the caller then
        // fails to save the photo.
        setInt(JigsawPrefType.JIGSAW_LAST_CUSTOM_PHOTO_ID.fieldName, newId);
        return (int) newId;
    }

    ///////////////// Puzzle size and rotation

    /**
     * Never null: an unknown stored count falls back to 16 pieces.
     */
    public JigsawPuzzleSize getSelectedPuzzleSize() {
        // The default is the 16-piece size's own count, so a fresh install resolves to PIECES_0016
        // directly; a stored count for which fromNumberOfPieces returns null takes the fallback.
        JigsawPuzzleSize size = JigsawPuzzleSize.fromNumberOfPieces(
                (int) getInt(JigsawPrefType.JIGSAW_SELECTED_NUMBER_OF_PIECES.fieldName, JigsawPuzzleSize.PIECES_0016.totalPieces));
        return size == null ? JigsawPuzzleSize.PIECES_0016 : size;
    }

    /**
     * Also refreshes the game's current size, and through it the current screen.
     */
    public void setSelectedPuzzleSize(JigsawPuzzleSize puzzleSize) {
        // Both prefs are written before the game reloads size and rotation, so a reload that reads
        // them sees the new values; the changed-size flag is set on every call, even when the size
        // is the same.
        setInt(JigsawPrefType.JIGSAW_SELECTED_NUMBER_OF_PIECES.fieldName, puzzleSize.totalPieces);
        setBool(JigsawPrefType.JIGSAW_HAS_CHANGED_PUZZLE_SIZE, true);
        jigsawGame.loadCurrentPuzzleSizeAndRotation();
    }

    public boolean getSelectedPieceRotation() {
        return getBool(JigsawPrefType.JIGSAW_SELECTED_PIECE_ROTATION, false);
    }

    /**
     * Also refreshes the game's current rotation, and through it the current screen.
     */
    public void setSelectedPieceRotation(boolean rotationOn) {
        // Written before the reload for the same reason as in setSelectedPuzzleSize.
        setBool(JigsawPrefType.JIGSAW_SELECTED_PIECE_ROTATION, rotationOn);
        jigsawGame.loadCurrentPuzzleSizeAndRotation();
    }

    public boolean hasAlreadyWarnedTooManyPiecesForDevice() {
        return getBool(JigsawPrefType.JIGSAW_WARNED_TOO_MANY_PIECES_FOR_DEVICE, false);
    }

    public void setAlreadyWarnedTooManyPiecesForDevice() {
        setBool(JigsawPrefType.JIGSAW_WARNED_TOO_MANY_PIECES_FOR_DEVICE, true);
    }

    ///////////////// Match options

    public boolean isSoundEffectsOn() {
        // Sound, timer and zoom lock default to on; the other flags in this class default to off.
        return getBool(JigsawPrefType.JIGSAW_SOUNDEFFECTS, true);
    }

    public void setSoundEffectsOn(boolean soundOn) {
        setBool(JigsawPrefType.JIGSAW_SOUNDEFFECTS, soundOn);
    }

    public boolean isTimerShowing() {
        return getBool(JigsawPrefType.JIGSAW_IS_TIMER_SHOWING, true);
    }

    public void setTimerShowing(boolean timerShowing) {
        setBool(JigsawPrefType.JIGSAW_IS_TIMER_SHOWING, timerShowing);
    }

    public boolean isZoomLocked() {
        return getBool(JigsawPrefType.JIGSAW_IS_ZOOM_LOCKED, true);
    }

    /**
     * Also sets the game's flag, which the running match reads.
     */
    public void setZoomLocked(boolean zoomLocked) {
        setBool(JigsawPrefType.JIGSAW_IS_ZOOM_LOCKED, zoomLocked);
        jigsawGame.isZoomLocked = zoomLocked;
    }

    public boolean hasUsedZoomOnMatch() {
        return getBool(JigsawPrefType.JIGSAW_HAS_USED_ZOOM_ON_MATCH, false);
    }

    public void setHasUsedZoomOnMatch() {
        setBool(JigsawPrefType.JIGSAW_HAS_USED_ZOOM_ON_MATCH, true);
    }

    public boolean hasEverClickedMatchEndPhotoToToggle() {
        return getBool(JigsawPrefType.JIGSAW_MATCHEND_EVER_CLICKED_TO_TOGGLE_TROPHY, false);
    }

    public void setHasEverClickedMatchEndPhotoToToggle() {
        setBool(JigsawPrefType.JIGSAW_MATCHEND_EVER_CLICKED_TO_TOGGLE_TROPHY, true);
    }

    ///////////////// Rating

    public boolean isRatingFinished() {
        return getBool(JigsawPrefType.JIGSAW_APP_RATE_FINISHED, false);
    }

    /**
     * Not rated yet, enough matches finished, and the wait after the last "later" is over; the wait
     * doubles once "later" was chosen MAX_RATINGS_BEFORE_DOUBLE_TIME times.
     */
    public boolean shouldAskForRating() {
        // Rating done or too few finished matches ends the check before any timing is read.
        if (isRatingFinished() || getNumberOfMatchesFinished() < JigsawConfigConstants.RATING_NUMBER_OF_MATCHES_NEEDED) return false;
        long waitMs = JigsawConfigConstants.RATING_TIME_MS_ON_REMIND_LATER;
        // Example: with the remind count below MAX_RATINGS_BEFORE_DOUBLE_TIME the wait is
        // RATING_TIME_MS_ON_REMIND_LATER; once the count reaches it, the wait is twice that for
        // every later check.
        if (getInt(JigsawPrefType.JIGSAW_LAST_COUNT_OF_REMIND_ME_LATER.fieldName, 0) >= JigsawConfigConstants.MAX_RATINGS_BEFORE_DOUBLE_TIME) waitMs *= 2;
        // With no "later" ever chosen the timestamp reads 0, so the test becomes waitMs <= now in
        // epoch milliseconds.
        return getInt(JigsawPrefType.JIGSAW_APP_LAST_REMIND_ME_LATER.fieldName, 0) + waitMs <= System.currentTimeMillis();
    }

    public void setRatingFinished() {
        setBool(JigsawPrefType.JIGSAW_APP_RATE_FINISHED, true);
    }

    public void setRemindRatingLater() {
        // The time goes in first, then the count is raised by one from its current value.
        setInt(JigsawPrefType.JIGSAW_APP_LAST_REMIND_ME_LATER.fieldName, System.currentTimeMillis());
        setInt(JigsawPrefType.JIGSAW_LAST_COUNT_OF_REMIND_ME_LATER.fieldName, getInt(JigsawPrefType.JIGSAW_LAST_COUNT_OF_REMIND_ME_LATER.fieldName, 0) + 1);
    }

    ///////////////// Last played puzzles and themes

    /**
     * Newest first, at most MAX_SAVED_LAST_PLAYED_PUZZLES; never null.
     */
    public List<JigsawLastPlayedPuzzleInfo> getLastPlayedPuzzles() {
        List<JigsawLastPlayedPuzzleInfo> list = new ArrayList<>();
        for (int i = 0; i < JigsawConfigConstants.MAX_SAVED_LAST_PLAYED_PUZZLES; i++) {
            // Slot keys are the base name plus 0 to MAX - 1; each slot is read on its own, so an
            // empty slot or one for which buildInfo returns null is skipped without ending the
            // loop.
            String value = getString(JigsawPrefType.JIGSAW_LASTPLAYEDPUZZLE_INFO_.fieldName + i, "");
            JigsawLastPlayedPuzzleInfo info = (value == null || value.isEmpty()) ? null : JigsawLastPlayedPuzzleInfo.buildInfo(value);
            if (info != null) list.add(info);
        }
        return list;
    }

    /**
     * Drops any older entry of the puzzle, then puts it first while it is unfinished; the oldest
     * beyond the maximum go.
     */
    public void setLastPlayedPuzzle(JigsawLastPlayedPuzzleInfo info, boolean isUnfinished) {
        List<JigsawLastPlayedPuzzleInfo> list = getLastPlayedPuzzles();
        // Entries match by their buildString text, so every stored copy of the same puzzle is
        // removed, not just the first.
        for (Iterator<JigsawLastPlayedPuzzleInfo> it = list.iterator(); it.hasNext(); ) {
            if (it.next().buildString().equals(info.buildString())) it.remove();
        }
        // A finished puzzle is only removed. Example: [A, B, C] with B unfinished gives [B, A, C];
        // with B finished it gives [A, C].
        if (isUnfinished) list.add(0, info);
        // Every slot is rewritten: entries past the maximum are dropped and unused slots get the
        // empty string, which the reader skips.
        for (int i = 0; i < JigsawConfigConstants.MAX_SAVED_LAST_PLAYED_PUZZLES; i++) {
            setString(JigsawPrefType.JIGSAW_LASTPLAYEDPUZZLE_INFO_.fieldName + i, i < list.size() ? list.get(i).buildString() : "");
        }
    }

    public long getThemePlayedMs(JigsawPuzzleTheme theme) {
        // The key ends in the enum constant's name, so renaming a theme constant leaves its stored
        // time under the old key.
        return getInt(JigsawPrefType.JIGSAW_PLAYED_THEME_MS_.fieldName + theme.name(), 0);
    }

    public void setThemePlayedMs(JigsawPuzzleTheme theme, long playedMs) {
        setInt(JigsawPrefType.JIGSAW_PLAYED_THEME_MS_.fieldName + theme.name(), playedMs);
    }

    ///////////////// Games API

    public JigsawGamesLoginDesireType getGooglePlayGamesLoginDesire() {
        String name = getString(JigsawPrefType.JIGSAW_GOOGLE_PLAY_GAMES_WANT_TO_LOGIN.fieldName, "");
        // Matched by constant name; the empty default or a name no constant has falls back to
        // FIRST_LAUNCH_TRY_LOGIN.
        for (JigsawGamesLoginDesireType desire : JigsawGamesLoginDesireType.values()) {
            if (desire.name().equals(name)) return desire;
        }
        return JigsawGamesLoginDesireType.FIRST_LAUNCH_TRY_LOGIN;
    }

    public void setGooglePlayGamesWantsToLogin(JigsawGamesLoginDesireType desire) {
        setString(JigsawPrefType.JIGSAW_GOOGLE_PLAY_GAMES_WANT_TO_LOGIN.fieldName, desire.name());
    }

    public void setGamesApiPlayerInfo(String playerId, String playerName) {
        // A null id or name is stored as an empty string.
        setString(JigsawPrefType.JIGSAW_GAMESAPI_PLAYER_ID.fieldName, playerId == null ? "" : playerId);
        setString(JigsawPrefType.JIGSAW_GAMESAPI_PLAYER_NAME.fieldName, playerName == null ? "" : playerName);
    }

    /**
     * Stores the achievement's value and returns true only when it went up, so an unlock is
     * uploaded once; an obtained achievement (or one at its goal) is also marked obtained.
     */
    public boolean setAchievementUpdatedIfImproved(JigsawAchievementType achievType, int value, boolean isObtained) {
        String key = JigsawPrefType.JIGSAW_ACHIEV_VALUE_.fieldName + achievType.name();
        // Equal or lower values change nothing. Example: stored 3 and value 3 returns false; value
        // 5 with a goal of 5 stores 5, marks it obtained and returns true.
        if (value <= getInt(key, 0)) return false;
        setInt(key, value);
        if (isObtained || value >= achievType.achievValueGoal) {
            // The obtained mark is only ever set to 1 here; nothing in this class clears it.
            setInt(JigsawPrefType.JIGSAW_ACHIEV_OBTAINED_.fieldName + achievType.name(), 1);
        }
        return true;
    }

    public boolean hasObtainedAchievementAlready(JigsawAchievementType achievType) {
        return getInt(JigsawPrefType.JIGSAW_ACHIEV_OBTAINED_.fieldName + achievType.name(), 0) != 0;
    }

    public void setPendingUploadAchievements() {
        setBool(JigsawPrefType.JIGSAW_ACHIEVEMENTS_UPLOAD_PENDING, true);
    }

    public void resetPendingUploadAchievements() {
        setBool(JigsawPrefType.JIGSAW_ACHIEVEMENTS_UPLOAD_PENDING, false);
    }
}
