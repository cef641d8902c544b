/*
 * Keeps the best finish time in seconds for each drawing, puzzle size and rotation flag, in a
 * table whose schema createTable defines. saveFinishedMatchDataTime reads the stored best, keeps
 * the smaller time and rewrites the row; the other methods only read, returning one best time, a
 * list for several drawings, or counts of rows. preloadMatchToastData fills an in-memory list for
 * one theme, size and rotation flag, and getMatchFinishedBestTime answers from that list for five
 * seconds afterwards instead of querying. Apart from createTable, each method opens its own
 * connection, closes it in finally, and logs failures instead of throwing, falling back to 0, an
 * empty or partial list, or false.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawMatchToastData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Table for finished jigsaw puzzles info storage.
 * Stores the best finish time per drawing, puzzle size and rotation mode.
 */
public class JigsawDynamicMatchFinishedDAOImpl {
    /**
     * Supplies the table name for every statement built in this class.
     */
    public static final JigsawDatabaseTableType TABLE_TYPE = JigsawDatabaseTableType.FINISHED_MATCH;

    private final JigsawGame jigsawGame;
    private final JigsawDatabaseDynamics databaseDynamics;
    /**
     * Best times loaded by preloadMatchToastData for one theme, size and rotation flag; only
     * getMatchFinishedBestTime reads it, and only while lastCachedToastMs is less than five
     * seconds old.
     */
    private final List<JigsawMatchToastData> lastCachedBestTimeData = new ArrayList<>();
    /**
     * Time in milliseconds of the last preload; 0 makes the cache count as stale, because 0 + 5000
     * is far behind System.currentTimeMillis().
     */
    private long lastCachedToastMs = 0;

    public JigsawDynamicMatchFinishedDAOImpl(final JigsawGame jigsawGame, final JigsawDatabaseDynamics databaseDynamics) {
        this.jigsawGame = jigsawGame;
        this.databaseDynamics = databaseDynamics;
    }

    /**
     * has_rotation holds 1 or 0, and puzzle_size and drawing_theme hold enum constant names, so
     * renaming those constants leaves existing rows unmatched. There is no IF NOT EXISTS, so
     * running this against an existing table throws to the caller.
     */
    public void createTable(Connection conn) throws Exception {
        String createTable = "CREATE TABLE " + TABLE_TYPE.tableName + " (" +
                "_id INTEGER PRIMARY KEY, " +
                "drawing_id INTEGER, " +
                "puzzle_size TEXT, " +
                "has_rotation INTEGER, " +
                "best_time INTEGER, " +
                "drawing_theme TEXT " +
                ") ; ";
        Statement statement = conn.createStatement();
        statement.execute(createTable);
        statement.close();
    }

    /**
     * Returns true once both the delete and the insert ran, and false after a logged failure.
     */
    public boolean saveFinishedMatchDataTime(final int drawingId,
                                             final JigsawPuzzleTheme drawingTheme,
                                             final JigsawPuzzleSize puzzleSize,
                                             final boolean hasRotation,
                                             final int timeFinishedSeconds) {
        // The preloaded cache may hold another theme's drawings, so it is dropped and the previous
        // best is read from the table.
        lastCachedToastMs = 0;
        // A result of 0 means either no stored row or a read that failed and was logged.
        int bestTimeSeconds = getMatchFinishedBestTime(drawingId, puzzleSize, hasRotation);
        // Keeps the faster time. A stored 90 and a finish of 75 gives 75. A stored 90 and a finish
        // of 120 keeps 90. A stored 0 takes the new time as it is.
        if(timeFinishedSeconds < bestTimeSeconds || bestTimeSeconds == 0)
            bestTimeSeconds = timeFinishedSeconds;

        Connection db = null; Statement statement = null;
        try {
            db = databaseDynamics.openConnection(true, false);
            statement = db.createStatement();

            // Deleting before inserting leaves one row per drawing, size and rotation flag, as
            // long as rows are written only through here. The row is rewritten even when the old
            // best survives, which also stores the theme passed in.
            String deleteSql = "DELETE FROM " + TABLE_TYPE.tableName + " " +
                    "WHERE drawing_id = " + drawingId + " " +
                    "AND puzzle_size = '" + puzzleSize.name() + "' " +
                    "AND has_rotation = " + (hasRotation?"1":"0") + " ; ";
            statement.executeUpdate(deleteSql);

            final ValuePairs values = new ValuePairs();
            values.put("drawing_id", drawingId);
            values.put("drawing_theme", drawingTheme.name());
            values.put("puzzle_size", puzzleSize.name());
            values.put("has_rotation", hasRotation?1:0);
            values.put("best_time", bestTimeSeconds);
            String insertSql = "INSERT INTO " + TABLE_TYPE.tableName +
                    " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ";
            statement.executeUpdate(insertSql);

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_ERR_SAVE_FINISHED_MATCH_DATA", e);
            // jigsawGame or its runtimeManager may be null, in which case the failure is only
            // logged.
            if(jigsawGame != null && jigsawGame.runtimeManager != null)
                jigsawGame.runtimeManager.reportFirebaseError("DB_ERR_SAVE_FINISHED_MATCH_DATA", e);
            return false;
        } finally {
            // Closing runs after success and failure alike; any exception from closing is
            // swallowed so it cannot change the returned result.
            try {
                databaseDynamics.closeConnection(db, statement, null);
            } catch (Exception ignored) {
            }
        }

        return true;
    }


    /**
     * Returns one entry per stored row among the given drawings. Drawings with no row are simply
     * absent, so the result does not line up index by index with photoIdList.
     */
    public List<JigsawMatchToastData> getMatchFinishedBestTimeList(final List<Integer> photoIdList,
                                                                 final JigsawPuzzleSize puzzleSize,
                                                                 final boolean hasRotation) {
        Connection db = null; Statement statement = null; ResultSet rs = null;
        final List<JigsawMatchToastData> toastList = new ArrayList<>();
        final String photoIdsStringList = JigsawUtil.buildStringWithCommaFromList(photoIdList);

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();
            String querySql = "SELECT best_time, drawing_id FROM " + TABLE_TYPE.tableName +
                    " WHERE drawing_id IN (" + photoIdsStringList + ") " +
                    "AND puzzle_size = '" + puzzleSize.name() + "' " +
                    "AND has_rotation = " + (hasRotation?1:0) + " ;";

            rs = statement.executeQuery(querySql);

            // Each entry carries the queried size and rotation flag rather than values read back
            // from the row.
            while (rs.next()) {
                final int best_time = rs.getInt("best_time");
                final int drawing_id = rs.getInt("drawing_id");
                toastList.add(new JigsawMatchToastData(best_time, false, drawing_id, puzzleSize, hasRotation, 0));
            }
        } catch (Exception e) {
            // On failure, the entries read before the error are still returned.
            JigsawErrorManager.logHandledException("DB_DYN_GET_BEST_TIME_BY_LIST", "PuzzSize[" + puzzleSize + "] HasRot[" + hasRotation + "]", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }

        return toastList;
    }


    /**
     * Returns the stored best time in seconds, or 0 when no row is found or the read fails.
     */
    public int getMatchFinishedBestTime(final int drawingId,
                                        final JigsawPuzzleSize puzzleSize,
                                        final boolean hasRotation) {
        int bestTime = 0;

        // use the preloaded data if it is not older than 5 seconds
        if(lastCachedToastMs + 5000 > System.currentTimeMillis()) {
            // Used within five seconds of a preload. For example, after a preload at 10000 ms, a
            // call at 14999 uses the list, while a call at 15000 queries the table.
            for(JigsawMatchToastData toast : lastCachedBestTimeData) {
                if(toast.drawingId == drawingId && toast.puzzleSize == puzzleSize && toast.hasRotation == hasRotation)
                    return toast.bestTimeSeconds;
            }
            // A drawing missing from the cached list yields 0 without touching the table, even if
            // a row exists for it under another theme.
            return bestTime;
        }

        Connection db = null; Statement statement = null; ResultSet rs = null;

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();
            String querySql = "SELECT best_time FROM " + TABLE_TYPE.tableName +
                    " WHERE drawing_id = " + drawingId + " " +
                    "AND puzzle_size = '" + puzzleSize.name() + "' " +
                    "AND has_rotation = " + (hasRotation?1:0) + " ;";

            rs = statement.executeQuery(querySql);

            // Only the first row is read; with one row per key there is at most one.
            if (rs.next()) {
                bestTime = rs.getInt("best_time");
            }
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_BEST_TIME_BY_KEY", "DrawingId[" +  drawingId + "]  PuzzSize[" + puzzleSize + "] HasRot[" + hasRotation + "]", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }

        return bestTime;
    }


    /**
     * Replaces the cache with the best times of the drawings stored under this theme, size and
     * rotation flag.
     */
    public void preloadMatchToastData(final JigsawPuzzleTheme puzzleTheme,
                                                               final JigsawPuzzleSize puzzleSize,
                                                               final boolean hasRotation) {
        Connection db = null; Statement statement = null; ResultSet rs = null;
        lastCachedBestTimeData.clear();
        // The timestamp is set before the query. If the query fails, the empty list still counts
        // as fresh for five seconds, and lookups return 0 during that time.
        lastCachedToastMs = System.currentTimeMillis();

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();
            String querySql = "SELECT best_time, drawing_id FROM " + TABLE_TYPE.tableName +
                    " WHERE drawing_theme = '" + puzzleTheme.name() + "' " +
                    "AND puzzle_size = '" + puzzleSize.name() + "' " +
                    "AND has_rotation = " + (hasRotation?1:0) + " ;";

            rs = statement.executeQuery(querySql);

            while (rs.next()) {
                final int drawing_id = rs.getInt("drawing_id");
                final int best_time = rs.getInt("best_time");
                lastCachedBestTimeData.add(new JigsawMatchToastData(best_time, false, drawing_id, puzzleSize, hasRotation, 0));
            }
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_PRELOAD_BEST_TIMES", "PuzzSize[" + puzzleSize + "] HasRot[" + hasRotation + "]", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * get count of finished boards in particular game mode
     */
    public int getCountOfFinishedBoards(final JigsawPuzzleTheme theme,
                                        final JigsawPuzzleSize puzzleSize,
                                        final boolean hasRotation) {
        Connection db = null; Statement statement = null; ResultSet rs = null;

        int countOfFinishedBoards = 0;

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();

            // Rows with a best_time of 0 are excluded. Each counted row is one drawing finished
            // under this theme, size and rotation flag.
            String querySql = "SELECT count(*) FROM " + TABLE_TYPE.tableName +
                    " WHERE best_time > 0 " +
                    "AND drawing_theme = '" + theme.name() + "' " +
                    "AND puzzle_size = '" + puzzleSize.name() + "' " +
                    "AND has_rotation = " + (hasRotation?1:0) + " ;";

            rs = statement.executeQuery(querySql);

            if (rs.next()) {
                countOfFinishedBoards = rs.getInt(1);
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_COUNT_OF_FINISHED_BOARDS", "PuzzSize[" + puzzleSize + "] HasRot[" + hasRotation + "]", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }

        return countOfFinishedBoards;
    }

    /**
     * get count of finished non-custom boards of the given size
     */
    public int getCountOfOfficialFinishedBoardsOfSize(final JigsawPuzzleSize puzzleSize) {
        Connection db = null; Statement statement = null; ResultSet rs = null;

        int countOfFinishedBoards = 0;

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();

            // Excludes USER_CUSTOM drawings and ignores the rotation flag, so a drawing finished
            // both with and without rotation at this size counts twice.
            String querySql = "SELECT count(*) FROM " + TABLE_TYPE.tableName +
                    " WHERE best_time > 0 " +
                    "AND drawing_theme <> '" + JigsawPuzzleTheme.USER_CUSTOM.name() + "' " +
                    "AND puzzle_size = '" + puzzleSize.name() + "' " +
                    " ;";

            rs = statement.executeQuery(querySql);

            if (rs.next()) {
                countOfFinishedBoards = rs.getInt(1);
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_COUNT_OF_OFFICIAL_FINISHED_BOARDS_OF_SIZE", "PuzzSize[" + puzzleSize + "] ", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }

        return countOfFinishedBoards;
    }

    /**
     * get count of finished boards overall
     */
    public int getCountOfFinishedBoardsOverall() {
        Connection db = null; Statement statement = null; ResultSet rs = null;

        int countOfFinishedBoards = 0;

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();

            // Counts every row with no best_time filter, so one drawing adds one for each size and
            // rotation combination it has a row for.
            String querySql = "SELECT count(*) FROM " + TABLE_TYPE.tableName +
                    " ;";

            rs = statement.executeQuery(querySql);

            if (rs.next()) {
                countOfFinishedBoards = rs.getInt(1);
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_COUNT_OF_FINISHED_BOARDS_OVERALL", e);
            // Besides logging, this failure is also reported through runtimeManager when one is
            // present.
            if(jigsawGame != null  && jigsawGame.runtimeManager != null)
                jigsawGame.runtimeManager.reportFirebaseError("DB_DYN_GET_COUNT_OF_FINISHED_BOARDS_OVERALL", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }

        return countOfFinishedBoards;
    }

    /**
     * get count of finished boards with rotation
     */
    public int getCountOfFinishedBoardsWithRotation() {
        Connection db = null; Statement statement = null; ResultSet rs = null;

        int countOfFinishedBoards = 0;

        try {
            db = databaseDynamics.openConnection(true, true);
            statement = db.createStatement();

            // Counts rows with the rotation flag set across all themes and sizes, without the
            // best_time > 0 filter used by the theme and size counts.
            String querySql = "SELECT count(*) FROM " + TABLE_TYPE.tableName +
                    " WHERE has_rotation = 1 ;";

            rs = statement.executeQuery(querySql);

            if (rs.next()) {
                countOfFinishedBoards = rs.getInt(1);
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_COUNT_OF_FINISHED_BOARDS_ROTATION", e);
            if(jigsawGame != null  && jigsawGame.runtimeManager != null)
                jigsawGame.runtimeManager.reportFirebaseError("DB_DYN_GET_COUNT_OF_FINISHED_BOARDS_ROTATION", e);
        } finally {
            try {
                databaseDynamics.closeConnection(db, statement, rs);
            } catch (Exception ignored) {
            }
        }

        return countOfFinishedBoards;
    }
}
