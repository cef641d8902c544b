package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/***
 * This holds all the data needed to load everything
 * keeps the pieces both as a line/col matrix and as a list sorted by zOrder
 */
public class JigsawPuzzleRawData
{
    public final JigsawPuzzleDefinitionRawData  boardRawData;

    public final JigsawPuzzleSize				size;
    public final boolean					 	hasPieceRotation;
    public final JigsawPuzzleTheme        	    puzzleTheme;
    public final int					 		drawingId;
    public final boolean				        isCustomPhoto;
    public final int                            interlockSeed;
    public final int                            totalInterlockGroups;
    /**
     * Only the first row's length is used as the column count, so every row must be at least that
     * long.
     */
    public final JigsawPieceRawData[][]         puzzlePieces; //indexed by line, then col
    /**
     * Holds the same objects as puzzlePieces. Sorting reorders only the references; a change to a
     * piece shows up in both structures.
     */
    public final List<JigsawPieceRawData>       zOrderedPieces = new ArrayList<JigsawPieceRawData>();

    public JigsawPuzzleRawData (JigsawPuzzleSize size,
                                JigsawPieceRawData[][] puzzlePieces,
                                 int drawingId, boolean isCustom,
                                 boolean hasRot, int interlockSeed,
                                 int totalInterlockGroups,  JigsawPuzzleTheme theme,
                                JigsawPuzzleDefinitionRawData boardRawData)
    {
        this.size = size;
        this.puzzlePieces = puzzlePieces;
        this.drawingId = drawingId;
        this.isCustomPhoto = isCustom;
        this.hasPieceRotation = hasRot;
        this.interlockSeed = interlockSeed;
        this.totalInterlockGroups = totalInterlockGroups;
        this.puzzleTheme = theme;
        this.boardRawData = boardRawData;

        //create and sort the zPieces the first load
        for (int line = 0; line < puzzlePieces.length; line++)
        {
            // Only the first row's length is used as the column count, so every row must be at
            // least that long.
            for (int col = 0; col < puzzlePieces[0].length; col++)
            {
                zOrderedPieces.add(puzzlePieces[line][col]);
            }
        }
        // Stable sort, so pieces with equal zOrder keep their line/col order.
        sortZOrderedList();
    }

    /** sorts only the list, the array of puzzle pieces is never altered */
    public void sortZOrderedList()
    {
        Collections.sort(zOrderedPieces, new Comparator<JigsawPieceRawData>()
        {
            @Override
            public int compare(JigsawPieceRawData piece1, JigsawPieceRawData piece2)
            {
                // Subtraction as the compare result is correct only while the zOrder difference
                // fits in an int.
                return (piece1.zOrder - piece2.zOrder);
            }
        });

    }

    //returns null when the position is outside the board
    public JigsawPieceRawData getPuzzlePiece(int wantedLine, int wantedCol)
    {
        // Bounds are checked against size.sidePieces, not the array length, so the board is
        // treated as square.
        if (wantedLine >= 0 && wantedCol >= 0 && wantedLine < size.sidePieces && wantedCol < size.sidePieces)
        {
            return puzzlePieces[wantedLine][wantedCol];
        }
        return null;
    }

    //because from widget we go by index and not pieceLine and piece Col
    public JigsawPieceRawData getPuzzlePieceByIndex(int widgetIndex)
    {
        // Row-major index, e.g. sidePieces 4 and index 9 give line 2, col 1. A negative index
        // gives line 0 and a negative column, so it returns null.
        int wantedLine = widgetIndex / size.sidePieces;
        int wantedCol = widgetIndex % size.sidePieces;
        return getPuzzlePiece(wantedLine, wantedCol);
    }

}
