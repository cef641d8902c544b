/*
 * Robolectric tests for the custom-photo flow: storage permission and free space are faked, and
 * the gallery result is answered with generated image bytes. The first test adds a photo and crops
 * it. It checks the saved size, starts a match with it, deletes it, and then checks that the add
 * tile refuses when space runs out. The second test checks that a photo that is too small, bytes
 * that cannot be decoded, or too little free space each leave the user on the photo list with the
 * matching message.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenNewStartMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawMainMenuBottomBarWithCustomPhotoZoom;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawPhotosListPhotoElem;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CustomPhotoTest {

    /** On the custom theme's photo list, with the storage permission and the given free space. */
    private static GameHost customPhotoList(int freeBlocks) {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        // The storage permission is granted up front so the add tile goes straight to the space
        // check and the picker.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the given free, total and available block counts for external storage. The
        // space check reads these, so a low count makes it fail.
        ShadowStatFs.registerStats(new File(Gdx.files.getExternalStoragePath()), freeBlocks, freeBlocks, freeBlocks);
        host.game.selectedTheme = JigsawPuzzleTheme.USER_CUSTOM;
        host.game.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
        host.frames(2);
        return host;
    }

    /** Taps the add-photo tile and answers the gallery pick with the given file contents. */
    private static void pick(GameHost host, byte[] photoBytes) {
        host.tap(host.find(JigsawPhotosListPhotoElem.class, e -> e.isAddNewPhoto), 0.5f, 0.5f);
        // Takes the activity that was started for a result and checks that it is a gallery pick.
        Intent pickIntent = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // The length of the bytes goes into the URI, so picks with different contents get
        // different URIs.
        Uri picked = Uri.parse("content://media/external/images/media/" + photoBytes.length);
        // The content resolver will serve the given bytes for that URI, as the picked file.
        shadowOf(host.activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photoBytes));
        // Delivers a successful pick back to the activity, and frames then let the game handle it.
        shadowOf(host.activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(picked));
        host.frames(3);
    }

    private static byte[] jpeg(int width, int height) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes an all-black RGB JPEG of the given size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
        return bytes.toByteArray();
    }

    @Test
    public void pickedPhotoBecomesAPuzzleThatIsPlayedAndDeleted() throws IOException {
        GameHost host = customPhotoList(10000);
        // A 1200×900 photo passes the checks and opens the crop screen.
        pick(host, jpeg(1200, 900));
        assertEquals(JigsawScreenType.CREATE_CUSTOM_PHOTO, host.game.currentScreenType);

        // Taps at 90% of the width of the zoom bar's fourth child before confirming the crop.
        host.tap(host.find(JigsawMainMenuBottomBarWithCustomPhotoZoom.class, b -> true).getChildren().get(3), 0.9f, 0.5f);
        host.tap(host.findButton(host.game.texManager.mainMenuNewBtnCustomPhotoConfirm.get(0)), 0.5f, 0.5f);
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_PHOTOS, 50));
        host.frames(2);
        // The new photo gets id 20000. The saved big image is 768 pixels wide.
        assertTrue(host.game.photoManager.isPhotoOnDisk(20000, JigsawPhotoType.CUSTOM_BIG));
        assertEquals(768, new Pixmap(host.game.photoManager.getDrawingFileHandle(20000, JigsawPhotoType.CUSTOM_BIG, false, false)).getWidth());
        JigsawPhotosListPhotoElem tile = host.find(JigsawPhotosListPhotoElem.class, e -> e.photoId == 20000);
        assertNotNull(tile);

        // Sets a 16-piece size before tapping the tile, so the match starts at that size.
        host.game.prefsManager.setSelectedPuzzleSize(JigsawPuzzleSize.PIECES_0016);
        host.tap(tile, 0.5f, 0.5f);
        assertTrue(host.playUntilScreen(JigsawScreenType.NEW_START_MATCH, 50));
        host.frames(2);
        ((JigsawScreenNewStartMatch) host.game.getScreen()).onAcceptedFilePermission();
        assertTrue(host.playUntilScreen(JigsawScreenType.MATCH, 600));
        assertEquals(20000, host.game.currentMatch.drawingId);

        host.game.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
        host.frames(2);
        host.tap(host.findButton(host.game.texManager.mainMenuNewBtnPhotoDelete.get(0)), 0.5f, 0.5f);
        host.tap(host.findButton(host.game.texManager.commonNewDialogBtnYes.get(0)), 0.5f, 0.5f);
        // After the yes button, no visible tile with the deleted id is left. The big file and the
        // board data are gone too.
        assertNull(host.find(JigsawPhotosListPhotoElem.class, e -> e.photoId == 20000 && e.isVisible()));
        assertFalse(host.game.photoManager.isPhotoOnDisk(20000, JigsawPhotoType.CUSTOM_BIG));
        assertNull(host.game.interMatchManager.getBoardRawDataFromIdOnly(20000));

        // Dropping free space to 100 blocks makes the next tap on the add tile fail the space
        // check.
        ShadowStatFs.registerStats(new File(Gdx.files.getExternalStoragePath()), 100, 100, 100);
        host.tap(host.find(JigsawPhotosListPhotoElem.class, e -> e.isAddNewPhoto), 0.5f, 0.5f);
        assertTrue(host.labelShown(host.game.translationManager.getErrorFailedToSavePhoto())); // on the rebuilt list
    }

    @Test
    public void tooSmallUndecodableOrNoRoomGoesBackWithTheReason() throws IOException {
        GameHost host = customPhotoList(10000);
        // 800×700 is rejected as too small, and the message shows both dimensions.
        pick(host, jpeg(800, 700));
        assertEquals(JigsawScreenType.SELECT_PHOTOS, host.game.currentScreenType);
        assertTrue(host.labelShown(host.game.translationManager.getErrorPhotoTooSmall(800, 700)));

        // Waits for the toast to fade, so the next label check can only find the new message.
        host.frames(200); // the toast fades
        // 2000 zero bytes cannot be decoded as an image.
        pick(host, new byte[2000]);
        assertEquals(JigsawScreenType.SELECT_PHOTOS, host.game.currentScreenType);
        assertTrue(host.labelShown(host.game.translationManager.getErrorFailedToReadPickedPhoto()));

        ShadowStatFs.registerStats(new File(Gdx.files.getExternalStoragePath()), 100, 100, 100);
        host.tap(host.find(JigsawPhotosListPhotoElem.class, e -> e.isAddNewPhoto), 0.5f, 0.5f);
        // With too little space, no picker activity is started and only the save-failure toast
        // appears.
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
        assertTrue(host.labelShown(host.game.translationManager.getErrorFailedToSavePhoto()));
    }
}
