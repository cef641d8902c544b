/*
 * Reads and creates the database version table for either the static or the dynamic database, as
 * chosen at construction. The isStatic flag fixes the table type, and each connection open and
 * close is routed by it to the matching database object, so only that one needs to be non-null.
 * getCurrentVersion reads db_version from the first row, falling back to -1. createTable runs
 * CREATE TABLE on the caller's connection, then fills it from the bundled CSV through the statics
 * loader in the static case, or inserts a fixed version row in the dynamic case.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseStatics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.SqlInsertExecution;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawBothVersionDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@SuppressWarnings("SpellCheckingInspection")
public class JigsawBothVersionDAOImpl implements JigsawBothVersionDAO {

    private final JigsawGame jigsawGame;
    private final JigsawDatabaseStatics databaseStatics;
    private final JigsawDatabaseDynamics databaseDyn;
    private final JigsawDatabaseTableType tableType; //STATIC OR DYNAMIC

    public JigsawBothVersionDAOImpl(final JigsawGame jigsawGame, final JigsawDatabaseStatics databaseStatics, final JigsawDatabaseDynamics databaseDyn, final boolean isStatic) {
        this.jigsawGame = jigsawGame;
        this.databaseStatics = databaseStatics;
        this.databaseDyn = databaseDyn;
        if (isStatic) {
            this.tableType = JigsawDatabaseTableType.STATIC_DB_VERSION;
        } else {
            this.tableType = JigsawDatabaseTableType.DYNAMIC_DB_VERSION;
        }
    }

    /**
     * The unused database reference may be null, as when the statics class passes null for the
     * dynamic one.
     */
    private Connection openDatabaseConnection(final boolean isAutoCommit, final boolean isReadOnly) {
        return this.tableType.isStatic() ? this.databaseStatics.openConnection(isAutoCommit, isReadOnly)
                : this.databaseDyn.openConnection(isAutoCommit, isReadOnly);
    }

    private void closeDatabaseConnection(final Connection conn, final Statement statement, final ResultSet rs) {
        if (this.tableType.isStatic()) {
            this.databaseStatics.closeConnection(conn, statement, rs);
        } else {
            this.databaseDyn.closeConnection(conn, statement, rs);
        }
    }

    @Override
    public int getCurrentVersion() {
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        try {
            conn = this.openDatabaseConnection(true, true);
            statement = conn.createStatement();
            int currentVer = -1; //returns
            rs = statement.executeQuery("SELECT * FROM " + this.tableType.tableName + " ; ");
            // Only the first row is read; an empty table leaves -1.
            if (rs.next()) {
                currentVer = rs.getInt("db_version");
            }
            return currentVer;
        } catch (final SQLException e1) {
            return -1;
        } catch (final Exception e) {
            JigsawErrorManager.logHandledException("SQL_CURR_VER", "DB Table: " + this.tableType.name(), e);
        } finally {
            // Runs after the return above too, and swallows close errors so they cannot replace
            // the result.
            try { this.closeDatabaseConnection(conn, statement, rs); } catch (Exception e2) {}
        }
        return -1;
    }

    //  1. Create tables 2. populate tables from any config files
    @Override
    public void createTable(final Connection conn) throws Exception {

        //1. Create tables:
        final String createTable = "CREATE TABLE " + this.tableType.tableName + " (_id INTEGER PRIMARY KEY, db_version INTEGER )";
        final Statement statement = conn.createStatement();
        // Created on the caller's connection, so with auto-commit off it joins the caller's
        // transaction.
        statement.execute(createTable);

        //2. Populate tables - type of population depends on the type of table
        if (this.tableType.isStatic()) {
            // populateTable clears the table and calls this once per CSV line, whose first field
            // is the version; a non-integer there aborts the load, while an SQLException on insert
            // is only logged and loading continues.
            this.databaseStatics.populateTable(statement, this.tableType, new SqlInsertExecution() {
                @Override
                public void execInsert(JigsawDatabaseTableType tableType, String[] fields, Statement statement) {
                    final int db_version = Integer.parseInt(fields[0]);
                    final ValuePairs values = new ValuePairs();
                    values.put("db_version", db_version);
                    try {
                        statement.executeUpdate("INSERT INTO " + tableType.tableName + " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ");
                    } catch (final SQLException e) {
                        JigsawErrorManager.logHandledException("DB_ERR_POPULATE_STATIC_TABLE", "DB: " + tableType.tableName, e);
                    }
                }
            });
            //Done, close statement:
            statement.close();
        } else {
            // The dynamic table is not filled from a file: the create statement is closed and a
            // version row is inserted on a fresh statement.
            statement.close();
            this.insertVersionDynamic(conn);
        }
    }

    /**
     * Failures are logged and reported, not thrown, so the table can stay empty and
     * getCurrentVersion would then return -1.
     */
    private void insertVersionDynamic(final Connection conn) {
        Statement statement = null;
        try {
            statement = conn.createStatement();
            final int db_version = 6;
            statement.executeUpdate("INSERT INTO " + this.tableType.tableName + " ( db_version ) VALUES ( '" + db_version + "' ); ");
        } catch (final Exception e) {
            JigsawErrorManager.logHandledException("DB_INSERT_CURRENT_DYN_VER_EXCEPT", e);
            if (this.jigsawGame != null && this.jigsawGame.runtimeManager != null) {
                this.jigsawGame.runtimeManager.reportFirebaseError("DB_INSERT_CURRENT_DYN_VER_EXCEPT", e);
            }
        } finally {
            if (statement != null) {
                try { statement.close(); } catch (Exception e2) {}
            }
        }
    }

}
