/*
 * Drives the game through GameHost frames and Robolectric shadows to check behaviour that touches
 * the platform: interstitial timing, the remove-ads purchase, the store chosen from the installer
 * name, the rate dialog, email sharing and the storage-permission dialogs. Tests reach the states
 * they need by calling game managers and screens directly. They then observe results through
 * labels on screen, started intents, a static count of shown interstitials and preference values.
 * The finishMatch helper reuses PlayMatchTest.startMatch and puts every piece on its cell, so the
 * rate and share tests begin at the end-of-match panel. The helpers that reset the interstitial
 * time or drain started intents change shared state, so their order within a test matters.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.InterstitialAd;
import com.renleria.puzzle.wallpaper.realpuzzle.ads.JigsawInterstitialManagerAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.JigsawAdsRuntimeImplAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawSocialPlatformType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDialogRateTheGame;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawPhotosListPhotoElem;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawMatchPanelNewMatchEnd;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

/** Ads, purchases, rating, sharing and the storage permission, with Robolectric's Android stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {

    /** Stands for the time between interstitials passing: the interstitial manager last showed one long ago. */
    private static void letInterstitialGapPass(GameHost host) throws ReflectiveOperationException {
        // Reflection reaches the manager the ads runtime holds privately; the get further down
        // needs getAdsRuntime to return a JigsawAdsRuntimeImplAndroid, or Field.get throws
        // IllegalArgumentException.
        Field managerField = JigsawAdsRuntimeImplAndroid.class.getDeclaredField("interstitialManager");
        managerField.setAccessible(true);
        Field lastShownField = JigsawInterstitialManagerAndroid.class.getDeclaredField("lastShownInterstitialMs");
        lastShownField.setAccessible(true);
        // With the last show time at 0, the time elapsed since the last interstitial equals the
        // whole clock reading, so any minimum gap the manager checks has passed.
        lastShownField.setLong(managerField.get(host.game.runtimeManager.getAdsRuntime()), 0);
    }

    /** Plays frames and lets the interstitial manager's delayed show run. */
    private static void framesAndDelayedShows(GameHost host) {
        // Two frames let the game act on the new state before the main looper is advanced.
        host.frames(2);
        // Robolectric's paused main looper runs posted tasks only when told to; advancing it by
        // 1300 ms runs every task due within that time, including a delayed interstitial show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    }

    /** The next activity started for a result with the action, skipping the others (such as permission requests). */
    private static Intent startedForResult(GameHost host, String action) {
        ShadowActivity.IntentForResult started;
        // Each call removes one intent from the shadow's queue, so intents skipped here are gone
        // for later checks; the loop returns null once the queue is empty.
        while ((started = shadowOf(host.activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) return started.intent;
        }
        return null;
    }

    @Test
    public void interstitialIsShownWhenABigMatchResumes() throws ReflectiveOperationException {
        GameHost host = PlayMatchTest.startMatch(JigsawPuzzleSize.PIECES_0064, false, 900);
        letInterstitialGapPass(host);

        // The static count is read as a baseline rather than assumed to be zero, so only shows
        // during this test are counted.
        int shownBefore = InterstitialAd.shownCount;
        // the screen shows one on some of the resumes only
        for (int resumes = 0; resumes < 40 && InterstitialAd.shownCount == shownBefore; resumes++) {
            // Each pause and resume is one chance for a show, and the loop stops at the first
            // change; the assertion after it fails both when 40 resumes show nothing and when one
            // resume shows two.
            host.controller.pause().resume();
            framesAndDelayedShows(host);
        }
        assertEquals(shownBefore + 1, InterstitialAd.shownCount);
    }

    @Test
    public void removeAdsPurchaseIsRefusedAndAGrantedItemRemovesTheAds() throws ReflectiveOperationException {
        Application application = RuntimeEnvironment.getApplication();
        // This is set before the GameHost is created, because the store type is already fixed when
        // the constructor returns; the test below sets another installer name and checks the other
        // store type.
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.android.vending");
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.frames(2);
        // restoring at the start found nothing owned
        assertFalse(host.game.adsManager.isAdsRemoved());
        String removeAdsText = host.game.translationManager.getScreenThemesRemoveAdsButton();
        assertTrue(host.labelShown(removeAdsText));

        ((JigsawScreenSelectTheme) host.game.getScreen()).handleClickedRemoveAds();
        // Two frames let the screen draw the outcome of the click before the labels are checked.
        host.frames(2);
        assertTrue(host.labelShown(host.game.translationManager.getErrorFailedToLaunchStore()));
        assertFalse(host.game.adsManager.isAdsRemoved());

        // Granting the item straight through the game plays the part of a purchase the store
        // reports; two frames later the ads are off and the remove-ads label is gone from the
        // screen.
        host.game.setAllPurchasedItems(Collections.singletonList(JigsawIapPurchasableItemType.jig_remove_ads_v1));
        host.frames(2);
        assertTrue(host.game.adsManager.isAdsRemoved());
        assertFalse(host.labelShown(removeAdsText));

        // The gap is cleared first, so an unchanged count below cannot come from interstitial
        // timing and must come from the removed ads.
        letInterstitialGapPass(host);
        int shownBefore = InterstitialAd.shownCount;
        host.game.adsManager.showInterstitialIfApplicable();
        framesAndDelayedShows(host);
        assertEquals(shownBefore, InterstitialAd.shownCount);
    }

    @Test
    public void amazonInstallStartsToTheThemeScreenAndItsStoreOwnsNothing() {
        Application application = RuntimeEnvironment.getApplication();
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.amazon.venezia");
        GameHost host = new GameHost();
        // The store type is checked before any frame has run, right after construction.
        assertEquals(AppStoreType.ANDROID_STORE_AMAZON, host.game.runtimeManager.getAppStoreType());
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.frames(110); // the store's answers to the start's requests arrive
        assertFalse(host.game.adsManager.isAdsRemoved());
    }

    /** Plays a 16-piece match to its end panel, after the given matches, with the storage permission granted. */
    private static GameHost finishMatch(int earlierFinishedMatches) {
        // Every piece is put on its board cell; the last one placed ends the match.
        GameHost host = PlayMatchTest.startMatch();
        // The finished-matches count is raised before this match ends, so its end makes the count
        // earlierFinishedMatches + 1; with 4 that is the fifth, the count at which the rating test
        // below starts asking.
        for (int i = 0; i < earlierFinishedMatches; i++) host.game.prefsManager.incrementNumberOfMatchesFinished();
        // Granted up front so that no permission request interrupts the flows started from the end
        // panel.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (JigsawPieceRawData piece : host.game.currentMatch.puzzleData.zOrderedPieces) {
            host.game.intraMatchManager.setPositionCenter(piece, 800 + (piece.posCol + 0.5f) * 250, 1800 - (piece.posLine + 0.5f) * 250, true, false);
        }
        // One snap pass then snaps every piece onto the board; the end panel may take up to 1500
        // frames to appear.
        host.game.intraMatchManager.tryToSnapAllPieces(true);
        assertTrue(host.playUntil(() -> host.find(JigsawMatchPanelNewMatchEnd.class, JigsawMatchPanelNewMatchEnd::isVisible) != null, 1500));
        return host;
    }

    @Test
    public void rateDialogAfterEnoughFinishedMatchesOpensTheStore() {
        GameHost host = finishMatch(4);
        assertNotNull(host.find(JigsawDialogRateTheGame.class, JigsawDialogRateTheGame::isVisible));
        // The yes button is found by its texture and tapped at its center.
        host.tap(host.findButton(host.game.texManager.commonNewDialogBtnYes.get(0)), 0.5f, 0.5f);
        assertTrue(host.game.prefsManager.isRatingFinished());
        assertNull(host.find(JigsawDialogRateTheGame.class, JigsawDialogRateTheGame::isVisible));
        // Accepting starts a view intent whose data ends with the app's own package name.
        Intent store = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(host.activity.getPackageName()));
    }

    @Test
    public void ratingIsAskedFromTheFifthFinishedMatchUntilRatedAndLaterPostponesIt() {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        // Four increments keep the count below the threshold. The fifth reaches it, and a
        // remind-later choice then turns the question off again at that same count.
        for (int i = 0; i < 4; i++) host.game.prefsManager.incrementNumberOfMatchesFinished();
        assertFalse(host.game.prefsManager.shouldAskForRating());
        host.game.prefsManager.incrementNumberOfMatchesFinished();
        assertTrue(host.game.prefsManager.shouldAskForRating());
        host.game.prefsManager.setRemindRatingLater();
        assertFalse(host.game.prefsManager.shouldAskForRating());
    }

    @Test
    public void shareButtonSavesTheScreenshotAndSendsTheShareIntent() {
        GameHost host = finishMatch(0);
        // A first finished match is below the rating threshold, so no rate dialog is open over the
        // end panel when the share button is tapped.
        assertNull(host.find(JigsawDialogRateTheGame.class, JigsawDialogRateTheGame::isVisible));
        // The email share button is found by its texture; the 30 frames after the tap give the
        // screenshot time to be saved before intents are read.
        host.tap(host.findButton(host.game.texManager.getShareTexture(JigsawSocialPlatformType.EMAIL).get(0)), 0.5f, 0.5f);
        host.frames(30);
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT, the layout Intent.createChooser
        // builds.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(host.game.translationManager.getShareEmailTitle(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream extra points at the saved screenshot, and a nonzero length shows that the
        // file was written.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void storagePermissionDialogsAndAGrantContinuesTheFlowThatAsked() {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.game.selectedTheme = JigsawPuzzleTheme.USER_CUSTOM;
        host.game.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
        host.frames(2);
        // The add-new-photo tile of the custom photo list is the element that asks for the storage
        // permission.
        JigsawPhotosListPhotoElem addTile = host.find(JigsawPhotosListPhotoElem.class, e -> e.isAddNewPhoto);

        // the first request only asks; a refusal without a rationale then leads to the settings
        host.tap(addTile, 0.5f, 0.5f);
        // With no grant and no rationale set, the first tap only requests the permission, under
        // the add-photo request code.
        assertEquals(JigsawConfigConstants.REQ_FILE_PERMISSION_ADD_CUSTOM_PHOTO, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        host.frames(2);
        assertFalse(host.labelShown(host.game.translationManager.getDialogPermissionDeniedForeverTitle()));
        // The second tap comes while the permission is still missing and no rationale is reported,
        // which the game answers with the denied-forever dialog.
        host.tap(addTile, 0.5f, 0.5f);
        host.frames(2);
        assertTrue(host.labelShown(host.game.translationManager.getDialogPermissionDeniedForeverTitle()));
        host.tap(host.findButton(host.game.texManager.commonNewDialogBtnYes.get(0)), 0.5f, 0.5f);
        // Accepting that dialog starts the app's details settings page for a result instead of
        // asking again.
        assertNotNull(startedForResult(host, Settings.ACTION_APPLICATION_DETAILS_SETTINGS));

        // with a rationale: the rationale dialog asks again
        shadowOf(host.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        host.tap(addTile, 0.5f, 0.5f);
        host.frames(2);
        assertTrue(host.labelShown(host.game.translationManager.getDialogPermissionRationaleTitle()));
        host.tap(host.findButton(host.game.texManager.commonNewDialogBtnYesBig.get(0)), 0.5f, 0.5f);
        // Asking again from the rationale dialog uses its own request code, not the add-photo one.
        assertEquals(JigsawConfigConstants.REQ_FILE_PERMISSION_ON_RATIONALE, shadowOf(host.activity).getLastRequestedPermission().requestCode);

        // granted: the add-photo flow that asked goes on to the gallery
        ShadowStatFs.registerStats(new File(Gdx.files.getExternalStoragePath()), 10000, 10000, 10000);
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result comes with the add-photo request code, and the flow that first asked goes on
        // to the gallery pick, even though the last request used the rationale code.
        host.activity.onRequestPermissionsResult(JigsawConfigConstants.REQ_FILE_PERMISSION_ADD_CUSTOM_PHOTO, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        host.frames(2);
        assertNotNull(startedForResult(host, Intent.ACTION_PICK));
    }
}
