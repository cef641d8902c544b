package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao;

import java.sql.Connection;

//Version table access, used for both the static and the dynamic database
public interface JigsawBothVersionDAO {

    /**
     * Returns -1 when the version cannot be read.
     */
    int getCurrentVersion();

    void createTable(final Connection conn) throws Exception;

}
