/*
 * Starts the game on the libGDX Android backend with a runtime manager created first and passed
 * into the game, and relays activity callbacks to both. The lifecycle callbacks go to the runtime
 * manager on the UI thread, while the resume notice and accepted permission answers are posted to
 * the game's GL thread. The result of the photo picker is stored in the pick-photo holder before
 * the photo manager is asked to load it, and every other activity result goes to the runtime
 * manager. Games event types are turned into event ids from string resources.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;

/**
 * The launcher activity: builds the Android runtime and the game, and forwards the activity's
 * lifecycle, results and permission answers to them.
 */
public class JigsawAndroidActivity extends AndroidApplication {

    /**
     * Static handle to the running activity, set at the very start of onCreate so it exists before
     * the runtime manager and the game are built.
     */
    public static JigsawAndroidActivity atv;

    public JigsawGame jigsawGame;
    public JigsawRuntimeManagerImplAndroid runtimeManager;
    /**
     * Receives the URI of a picked photo in onActivityResult; it is reset and filled before
     * loadUserPhotoFromUriAndroid runs.
     */
    public final JigsawPickPhotoHolder pickPhotoHolder = new JigsawPickPhotoHolder();

    // Firebase is not set up in this build; the runtime checks both for null.
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static handle is set before anything else is built.
        atv = this;
        // The runtime manager is built before the game because the game takes it in its
        // constructor; onAppCreated is called only after initialize has set the game up.
        runtimeManager = new JigsawRuntimeManagerImplAndroid(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Neither sensor is read, so both are switched off for the backend.
        config.useAccelerometer = false;
        config.useCompass = false;
        initialize(new JigsawGame(runtimeManager), config);
        runtimeManager.onAppCreated();
    }

    @Override
    protected void onStart() {
        super.onStart();
        runtimeManager.onStart();
    }

    @Override
    protected void onStop() {
        // The runtime manager is stopped before the backend's own onStop, the reverse of onStart,
        // where super runs first.
        runtimeManager.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        runtimeManager.onResume();
        // The screens change their stage on resume, so the game takes it on the GL thread.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                jigsawGame.onAppResumed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        runtimeManager.onAppDestroyed();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo-picker request code is handled here; any other code is passed on to the
        // runtime manager.
        if (requestCode == JigsawConfigConstants.ANDROID_INTENT_PICK_PHOTO) {
            // A cancelled picker, or a result without a data URI, counts as a cancelled custom
            // photo selection.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                pickPhotoHolder.resetHolder();
                pickPhotoHolder.uri = data.getData();
                jigsawGame.photoManager.loadUserPhotoFromUriAndroid();
            } else {
                jigsawGame.cancelCustomPhotoSelection();
            }
        } else {
            runtimeManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, or a denial of the first
        // permission does nothing; only the first entry of grantResults is checked.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
        // The game's handlers run on the GL thread, like the rest of the game.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case JigsawConfigConstants.REQ_FILE_PERMISSION_START_MATCH:
                        jigsawGame.handleAcceptedFilePermissionStartMatch();
                        break;
                    case JigsawConfigConstants.REQ_FILE_PERMISSION_ADD_CUSTOM_PHOTO:
                        jigsawGame.handleAcceptedFilePermissionAddCustomPhoto();
                        break;
                    case JigsawConfigConstants.REQ_FILE_PERMISSION_DOWNLOAD_ALL_CLICKED:
                        jigsawGame.handleAcceptedFilePermissionDownloadAllPhotos();
                        break;
                    // Unknown request codes are ignored.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Looks up the string resource of each event type and returns its text. For example,
     * SHARE_EMAIL reads event_share_with_email. Any type not listed, including any added to the
     * enum later, falls to the default and returns event_started_video_for_nobanner.
     */
    public String getGoogleGamesEventId(JigsawGamesApiEventType eventType) {
        int stringId;
        switch (eventType) {
            case STARTED_NEW_MATCH: stringId = R.string.event_started_new_match; break;
            case RESUMED_MATCH: stringId = R.string.event_resumed_match; break;
            case MATCH_FINISHED: stringId = R.string.event_match_finished; break;
            case CREATED_CUSTOM_PHOTO: stringId = R.string.event_added_custom_photo; break;
            case OPENED_ACHIEVEMENTS_PANEL: stringId = R.string.event_opened_achievements_panel; break;
            case OPENED_LEADEARBOARD_PANEL: stringId = R.string.event_opened_leaderboard_panel; break;
            case SHARE_FACEBOOK: stringId = R.string.event_share_facebook; break;
            case SHARE_TWITTER: stringId = R.string.event_share_twitter; break;
            case SHARE_WHATSAPP: stringId = R.string.event_share_whatsapp; break;
            case SHARE_LINE: stringId = R.string.event_share_line; break;
            case SHARE_EMAIL: stringId = R.string.event_share_with_email; break;
            case ANDROID_BUG_PHOTO_TOO_SMALL: stringId = R.string.event_android_bug_photo_too_small; break;
            case DOWNLOAD_PHOTO_BATCH: stringId = R.string.event_download_photo_batch; break;
            default: stringId = R.string.event_started_video_for_nobanner; break;
        }
        return getString(stringId);
    }
}
