/*
 * Keeps a table of downloaded photo files keyed by the photo id taken from each file name, and
 * answers whether given ids are downloaded. updateDownloadedPhotos rebuilds the whole table from a
 * list of file names, while isPhotoDownloaded and getCountOfDownloadedPhotosOfIds only count
 * matching rows. Each method opens and closes its own connection through JigsawDatabaseDynamics
 * and swallows errors, returning false or 0 when a query fails.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.badlogic.gdx.Gdx;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

public class JigsawDynamicDownloadedPhotosDAOImpl {
	private static final JigsawDatabaseTableType TABLE_TYPE = JigsawDatabaseTableType.DOWNLOADED_PHOTOS;
	private final JigsawGame jigsawGame;
	private final JigsawDatabaseDynamics databaseDynamics;

	public JigsawDynamicDownloadedPhotosDAOImpl(final JigsawGame jigsawGame, final JigsawDatabaseDynamics databaseDynamics) {
		this.jigsawGame = jigsawGame;
		this.databaseDynamics = databaseDynamics;
	}

	/**
	 * Uses a connection owned by the caller, which stays open; each row pairs a photo id with the
	 * file name it came from.
	 */
	public void createTable(Connection conn) throws Exception {
		String createTable = "CREATE TABLE " + TABLE_TYPE.tableName + " (_id INTEGER PRIMARY KEY, drawing_id INTEGER, photo_filename TEXT )";
		Statement statement = conn.createStatement();
		statement.execute(createTable);
		statement.close();
	}
	
	/**
	 * Replaces the table contents with the given list: it deletes every row first, so an empty
	 * list leaves the table empty.
	 */
	public void updateDownloadedPhotos(final List<String> nameOfAllDownloadedPhotos) {
		Connection conn = null;
		Statement statement = null;

		try {
			conn = databaseDynamics.openConnection(false, false);
			statement = conn.createStatement();
			statement.executeUpdate("DELETE FROM " + TABLE_TYPE.tableName + " ; ");

			for (final String filename : nameOfAllDownloadedPhotos) {
				// File names whose extracted id is 0 or below are skipped, so they never count as
				// downloaded.
				final int drawingId = JigsawUtil.extractPhotoIdFromFilename(filename);
				
				if (drawingId > 0) {
					final ValuePairs values = new ValuePairs();
					values.put("drawing_id", drawingId);
					values.put("photo_filename", filename);

					statement.executeUpdate("INSERT INTO " + TABLE_TYPE.tableName + " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ");
				}
			}
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("DB_ERR_SAVE_FINISHED_MATCH_DATA", e);
			if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                jigsawGame.runtimeManager.reportFirebaseError("DB_ERR_SAVE_FINISHED_MATCH_DATA", e);
            }
		} finally {
			try {
				databaseDynamics.closeConnection(conn, statement, null);
			} catch (Exception e) {
			}
		}
	}	

	
	/**
	 * True only when at least one row has this id; a query error or an empty result gives false.
	 */
	public boolean isPhotoDownloaded(final int photoId) {
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		int count;
		boolean photoDownloaded = false;

		try {
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			rs = statement.executeQuery("SELECT count(*) FROM " + TABLE_TYPE.tableName
					+ " WHERE drawing_id = " + photoId + " ;");

			if (rs.next()) {
				count = rs.getInt(1);
				if (count > 0) {
					photoDownloaded = true;
				} else {
					photoDownloaded = false;
				}
			}
		} catch (Exception e) {
			Gdx.app.log(getClass().getName(), "isPhotoDownloaded: ", e);
		} finally {
			try {
				databaseDynamics.closeConnection(conn, statement, rs);
			} catch (Exception e) {
			}
		}
		return photoDownloaded;
	}
	
	/**
	 * Counts rows rather than distinct ids, so one id stored under two file names adds 2 to the
	 * total; returns 0 on any error.
	 */
	public int getCountOfDownloadedPhotosOfIds(final List<Integer> photoIdList) {
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		int numDownloadedPhotos = 0;

		// The ids are joined into the text of the SQL IN list, for example ids 3 and 5 give a
		// condition that matches drawing_id 3 or 5.
		final String photoIdsStringList=JigsawUtil.buildStringWithCommaFromList(photoIdList);
		
		try {
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			rs = statement.executeQuery("SELECT count(*) FROM " + TABLE_TYPE.tableName
					+ " WHERE drawing_id IN (" + photoIdsStringList + ") ;");

			if (rs.next()) {
				numDownloadedPhotos = rs.getInt(1);
			}
		} catch (Exception e) {
			Gdx.app.log(getClass().getName(), "getCountOfDownloadedPhotosOfIds: ", e);
		} finally {
			try {
				databaseDynamics.closeConnection(conn, statement, rs);
			} catch (Exception e) {
			}
		}
		return numDownloadedPhotos;
	}
}
