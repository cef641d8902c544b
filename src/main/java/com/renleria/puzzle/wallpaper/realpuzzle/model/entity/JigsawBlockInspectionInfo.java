/*
 * Finds the group of pieces locked to a given piece by walking breadth-first over each piece's
 * four lock flags. It records the group's members and their grid bounding box. The puzzle data is
 * taken from the game's current match once, at construction, so an instance only ever searches
 * that match's pieces. Callers invoke findAllPiecesOfBlock and then read the public blockPieces
 * list and the min/max column and line fields, which each call overwrites.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used internally in the match to find all pieces
 * that are locked together in the match.
 */
public class JigsawBlockInspectionInfo {

    private final JigsawGame jigsawGame;
    /**
     * Puzzle data of the current match, captured in the constructor; neighbours are looked up here
     * by line and column.
     */
    private final JigsawPuzzleRawData puzzleData;

    /**
     * Result of the last findAllPiecesOfBlock call, in the order pieces were visited, starting
     * with the reference piece.
     */
    public List<JigsawPieceRawData> blockPieces = new ArrayList<>();
    /**
     * Inclusive column and line bounds of the last found block, taken from the pieces' posCol and
     * posLine; a lone unlocked piece gives min equal to max on both axes.
     */
    public int minCol;
    public int maxCol;
    public int minLine;
    public int maxLine;

    public JigsawBlockInspectionInfo(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
        // Requires jigsawGame.currentMatch to be set, because its puzzleData is read here.
        puzzleData = jigsawGame.currentMatch.puzzleData;

    }

    /**
     * Queues a neighbour unless it is null (no lock on that side, or no piece returned for that
     * cell) or is already queued, collected or inspected, which stops the walk from bouncing back
     * along a lock that both pieces record.
     */
    private void addPieceToInspectIfApplicable(JigsawPieceRawData pieceTopInsp,
                                               List<JigsawPieceRawData> toInspect,
                                               List<JigsawPieceRawData> alreadyInspected){

        if (pieceTopInsp==null){
            return;
        }
        if (toInspect.contains(pieceTopInsp) || blockPieces.contains(pieceTopInsp) || alreadyInspected.contains(pieceTopInsp)){

            //Already included in the list
        } else {
            toInspect.add(pieceTopInsp);
        }

    }

    public void findAllPiecesOfBlock(JigsawPieceRawData refPiece) {
        // Reset so results from a previous call never leak into this one; the bounds start at the
        // reference piece rather than at extreme values.
        blockPieces.clear();
        minCol = refPiece.posCol;
        maxCol = refPiece.posCol;
        minLine = refPiece.posLine;
        maxLine = refPiece.posLine;
        //Seek the others who are joined with me, directly and indirectly
        List<JigsawPieceRawData> toInspect = new ArrayList<>();
        List<JigsawPieceRawData> alreadyInspected = new ArrayList<>();
        toInspect.add(refPiece);

        // Taking from the front and appending at the back makes the list first-in first-out, so
        // pieces are visited breadth-first; the contains checks make each step linear in the block
        // size.
        while (toInspect.size()>0){
            JigsawPieceRawData pieceBeingInspected = toInspect.get(0);
            alreadyInspected.add(pieceBeingInspected);
            blockPieces.add(pieceBeingInspected);
            toInspect.remove(pieceBeingInspected);

            if (pieceBeingInspected.posCol<minCol){
                minCol = pieceBeingInspected.posCol;
            }
            if (pieceBeingInspected.posCol>maxCol){
                maxCol = pieceBeingInspected.posCol;
            }
            if (pieceBeingInspected.posLine<minLine){
                minLine = pieceBeingInspected.posLine;
            }
            if (pieceBeingInspected.posLine>maxLine){
                maxLine = pieceBeingInspected.posLine;
            }

            JigsawPieceRawData pieceTop = null;
            JigsawPieceRawData pieceRight = null;
            JigsawPieceRawData pieceBottom = null;
            JigsawPieceRawData pieceLeft = null;

            if (pieceBeingInspected.lockedTop){
                // The top neighbour is one line lower in index and the bottom one higher; left and
                // right change the column the same way.
                pieceTop = puzzleData.getPuzzlePiece(pieceBeingInspected.posLine-1,pieceBeingInspected.posCol);
            }
            if (pieceBeingInspected.lockedRight){
                pieceRight = puzzleData.getPuzzlePiece(pieceBeingInspected.posLine,pieceBeingInspected.posCol+1);
            }
            if (pieceBeingInspected.lockedBottom){
                pieceBottom = puzzleData.getPuzzlePiece(pieceBeingInspected.posLine+1,pieceBeingInspected.posCol);
            }
            if (pieceBeingInspected.lockedLeft){
                pieceLeft = puzzleData.getPuzzlePiece(pieceBeingInspected.posLine,pieceBeingInspected.posCol-1);
            }

            addPieceToInspectIfApplicable(pieceTop,toInspect,alreadyInspected);
            addPieceToInspectIfApplicable(pieceRight,toInspect,alreadyInspected);
            addPieceToInspectIfApplicable(pieceBottom,toInspect,alreadyInspected);
            addPieceToInspectIfApplicable(pieceLeft,toInspect,alreadyInspected);



        }

    }
}
