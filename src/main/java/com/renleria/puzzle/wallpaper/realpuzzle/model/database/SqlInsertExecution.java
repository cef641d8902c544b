/*
 * Callback that populateTable calls once per valid CSV line to insert that line's fields through
 * the given statement.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;

import java.sql.Statement;

public interface SqlInsertExecution {

    void execInsert(JigsawDatabaseTableType tableType, String[] fields, Statement statement);

}
