/*
 * Stores and reads the ids of custom user photos kept as puzzle boards in a dynamic database
 * table, where a row counts only while its is_active column is 1. Each public method opens its own
 * connection through the shared JigsawDatabaseDynamics, runs one or two plain SQL statements, and
 * closes the connection, statement and result set in a finally block. Failures are logged and
 * swallowed, so callers get a fallback value (0, an empty list, null or the given id) instead of
 * an exception. Rows are turned into JigsawPuzzleDefinitionRawData by readBoardFromRs, which fills
 * every field except the id and active flag with fixed custom-theme defaults.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawDynamicCustomPhotoRawDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawBackgroundType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JigsawDynamicCustomPhotoRawDAOImpl implements JigsawDynamicCustomPhotoRawDAO {
    /**
     * The table this DAO reads and writes; every statement here builds its SQL from this table
     * name.
     */
    private static final JigsawDatabaseTableType TABLE_TYPE = JigsawDatabaseTableType.CUSTOM_PHOTO_RAW;
    private final JigsawGame jigsawGame;
    private final JigsawDatabaseDynamics databaseDynamics;

    public JigsawDynamicCustomPhotoRawDAOImpl(JigsawGame jigsawGame, JigsawDatabaseDynamics databaseDynamics) {
        this.jigsawGame = jigsawGame;
        this.databaseDynamics = databaseDynamics;
    }

    @Override
    public void createTable(Connection conn) throws Exception {
        String createTable = "CREATE TABLE " + TABLE_TYPE.tableName
                + " (_id INTEGER PRIMARY KEY, drawing_id INTEGER, is_active INTEGER )";
        Statement statement = conn.createStatement();
        statement.execute(createTable);
        statement.close();
    }

    @Override
    public int getBoardCount() {
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        int boardCount = 0;

        try {
            conn = databaseDynamics.openConnection(true, true);
            statement = conn.createStatement();
            rs = statement.executeQuery("SELECT COUNT(*) FROM " + TABLE_TYPE.tableName + " WHERE is_active = 1 ;");

            if (rs.next()) {
                boardCount = rs.getInt(1);

            }
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_PHOTO_COUNT_OF_CUSTOM_THEME", e);
            // The Firebase report is skipped when the game or its runtime manager is missing, so
            // the DAO also works without a running game.
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_DYN_GET_PHOTO_COUNT_OF_CUSTOM_THEME", e);
            }
        } finally {
            // Close errors are ignored so that a failed cleanup never replaces the count already
            // computed.
            try {
                databaseDynamics.closeConnection(conn, statement, rs);
            } catch (Exception e) {
            }
        }
        return boardCount;
    }

    @Override
    public List<JigsawPuzzleDefinitionRawData> getAllCustomPhotos() {
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        List<JigsawPuzzleDefinitionRawData> boards = new ArrayList<JigsawPuzzleDefinitionRawData>();

        try {
            conn = databaseDynamics.openConnection(true, true);
            statement = conn.createStatement();
            rs = statement.executeQuery("SELECT * FROM " + TABLE_TYPE.tableName + " WHERE is_active = 1 ;");

            while (rs.next()) {
                boards.add(readBoardFromRs(rs));
            }
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYN_GET_ALL_CUSTOM_PHOTOS", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_DYN_GET_ALL_CUSTOM_PHOTOS", e);
            }
        } finally {
            try {
                databaseDynamics.closeConnection(conn, statement, rs);
            } catch (Exception e) {
            }
        }
        return boards;
    }

    /**
     * Reads only drawing_id and is_active from the current row; theme, background, title, author
     * and date are the same fixed values for every custom photo.
     */
    private JigsawPuzzleDefinitionRawData readBoardFromRs(ResultSet rs) throws SQLException {
        int drawingId = rs.getInt("drawing_id");
        // Any positive value counts as active, so a stored 1 gives true and 0 gives false.
        boolean isActive = rs.getInt("is_active") > 0;

        JigsawPuzzleTheme drawingTheme = JigsawPuzzleTheme.USER_CUSTOM;
        JigsawBackgroundType defaultBkg = JigsawBackgroundType.BKG_01;
        String drawing_title = "Custom";
        String drawing_author_name = "Custom";
        String drawing_author_url = "";
        String date_added = "";

        JigsawPuzzleDefinitionRawData t = new JigsawPuzzleDefinitionRawData(drawingId, isActive,
                drawingTheme, defaultBkg, drawing_title, drawing_author_name, drawing_author_url, date_added);

        return t;
    }

    @Override
    public int createBoard(int newCustomPhotoId) {
        Connection conn = null;
        Statement statement = null;

        try {
            conn = databaseDynamics.openConnection(true, false);
            statement = conn.createStatement();

            statement.executeUpdate("DELETE FROM " + TABLE_TYPE.tableName
                    + " WHERE drawing_id = " + newCustomPhotoId + " AND is_active = 1 ; ");

            ValuePairs values = new ValuePairs();
            values.put("drawing_id", newCustomPhotoId);
            values.put("is_active", 1);

            statement.executeUpdate("INSERT INTO " + TABLE_TYPE.tableName
                    + " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ");
        } catch (Exception e) {
            // Only logged, with no Firebase report, and the method still returns the given id, so
            // a caller can't tell a failed insert from a successful one.
            JigsawErrorManager.logHandledException("DB_EXCEPT_CREATE_CUSTOM_BOARD", "NewDrawingId: " + newCustomPhotoId, e);
        } finally {
            try {
                databaseDynamics.closeConnection(conn, statement, null);
            } catch (Exception e) {
            }
        }

        return newCustomPhotoId;
    }

    @Override
    public JigsawPuzzleDefinitionRawData getBoardData(int drawingId) {
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        JigsawPuzzleDefinitionRawData board = null;

        try {
            conn = databaseDynamics.openConnection(true, true);
            statement = conn.createStatement();
            rs = statement.executeQuery("SELECT *"
                    + " FROM " + TABLE_TYPE.tableName
                    + " WHERE drawing_id = " + drawingId + " AND is_active = 1 ;");

            if (rs.next()) {
                board = readBoardFromRs(rs);
            }
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_DYNAMICS_GET_CUSTOM_PHOTO_DATA_BY_ID", "DrawingId: " + drawingId, e);
        } finally {
            try {
                databaseDynamics.closeConnection(conn, statement, rs);
            } catch (Exception e) {
            }
        }
        return board;
    }

    @Override
    public void deleteCustomBoard(int drawingId) {
        Connection conn = null;
        Statement statement = null;

        try {
            conn = databaseDynamics.openConnection(true, false);
            statement = conn.createStatement();

            statement.executeUpdate("DELETE FROM " + TABLE_TYPE.tableName
                    + " WHERE drawing_id = " + drawingId + " AND is_active = 1 ; ");

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_EXCEPT_DELETE_CUSTOM_BOARD", "DrawingId: " + drawingId, e);
        } finally {
            try {
                databaseDynamics.closeConnection(conn, statement, null);
            } catch (Exception e) {
            }
        }
    }

}
