package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;

/**
 * Piece logic during a match: picking, moving, snapping, locking, rotating and animating pieces.
 */
public class JigsawIntraMatchManager {

    private final JigsawGame jigsawGame;

    /**
     * When above zero, the match screen runs a snap pass once this time has come.
     */
    public long pendingTryToSnapAllPiecesMs;

    public JigsawIntraMatchManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    public JigsawPieceRawData getTopmostPuzzlePieceOnPosition(float worldX, float worldY, boolean isExactHit, boolean isNearbyHit, JigsawPieceRawData ignoredPiece) {
        return null;
    }

    public int getTopmostZOrder(JigsawPieceRawData pieceRaw) {
        return 0;
    }

    public void setPositionCenter(JigsawPieceRawData pieceRaw, float posCenterX, float posCenterY, boolean isImmediate, boolean isAnimated) {
    }

    public void propagateAlignmentStartingFromPiece(JigsawPieceRawData pieceRaw) {
    }

    public void incrementMatchMovements() {
    }

    public void tryToSnapAllPieces(boolean playSound) {
    }

    public void rotatePiece(JigsawPieceRawData pieceRaw, boolean isAnimated) {
    }

    public void updatePieceAnimation(JigsawPieceRawData pieceRaw, float maxMove, float maxRotate, float delta) {
    }

    public void refreshIsHighlightPiecesMode() {
    }

    public void forceMatchSemiEndCheatMode() {
    }

    public String buildBoardFinishedString() {
        return "";
    }
}
