package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPieceRotation;

/***
 * Raw state of a single puzzle piece: its board position (line/col), its interlock shapes,
 * its current placement and lock state, and animation targets
 */
public class JigsawPieceRawData
{
    /**
     * Set by the constructor to false, with every lock flag, so a new piece starts loose and
     * unconnected.
     */
    public boolean 			snappedToBoard;
    public boolean 			lockedTop;
    public boolean 			lockedRight;
    public boolean 			lockedBottom;
    public boolean 			lockedLeft;
    public float            posCenterX;
    public float            posCenterY;
    /**
     * Starts as NO_ROTATION; animTargetRotation starts the same, so no rotation animation is
     * pending at creation.
     */
    public JigsawPieceRotation   rotation;
    /**
     * Only the relative order matters: JigsawPuzzleRawData sorts by it in ascending order. Every
     * piece starts at 1, so that sort leaves the initial list in line/col order.
     */
    public int				zOrder;

    /**
     * Starts null and is not set by this class.
     */
    public JigsawPieceImage pieceImage;

    public boolean 			beingDragged;

    public boolean          tempPropagatingPos;

    //these params are animation parms, no need to be in database
    public int              animTargetPosCenterX;
    public int              animTargetPosCenterY;
    /**
     * Reset to 0 by the constructor.
     */
    public long             animTargetEndTimeMs;
    public JigsawPieceRotation   animTargetRotation;
    public float            animCurrentRotationDegrees;

    /** interlock ids and mirroring plus the board position, set once in the constructor */
    public final int        interlockTopId;
    public final int        interlockBottomId;
    public final int        interlockLeftId;
    public final int        interlockRightId;
    public final boolean    interlockTopMirrored;
    public final boolean    interlockBottomMirrored;
    public final boolean    interlockLeftMirrored;
    public final boolean    interlockRightMirrored;
    /**
     * Board line and column of the piece; together they also make its texture key.
     */
    public final int        posLine;
    public final int        posCol;

    /** temporary storage for z-sorting during migration */
    public int  migZOrder;

    /** true if the piece is locked to any neighbour */
    public boolean hasPiecesConnected()
    {
        return (lockedLeft || lockedRight || lockedBottom || lockedTop);
    }

    /**
     * Key built from line and column, e.g. line 2 col 5 gives "piece2x5". It is unique per board
     * position and does not depend on the current placement.
     */
    public String getPieceTextureKey()
    {
        return "piece" + posLine + "x" + posCol;
    }

    //sets the immutable values and resets the mutable state
    public JigsawPieceRawData (int interlockTopId, int interlockBottomId, int interlockLeftId, int interlockRightId
            , boolean interlockTopMirrored, boolean interlockBottomMirrored, boolean interlockLeftMirrored, boolean interlockRightMirrored
            , int posLine, int posCol)
    {
        this.snappedToBoard = false;
        this.lockedTop = false;
        this.lockedRight = false;
        this.lockedBottom = false;
        this.lockedLeft = false;
        this.posCenterX = 0;
        this.posCenterY = 0;
        this.rotation = JigsawPieceRotation.NO_ROTATION;
        this.zOrder = 1;
        this.pieceImage = null;
        this.beingDragged = false;
        this.tempPropagatingPos = false;
        this.animTargetEndTimeMs = 0;
        this.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
        this.animCurrentRotationDegrees = 0;

        this.migZOrder = -1;

        //immutable ones
        this.interlockTopId = interlockTopId;
        this.interlockBottomId = interlockBottomId;
        this.interlockLeftId = interlockLeftId;
        this.interlockRightId = interlockRightId;
        this.interlockTopMirrored = interlockTopMirrored;
        this.interlockBottomMirrored = interlockBottomMirrored;
        this.interlockLeftMirrored = interlockLeftMirrored;
        this.interlockRightMirrored = interlockRightMirrored;
        this.posLine = posLine;
        this.posCol = posCol;
    }

}
