/*
 * Stores and reads saved jigsaw match state in the SAVE_MATCH table, keyed by drawing id, puzzle
 * size name and rotation flag. Writes go through updateMatchData, which deletes the key's row and
 * then inserts a new one, so each key keeps at most one row; saveOngoingMatch first reads the
 * stored row so its best time can be carried into the new data. Each query method builds its SQL
 * by string concatenation, opens a connection from the shared database object and closes it in
 * finally, logging errors and returning a default, empty or null result. preloadMatchToastData
 * fills an in-memory list for one theme, size and rotation, and for five seconds afterwards
 * getMatchToastData answers only from that list.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao.impl;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawBoardDynamicRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawMatchToastData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawBackgroundType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDatabaseTableType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;
import com.renleria.puzzle.wallpaper.realpuzzle.util.ValuePairs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JigsawDynamicMatchSaveDAOImpl 
{
	
	
	/**
	 * Every statement in this class targets the table named by this constant.
	 */
	public static final JigsawDatabaseTableType TABLE_TYPE = JigsawDatabaseTableType.SAVE_MATCH;
	
	
	private final JigsawGame jigsawGame;
	private final JigsawDatabaseDynamics databaseDynamics;
	
	
	/**
	 * databaseDynamics is used on every database call, while jigsawGame is only used after a null
	 * check in updateMatchData.
	 */
	public JigsawDynamicMatchSaveDAOImpl(JigsawGame _jigsawGame, JigsawDatabaseDynamics _databaseDynamics)
	{
		this.jigsawGame = _jigsawGame;
		this.databaseDynamics = _databaseDynamics;
	}

	
	public JigsawBoardDynamicRawData getMatchDynamicData(int drawingId, JigsawPuzzleTheme drawingTheme, JigsawPuzzleSize puzzleSize, boolean hasRotation)
	{
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		// Returned unchanged when no row matches or the query throws: zero counters, empty token
		// and piece strings, and BKG_01 as background.
		JigsawBoardDynamicRawData board = new JigsawBoardDynamicRawData(drawingId, 
				drawingTheme, puzzleSize, hasRotation, 
				0, 0, 
				"", "", "", "", "", "", 
				0, 0, 0, 
				JigsawBackgroundType.BKG_01, 0);
		
		try
		{
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			
			// The size is matched by its enum name and rotation as 1 or 0; for drawing 7 with
			// rotation on, this gives "WHERE drawing_id = 7 AND puzzle_size = '<name>' AND
			// has_rotation = 1 ;".
			String whereIs = " WHERE drawing_id = " + drawingId + " AND puzzle_size = '" + puzzleSize.name() + "' AND has_rotation = " + (hasRotation?1:0) + " ;";
			rs = statement.executeQuery("SELECT * FROM " + TABLE_TYPE.tableName + whereIs);
			// Only the first row is read, which is enough because updateMatchData keeps one row
			// per key.
			if (rs.next())
			{
				board = readDataFromRs(rs);
			}
		}
		catch(Exception e)
		{
			JigsawErrorManager.logHandledException("DB_DYNAMICS_GET_DYN_DATA_FROM_KEY", "DrawingId[" + drawingId +"]  PuzzSize[" + puzzleSize +"] HasRot[" + hasRotation + "]", e);
		}
		finally
		{
			// Errors while closing are ignored so the board built above is still returned.
			try{ databaseDynamics.closeConnection(conn, statement, rs); } catch(Exception e2){  }
		}
		return board;
	}

	
	/**
	 * Maps one row of a SELECT * result by column name, so it needs every column created in
	 * createTable except best_time and _id.
	 */
	private JigsawBoardDynamicRawData readDataFromRs(ResultSet rs) throws SQLException
	{
		int drawing_id = rs.getInt("drawing_id");
		String drawing_theme = rs.getString("drawing_theme");
		String puzzle_size = rs.getString("puzzle_size");
		// Any positive stored value counts as rotation on.
		boolean hasRotation = rs.getInt("has_rotation")>0;
		
		int time_played = rs.getInt("time_played");
		String match_token = rs.getString("match_token");
		String pieces_pos_x = rs.getString("pieces_pos_x");
		String pieces_pos_y = rs.getString("pieces_pos_y");
		String pieces_rot = rs.getString("pieces_rot");
		String pieces_lock = rs.getString("pieces_lock");
		
		String pieces_zorder = rs.getString("pieces_zorder");
		int num_movements = rs.getInt("num_movements");
		
		int interlock_seed = rs.getInt("interlock_seed");
		int total_int_groups = rs.getInt("total_int_groups");
		
		String desired_background = rs.getString("desired_background");
		
		int total_snapped_pieces = rs.getInt("total_snapped_pieces");
		
		JigsawPuzzleSize puzzleSizeType = JigsawPuzzleSize.fromName(puzzle_size);
		JigsawBackgroundType desiredBackground = JigsawBackgroundType.fromName(desired_background);
		// Only the background has a fallback here: an unknown stored name becomes BKG_01.
		if (desiredBackground == null) { desiredBackground = JigsawBackgroundType.BKG_01; }
		JigsawPuzzleTheme drawingTheme = JigsawPuzzleTheme.fromName(drawing_theme);
		
		// best_time is not read from the row; a literal 0 is passed in the position after
		// hasRotation.
		return new JigsawBoardDynamicRawData(drawing_id, 
				drawingTheme, puzzleSizeType, hasRotation, 
				0, time_played, 
				match_token, pieces_pos_x, pieces_pos_y,  pieces_rot, pieces_lock, 
				pieces_zorder, num_movements, 
				interlock_seed, total_int_groups, 
				desiredBackground, total_snapped_pieces);
	}
	
	
	/**
	 * Start of the last preload in epoch milliseconds; the initial 0 makes the cache stale on the
	 * first getMatchToastData call, since 0 + 5000 is far below the current time.
	 */
	private long lastCachedToastMs = 0l;
	/**
	 * Filled only by preloadMatchToastData and read by getMatchToastData while the five-second
	 * window is open.
	 */
	private final List<JigsawMatchToastData> lastCachedToastCategData = new ArrayList<JigsawMatchToastData>();
	
	
	/**
	 * Reads only the three columns the toast queries select; size and rotation come from the
	 * caller because the query already filtered on them, and any time_played above 0 becomes the
	 * boolean flag.
	 */
	private JigsawMatchToastData readToastDataFromRs(ResultSet rs, JigsawPuzzleSize puzzleSize, boolean hasRotation) throws SQLException
	{
		int time_played = rs.getInt("time_played");
		int drawing_id = rs.getInt("drawing_id");
		int total_snapped_pieces = rs.getInt("total_snapped_pieces");
		
		return new JigsawMatchToastData(0, time_played>0, drawing_id, puzzleSize, hasRotation, total_snapped_pieces);
	}
	
	
	/**
	 * The caller owns the connection and this method closes only its own statement; the column
	 * names must stay in step with readDataFromRs and updateMatchData, and a plain CREATE TABLE
	 * throws if the table exists.
	 */
	public void createTable(Connection conn) throws Exception 
	{
		String createTable = "CREATE TABLE " + TABLE_TYPE.tableName + " (_id INTEGER PRIMARY KEY, "+
						 "drawing_id INTEGER, puzzle_size TEXT, "+
						 "has_rotation INTEGER, "+
						 "time_played INTEGER, best_time INTEGER,  "+
						 "match_token TEXT, "+
						 "pieces_pos_x TEXT, pieces_pos_y TEXT, pieces_rot TEXT, "+
						 "pieces_lock TEXT, "+
						 "pieces_zorder TEXT,  "+
						 "num_movements INTEGER, "+
						 "interlock_seed INTEGER, total_int_groups INTEGER, "+
						 "desired_background TEXT, "+
						 "total_snapped_pieces INTEGER, "+
						 "drawing_theme TEXT )"
						 ;
		Statement statement = conn.createStatement();
		statement.execute(createTable);
		statement.close();
	}
	
	
	public void saveOngoingMatch(JigsawBoardDynamicRawData matchDynRaw)
	{
		// If no row exists or the read fails, bestTimeSeconds comes from the default object built
		// in getMatchDynamicData.
		JigsawBoardDynamicRawData m = this.getMatchDynamicData(matchDynRaw.drawingId, matchDynRaw.drawingTheme, matchDynRaw.puzzleSize, matchDynRaw.hasRotation);
		int bestTime = m.bestTimeSeconds; // get bestTime from database
		
		JigsawBoardDynamicRawData newDataToSave = JigsawBoardDynamicRawData.buildKeepingPreviousBestTime(matchDynRaw, bestTime);
		// The boolean result is discarded, so a failed save is only logged and reported.
		updateMatchData(newDataToSave);
	}
	
	public boolean deleteOngoingFinishedMatch(int drawingId, JigsawPuzzleTheme drawingTheme, JigsawPuzzleSize puzzleSize, boolean hasRotation)
	{
		// The key's row is replaced with the empty finished data rather than removed, since
		// updateMatchData always inserts after deleting; false means the write threw.
		JigsawBoardDynamicRawData emptyMatch = JigsawBoardDynamicRawData.buildEmptyFinishedMatchData(drawingId, drawingTheme, puzzleSize, hasRotation);
		return updateMatchData(emptyMatch);
	}

	private boolean updateMatchData(JigsawBoardDynamicRawData matchDynRaw)
	{
		boolean result = true;
		Connection conn = null;
		Statement statement = null;
		try 
		{
			// The first flag turns false when the debug force-save setting is on; unlike the read
			// methods, the second flag is false here.
			conn = databaseDynamics.openConnection(!JigsawConfigDebug.is_DEBUG_FORCE_SAVE_EVERY_TIME(),false);
			statement = conn.createStatement();
			
			// FIRST: remove existing row
			String whereIs = " WHERE drawing_id = "+ matchDynRaw.drawingId +
							" AND puzzle_size = '" + matchDynRaw.puzzleSize.name() + "'" +
							" AND has_rotation = " + (matchDynRaw.hasRotation?"1":"0") + " ; ";
			// Deleting first keeps a single row per key; delete and insert are separate
			// statements, so if the insert throws, the key is left with no row.
			statement.executeUpdate("DELETE FROM " + TABLE_TYPE.tableName + whereIs);
			
			// SECOND: insert NEW row 
			ValuePairs values = new ValuePairs();
			values.put("drawing_id", matchDynRaw.drawingId);
			values.put("drawing_theme", matchDynRaw.drawingTheme.name());
			values.put("puzzle_size", matchDynRaw.puzzleSize.name());
			values.put("has_rotation", matchDynRaw.hasRotation?1:0);
			values.put("time_played", matchDynRaw.timePlayedSeconds);
			// Every save writes 0 to this column.
			values.put("best_time", 0);
			values.put("match_token", matchDynRaw.matchToken);
			values.put("pieces_pos_x", matchDynRaw.piecesPositionX);
			values.put("pieces_pos_y", matchDynRaw.piecesPositionY);
			values.put("pieces_rot", matchDynRaw.piecesRotation);
			values.put("pieces_lock", matchDynRaw.piecesLockedNeighbor);
			values.put("pieces_zorder", matchDynRaw.piecesZOrder);
			values.put("num_movements", matchDynRaw.numMovements);
			values.put("interlock_seed", matchDynRaw.piecesInterlockSeed);
			values.put("total_int_groups", matchDynRaw.totalInterlockGroups);
			values.put("desired_background", matchDynRaw.desiredBackground.name());
			values.put("total_snapped_pieces", matchDynRaw.totalSnappedPieces);
			
			// ValuePairs supplies the column list and the value list in matching order.
			statement.executeUpdate("INSERT INTO " + TABLE_TYPE.tableName + " (" + values.getColumns() + ") VALUES (" + values.getValues() + ") ");
		}
		catch(Exception e)
		{
			JigsawErrorManager.logHandledException("DB_ERR_SAVE_MATCH_DATA", e);
			
			if (jigsawGame!=null && jigsawGame.runtimeManager!=null)
			{
				jigsawGame.runtimeManager.reportFirebaseError("DB_ERR_SAVE_MATCH_DATA", e);
			}
			
			// Only exceptions between opening the connection and the insert make the result false;
			// errors while closing are reported but leave it unchanged.
			result = false;
		}
		finally
		{
			try{ databaseDynamics.closeConnection(conn, statement, (ResultSet)null); } catch(Exception e2){ JigsawErrorManager.logHandledException("DB_ERR_CLOSING_CONN_SAVE_MATCH_DATA", e2);  if (jigsawGame!=null && jigsawGame.runtimeManager!=null){ jigsawGame.runtimeManager.reportFirebaseError("XXXXXXXXXXX", e2); } }
		}
		return result;
		
	}

	public List<JigsawMatchToastData> getMatchToastDataList(List<Integer> photoIdList, JigsawPuzzleSize puzzleSize, boolean hasRotation) 
	{
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		List<JigsawMatchToastData> toastList = new ArrayList<JigsawMatchToastData>();
		
		// The ids are joined with commas to fill the IN (...) clause below.
		String photoIdsStringList = JigsawUtil.buildStringWithCommaFromList(photoIdList);
		
		try
		{
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			
			String whereIs = " WHERE drawing_id IN (" + photoIdsStringList + ") " 
			+"AND puzzle_size = '" + puzzleSize.name() + "' "
			+"AND has_rotation = " + (hasRotation?1:0) + " ;";
			rs = statement.executeQuery("SELECT time_played, drawing_id, total_snapped_pieces FROM " + TABLE_TYPE.tableName + whereIs);
			// One entry per stored row, so ids without a saved match get no entry and the list can
			// be shorter than photoIdList; if reading fails midway, entries read so far are still
			// returned.
			while(rs.next())
			{
				JigsawMatchToastData toastData = readToastDataFromRs(rs , puzzleSize, hasRotation);
				toastList.add(toastData);
			}
		}
		catch(Exception e)
		{
			JigsawErrorManager.logHandledException("DB_DYNAMICS_GET_TOAST_DATA_LIST", "PuzzSize["+puzzleSize+"] HasRot["+hasRotation+"]", e);
		}
		finally
		{
			try{ databaseDynamics.closeConnection(conn, statement, rs); } catch(Exception e2){  }
		}
		return toastList;
	}
	
	
	public JigsawMatchToastData getMatchToastData(int drawingId, JigsawPuzzleSize puzzleSize, boolean hasRotation) 
	{
		// While the preloaded cache is fresh, answer from memory only
		if ((lastCachedToastMs+5000l)>System.currentTimeMillis())
		{
			for (JigsawMatchToastData toastData: lastCachedToastCategData)
			{
				// The theme is not compared because the preload already filtered on a single
				// theme.
				if ( toastData.drawingId!=drawingId){ continue;	}
				if ( toastData.puzzleSize!=puzzleSize){ continue; }
				if ( toastData.hasRotation!=hasRotation){ continue; }
				return toastData;
			}
			return null;
		}
		
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		JigsawMatchToastData toastData = null;
		try
		{
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			String whereIs = " WHERE drawing_id = " + drawingId + " "
			+ "AND puzzle_size = '" + puzzleSize.name() + "' "
			+ "AND has_rotation = " + (hasRotation?1:0) + " ;";
			rs = statement.executeQuery("SELECT time_played, drawing_id, total_snapped_pieces FROM " + TABLE_TYPE.tableName + whereIs);
			if (rs.next())
			{
				// toastData stays null when no row matches or the query throws.
				toastData = readToastDataFromRs(rs , puzzleSize, hasRotation);
			}
		}
		catch(Exception e)
		{
			JigsawErrorManager.logHandledException("DB_DYNAMICS_GET_TOAST_DATA_FROM_KEY", "DrawingId[" + drawingId +"]  PuzzSize[" + puzzleSize +"] HasRot[" + hasRotation + "]", e);
		}
		finally
		{
			try{ databaseDynamics.closeConnection(conn, statement, rs); } catch(Exception e2){  }
		}
		return toastData;
	}
	
	
	
	public void preloadMatchToastData(JigsawPuzzleTheme puzzleTheme, JigsawPuzzleSize puzzleSize, boolean hasRotation) 
	{
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		// Clearing and timestamping happen before the query, so a failed query leaves an empty
		// list that still counts as fresh, and getMatchToastData returns null for five seconds.
		lastCachedToastCategData.clear(); // IMPORTANT PURGE DATA
		lastCachedToastMs = System.currentTimeMillis(); // start of the cache validity period
		try
		{
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			// Filters by theme instead of drawing id, loading every saved match of that theme,
			// size and rotation in one query.
			String whereIs = " WHERE drawing_theme = '" + puzzleTheme.name() + "' "
			+ "AND puzzle_size = '" + puzzleSize.name() + "' "
			+ "AND has_rotation = " + (hasRotation?1:0) + " ;";
			rs = statement.executeQuery("SELECT time_played, drawing_id, total_snapped_pieces FROM " + TABLE_TYPE.tableName + whereIs);
			while(rs.next())
			{
				lastCachedToastCategData.add(readToastDataFromRs( rs , puzzleSize, hasRotation ));
			}
		}
		catch(Exception e)
		{
			JigsawErrorManager.logHandledException("DB_DYNAMICS_GET_MANY_TOAST_DATA", "PuzzSize["+puzzleSize+"] HasRot["+hasRotation+"]", e);
		}
		finally
		{
			try{ databaseDynamics.closeConnection(conn, statement, rs); } catch(Exception e2){  }
		}
	}

	
	/**
	 * Errors are swallowed, so 0 means either an empty table or a failed query.
	 */
	public int debugGetTotalCountOfTableRecords()
	{
		Connection conn = null;
		Statement statement = null;
		ResultSet rs = null;
		int countOfRecords = 0;
		try
		{
			conn = databaseDynamics.openConnection(true, true);
			statement = conn.createStatement();
			rs = statement.executeQuery("SELECT count(*) FROM " + TABLE_TYPE.tableName + " ;");
			if (rs.next())
			{
				// count(*) is the only column, read by index 1.
				countOfRecords = rs.getInt(1);
			}
		}
		catch(Exception e)
		{
			// debug only: errors are ignored
		}
		finally
		{
			try{ databaseDynamics.closeConnection(conn, statement, rs); } catch(Exception e2){  }
		}
		return countOfRecords;
	}
	
}
