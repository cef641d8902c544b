/*
 * Read access to the static puzzle catalogue in the static database's MATCH_RAW table. Each row
 * describes one drawing: its id, active flag, theme, default background, title, author details and
 * date added. createTable builds the table and fills it through
 * JigsawDatabaseStatics.populateTable, which passes each source record to the insert callback as a
 * field array. The query methods count or load the active drawings of a theme, or load one drawing
 * by id. Each query opens its own connection through the shared statics helper, converts rows with
 * readBoardFromRs, and turns failures into logged errors plus an empty, zero or null result.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseStatics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.SqlInsertExecution;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawStaticPhotoRawDAO;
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

public class JigsawStaticPhotoRawDAOImpl implements JigsawStaticPhotoRawDAO {

    public static final JigsawDatabaseTableType TABLE_TYPE = JigsawDatabaseTableType.MATCH_RAW;
    private final JigsawGame jigsawGame;
    private final JigsawDatabaseStatics databaseStatics;

    public JigsawStaticPhotoRawDAOImpl(JigsawGame jigsawGame,
                                       JigsawDatabaseStatics databaseStatics) {
        this.jigsawGame = jigsawGame;
        this.databaseStatics = databaseStatics;
    }

    @Override
    public void createTable(Connection connection) throws Exception {
        // The columns after _id appear in the same order as the fields indices 0 to 7 that the
        // callback below reads.
        String createTable =
                "CREATE TABLE " + TABLE_TYPE.tableName
                        + " (_id INTEGER PRIMARY KEY, drawing_id INTEGER, is_active INTEGER, drawing_theme TEXT, default_bkg TEXT, drawing_title TEXT,  drawing_author_name TEXT, drawing_author_url TEXT, date_added TEXT )";
        Statement stmt = connection.createStatement();
        stmt.execute(createTable);
        // The same statement used to create the table is handed to populateTable, and the callback
        // runs one INSERT on it per record.
        databaseStatics.populateTable(stmt, TABLE_TYPE,
                new SqlInsertExecution() {
                    @Override
                    public void execInsert(JigsawDatabaseTableType tableType,
                                           String[] fields, Statement stmt) {
                        ValuePairs values = new ValuePairs();
                        // Records must have at least eight fields, with integers in the first two.
                        // A short record or a non-numeric id throws before the try below, so that
                        // exception leaves the callback.
                        int drawing_id = Integer.parseInt(fields[0]);
                        int is_active = Integer.parseInt(fields[1]);
                        String drawing_theme = fields[2];
                        String default_bkg = fields[3];
                        String drawing_title = fields[4];
                        String drawing_author_name = fields[5];
                        String drawing_author_url = fields[6];
                        String date_added = fields[7];
                        values.put("drawing_id", drawing_id);
                        values.put("is_active", is_active);
                        values.put("drawing_theme", drawing_theme);
                        values.put("default_bkg", default_bkg);
                        values.put("drawing_title", drawing_title);
                        values.put("drawing_author_name", drawing_author_name);
                        values.put("drawing_author_url", drawing_author_url);
                        values.put("date_added", date_added);
                        try {
                            // Only the insert is guarded; a failing row is logged with the table
                            // name and does not escape the callback.
                            stmt.executeUpdate("INSERT INTO "
                                    + tableType.tableName + " ("
                                    + values.getColumns() + ") VALUES ("
                                    + values.getValues() + ") ");
                        } catch (Exception e) {
                            JigsawErrorManager.logHandledException(
                                    "DB_ERR_POPULATE_STATIC_TABLE", "DB: "
                                            + tableType.tableName, e);
                        }
                    }
                });
    }

    @Override
    public int getBoardCount(JigsawPuzzleTheme drawingTheme) {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        // Stays 0 when no active drawing has this theme or the query fails.
        int boardCount = 0;

        try {
            conn = databaseStatics.openConnection(true, true);
            stmt = conn.createStatement();
            // Drawings whose is_active is not exactly 1 are not counted. A null theme throws on
            // name(), which is caught and leaves the count at 0.
            rs = stmt.executeQuery("SELECT COUNT(*) FROM " + TABLE_TYPE.tableName
                    + " WHERE drawing_theme = '" + drawingTheme.name() + "' AND is_active = 1 ; ");

            if (rs.next()) {
                // COUNT(*) returns one row, and column 1 holds the count.
                boardCount = rs.getInt(1);
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException(
                    "DB_STATICS_GET_BOARD_COUNT_OF_THEME", e);
            // Like the other queries, it also reports through the runtime manager when the game
            // and its manager are available.
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager
                        .reportFirebaseError(
                                "DB_STATICS_GET_BOARD_COUNT_OF_THEME",
                                e);
            }

        } finally {
            try {
                databaseStatics.closeConnection(conn, stmt, rs);
            } catch (Exception e) {
            }
        }

        return boardCount;
    }

    @Override
    public List<JigsawPuzzleDefinitionRawData> getAllDrawingDataOfStaticTheme(
            JigsawPuzzleTheme theme) {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        List<JigsawPuzzleDefinitionRawData> boards = new ArrayList<JigsawPuzzleDefinitionRawData>();

        try {
            conn = databaseStatics.openConnection(true, true);
            stmt = conn.createStatement();
            // Same filter as getBoardCount, so the list size matches that count when both reads
            // succeed.
            rs = stmt.executeQuery("SELECT * FROM " + TABLE_TYPE.tableName
                    + " WHERE drawing_theme = '" + theme.name()
                    + "' AND is_active = 1 ; ");

            // If a row fails to convert, the drawings already added are still returned.
            while (rs.next()) {
                boards.add(readBoardFromRs(rs));
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException(
                    "DB_STATICS_GET_BOARD_RAW_DATA", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager
                        .reportFirebaseError(
                                "DB_STATICS_GET_BOARD_RAW_DATA", e);
            }

        } finally {
            try {
                databaseStatics.closeConnection(conn, stmt, rs);
            } catch (Exception e) {
            }
        }

        return boards;
    }

    private JigsawPuzzleDefinitionRawData readBoardFromRs(ResultSet rs)
            throws SQLException {
        int drawingId = rs.getInt("drawing_id");
        // Any positive value reads as active, while the theme queries select only rows where the
        // value is exactly 1.
        boolean isActive = (rs.getInt("is_active") > 0);
        JigsawPuzzleTheme drawingTheme = JigsawPuzzleTheme.fromName(rs
                .getString("drawing_theme"));
        JigsawBackgroundType defaultBkg = JigsawBackgroundType.fromName(rs
                .getString("default_bkg"));
        String drawing_title = rs.getString("drawing_title");
        String drawing_author_name = rs.getString("drawing_author_name");
        String drawing_author_url = rs.getString("drawing_author_url");
        String date_added = rs.getString("date_added");
        return new JigsawPuzzleDefinitionRawData(drawingId, isActive,
                drawingTheme, defaultBkg, drawing_title,
                drawing_author_name, drawing_author_url, date_added);
    }

    @Override
    public JigsawPuzzleDefinitionRawData getBoardData(int drawingId) {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        // Null when no row has this id or the query fails.
        JigsawPuzzleDefinitionRawData board = null;

        try {
            conn = databaseStatics.openConnection(true, true);
            stmt = conn.createStatement();
            // There is no is_active filter here, so an inactive drawing can still be loaded by its
            // id; only the first matching row is used.
            rs = stmt.executeQuery("SELECT * FROM " + TABLE_TYPE.tableName
                    + " WHERE drawing_id = " + drawingId + " ;");

            if (rs.next()) {
                board = readBoardFromRs(rs);
            }


        } catch (Exception e) {
            // This path only logs, with the id in the message, and does not report through the
            // runtime manager.
            JigsawErrorManager.logHandledException(
                    "DB_STATICS_GET_BOARD_DATA_FROM_ID", "DrawingId: "
                            + drawingId, e);
        } finally {
            try {
                databaseStatics.closeConnection(conn, stmt, rs);
            } catch (Exception e) {
            }
        }

        return board;
    }
}
