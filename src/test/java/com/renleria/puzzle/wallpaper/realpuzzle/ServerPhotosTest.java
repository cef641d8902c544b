/*
 * Runs the game against a local JigsawServer that serves photo files from a folder and can be made
 * to answer with a forced status. Each test starts the server first with startGame, then sets the
 * BEACHES theme and 16 pieces. The tests check a match that downloads its photo, start failures
 * with no network, a bad body and a server error, the download-all screen with its failure and
 * cancel, and the cancel of a single download. The server is kept in a field so that the @After
 * method stops it even when a test fails.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renleria.puzzle.wallpaper.realpuzzle.comm.ApiGetRequestCallback;
import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenNewStartMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectPhoto;
import com.renleria.puzzle.wallpaper.realpuzzle.server.JigsawServer;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Against the server stand-in, at the address the surefire settings give the game. */
@RunWith(RobolectricTestRunner.class)
public class ServerPhotosTest {

    private JigsawServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private GameHost startGame(File photosFolder) throws IOException {
        // The server is created before the GameHost, so it is already listening when the game's
        // first frame runs.
        server = new JigsawServer(JigsawServer.DEFAULT_PORT, photosFolder);
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.game.selectedTheme = JigsawPuzzleTheme.BEACHES;
        host.game.prefsManager.setSelectedPuzzleSize(JigsawPuzzleSize.PIECES_0016);
        return host;
    }

    /** Presses start for a photo on the start-match screen and plays until a screen other than loading. */
    private static void startMatchOf(GameHost host, int photoId) {
        host.game.selectedPhotoId = photoId;
        host.game.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        host.frames(2);
        ((JigsawScreenNewStartMatch) host.game.getScreen()).onAcceptedFilePermission();
        // One frame is played before the wait, which then runs up to 600 frames until the screen
        // is no longer loading. Its result is ignored, so callers assert which screen was reached.
        host.frame();
        host.playUntil(() -> host.game.currentScreenType != JigsawScreenType.NEW_LOADING_MATCH, 600);
    }

    private static boolean toastShown(GameHost host, String text) {
        // Any label whose whole text equals the given text counts, so a toast is found for as long
        // as its label is in the stage.
        return host.find(Label.class, l -> l.getText().toString().equals(text)) != null;
    }

    @Test
    public void matchOfAPhotoNotBundledLoadsItFromTheServer() throws IOException {
        GameHost host = startGame(new File("stubs/server/photos"));
        // Photo 578 starts off the disk, so starting its match must download it.
        assertFalse(host.game.photoManager.isPhotoOnDisk(578, JigsawPhotoType.STATIC_BIG));

        startMatchOf(host, 578);
        assertEquals(JigsawScreenType.MATCH, host.game.currentScreenType);
        assertTrue(host.game.photoManager.isPhotoOnDisk(578, JigsawPhotoType.STATIC_BIG));
        assertTrue(host.game.databaseManager.isPhotoApparentlyDownloaded(578));
    }

    @Test
    public void failedDownloadOnLoadShowsWhyAndLeavesTheMatch() throws IOException {
        // The temporary folder holds a 300-byte file of zeros under the name the server serves for
        // photo 578, so the download gets an answer that is no usable photo.
        File shortPhotos = Files.createTempDirectory("photos").toFile();
        Files.write(new File(shortPhotos, "drawbi_0578.jpg").toPath(), new byte[300]);
        GameHost host = startGame(shortPhotos);
        ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        String commError = host.game.translationManager.getDownloadFailedCommError();

        // The connected network info is kept so it can be restored for the next attempt.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startMatchOf(host, 578);
        assertEquals(JigsawScreenType.NEW_START_MATCH, host.game.currentScreenType);
        // The failed start leaves no current match behind.
        assertNull(host.game.currentMatch);
        assertTrue(toastShown(host, host.game.translationManager.getDownloadFailedNoInternet()));

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        startMatchOf(host, 578); // a body of 300 bytes is no photo
        assertEquals(JigsawScreenType.NEW_START_MATCH, host.game.currentScreenType);
        assertTrue(toastShown(host, commError));

        // With a forced status of 500 the server answers each request with that status.
        server.forcedStatus = 500;
        host.frames(200); // the toast fades
        startMatchOf(host, 578);
        assertEquals(JigsawScreenType.NEW_START_MATCH, host.game.currentScreenType);
        assertTrue(toastShown(host, commError));
        // After the three failures photo 578 is still not on disk, and nothing was added to the
        // last-played list.
        assertFalse(host.game.photoManager.isPhotoOnDisk(578, JigsawPhotoType.STATIC_BIG));
        assertTrue(host.game.prefsManager.getLastPlayedPuzzles().isEmpty());
    }

    @Test
    public void downloadAllFetchesEveryMissingPhotoOfTheThemeCanBeCancelledAndReportsAFailure() throws IOException {
        GameHost host = startGame(new File("stubs/server/photos"));
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.game.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
        host.frames(2);

        server.forcedStatus = 500;
        host.tap(((JigsawScreenSelectPhoto) host.game.getScreen()).btnDownloadAll, 0.5f, 0.5f);
        // The tap switches at once to the download-all screen; the forced error sends it back to
        // the photo list with the communication-error toast.
        assertEquals(JigsawScreenType.DOWNLOAD_ALL_PHOTOS, host.game.currentScreenType);
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_PHOTOS, 300));
        assertTrue(toastShown(host, host.game.translationManager.getDownloadFailedCommError()));

        // A status of 0 stops the forcing, as the complete download later in this test shows.
        server.forcedStatus = 0;
        host.frames(2);
        host.tap(((JigsawScreenSelectPhoto) host.game.getScreen()).btnDownloadAll, 0.5f, 0.5f);
        host.game.onBackPressed(); // cancelled: at most the photo on its way arrives
        assertEquals(JigsawScreenType.SELECT_PHOTOS, host.game.currentScreenType);
        // 100 frames let any download still under way finish; at most one of the three photos
        // checked may have arrived.
        host.frames(100);
        int arrived = 0;
        for (int photoId : new int[] {26, 578, 575}) {
            if (host.game.photoManager.isPhotoOnDisk(photoId, JigsawPhotoType.STATIC_BIG)) arrived++;
        }
        assertTrue(arrived <= 1);

        host.tap(((JigsawScreenSelectPhoto) host.game.getScreen()).btnDownloadAll, 0.5f, 0.5f);
        // A full run returns to the photo list within 600 frames with all five photos on disk, and
        // the list screen then has no download-all button.
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_PHOTOS, 600));
        for (int photoId : new int[] {27, 18, 26, 578, 575}) {
            assertTrue(host.game.photoManager.isPhotoOnDisk(photoId, JigsawPhotoType.STATIC_BIG));
        }
        host.frames(2);
        assertNull(((JigsawScreenSelectPhoto) host.game.getScreen()).btnDownloadAll);
    }

    /** Records which answers of a download came back. */
    private static ApiGetRequestCallback recording(List<String> answers, String name) {
        // Each answer is stored as the download's name and its outcome, so the list shows which
        // download answered and how.
        return new ApiGetRequestCallback() {
            @Override public void onSuccess(String responseStr, byte[] responseBytes) { answers.add(name + " success"); }
            @Override public void onCommException(Throwable e) { answers.add(name + " failed"); }
            @Override public void onFailedNoInternet() { answers.add(name + " no internet"); }
        };
    }

    @Test
    public void aDownloadStartedRightAfterACancelAnswersAndTheCancelledOneStaysSilent() throws IOException {
        GameHost host = startGame(new File("stubs/server/photos"));
        List<String> answers = new ArrayList<>();
        host.game.apiManager.doDownloadPhoto(578, JigsawPhotoType.STATIC_BIG, recording(answers, "cancelled"));
        // The cancel comes right after the first request starts, and the second request starts
        // immediately after it.
        host.game.apiManager.cancelDownloadIfApplicable();
        host.game.apiManager.doDownloadPhoto(575, JigsawPhotoType.STATIC_BIG, recording(answers, "next"));

        // After the first answer, 20 more frames give any late answer from the cancelled download
        // time to appear before the list is checked.
        assertTrue(host.playUntil(() -> !answers.isEmpty(), 300));
        host.frames(20);
        assertEquals(List.of("next success"), answers);
        assertTrue(host.game.photoManager.isPhotoOnDisk(575, JigsawPhotoType.STATIC_BIG));
    }
}
