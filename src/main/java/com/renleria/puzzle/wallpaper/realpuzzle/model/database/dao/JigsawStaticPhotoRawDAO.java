/*
 * Read access to the static photo board table: counting boards and listing drawing data for a
 * theme, reading one board by id, and creating the table.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao;

import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

import java.sql.Connection;
import java.util.List;

public interface JigsawStaticPhotoRawDAO {

	int getBoardCount(JigsawPuzzleTheme puzzleTheme);

	JigsawPuzzleDefinitionRawData getBoardData(int jigsawBoardId);

	List<JigsawPuzzleDefinitionRawData> getAllDrawingDataOfStaticTheme(JigsawPuzzleTheme puzzleTheme);

	void createTable(final Connection conn) throws Exception;

}
