/*
 * Opens JDBC connections to the "jigstatics" SQLite database. It follows the same steps as the
 * dynamics implementation and reuses that class's static URL builder. The URL is cached on first
 * use, the connection is kept in the inherited lastConnection, and a still-set lastConnection at
 * open time is logged as a leak without recording a caller. Failures are logged and reported, and
 * the method returns null instead of throwing.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.database;

import com.badlogic.gdx.Gdx;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseStatics;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class JigsawDatabaseStaticsImplAndroid extends JigsawDatabaseStatics {

	private String databaseAbsolutePathWithProtocol;
	private final JigsawAndroidActivity baseActivity;

	public JigsawDatabaseStaticsImplAndroid(JigsawAndroidActivity activity) {
		super(activity.jigsawGame);
		baseActivity = activity;
	}

	@Override
	public Connection openConnection(boolean isAutoCommit, boolean isReadOnly) {
		Connection conn = null;
		if (lastConnection != null) {
			// The earlier connection was not released; it is overwritten below.
			JigsawErrorManager.logHandledException("OPEN_CONN_STATIC_DB_LEAK");
		}

		try {
			if (databaseAbsolutePathWithProtocol == null) {
				databaseAbsolutePathWithProtocol = JigsawDatabaseDynamicsImplAndroid.makeFullPathWithProtocol(baseActivity, "jigstatics");
				Gdx.app.log(getClass().getName(), "DB URL initialized: " + databaseAbsolutePathWithProtocol);
			}
			// Cleared so that a failed open returns null and does not leave a stale connection
			// behind.
			lastConnection = null;

			Class.forName(JigsawConfigConstants.ANDROID_DB_SQLDROID_CLASS_NAME);
			// 1 = open read-only, 0 = open read-write
			int rwParam = (isReadOnly) ? 1 : 0;
			Properties props = new Properties();
			// 0x10000000 = create the database file if it does not exist
			int fileProtect = 0x10000000;
			// Read-only gives 0x10000001 and read-write gives 0x10000000.
			props.put("AdditionalDatabaseFlags", fileProtect | rwParam);
			lastConnection = DriverManager.getConnection(databaseAbsolutePathWithProtocol, props);

			try {
				 lastConnection.setAutoCommit(isAutoCommit);
			} catch (Exception e) {
				Gdx.app.log(getClass().getName(), "createDatabaseAndTables: auto commit except: ", e);
			}

			conn = lastConnection;
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_GET_CONN_EXCEPTION", e);

			if (jigsawGame != null && jigsawGame.runtimeManager != null) {
				jigsawGame.runtimeManager.reportFirebaseError("DB_GET_CONN_EXCEPTION", e);
			}
		}

		// This is null on any failure, including a missing driver class or an unopenable file.
		return conn;
	}

}
