/*
 * Keeps the game's dynamic database of player data: it creates every table from scratch, walks a
 * stored schema version up to DATABASE_VERSION one step at a time, and copies the database file
 * into a chain of rotating backups when a sanity check passes. A subclass supplies openConnection,
 * and every table DAO built in the constructor gets this instance. Every method here that calls
 * openConnection closes the connection through closeConnection in a finally block. closeConnection
 * commits any pending transaction before closing, and it also updates the lastConnection
 * bookkeeping.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawBothVersionDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawDynamicCustomPhotoRawDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawDynamicOwnedIAPsDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.JigsawDynamicPrefsDAO;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawBothVersionDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawDynamicCustomPhotoRawDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawDynamicDownloadedPhotosDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawDynamicMatchFinishedDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawDynamicMatchSaveDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawDynamicOwnedIAPsDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawDynamicPrefsDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl.JigsawStaticPhotoRawDAOImpl;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public abstract class JigsawDatabaseDynamics {

	/**
	 * Matches the highest case in upgradeVersionToNext (5 to 6). Raising it needs a new case
	 * there, or the new step only logs DB_MIGR_UNIMPLEMENTED.
	 */
	public static final int DATABASE_VERSION = 6; // Check "MIGRATION" methods to modify table schemas

	public static final String DATABASE_DYNAMICS_NAME = "jigdynamics";

	protected final JigsawGame jigsawGame;

	/**
	 * This class never assigns it a connection. It only clears it when closeConnection receives
	 * that same object.
	 */
	protected Connection lastConnection;
	/**
	 * Caller method name recorded at the most recent close. It is printed when a connection other
	 * than lastConnection is closed, to help trace mismatched open and close pairs.
	 */
	private String lastChainString;
	/**
	 * Epoch milliseconds of the last backup attempt that passed the corruption check. Starting at
	 * 0 lets the first call after launch pass the time gate.
	 */
	private long lastDatabaseBackupMs = 0l;

	public final JigsawBothVersionDAO dbVersionDAO;
	public final JigsawDynamicOwnedIAPsDAO iapsDAO;
	public final JigsawDynamicPrefsDAO prefsDAO;
	public final JigsawDynamicMatchSaveDAOImpl matchSaveDAO;
	public final JigsawDynamicMatchFinishedDAOImpl matchFinishedDAO;
	public final JigsawDynamicCustomPhotoRawDAO customPhotoRawDAO;
	public final JigsawDynamicDownloadedPhotosDAOImpl downloadedPhotosDAO;

	public JigsawDatabaseDynamics(JigsawGame jigsawGame) {
		super();
		this.jigsawGame = jigsawGame;

		// The version DAO gets two extra arguments, null and false, which the other DAOs do not
		// take.
		dbVersionDAO = new JigsawBothVersionDAOImpl(jigsawGame, null, this, false);
		iapsDAO = new JigsawDynamicOwnedIAPsDAOImpl(jigsawGame, this);
		prefsDAO = new JigsawDynamicPrefsDAOImpl(jigsawGame, this);
		matchSaveDAO = new JigsawDynamicMatchSaveDAOImpl(jigsawGame, this);
		matchFinishedDAO = new JigsawDynamicMatchFinishedDAOImpl(jigsawGame, this);
		customPhotoRawDAO = new JigsawDynamicCustomPhotoRawDAOImpl(jigsawGame, this);
		downloadedPhotosDAO = new JigsawDynamicDownloadedPhotosDAOImpl(jigsawGame, this);
	}

	/**
	 * With autoCommit false, changes stay in one transaction until closeConnection commits it.
	 * Callers must close through closeConnection, not Connection.close, or that commit is skipped.
	 */
	public abstract Connection openConnection(boolean autoCommit, boolean readOnly);

	/**
	 * Closes in dependency order: result set, statement, then connection. Each close failure is
	 * contained, so the later closes still run. Null arguments are skipped, so a finally block can
	 * pass a null conn when openConnection threw before assignment.
	 */
	public final void closeConnection(Connection conn, Statement statement, ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
			} catch (Exception ignored) {
			}

		}
		if (statement != null) {
			try {
				statement.close();
			} catch (Exception ignored) {
			}
		}

		if (conn != null) {
			// Commits before closing, because connections opened with autoCommit false hold their
			// writes until here.
			commitAndRevertAutoCommitMode(conn);
			try {
				conn.close();
			} catch (Exception exc) {
				JigsawErrorManager.logHandledException("DB_CLOSE_CONN_EXCEPT", exc);
				if(jigsawGame != null && jigsawGame.runtimeManager != null){
					jigsawGame.runtimeManager.reportFirebaseError("DB_CLOSE_CONN_EXCEPT", exc);
				}

			}
			// If the connection being closed is not lastConnection and lastConnection is set, only
			// a log line is written and lastConnection stays as it was.
			if (conn == lastConnection) {
				lastConnection = null;
			} else if (lastConnection != null) {
				Gdx.app.log(this.getClass().getName(), "closeConnection DYN: Closed non-last conn. Last Chain: " + lastChainString);
			}
			// Records who closed last, so the next mismatched close can report it.
			lastChainString = JigsawUtil.getCallerMethodName();
		}
	}

	/** Advanced call not to be used generally, use closeConnection */
	private void commitAndRevertAutoCommitMode(Connection conn) {
		// Acts only when auto-commit is off, so connections opened with autoCommit true pass
		// through without a commit. A failure here is logged and reported, and closeConnection
		// still goes on to close the connection.
		try {
			if (!conn.getAutoCommit()) {
				conn.commit();
				conn.setAutoCommit(true);
			}
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_CLOSING_CONN_COMMIT_EXCEPT", e);
			if(jigsawGame != null && jigsawGame.runtimeManager != null){
				jigsawGame.runtimeManager.reportFirebaseError("DB_CLOSING_CONN_COMMIT_EXCEPT", e);
			}

		}
	}

	/**
	 * Destructive: it deletes the existing database file first, so all stored player data is lost.
	 * A failure during that delete is only logged, so creation still proceeds. All tables are
	 * created on one non-auto-commit connection, which closeConnection commits in the finally
	 * block. Any failure deletes the database again and rethrows as RuntimeException. The finally
	 * block still runs after that.
	 */
	public final void createDatabaseAndTables() {

		try {
			jigsawGame.runtimeManager.deleteDatabase(DATABASE_DYNAMICS_NAME);
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_DYNAMICS_ON_CREATE_PRE_DELETE_EXCEPTION", e);
			if(jigsawGame != null && jigsawGame.runtimeManager != null){
				jigsawGame.runtimeManager.reportFirebaseError("DB_DYNAMICS_ON_CREATE_PRE_DELETE_EXCEPTION", e);
			}

		}

		Connection conn = null;
		try {
			conn = openConnection(false, false);
			Gdx.app.log(this.getClass().getName(), "createDatabaseAndTables: Creating DYNAMIC tables");
			iapsDAO.createTable(conn);
			prefsDAO.createTable(conn);
			matchSaveDAO.createTable(conn);
			matchFinishedDAO.createTable(conn);
			customPhotoRawDAO.createTable(conn);
			downloadedPhotosDAO.createTable(conn);

			// Created after all the other tables, so an exception in any earlier create skips it,
			// and the half-built database is deleted.
			dbVersionDAO.createTable(conn);
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_DYNAMICS_ON_CREATE_EXCEPTION", "Database Dynamics - Failed to create the tables, aborting", e);
			jigsawGame.runtimeManager.deleteDatabase(DATABASE_DYNAMICS_NAME);
			throw new RuntimeException(e);
		} finally {
			closeConnection(conn, null, null);
		}
	}

	/** Calls upgrade methods from OLD VERSION TO NEW VERSION (like from 1 -> 2 method) */
	public void upgradeFromToVersions(int fromVersion, int toVersion) {

		// Runs one step per version. For example, fromVersion 3 and toVersion 6 calls steps 3, 4
		// and 5, giving 3 to 4, 4 to 5 and 5 to 6. If fromVersion is at least toVersion, nothing
		// runs.
		for (int oldVer = fromVersion; oldVer < toVersion; oldVer++) {
			upgradeVersionToNext(oldVer);
		}
	}

	/** Calls upgrade methods from OLD VERSION TO NEW VERSION (like from 1 -> 2 method) */
	private void upgradeVersionToNext(int oldVersion) {
		// A version outside 1 to 5 is logged, and the loop carries on. For example, fromVersion 0
		// logs for step 0 and then still runs 1 to 2.
		switch (oldVersion) {
		case 1:
			upgradeFromVersion1To2();
			break;
		case 2:
			upgradeFromVersion2To3();
			break;
		case 3:
			upgradeFromVersion3To4();
			break;
		case 4:
			upgradeFromVersion4To5();
			break;
		case 5:
			upgradeFromVersion5To6();
			break;

		default:
			JigsawErrorManager.logHandledException("DB_MIGR_UNIMPLEMENTED", "OldVer: " + oldVersion);
			break;
		}
	}

	/**
	 * This is the only migration step that deletes the database and throws on failure. The later
	 * steps only log the error and keep going.
	 */
	private void upgradeFromVersion1To2() {
		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion1To2 - Start...");

		Connection conn = null;
		try {
			conn = openConnection(false, false);
			/** Create the rest of the tables */
			Gdx.app.log(this.getClass().getName(), "upgradeFromVersion1To2: Creating tables VERSION and PREFERENCES");
			prefsDAO.createTable(conn);
			dbVersionDAO.createTable(conn);
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_DYNAMICS_UPGRADE_TO_V2_EXCEPT", "Database Dynamics - Failed to create the table, aborting", e);
			jigsawGame.runtimeManager.deleteDatabase(DATABASE_DYNAMICS_NAME);
			throw new RuntimeException(e);
		} finally {
			closeConnection(conn, null, null);
		}

		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion1To2 - SUCCESS migrating");

	}

	private void upgradeFromVersion2To3() {
		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion2To3 - Start...");
		// The column add and the version bump share one uncommitted transaction. If the ALTER
		// throws, the version update is never reached, and the catch only logs.
		final String updateTableSql = "ALTER TABLE " + JigsawDynamicMatchSaveDAOImpl.TABLE_TYPE.tableName + " ADD total_snapped_pieces INTEGER ; ";
		final String updateVersionSql = "UPDATE " + JigsawDatabaseTableType.DYNAMIC_DB_VERSION.tableName + " SET db_version = 3 ;";

		Connection conn = null;
		try {
			conn = openConnection(false, false);
			Statement statement;

			statement = conn.createStatement();
			statement.execute(updateTableSql);
			statement.close();

			statement = conn.createStatement();
			statement.execute(updateVersionSql);
			statement.close();
		} catch (SQLException e) {
			Gdx.app.log(this.getClass().getName(), "upgradeFromVersion2To3: ERROR MIGRATING ", e);
		} finally {
			closeConnection(conn, null, null);
		}

		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion2To3 - SUCCESS migrating");
	}

	private void upgradeFromVersion3To4() {
		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion3To4 - Start...");
		// The new drawing_theme column starts empty. It is filled from the static database before
		// the version is set to 4.
		final String updateTableSql = "ALTER TABLE " + JigsawDynamicMatchSaveDAOImpl.TABLE_TYPE.tableName + " ADD drawing_theme TEXT ; ";
		final String updateVersionSql = "UPDATE " + JigsawDatabaseTableType.DYNAMIC_DB_VERSION.tableName + " SET db_version = 4 ;";

		Connection conn = null;
		int updatedElems = 0;
		try {
			conn = openConnection(false, false);
			Statement statement;

			/** Update table */
			statement = conn.createStatement();
			statement.execute(updateTableSql);
			statement.close();

			/** Update data in new table part 2 */
			updatedElems = executeUpdateOfMatchTableForMigrationV3ToV4(conn);
			// A negative result means reading the static database failed. The version is still
			// bumped to 4, so this step does not run again on the next launch.
			if (updatedElems < 0) {
				Gdx.app.log(this.getClass().getName(),
						"upgradeFromVersion3To4: ERROR MIGRATING!!! But will consider done so it doesnt crash the whole game...");
			}

			/** Update version */
			statement = conn.createStatement();
			statement.execute(updateVersionSql);
			statement.close();
		} catch (SQLException e) {
			Gdx.app.log(this.getClass().getName(), "upgradeFromVersion3To4: ERROR MIGRATING ", e);
		} finally {
			closeConnection(conn, null, null);
		}

		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion3To4 - SUCCESS migrating, updated " + updatedElems + " elems");
	}

	/** Returns how many updated, or -1 on failure */
	private int executeUpdateOfMatchTableForMigrationV3ToV4(Connection dynamicDbconn) {
		// Loads every static photo's id and theme, then issues one UPDATE per photo against the
		// saved matches. The return value counts static photos attempted, not rows changed. For
		// example, 120 static photos and 30 saved matches returns 120. A failed single update is
		// logged inside and does not lower the count.
		List<MigrationToV4HelperData> photoIdAndThemeList = new ArrayList<MigrationToV4HelperData>();

		if (!readPhotoAndThemeForMigrationV3ToV4(photoIdAndThemeList)) {
			return -1;
		} else {
			for (MigrationToV4HelperData migElem : photoIdAndThemeList) {
				updateThemeOfDrawingForMigrationV3ToV4(dynamicDbconn, migElem);
			}
			return photoIdAndThemeList.size();
		}

	}

	private void updateThemeOfDrawingForMigrationV3ToV4(Connection conn, MigrationToV4HelperData migElem) {
		Statement statement = null;
		try {
			statement = conn.createStatement();
			// If theme is null, name() throws here. That exception is caught and logged, and this
			// photo's saves keep an empty drawing_theme.
			statement.executeUpdate("UPDATE " + JigsawDynamicMatchSaveDAOImpl.TABLE_TYPE.tableName + " SET drawing_theme = '" + migElem.theme.name()
					+ "' " + " WHERE drawing_id = " + migElem.photoId + "  ; ");

		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_DYN_ERR_MIG_TO_V4_UPDATE_ELEM", e);
			if(jigsawGame != null && jigsawGame.runtimeManager != null){
				jigsawGame.runtimeManager.reportFirebaseError("DB_DYN_ERR_MIG_TO_V4_UPDATE_ELEM", e);
			}

		} finally {
			try {
				if (statement != null) {
					statement.close();
				}
			} catch (Exception ignoredOnPurpose) {
			}
		}
	}

	private boolean readPhotoAndThemeForMigrationV3ToV4(List<MigrationToV4HelperData> photoIdAndThemeList) {
		Statement statement = null;
		ResultSet rs = null;
		boolean isSuccess = false;
		// This is a separate connection to the static database, obtained and closed through
		// databaseManager rather than this class.
		Connection staticDbConn = jigsawGame.databaseManager.openStaticDbConnectionForMigration();
		try {

			statement = staticDbConn.createStatement();
			rs = statement.executeQuery("SELECT * FROM " + JigsawStaticPhotoRawDAOImpl.TABLE_TYPE.tableName + " ;");
			int photoId = 0;
			JigsawPuzzleTheme theme = null;
			while (rs.next()) {
				photoId = rs.getInt("drawing_id");
				theme = JigsawPuzzleTheme.fromName(rs.getString("drawing_theme"));
				photoIdAndThemeList.add(new MigrationToV4HelperData(photoId, theme));
			}

			// Set only after every row has been read. An exception part-way leaves the list partly
			// filled, but the caller sees false and ignores it.
			isSuccess = true;
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_MIGRATION_TO_V4_ERROR_READ_ELEM", e);
			if(jigsawGame != null && jigsawGame.runtimeManager != null){
				jigsawGame.runtimeManager.reportFirebaseError("DB_MIGRATION_TO_V4_ERROR_READ_ELEM", e);
			}

		} finally {
			try {
				jigsawGame.databaseManager.closeStaticDbConnectionForMigration(staticDbConn, statement, rs);
			} catch (Exception ignored) {
			}

		}
		return isSuccess;
	}

	/**
	 * Moves best times from the match-save table into the new finished-match table. It then zeros
	 * best_time in every save and sets version 5. All of this runs in one transaction that is
	 * committed when the connection closes.
	 */
	private void upgradeFromVersion4To5() {
		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion4To5 - Start...");

		int migratedElems = 0;
		Connection conn = null;
		try {
			conn = openConnection(false, false);

			matchFinishedDAO.createTable(conn);

			/** Insert data in new table */
			Statement selectStatement = conn.createStatement();
			// Only rows with a positive best_time are copied. Matches never finished keep no
			// record in the new table.
			ResultSet rs = selectStatement
					.executeQuery("SELECT best_time, drawing_id, puzzle_size, has_rotation, drawing_theme FROM "
							+ JigsawDynamicMatchSaveDAOImpl.TABLE_TYPE.tableName + " WHERE best_time > 0 ;");

			while (rs.next()) {
				int drawing_id = rs.getInt("drawing_id");
				int best_time = rs.getInt("best_time");
				String drawing_theme = rs.getString("drawing_theme");
				String puzzle_size = rs.getString("puzzle_size");
				boolean has_rotation;
				// Stored as an integer. Any value above 0 means true, so 1 or 2 both give true and
				// 0 gives false. It is written back as 1 or 0.
				if (rs.getInt("has_rotation") > 0) {
					has_rotation = true;
				} else {
					has_rotation = false;
				}

				// Rows without a theme or size are skipped. The reset below still zeros their
				// best_time, so those best times are lost.
				if (drawing_theme == null || drawing_theme.length() == 0 || puzzle_size == null || puzzle_size.length() == 0) {
					Gdx.app.log(this.getClass().getName(), "upgradeFromVersion4To5: null theme or size, ignoring match on migration");
				} else {
					try {
						JigsawPuzzleTheme drawingTheme = JigsawPuzzleTheme.fromName(drawing_theme);
						JigsawPuzzleSize puzzleSize = JigsawPuzzleSize.fromName(puzzle_size);

						ValuePairs values = new ValuePairs();
						values.put("drawing_id", drawing_id);
						values.put("drawing_theme", drawingTheme.name());
						values.put("puzzle_size", puzzleSize.name());
						values.put("has_rotation", has_rotation ? 1 : 0);
						values.put("best_time", best_time);

						Statement insertFinishedMatchStatement = conn.createStatement();
						// The column list and value list come from the same ValuePairs, so their
						// order matches.
						insertFinishedMatchStatement.executeUpdate("INSERT INTO " + JigsawDynamicMatchFinishedDAOImpl.TABLE_TYPE.tableName
								+ " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ");
						insertFinishedMatchStatement.close();

						migratedElems++;
					} catch (Exception e) {
						// One row that fails to convert or insert is skipped, so the other best times
						// and the version update still go through.
						JigsawErrorManager.logHandledException("DB_DYN_ERR_MIG_TO_V5_INSERT_ELEM", e);
					}
				}
			}
			// These closes run only on the normal path. If an exception jumps to the catch,
			// closeConnection is still called, but it is passed null for the statement and result
			// set.
			rs.close();
			selectStatement.close();

			/** Reset best time in previous table */
			selectStatement = conn.createStatement();
			// Runs after the copy loop. Zeroing best_time before the copy would leave the SELECT
			// with nothing to move.
			selectStatement.executeUpdate("UPDATE " + JigsawDynamicMatchSaveDAOImpl.TABLE_TYPE.tableName
					+ " SET best_time = 0 ; ");
			selectStatement.close();

			/** Update version */
			selectStatement = conn.createStatement();
			selectStatement.execute("UPDATE " + JigsawDatabaseTableType.DYNAMIC_DB_VERSION.tableName + " SET db_version = 5 ;");
			selectStatement.close();

		} catch (Exception e) {
			Gdx.app.log(this.getClass().getName(), "upgradeFromVersion4To5: ERROR MIGRATING ", e);
		} finally {
			closeConnection(conn, null, null);
		}

		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion4To5 - SUCCESS migrating, migrated "
				+ migratedElems + " finished matches");
	}

	private void upgradeFromVersion5To6() {
		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion5To6 - Start...");

		Connection conn = null;
		try {
			// Opened with autoCommit true, so the table creation and the version update each
			// commit at once, and closeConnection skips its commit.
			conn = openConnection(true, false);

			downloadedPhotosDAO.createTable(conn);

			/** Update version */
			Statement updateVersionStatement = conn.createStatement();
			updateVersionStatement.execute("UPDATE " + JigsawDatabaseTableType.DYNAMIC_DB_VERSION.tableName + " SET db_version = 6 ;");
			updateVersionStatement.close();

		} catch (Exception e) {
			Gdx.app.log(this.getClass().getName(), "upgradeFromVersion5To6: ERROR MIGRATING ", e);
		} finally {
			closeConnection(conn, null, null);
		}

		Gdx.app.log(this.getClass().getName(), "upgradeFromVersion5To6 - SUCCESS migrating ");
	}

	/**
	 * Checks if database not corrupted and if so only on that case will copy current database to the backed up locations.
	 * This method can potentially be called often, but
	 *  takes precautions to only execute code ideally once per hour
	 */
	public void backupDatabaseIfNotCorrupted() {

		// Prevent too much IO on the disk and overwriting real good dbs with corrupted
		// dbs by accident...

		if (!jigsawGame.runtimeManager.isPendingFilePermissionRequest()
				&& (lastDatabaseBackupMs + JigsawConfigConstants.TIME_BETWEEN_DATABASE_BACKUPS_MS) < System.currentTimeMillis()) {

			// The timestamp is updated only when the check passes. A database judged corrupted is
			// rechecked on every call, while a good one waits out
			// TIME_BETWEEN_DATABASE_BACKUPS_MS. Calls are also skipped entirely while a file
			// permission request is pending.
			boolean isCorrupted = isDynamicDatabaseCorrupted();

			if (isCorrupted) {
				Gdx.app.log(this.getClass().getName(), "backupDatabaseIfNotCorrupted: database seems corrupted, not backing up");
			} else {
				// Set before rotating, so a rotation that throws still waits the full interval
				// before the next try.
				lastDatabaseBackupMs = System.currentTimeMillis();
				try {
					rotateAllDatabaseBackupFiles();
				} catch (Exception e) {
					Gdx.app.log(this.getClass().getName(), "backupDatabaseIfNotCorrupted: error rotating dbs: ", e);
				}
			}
		}
	}

	public boolean isDynamicDatabaseCorrupted() {
		// Starts as true, so a failed count or a count of zero or less returns corrupted. That
		// means a player with no finished matches never gets a backup.
		boolean corrupted = true;

		int numberOfFinishedGames;
		try {
			numberOfFinishedGames = matchFinishedDAO.getCountOfFinishedBoardsOverall();
			if (numberOfFinishedGames <= 0) {
				return corrupted;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return corrupted;
		}

		// Flags a mismatch between prefs and the table. For example, prefs reporting 60 finished
		// with 5 rows in the table is corrupted. Prefs reporting 60 with 12 rows is not, and prefs
		// reporting 40 with 3 rows is not.
		if (jigsawGame.prefsManager.getNumberOfMatchesFinished() > 50 && numberOfFinishedGames < 10) {
			Gdx.app.log(this.getClass().getName(), "isDynamicDatabaseCorrupted: prefs matches finished high and count low");
			corrupted = true;
		} else {
			corrupted = false;
		}

		return corrupted;
	}

	/** Creates new dbs and copies from old to new and so on, and the last one is the "real" (live database). May throw exception */
	private void rotateAllDatabaseBackupFiles() {

		// Shifts the older copies first: 4 to 5, 3 to 4, 2 to 3, then 1 to 2. Going downward
		// copies each file before it is overwritten, then the live database goes into slot 1. Slot
		// 1 is the newest copy and slot 5 the oldest, and the old slot 5 is dropped.
		int MAX_NUMBER_OF_DATABASE_BACKUPS = 4;

		for (int i = MAX_NUMBER_OF_DATABASE_BACKUPS; i >= 1; i--) {
			int sourceDatabaseIndex = i;
			int destDatabaseIndex = sourceDatabaseIndex + 1;
			FileHandle sourceDatabaseFileHandle = JigsawUtil.getDatabaseBackupFileHandle(sourceDatabaseIndex);
			FileHandle destDatabaseFileHandle = JigsawUtil.getDatabaseBackupFileHandle(destDatabaseIndex);
			JigsawUtil.copyFromToFile(sourceDatabaseFileHandle, destDatabaseFileHandle);
		}

		// Now copy the live database
		File sourceLiveDatabaseFile = jigsawGame.runtimeManager.getDatabaseFile(DATABASE_DYNAMICS_NAME);
		FileHandle sourceLiveDatabaseFileHandle = new FileHandle(sourceLiveDatabaseFile);
		FileHandle destDatabaseFileHandle = JigsawUtil.getDatabaseBackupFileHandle(1);
		JigsawUtil.copyFromToFile(sourceLiveDatabaseFileHandle, destDatabaseFileHandle);
	}

	/**
	 * Holds one static photo id and its theme, read during the version 3 to 4 migration.
	 */
	class MigrationToV4HelperData {
		public MigrationToV4HelperData(int photoId, JigsawPuzzleTheme theme) {
			this.photoId = photoId;
			this.theme = theme;
		}

		private int photoId;
		private JigsawPuzzleTheme theme;
	}

}
