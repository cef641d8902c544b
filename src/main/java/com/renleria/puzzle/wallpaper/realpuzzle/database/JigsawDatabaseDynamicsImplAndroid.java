/*
 * Opens JDBC connections to the "jigdynamics" SQLite database through the SQLDroid driver named in
 * the config constants. The database URL is built by makeFullPathWithProtocol on the first open
 * and cached for later ones; the statics counterpart calls the same builder. Each open stores its
 * connection in the inherited lastConnection and records the calling method. If lastConnection is
 * still set at the next open, that leak is logged together with the earlier caller. Any failure is
 * logged and reported, and null is returned rather than thrown.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.database;

import com.badlogic.gdx.Gdx;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class JigsawDatabaseDynamicsImplAndroid extends JigsawDatabaseDynamics {

	private String databaseAbsolutePathWithProtocol;
	/**
	 * Name of the method that called the previous openConnection; it is only used in the leak log
	 * message.
	 */
	private String lastChainString;
	private final JigsawAndroidActivity baseActivity;

	public JigsawDatabaseDynamicsImplAndroid(JigsawAndroidActivity activity) {
		super(activity.jigsawGame);
		baseActivity = activity;
	}

	/**
	 * Builds the SQLDroid JDBC URL for the given database, creating its parent
	 * directories if needed.
	 */
	public static String makeFullPathWithProtocol(JigsawAndroidActivity activity, String databaseName) {
		File databaseFile = activity.jigsawGame.runtimeManager.getDatabaseFile(databaseName);
		try {
			// A failure here is only logged and the URL is still returned. The connection attempt
			// then decides whether the file can be reached. A null parent would also throw and
			// land in this catch.
			databaseFile.getParentFile().mkdirs();
		} catch (Exception e) {
			activity.log(JigsawDatabaseDynamicsImplAndroid.class.getName(), "Except creating parent dirs for DB: ", e);
		}
		String protocol = "jdbc:sqldroid:";
		String fileAbsPath = databaseFile.getAbsolutePath();
		// The driver prefix is prepended to the absolute path, so a file at /a/b/db gives
		// "jdbc:sqldroid:/a/b/db".
		String fullPathWithProtocol = protocol + fileAbsPath;
		return fullPathWithProtocol;
	}

	@Override
	public Connection openConnection(boolean isAutoCommit, boolean isReadOnly) {
		Connection conn = null;
		// A non-null value here means the earlier connection was never released. It is reported
		// with the caller recorded at that earlier open, then overwritten below.
		if (lastConnection != null) {
			JigsawErrorManager.logHandledException("OPEN_CONN_DYN_DB_LEAK", "Last Chain: " + lastChainString);
		}
		lastChainString = JigsawUtil.getCallerMethodName();

		try {
			if (databaseAbsolutePathWithProtocol == null) {
				databaseAbsolutePathWithProtocol = makeFullPathWithProtocol(baseActivity, "jigdynamics");
				Gdx.app.log(getClass().getName(), "DB URL initialized: " + databaseAbsolutePathWithProtocol);
			}
			// Cleared before opening, so a failed attempt leaves null behind instead of the
			// previous connection.
			lastConnection = null;

			// Loading the driver class by name lets its static initializer register it with
			// DriverManager before getConnection is called.
			Class.forName(JigsawConfigConstants.ANDROID_DB_SQLDROID_CLASS_NAME);
			// 1 = open read-only, 0 = open read-write
			int rwParam = (isReadOnly) ? 1 : 0;

			Properties props = new Properties();
			// 0x10000000 = create the database file if it does not exist
			int fileProtect = 0x10000000;
			// The two flags are OR-ed together, so a read-only open passes 0x10000001 and a
			// read-write open passes 0x10000000.
			props.put("AdditionalDatabaseFlags", fileProtect | rwParam);
			lastConnection = DriverManager.getConnection(databaseAbsolutePathWithProtocol, props);

			// A failure to set auto-commit does not abort the open. The connection is still
			// returned with the driver's default commit mode.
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

		// This is null after any failure, so callers must check it before use.
		return conn;
	}

}
