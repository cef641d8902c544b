/*
 * Plays jigsaw matches through a GameHost: startMatch reaches a running match, then pieces are
 * moved either by touch events sent to the match screen's input processor or by placing them
 * directly through the intra-match manager. In a 16-piece match, cell centers come from cellX and
 * cellY, 250 world units apart. The tests check neighbours locking, snapping to the board,
 * rotation, the end of the match, how a match left from the pause panel is restored, and the
 * finished-match report a local JigsawServer receives. startMatch is shared with the other test
 * classes. It waits out the start animation, the camera zoom and three seconds of play, so that
 * later touches land where they are aimed.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.JsonValue;
import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawIntraMatchManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawCurrentMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPieceRotation;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenNewStartMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawMatchPanelNewMatchEnd;
import com.renleria.puzzle.wallpaper.realpuzzle.server.JigsawServer;
import java.io.File;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayMatchTest {

    /** From the start to a running 16-piece match of a bundled photo (BEACHES 27). */
    static GameHost startMatch() {
        // Defaults: 16 pieces, no rotation, and up to 600 frames of loading.
        return startMatch(JigsawPuzzleSize.PIECES_0016, false, 600);
    }

    /** From the start to a running match of the given size and rotation of a bundled photo (BEACHES 27). */
    static GameHost startMatch(JigsawPuzzleSize size, boolean hasRotation, int maxLoadingFrames) {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.frames(2); // the theme screen as a new player sees it: zoom locked
        // Size and rotation are stored as preferences before the start screen opens, so the match
        // started below uses them.
        host.game.prefsManager.setSelectedPuzzleSize(size);
        host.game.prefsManager.setSelectedPieceRotation(hasRotation);
        host.game.selectedTheme = JigsawPuzzleTheme.BEACHES;
        host.game.selectedPhotoId = 27;
        host.game.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        host.frames(2);
        ((JigsawScreenNewStartMatch) host.game.getScreen()).onAcceptedFilePermission();
        // The permission callback is called directly, which skips the permission request. Loading
        // may take up to maxLoadingFrames frames, a budget larger puzzles raise.
        assertTrue(host.playUntilScreen(JigsawScreenType.MATCH, maxLoadingFrames));
        // The start animation must end before any touch is sent.
        assertTrue(host.playUntil(() -> !host.game.currentMatch.isAnimatingMatchStart, 600));
        OrthographicCamera camera = ((JigsawScreenMatch) host.game.getScreen()).cameraMatch;
        // Each check plays five frames and compares the zoom before and after; the wait ends once
        // five frames leave it unchanged, with a limit of 100.
        assertTrue(host.playUntil(() -> { // the start's zoom animation ends, so touches hit where they aim
            float zoom = camera.zoom;
            host.frames(5);
            return camera.zoom == zoom;
        }, 100));
        // with zoom locked, the game brings pieces off screen or under its buttons into view
        assertTrue(host.playUntil(() -> host.game.currentMatch.totalSecondsPlayed >= 3, 600));
        host.frames(30);
        return host;
    }

    private static float cellX(JigsawPieceRawData piece) {
        // Center of the piece's board column: 800 plus half a cell plus 250 per column, so column
        // 2 gives 800 + 2.5 * 250 = 1425.
        return 800 + (piece.posCol + 0.5f) * 250;
    }

    private static float cellY(JigsawPieceRawData piece) {
        return 1800 - (piece.posLine + 0.5f) * 250;
    }

    /**
     * Drags the piece by touch through the match screen's input so that its center goes to a world
     * point. It is held by its lower part, as a player holds a piece at the top edge, under the
     * header's buttons.
     */
    private static void drag(GameHost host, JigsawPieceRawData piece, float toWorldX, float toWorldY) {
        final float grabBelowCenter = 75; // 0.3 of a 16-piece cell
        // The piece is raised above every piece overlapping it and the z-ordered list is
        // re-sorted, so the touch picks this piece and not another at the same point.
        piece.zOrder = host.game.intraMatchManager.getTopmostZOrder(piece) + 1;
        host.game.currentMatch.puzzleData.sortZOrderedList();
        OrthographicCamera camera = ((JigsawScreenMatch) host.game.getScreen()).cameraMatch;
        // Both ends are offset by the same 75 below the center, so the grab point moves by exactly
        // the wanted amount and the center lands on the target.
        Vector3 from = camera.project(new Vector3(piece.posCenterX, piece.posCenterY - grabBelowCenter, 0));
        Vector3 to = camera.project(new Vector3(toWorldX, toWorldY - grabBelowCenter, 0));
        InputProcessor input = Gdx.input.getInputProcessor();
        // project gives y counted from the bottom of the viewport while touch events count from
        // the top, so y is flipped against 800 before it is sent.
        input.touchDown(Math.round(from.x), Math.round(800 - from.y), 0, Input.Buttons.LEFT);
        host.frame();
        // Four drag events, each followed by a frame, move the finger in quarters of the distance;
        // step 2 is halfway.
        for (int step = 1; step <= 4; step++) {
            input.touchDragged(Math.round(from.x + (to.x - from.x) * step / 4), Math.round(800 - from.y - (to.y - from.y) * step / 4), 0);
            host.frame();
        }
        // The release at the target and the frame after it let the game handle the drop, with any
        // lock or snap.
        input.touchUp(Math.round(to.x), Math.round(800 - to.y), 0, Input.Buttons.LEFT);
        host.frame();
    }

    /** Taps the piece through the match screen's input. */
    private static void tap(GameHost host, JigsawPieceRawData piece) {
        Vector3 at = ((JigsawScreenMatch) host.game.getScreen()).cameraMatch.project(new Vector3(piece.posCenterX, piece.posCenterY, 0));
        // Down and up at the same point, with no frame between them, make a tap rather than a
        // drag; the single frame after lets the game act on it.
        Gdx.input.getInputProcessor().touchDown(Math.round(at.x), Math.round(800 - at.y), 0, Input.Buttons.LEFT);
        Gdx.input.getInputProcessor().touchUp(Math.round(at.x), Math.round(800 - at.y), 0, Input.Buttons.LEFT);
        host.frame();
    }

    @Test
    public void piecesDraggedByTouchLockSnapAndTheLastEndsTheMatch() throws IOException {
        // The server is started before the game so the finished-match report has somewhere to
        // arrive; it is stopped once the report has been received.
        JigsawServer server = new JigsawServer(JigsawServer.DEFAULT_PORT, new File("stubs/server/photos"));
        GameHost host = startMatch();
        JigsawCurrentMatch match = host.game.currentMatch;
        assertEquals(16, match.puzzleData.zOrderedPieces.size());
        assertEquals(0, match.calculatePiecesSnapped());
        // The started match is the first entry of the last-played list; the entry is removed once
        // the match is finished.
        assertEquals("27xxxBEACHESxxx0xxx16xxx0", host.game.prefsManager.getLastPlayedPuzzles().get(0).buildString());

        // puzzlePieces is indexed [line][column], so c is b's right-hand neighbour.
        JigsawPieceRawData b = match.puzzleData.puzzlePieces[2][2], c = match.puzzleData.puzzlePieces[2][3];
        drag(host, b, 1000, 1600); // on screen: with zoom locked the game brings pieces off screen back
        // c is dropped 40 units right of and 20 above the spot exactly one cell to the right of b,
        // close enough for the two to lock.
        drag(host, c, 1000 + 250 + 40, 1600 + 20);
        assertTrue(b.lockedRight && c.lockedLeft);
        // Dragging b alone now moves c as well. b ends within 15 units of the target because touch
        // coordinates are rounded, and c stays exactly one cell to its right.
        drag(host, b, 1100, 1500);
        assertEquals(1100, b.posCenterX, 15);
        assertEquals(b.posCenterX + 250, c.posCenterX, 0.5);
        assertEquals(b.posCenterY, c.posCenterY, 0.5);

        // Dropping b 30 units off its cell snaps it, and c, being locked to b, snaps too, to its
        // exact cell center.
        drag(host, b, cellX(b) + 30, cellY(b) - 30);
        assertTrue(b.snappedToBoard && c.snappedToBoard);
        assertEquals(cellX(c), c.posCenterX, 0.5);
        // Each loose piece is dropped 40 left of and 20 above its cell, within snapping distance.
        // firstLoose scans in z order and returns null once all are snapped, which ends the loop.
        JigsawPieceRawData loose;
        while ((loose = firstLoose(match)) != null) drag(host, loose, cellX(loose) - 40, cellY(loose) + 20);

        assertTrue(match.finished);
        assertTrue(match.finishedTimeSeconds >= 1);
        assertEquals(1, host.game.databaseManager.getCountOfFinishedBoards(JigsawPuzzleTheme.BEACHES, JigsawPuzzleSize.PIECES_0016, false));
        assertEquals(1, host.game.prefsManager.getNumberOfMatchesFinished());
        assertTrue(host.game.prefsManager.getLastPlayedPuzzles().isEmpty());
        assertTrue(host.playUntil(() -> host.find(JigsawMatchPanelNewMatchEnd.class, JigsawMatchPanelNewMatchEnd::isVisible) != null, 1500));
        // The report reaches the server only after some frames, so the test waits up to 300 frames
        // for it to be recorded.
        assertTrue(host.playUntil(() -> !server.receivedCommands.isEmpty(), 300));
        server.stop();
        JsonValue report = server.receivedCommands.get(0);
        assertEquals("CmdJigsawMatchFinished", report.name);
        assertEquals(390, report.getInt("appVersion"));
        // The value joins photo id 27, piece count 16, a 0, the finish time, the movement count
        // and the match token, separated by semicolons.
        assertEquals("27;16;0;" + match.finishedTimeSeconds + ";" + match.numMovements + ";" + match.matchToken, report.getString("boardFinished"));
    }

    private static JigsawPieceRawData firstLoose(JigsawCurrentMatch match) {
        for (JigsawPieceRawData piece : match.puzzleData.zOrderedPieces) {
            if (!piece.snappedToBoard) return piece;
        }
        return null;
    }

    @Test
    public void lastPieceTurnedUprightByATapEndsTheMatch() {
        // Nine pieces with rotation on give a board of 3 columns and 3 lines.
        GameHost host = startMatch(JigsawPuzzleSize.PIECES_0009, true, 600);
        JigsawCurrentMatch match = host.game.currentMatch;
        assertTrue(match.puzzleData.hasPieceRotation);
        JigsawPieceRawData last = match.puzzleData.puzzlePieces[1][2];
        for (JigsawPieceRawData p : match.puzzleData.zOrderedPieces) {
            // Every piece except last is set upright, and last is set to 270. The animation target
            // and the current degrees get the same values, so no turn animation is running.
            p.rotation = p.animTargetRotation = p == last ? JigsawPieceRotation.CLOCK_270 : JigsawPieceRotation.NO_ROTATION;
            p.animCurrentRotationDegrees = p.rotation.rotationDegrees;
            // Pieces are placed straight on their board positions for a 3-column board, so a
            // single snap pass decides which of them snap.
            host.game.intraMatchManager.setPositionCenter(p, JigsawIntraMatchManager.boardX(p, 3), JigsawIntraMatchManager.boardY(p, 3), true, false);
        }
        // The turned piece does not snap, which leaves 8 of 9 snapped, and the match enters
        // highlight mode.
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        assertEquals(8, match.calculatePiecesSnapped());
        assertTrue(match.isHighlightPiecesMode);

        // One tap is enough to turn the piece from 270 to upright. It then snaps, the match
        // finishes and highlight mode is turned off.
        tap(host, last);
        assertTrue(last.snappedToBoard);
        assertTrue(match.finished);
        assertFalse(match.isHighlightPiecesMode);
        assertEquals(1, host.game.databaseManager.getCountOfFinishedBoardsWithRotation());
        assertTrue(host.playUntil(() -> host.find(JigsawMatchPanelNewMatchEnd.class, JigsawMatchPanelNewMatchEnd::isVisible) != null, 1500));
    }

    @Test
    public void matchExitedFromThePausePanelContinuesWithItsPiecesWhereTheyWere() {
        GameHost host = startMatch();
        JigsawCurrentMatch match = host.game.currentMatch;
        JigsawPieceRawData first = match.puzzleData.puzzlePieces[0][0];
        // A piece dropped exactly on its cell center snaps to the board.
        drag(host, first, cellX(first), cellY(first));
        JigsawPieceRawData loose = match.puzzleData.puzzlePieces[3][3];
        drag(host, loose, 1000, 1000);
        float looseX = loose.posCenterX, looseY = loose.posCenterY;
        int snapped = match.calculatePiecesSnapped();

        // Back opens the pause panel; tapping its No button leaves the match for the start-match
        // screen within 50 frames.
        host.game.onBackPressed();
        host.frames(30);
        host.tap(host.findButton(host.game.texManager.commonNewDialogBtnNo.get(0)), 0.5f, 0.5f);
        assertTrue(host.playUntilScreen(JigsawScreenType.NEW_START_MATCH, 50));
        host.frames(2);
        ((JigsawScreenNewStartMatch) host.game.getScreen()).onAcceptedFilePermission();
        assertTrue(host.playUntilScreen(JigsawScreenType.MATCH, 600));

        JigsawCurrentMatch resumed = host.game.currentMatch;
        // Starting the same photo again continues the saved match: same token, same snapped
        // pieces, and loose pieces within 3 units of where they were.
        assertFalse(resumed.isFreshNewMatch);
        assertEquals(match.matchToken, resumed.matchToken);
        assertTrue(resumed.puzzleData.puzzlePieces[0][0].snappedToBoard);
        assertEquals(snapped, resumed.calculatePiecesSnapped());
        assertEquals(looseX, resumed.puzzleData.puzzlePieces[3][3].posCenterX, 3);
        assertEquals(looseY, resumed.puzzleData.puzzlePieces[3][3].posCenterY, 3);
        // Equal interlock ids show that the piece shapes were restored along with the positions.
        assertEquals(match.puzzleData.puzzlePieces[1][2].interlockLeftId, resumed.puzzleData.puzzlePieces[1][2].interlockLeftId);
    }

    @Test
    public void neighboursLockOnlyWhenEquallyTurnedWhereTheyShowAndThenMoveTogether() {
        GameHost host = startMatch();
        JigsawCurrentMatch match = host.game.currentMatch;
        JigsawPieceRawData a = match.puzzleData.puzzlePieces[1][1], b = match.puzzleData.puzzlePieces[1][2];
        // Every piece is set upright and stacked 10 units apart around (100, 100), far from the
        // one-cell spacing a lock needs, so only a and b can lock.
        for (JigsawPieceRawData p : match.puzzleData.zOrderedPieces) {
            p.rotation = p.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
            host.game.intraMatchManager.setPositionCenter(p, 100 + p.posCol * 10, 100 + p.posLine * 10, true, false);
        }
        // a is turned CLOCK_90 at (300, 600), and b, also turned, starts 290 above it and 20 to
        // the right.
        a.rotation = a.animTargetRotation = JigsawPieceRotation.CLOCK_90;
        host.game.intraMatchManager.setPositionCenter(a, 300, 600, true, false);
        host.game.intraMatchManager.setPositionCenter(b, 300 + 20, 600 + 250 + 40, true, false);
        b.rotation = b.animTargetRotation = JigsawPieceRotation.CLOCK_90;
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        assertFalse(a.lockedRight); // above: turned clockwise, the right neighbour shows below

        // b is moved 290 below a, where a clockwise-turned a shows its right neighbour, but b is
        // upright, so the turns differ and there is still no lock.
        host.game.intraMatchManager.setPositionCenter(b, 300 + 20, 600 - 250 - 40, true, false);
        b.rotation = b.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        assertFalse(a.lockedRight);

        // With both at CLOCK_90 the lock forms and b is pulled to exactly 250 below a, at (300,
        // 350).
        b.rotation = b.animTargetRotation = JigsawPieceRotation.CLOCK_90;
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        assertTrue(a.lockedRight && b.lockedLeft);
        assertEquals(300, b.posCenterX, 0.5);
        assertEquals(350, b.posCenterY, 0.5);

        // Moving a to (200, 500) and propagating alignment from it carries b along to 250 below,
        // at y 250.
        host.game.intraMatchManager.setPositionCenter(a, 200, 500, true, false);
        host.game.intraMatchManager.propagateAlignmentStartingFromPiece(a);
        assertEquals(250, b.posCenterY, 0.5);
        assertFalse(a.snappedToBoard);
        // No piece lies at (1300, 1300), while b is found at its new center (200, 250).
        assertNull(host.game.intraMatchManager.getTopmostPuzzlePieceOnPosition(1300, 1300, true, false, null));
        assertNotNull(host.game.intraMatchManager.getTopmostPuzzlePieceOnPosition(200, 250, true, false, null));
    }
}
