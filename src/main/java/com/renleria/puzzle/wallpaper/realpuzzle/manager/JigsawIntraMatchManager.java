package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.math.Vector2;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawCurrentMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPieceRotation;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * Piece logic during a match: picking, moving, snapping, locking, rotating and animating pieces.
 * World: a 2600x2600 square whose inner board spans 800..1800; line 0 is the top row (y near
 * 1800); rotation degrees are clockwise, as the match screen draws them.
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

    private JigsawPuzzleRawData puzzle() {
        return jigsawGame.currentMatch.puzzleData;
    }

    private float cellSize() {
        // For example, 10 pieces per side gives cells of 100 units.
        return 1000f / puzzle().size.sidePieces;
    }

    /**
     * Center of the piece's own cell on the board, for a puzzle of sidePieces per side.
     */
    public static float boardX(JigsawPieceRawData piece, int sidePieces) {
        // For example, with 4 per side, column 0 centers at 800 + 0.5 * 250 = 925.
        return 800 + (piece.posCol + 0.5f) * 1000f / sidePieces;
    }

    public static float boardY(JigsawPieceRawData piece, int sidePieces) {
        return 1800 - (piece.posLine + 0.5f) * 1000f / sidePieces;
    }

    private float boardX(JigsawPieceRawData piece) {
        return boardX(piece, puzzle().size.sidePieces);
    }

    private float boardY(JigsawPieceRawData piece) {
        return boardY(piece, puzzle().size.sidePieces);
    }

    /**
     * Where piece lies from ref in the picture, turned clockwise with ref's rotation.
     */
    private Vector2 offsetInPicture(JigsawPieceRawData ref, JigsawPieceRawData piece, JigsawPieceRotation rotation) {
        // y is negated because lines grow downward while y grows upward. rotateDeg turns
        // counter-clockwise, so the angle is negated for a clockwise turn.
        return new Vector2((piece.posCol - ref.posCol) * cellSize(), -(piece.posLine - ref.posLine) * cellSize())
                .rotateDeg(-rotation.rotationDegrees);
    }

    /**
     * The topmost piece (highest zOrder) under the point: an exact hit is inside the piece's cell,
     * a nearby hit also takes the tabs around a loose piece.
     */
    public JigsawPieceRawData getTopmostPuzzlePieceOnPosition(float worldX, float worldY, boolean isExactHit, boolean isNearbyHit, JigsawPieceRawData ignoredPiece) {
        List<JigsawPieceRawData> pieces = puzzle().zOrderedPieces;
        // Half a cell covers the piece body; 0.8 cell also reaches its tabs.
        float reach = cellSize() * (isExactHit ? 0.5f : 0.8f);
        // Walks from the end because the list is ordered by rising zOrder.
        for (int i = pieces.size() - 1; i >= 0; i--) {
            JigsawPieceRawData piece = pieces.get(i);
            if (piece == ignoredPiece || (isNearbyHit && piece.snappedToBoard)) continue;
            if (Math.abs(piece.posCenterX - worldX) <= reach && Math.abs(piece.posCenterY - worldY) <= reach) return piece;
        }
        return null;
    }

    public int getTopmostZOrder(JigsawPieceRawData pieceRaw) {
        // Starts at 0 and skips the piece itself, so raising a piece is not based on its own
        // zOrder.
        int topmost = 0;
        for (JigsawPieceRawData piece : puzzle().zOrderedPieces) {
            if (piece != pieceRaw && piece.zOrder > topmost) topmost = piece.zOrder;
        }
        return topmost;
    }

    /**
     * Puts the piece there now, animation targets included, so the animation does not pull it back.
     */
    public void setPositionCenter(JigsawPieceRawData pieceRaw, float posCenterX, float posCenterY, boolean isImmediate, boolean isAnimated) {
        pieceRaw.posCenterX = posCenterX;
        pieceRaw.posCenterY = posCenterY;
        pieceRaw.animTargetPosCenterX = (int) posCenterX;
        pieceRaw.animTargetPosCenterY = (int) posCenterY;
    }

    /**
     * The piece and every piece locked to it, directly or through others.
     */
    private List<JigsawPieceRawData> findBlock(JigsawPieceRawData pieceRaw) {
        List<JigsawPieceRawData> block = new ArrayList<>();
        block.add(pieceRaw);
        // Indexed loop because the list grows while it is walked; the contains check stops cycles
        // of locks.
        for (int i = 0; i < block.size(); i++) {
            JigsawPieceRawData piece = block.get(i);
            addIfLocked(block, piece.lockedTop, piece.posLine - 1, piece.posCol);
            addIfLocked(block, piece.lockedBottom, piece.posLine + 1, piece.posCol);
            addIfLocked(block, piece.lockedLeft, piece.posLine, piece.posCol - 1);
            addIfLocked(block, piece.lockedRight, piece.posLine, piece.posCol + 1);
        }
        return block;
    }

    private void addIfLocked(List<JigsawPieceRawData> block, boolean isLocked, int line, int col) {
        JigsawPieceRawData neighbour = isLocked ? puzzle().getPuzzlePiece(line, col) : null;
        if (neighbour != null && !block.contains(neighbour)) block.add(neighbour);
    }

    /**
     * Lines up the block of the piece around it: same rotation, positions turned with it, and the
     * same dragging state.
     */
    public void propagateAlignmentStartingFromPiece(JigsawPieceRawData pieceRaw) {
        for (JigsawPieceRawData piece : findBlock(pieceRaw)) {
            if (piece == pieceRaw) continue;
            // Uses the target rotation, so the block is laid out for the turn it is heading to.
            Vector2 offset = offsetInPicture(pieceRaw, piece, pieceRaw.animTargetRotation);
            piece.rotation = pieceRaw.rotation;
            piece.animTargetRotation = pieceRaw.animTargetRotation;
            piece.animCurrentRotationDegrees = pieceRaw.animCurrentRotationDegrees;
            piece.beingDragged = pieceRaw.beingDragged;
            piece.zOrder = pieceRaw.zOrder;
            piece.posCenterX = pieceRaw.posCenterX + offset.x;
            piece.posCenterY = pieceRaw.posCenterY + offset.y;
            piece.animTargetPosCenterX = (int) (pieceRaw.animTargetPosCenterX + offset.x);
            piece.animTargetPosCenterY = (int) (pieceRaw.animTargetPosCenterY + offset.y);
        }
    }

    /**
     * Counts a move; every movesPerSave moves the match is saved.
     */
    public void incrementMatchMovements() {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        match.numMovements++;
        // For example, with movesPerSave 20, every 20th move is saved.
        if (match.numMovements % puzzle().size.movesPerSave == 0) {
            jigsawGame.interMatchManager.saveCurrentMatch(false);
        }
    }

    /**
     * Unturned loose pieces near their cell snap to the board with their block; unturned
     * neighbours in the picture that lie next to each other lock together. A snap or lock plays
     * the snap sound. The last piece placed ends the match.
     */
    public void tryToSnapAllPieces(boolean playSound) {
        JigsawPuzzleRawData puzzle = puzzle();
        boolean longDistance = JigsawConfigDebug.is_DEBUG_SNAP_LONG_DISTANCE();
        float maxCornerDistance = longDistance ? 1000 : JigsawConfigConstants.MAX_SNAP_TO_CORNER_DISTANCE;
        float maxPieceDistance = longDistance ? 1000 : JigsawConfigConstants.MAX_SNAP_TO_PIECE_DISTANCE;
        boolean hasSnapped = false;
        for (JigsawPieceRawData piece : puzzle.zOrderedPieces) {
            // Pieces that are dragged, turned or already on the board never snap.
            if (piece.snappedToBoard || piece.beingDragged || piece.rotation != JigsawPieceRotation.NO_ROTATION) continue;
            // Checked per axis, so the snap area is a square, not a circle.
            if (Math.abs(piece.posCenterX - boardX(piece)) > maxCornerDistance
                    || Math.abs(piece.posCenterY - boardY(piece)) > maxCornerDistance) continue;
            for (JigsawPieceRawData blockPiece : findBlock(piece)) {
                blockPiece.snappedToBoard = true;
                // zOrder 1 keeps board pieces below the loose ones.
                blockPiece.zOrder = 1;
                // Ends any running animation so the piece does not drift off its cell.
                blockPiece.animTargetEndTimeMs = 0;
                setPositionCenter(blockPiece, boardX(blockPiece), boardY(blockPiece), true, false);
            }
            hasSnapped = true;
        }
        for (int line = 0; line < puzzle.size.sidePieces; line++) {
            for (int col = 0; col < puzzle.size.sidePieces; col++) {
                JigsawPieceRawData piece = puzzle.puzzlePieces[line][col];
                JigsawPieceRawData right = puzzle.getPuzzlePiece(line, col + 1);
                JigsawPieceRawData below = puzzle.getPuzzlePiece(line + 1, col);
                if (right != null && !piece.lockedRight && canLock(piece, right, maxPieceDistance)) {
                    // Both sides are flagged so findBlock can walk the lock from either piece.
                    piece.lockedRight = right.lockedLeft = true;
                    // Aligned at once, so later lock checks in this pass see the corrected
                    // positions.
                    propagateAlignmentStartingFromPiece(piece);
                    hasSnapped = true;
                }
                if (below != null && !piece.lockedBottom && canLock(piece, below, maxPieceDistance)) {
                    piece.lockedBottom = below.lockedTop = true;
                    propagateAlignmentStartingFromPiece(piece);
                    hasSnapped = true;
                }
            }
        }
        if (hasSnapped && playSound) jigsawGame.soundManager.playSnapSound();
        // Sorted after the zOrder changes, so picking sees the new order.
        puzzle.sortZOrderedList();
        jigsawGame.currentMatch.refreshMissingOnlyOnePiece();
        refreshIsHighlightPiecesMode();
        // Runs last, so the end check counts this pass's snaps.
        jigsawGame.interMatchManager.checkIfMatchEnded();
    }

    /**
     * Two loose, equally turned pieces whose offset is the picture's one (turned with them) within
     * the distance.
     */
    private boolean canLock(JigsawPieceRawData piece, JigsawPieceRawData other, float maxDistance) {
        if (piece.snappedToBoard || other.snappedToBoard || piece.beingDragged || other.beingDragged
                || piece.rotation != other.rotation) return false;
        Vector2 offset = offsetInPicture(piece, other, piece.rotation);
        return Math.abs(other.posCenterX - piece.posCenterX - offset.x) <= maxDistance
                && Math.abs(other.posCenterY - piece.posCenterY - offset.y) <= maxDistance;
    }

    /**
     * Turns the piece's block one step.
     */
    public void rotatePiece(JigsawPieceRawData pieceRaw, boolean isAnimated) {
        pieceRaw.rotation = pieceRaw.rotation.getNextDirection();
        pieceRaw.animTargetRotation = pieceRaw.rotation;
        // When animated, the current degrees are left for updatePieceAnimation to turn.
        if (!isAnimated) pieceRaw.animCurrentRotationDegrees = pieceRaw.rotation.rotationDegrees;
        propagateAlignmentStartingFromPiece(pieceRaw);
    }

    /**
     * Moves and turns the piece toward its animation targets by at most the given amounts; once
     * there, the piece takes the target rotation and its animation ends.
     */
    public void updatePieceAnimation(JigsawPieceRawData pieceRaw, float maxMove, float maxRotate, float delta) {
        float dx = pieceRaw.animTargetPosCenterX - pieceRaw.posCenterX;
        float dy = pieceRaw.animTargetPosCenterY - pieceRaw.posCenterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance <= maxMove) {
            pieceRaw.posCenterX = pieceRaw.animTargetPosCenterX;
            pieceRaw.posCenterY = pieceRaw.animTargetPosCenterY;
        } else {
            pieceRaw.posCenterX += dx / distance * maxMove;
            pieceRaw.posCenterY += dy / distance * maxMove;
        }
        // The remaining clockwise turn, in 0..359. From 270 to 0: (0 - 270 + 360) % 360 = 90, so
        // pieces always turn clockwise.
        float turn = (pieceRaw.animTargetRotation.rotationDegrees - pieceRaw.animCurrentRotationDegrees + 360) % 360;
        pieceRaw.animCurrentRotationDegrees = turn <= maxRotate ? pieceRaw.animTargetRotation.rotationDegrees
                : (pieceRaw.animCurrentRotationDegrees + maxRotate) % 360;
        if (distance <= maxMove && turn <= maxRotate) {
            pieceRaw.rotation = pieceRaw.animTargetRotation;
            pieceRaw.animTargetEndTimeMs = 0;
        }
    }

    public void refreshIsHighlightPiecesMode() {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        int loosePieces = match.puzzleData.size.totalPieces - match.calculatePiecesSnapped();
        // Highlighting is on only while some pieces, but no more than the configured maximum, are
        // still loose.
        match.isHighlightPiecesMode = loosePieces > 0 && loosePieces <= JigsawConfigConstants.MAX_FREE_PIECES_TO_START_HIGHLIGHT;
    }

    /**
     * Debug cheat: every piece but the last goes to its cell.
     */
    public void forceMatchSemiEndCheatMode() {
        List<JigsawPieceRawData> pieces = puzzle().zOrderedPieces;
        // Skips the last, topmost piece of the z-ordered list.
        for (int i = 0; i < pieces.size() - 1; i++) {
            JigsawPieceRawData piece = pieces.get(i);
            piece.rotation = piece.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
            piece.animCurrentRotationDegrees = 0;
            setPositionCenter(piece, boardX(piece), boardY(piece), true, false);
        }
        tryToSnapAllPieces(true);
    }

    /**
     * The finished match for the server: photo;pieces;rotation;seconds;moves;token.
     */
    public String buildBoardFinishedString() {
        JigsawCurrentMatch match = jigsawGame.currentMatch;
        // For example: "12;100;1;345;210;" followed by the match token.
        return match.drawingId + ";" + match.puzzleData.size.totalPieces + ";" + (match.puzzleData.hasPieceRotation ? 1 : 0)
                + ";" + match.finishedTimeSeconds + ";" + match.numMovements + ";" + match.matchToken;
    }
}
