/*
 * Access to the dynamic custom-photo board table: counting and listing boards, reading one by id,
 * creating a board from a rows_cols_value, deleting one, and creating the table.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.database.dao;

import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;

import java.sql.Connection;
import java.util.List;

public interface JigsawDynamicCustomPhotoRawDAO {

	int getBoardCount();

	JigsawPuzzleDefinitionRawData getBoardData(int customBoardId);

	void createTable(final Connection conn) throws Exception;

    int createBoard(final int rows_cols_value);

    void deleteCustomBoard(final int customBoardId);

    List<JigsawPuzzleDefinitionRawData> getAllCustomPhotos();
}
