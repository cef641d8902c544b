/*
 * Named preferences stored in the dynamic database's PREFERENCES table, where each row holds a
 * name plus an integer value and a text value. setPrefValue writes both values for a name together
 * and replaces any earlier row for it. The two getters each read one column from the matching row
 * and return the caller's default when no row exists or the query fails. Names and text values are
 * escaped before being placed inside the SQL strings, and errors are logged and reported instead
 * of thrown.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawDynamicPrefsDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * This class implements the interface to Preferences
 *
 */
public class JigsawDynamicPrefsDAOImpl implements JigsawDynamicPrefsDAO {

    private final JigsawGame jigsawGame;
    private final JigsawDatabaseDynamics databaseDynamics;

    public JigsawDynamicPrefsDAOImpl(JigsawGame jigsawGame, JigsawDatabaseDynamics databaseDynamics) {
        this.jigsawGame = jigsawGame;
        this.databaseDynamics = databaseDynamics;
    }

    private static final JigsawDatabaseTableType TABLE_TYPE = JigsawDatabaseTableType.PREFERENCES;

    @Override
    public void createTable(Connection connection) throws Exception {
        // Both value columns sit on one row, so a single name carries an integer and a text value
        // at once.
        String createTable = "CREATE TABLE " + TABLE_TYPE.tableName
                + " (_id INTEGER PRIMARY KEY, pref_name TEXT, pref_value_int INTEGER, pref_value_text TEXT ) ";
        Statement stmt = connection.createStatement();
        stmt.execute(createTable);
    }

    public static final String PREF_NAME_TUTORIAL_COMPLETE = "tutorial_complete";

    // Doubles single quotes so the value stays inside one SQL string literal
    private static String escapeSql(String value) {
        // Example: it's becomes it''s, which SQL reads back as it's. Null passes through
        // unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void setPrefValue(String prefName, long prefValInt, String prefValText) {
        Connection conn = null;
        Statement stmt = null;

        try {
            conn = databaseDynamics.openConnection(true, false);
            stmt = conn.createStatement();
            // Deleting the name's old row first keeps at most one row per name, so the getters'
            // single rs.next() sees the latest value. For example, setting x to 5 and "a", then to
            // 7 and "b", leaves one row holding 7 and "b".
            stmt.executeUpdate("DELETE FROM " + TABLE_TYPE.tableName + " WHERE pref_name = '" + escapeSql(prefName) + "' ; ");
            // A null prefValText is concatenated as the four letters null, so getPrefValueText
            // later returns that text rather than a Java null.
            stmt.executeUpdate("INSERT INTO " + TABLE_TYPE.tableName + " ( pref_name, pref_value_int, pref_value_text ) VALUES ( '" + escapeSql(prefName) + "', '" + prefValInt + "', '" + escapeSql(prefValText) + "' ); ");

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_PREFS_SET_VALUE_EXCEPT", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_PREFS_SET_VALUE_EXCEPT", e);
            }
        } finally {
            try {
                databaseDynamics.closeConnection(conn, stmt, null);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public long getPrefValueInt(String prefName, long defaultVal) {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        // Stays defaultVal when no row matches or the query throws.
        long prefValueInt = defaultVal;

        try {
            conn = databaseDynamics.openConnection(true, true);
            stmt = conn.createStatement();
            rs = stmt.executeQuery("SELECT * FROM " + TABLE_TYPE.tableName + " WHERE pref_name = '" + escapeSql(prefName) + "' ; ");

            if (rs.next()) {
                // Only the first matching row is read; setPrefValue keeps the name unique.
                prefValueInt = rs.getLong("pref_value_int");
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_PREFS_GET_INT_EXCEPT", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_PREFS_GET_INT_EXCEPT", e);
            }
        } finally {
            try {
                databaseDynamics.closeConnection(conn, stmt, rs);
            } catch (Exception e) {
            }
        }

        return prefValueInt;
    }

    @Override
    public String getPrefValueText(String prefName, String defaultVal) {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        // A row that exists replaces the default even when its text column is SQL NULL, in which
        // case null is returned.
        String prefValueText = defaultVal;

        try {
            conn = databaseDynamics.openConnection(true, true);
            stmt = conn.createStatement();
            rs = stmt.executeQuery("SELECT * FROM " + TABLE_TYPE.tableName + " WHERE pref_name = '" + escapeSql(prefName) + "' ; ");

            if (rs.next()) {
                prefValueText = rs.getString("pref_value_text");
            }

        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_PREFS_GET_TEXT_EXCEPT", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_PREFS_GET_TEXT_EXCEPT", e);
            }
        } finally {
            try {
                databaseDynamics.closeConnection(conn, stmt, rs);
            } catch (Exception e) {
            }
        }

        return prefValueText;
    }

}
