/*
 * Builds and fills the statics database from CSV files bundled under configs/, and supplies the
 * JDBC connections its DAOs use. createDatabaseAndTablesFromCSV deletes any existing database of
 * that name, opens a non-auto-commit connection from the subclass's openConnection, and asks each
 * DAO to create its table. The version DAO's createTable, for one, then calls populateTable, which
 * clears the table and feeds each CSV line through an SqlInsertExecution callback. closeConnection
 * turns auto-commit back on before closing, which commits the pending inserts.
 * getExpectedStaticDbVersion returns the version number written in the bundled version CSV.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawBothVersionDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawStaticPhotoRawDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;

import java.io.BufferedReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

@SuppressWarnings("SpellCheckingInspection")
public abstract class JigsawDatabaseStatics {

    public static final int DATABASE_VERSION = 1;

    /**
     * Name handed to runtimeManager.deleteDatabase before a rebuild and after a failed one.
     */
    public static final String DATABASE_STATICS_NAME = "jigstatics";

    protected final JigsawGame jigsawGame;
    protected Connection lastConnection = null;

    // DAOs:
    public final JigsawBothVersionDAOImpl dbVersionDAO;
    public final JigsawStaticPhotoRawDAOImpl staticPhotoRawDAO;

    /**
     * Both DAOs get this instance and open and close their connections through it; the version DAO
     * gets no dynamic database and isStatic true, so it always uses the static version table.
     */
    public JigsawDatabaseStatics(final JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
        this.dbVersionDAO = new JigsawBothVersionDAOImpl(this.jigsawGame, this, null, true);
        this.staticPhotoRawDAO = new JigsawStaticPhotoRawDAOImpl(this.jigsawGame, this);
    }

    //Splits the line at semi-colons
    private String[] splitCSV(final String line) {
        if (line == null) { return null; }
        // For "5;;" this gives ["5", "", ""], three fields, where a plain split would drop the
        // empty trailing fields and give one, so blank last columns still count toward
        // csvNumFields.
        return line.split(";", -1); //-1 to add trailing "" empty elements
    }

    //Only the first line of the version CSV is read
    public int getExpectedStaticDbVersion() {
        int currentStaticDbVersion = 0;
        int lineNum = 0;
        final JigsawDatabaseTableType tableType = JigsawDatabaseTableType.STATIC_DB_VERSION;
        try {
            final FileHandle csvFileHandle = Gdx.files.internal("configs/" + tableType.sourceFilename);
            final Reader reader = csvFileHandle.reader();
            final BufferedReader buffReader = new BufferedReader(reader);
            String line = buffReader.readLine();
            if (line != null) {
                if (line.length() > 0) {
                    final String[] myValues = splitCSV(line);
                    if (myValues != null && myValues.length == tableType.csvNumFields) {
                        currentStaticDbVersion = Integer.parseInt(myValues[0]);
                    } else {
                        currentStaticDbVersion = 0;
                        JigsawErrorManager.logHandledException("STATICS_GET_CSV_VERSION_FIELDS", "getCsvVer[" + tableType + "] - Invalid number of fields! Line: " + lineNum);
                    }
                }
                line = buffReader.readLine();
                lineNum++;
            }
            buffReader.close();
            reader.close();
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("STATICS_GET_CSV_VERSION_EXCEPTION", e);
            if (this.jigsawGame != null && this.jigsawGame.runtimeManager != null) {
                this.jigsawGame.runtimeManager.reportFirebaseError("STATICS_GET_CSV_VERSION_EXCEPTION", e);
            }
        }
        return currentStaticDbVersion;
    }

    public final void createDatabaseAndTablesFromCSV() {
        try {
            // A failed delete is only logged and reported, so table creation is still attempted.
            this.jigsawGame.runtimeManager.deleteDatabase(DATABASE_STATICS_NAME);
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("DB_STATICS_ON_CREATE_PRE_DELETE_EXCEPTION", e);
            if (this.jigsawGame != null && this.jigsawGame.runtimeManager != null) {
                this.jigsawGame.runtimeManager.reportFirebaseError("DB_STATICS_ON_CREATE_PRE_DELETE_EXCEPTION", e);
            }
        }
        Connection conn = null;
        try {
            // Auto-commit is off so table creation and inserts form one transaction, committed
            // when closeConnection turns auto-commit back on.
            conn = this.openConnection(false, false);
            Gdx.app.log(this.getClass().getName(), "createDatabaseAndTables: Creating STATIC tables");
            this.staticPhotoRawDAO.createTable(conn);
            this.dbVersionDAO.createTable(conn);
        } catch (Exception e1) {
            JigsawErrorManager.logHandledException("DB_STATICS_ONCREATE_ERROR", e1);
            // On failure the half-built database is deleted and the error rethrown as a
            // RuntimeException; the finally block still closes the connection afterwards.
            this.jigsawGame.runtimeManager.deleteDatabase(DATABASE_STATICS_NAME);
            throw new RuntimeException(e1);
        } finally {
            this.closeConnection(conn, null, null);
        }
    }

    // dbInsert is the callback that inserts one parsed CSV line into the table
    public final void populateTable(final Statement statement, final JigsawDatabaseTableType tableType, final SqlInsertExecution dbInsert) {
        Reader reader = null;
        BufferedReader buffReader = null;
        int lineNum = 0;
        String[] myValues = null;
        try {
            final FileHandle csvFileHandle = Gdx.files.internal("configs/" + tableType.sourceFilename);
            reader = csvFileHandle.reader();
            buffReader = new BufferedReader(reader);
            // The first line is read before the DELETE, so a file that cannot be opened or read
            // throws while the table still has its old rows.
            String line = buffReader.readLine();
            //Start from fresh:
            statement.executeUpdate("DELETE FROM " + tableType.tableName + " ; ");
            lineNum = 0;
            while (line != null) {
                // Empty lines are skipped but still counted, so lineNum in messages is the
                // zero-based line index in the file.
                if (line.length() > 0) {
                    myValues = splitCSV(line);
                    // One line with the wrong field count aborts the whole load.
                    if (myValues == null || myValues.length != tableType.csvNumFields) {
                        JigsawErrorManager.logHandledException("POPULATE_STATIC_FIELDS_ERROR", "populateTable[" + tableType + "] - Invalid number of fields! Line: " + lineNum
                                + " Expected[" + tableType.csvNumFields + "] Found[" + myValues.length + "]");
                        throw new RuntimeException("populateTable[" + tableType + "] - Invalid number of fields! Line: " + lineNum
                                + " Expected[" + tableType.csvNumFields + "] Found[" + myValues.length + "]");
                    } else {
                        dbInsert.execInsert(tableType, myValues, statement);
                    }
                }
                line = buffReader.readLine();
                lineNum++;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // Every failure, including the field-count error and exceptions from dbInsert, reaches
            // the caller as a RuntimeException.
            throw new RuntimeException(e);
        } finally {
            try {
                buffReader.close();
            } catch (Exception e2) {
            }
            try {
                reader.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The rebuild asks for (false, false); the version DAO's reads ask for (true, true).
     */
    public abstract Connection openConnection(boolean isAutoCommit, boolean isReadOnly);

    /**
     * Closes result set, statement and connection in that order, skipping nulls; result set and
     * statement close errors are ignored.
     */
    public final void closeConnection(final Connection conn, final Statement statement, final ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (final Exception e) {
            }
        }
        if (statement != null) {
            try {
                statement.close();
            } catch (final Exception e) {
            }
        }
        if (conn != null) {
            try {
                // Under JDBC, turning auto-commit back on commits any open transaction, so the
                // rebuild's inserts are committed here before close.
                if (!conn.getAutoCommit()) {
                    conn.setAutoCommit(true);
                }
            } catch (final Exception e) {
                JigsawErrorManager.logHandledException("DB_CLOSING_CONN_COMMIT_EXCEPT", e);
                if (this.jigsawGame != null && this.jigsawGame.runtimeManager != null) {
                    this.jigsawGame.runtimeManager.reportFirebaseError("DB_CLOSING_CONN_COMMIT_EXCEPT", e);
                }
            }
            try {
                conn.close();
            } catch (final Exception e) {
                JigsawErrorManager.logHandledException("DB_CLOSE_CONN_EXCEPT", e);
                if (this.jigsawGame != null && this.jigsawGame.runtimeManager != null) {
                    this.jigsawGame.runtimeManager.reportFirebaseError("DB_CLOSE_CONN_EXCEPT", e);
                }
            }
            if (conn == this.lastConnection) {
                this.lastConnection = null;
            } else {
                Gdx.app.log(this.getClass().getName(), "closeConnection STATIC: Closed another connection (and not the lastConnection)");
            }
        }
    }
}
