/*
 * Access to dynamic named preferences, each set with an integer and a text value, read with
 * caller-supplied defaults, plus table creation.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao;

import java.sql.Connection;

public interface JigsawDynamicPrefsDAO {

	long getPrefValueInt(final String prefName, long defaultValue);

    String getPrefValueText(final String prefName, String defaultValue);

    void setPrefValue(final String prefName, final long newIntValue, final String newTextValue);

    void createTable(final Connection conn) throws Exception;

}
