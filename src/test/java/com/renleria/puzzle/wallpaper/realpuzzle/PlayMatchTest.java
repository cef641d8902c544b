package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.JsonValue;
import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawCurrentMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPieceRotation;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenNewStartMatch;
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
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.game.prefsManager.setSelectedPuzzleSize(JigsawPuzzleSize.PIECES_0016);
        host.game.selectedTheme = JigsawPuzzleTheme.BEACHES;
        host.game.selectedPhotoId = 27;
        host.game.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        host.frames(2);
        ((JigsawScreenNewStartMatch) host.game.getScreen()).onAcceptedFilePermission();
        assertTrue(host.playUntilScreen(JigsawScreenType.MATCH, 600));
        assertTrue(host.playUntil(() -> !host.game.currentMatch.isAnimatingMatchStart, 600));
        return host;
    }

    private static void place(GameHost host, JigsawPieceRawData piece) {
        float cell = 1000f / 4;
        host.game.intraMatchManager.setPositionCenter(piece, 800 + (piece.posCol + 0.5f) * cell + 30, 1800 - (piece.posLine + 0.5f) * cell - 30, true, false);
    }

    @Test
    public void sixteenPieceMatchIsPlayedToItsEndAndReported() throws IOException {
        JigsawServer server = new JigsawServer(JigsawServer.DEFAULT_PORT, new File("stubs/server/photos"));
        GameHost host = startMatch();
        JigsawCurrentMatch match = host.game.currentMatch;
        assertEquals(16, match.puzzleData.zOrderedPieces.size());
        assertEquals(0, match.calculatePiecesSnapped());
        for (JigsawPieceRawData piece : match.puzzleData.zOrderedPieces) place(host, piece);
        host.game.intraMatchManager.tryToSnapAllPieces(true);
        host.game.interMatchManager.checkIfMatchEnded();

        assertTrue(match.finished);
        assertEquals(1, host.game.prefsManager.getNumberOfMatchesFinished());
        assertEquals(27, host.game.matchEndedAnimationPendingId);
        assertTrue(host.playUntil(() -> !server.receivedCommands.isEmpty(), 300));
        server.stop();
        JsonValue report = server.receivedCommands.get(0);
        assertEquals("CmdJigsawMatchFinished", report.name);
        assertEquals(390, report.getInt("appVersion"));
        assertEquals("27;16;0;" + match.finishedTimeSeconds + ";" + match.numMovements + ";" + match.matchToken, report.getString("boardFinished"));
    }

    @Test
    public void exitedMatchContinuesWithItsPiecesWhereTheyWere() {
        GameHost host = startMatch();
        JigsawCurrentMatch match = host.game.currentMatch;
        JigsawPieceRawData first = match.puzzleData.puzzlePieces[0][0];
        place(host, first);
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        JigsawPieceRawData loose = match.puzzleData.puzzlePieces[3][3];
        host.game.intraMatchManager.setPositionCenter(loose, 500, 400, true, false);
        host.game.interMatchManager.saveCurrentMatch(true);

        host.game.interMatchManager.startOrResumeMatch(27, JigsawPuzzleSize.PIECES_0016, false);
        JigsawCurrentMatch resumed = host.game.currentMatch;
        assertFalse(resumed.isFreshNewMatch);
        assertEquals(match.matchToken, resumed.matchToken);
        assertTrue(resumed.puzzleData.puzzlePieces[0][0].snappedToBoard);
        assertEquals(1, resumed.calculatePiecesSnapped());
        assertEquals(500, resumed.puzzleData.puzzlePieces[3][3].posCenterX, 3);
        assertEquals(400, resumed.puzzleData.puzzlePieces[3][3].posCenterY, 3);
        assertEquals(match.puzzleData.puzzlePieces[1][2].interlockLeftId, resumed.puzzleData.puzzlePieces[1][2].interlockLeftId);
    }

    @Test
    public void neighboursLockOnlyWhenEquallyTurnedAndThenMoveTogether() {
        GameHost host = startMatch();
        JigsawCurrentMatch match = host.game.currentMatch;
        JigsawPieceRawData a = match.puzzleData.puzzlePieces[1][1], b = match.puzzleData.puzzlePieces[1][2];
        for (JigsawPieceRawData p : match.puzzleData.zOrderedPieces) {
            p.rotation = p.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
            host.game.intraMatchManager.setPositionCenter(p, 100 + p.posCol * 10, 100 + p.posLine * 10, true, false);
        }
        host.game.intraMatchManager.setPositionCenter(a, 300, 300, true, false);
        host.game.intraMatchManager.setPositionCenter(b, 300 + 250 + 40, 300 + 20, true, false);
        b.rotation = JigsawPieceRotation.CLOCK_90;
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        assertFalse(a.lockedRight);

        b.rotation = b.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
        host.game.intraMatchManager.tryToSnapAllPieces(false);
        assertTrue(a.lockedRight && b.lockedLeft);
        assertEquals(550, b.posCenterX, 0.5);
        assertEquals(300, b.posCenterY, 0.5);

        host.game.intraMatchManager.setPositionCenter(a, 200, 250, true, false);
        host.game.intraMatchManager.propagateAlignmentStartingFromPiece(a);
        assertEquals(450, b.posCenterX, 0.5);
        assertFalse(a.snappedToBoard);
        assertNull(host.game.intraMatchManager.getTopmostPuzzlePieceOnPosition(1300, 1300, true, false, null));
        assertNotNull(host.game.intraMatchManager.getTopmostPuzzlePieceOnPosition(450, 250, true, false, null));
    }
}
