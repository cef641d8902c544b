/*
 * Connects the game's Google Play Games runtime interface to a GoogleApiClient on Android. It
 * handles sign-in, sign-out, reconnects, achievements, events and the single 441-piece challenge
 * leaderboard. onAppCreated must run first, because it builds the client that connect, disconnect,
 * onStop, signOut and onResume use without a null check. The client callbacks onConnected,
 * onConnectionFailed and onConnectionSuspended defer their work through
 * runtimeManager.postRunnableOnMainThread and record the outcome in the shared
 * jigsawGame.googlePlayGamesLoginState and in the player info kept by prefsManager. The
 * isCurrentlyResolvingError flag ties onConnectionFailed to onActivityResult so that only one
 * resolution flow runs at a time, and onResume reconnects when the stored state asks for a retry.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Player;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.R;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawGooglePlayGamesRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAchievementType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesLoginDesireType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGooglePlayGamesLoginState;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;

/**
 * JigsawGamesApiRuntime platform dependent implementations.
 * <p>
 * A <code>GoogleApiClient</code> object manages the connection attempt. It is
 * initialized in the <code>onAppCreated()</code> method.
 * </p>
 */
public class JigsawGamesApiRuntimeImplAndroid implements JigsawGooglePlayGamesRuntime,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // Request arbitrary constants for startActivityForResult() calls
    private static final int REQUEST_LEADERBOARD = 8942;
    /**
     * Both panel request codes are only passed to startActivityForResult. onActivityResult here
     * acts only on JigsawConfigConstants.GAMESAPI_ANDROID_GOOGLE_REQUEST_CODE, so results from the
     * achievements and leaderboard screens are not processed.
     */
    private static final int REQUEST_ACHIEVEMENTS = 7911;

    // The base Android activity of our engine.
    private JigsawAndroidActivity baseActivity;
    // The google play games API backend.
    private GoogleApiClient googlePlayGamesApi;
    // If an error is in progress, we shouldn't try to sign in again.
    private boolean isCurrentlyResolvingError;


    // Leaderboards's IDs.
    private final String leaderboardChallenge441StringId;

    /**
     * Creates a new {@link JigsawGamesApiRuntimeImplAndroid}.
     *
     * @param baseActivity
     *            The base activity.
     */
    public JigsawGamesApiRuntimeImplAndroid(final JigsawAndroidActivity baseActivity) {
        // The activity supplies string resources and starts the resolution and panel activities.
        // It also exposes jigsawGame, whose managers and login state every callback below updates.
        this.baseActivity = baseActivity;

        // The leaderboard ID is resolved once here, so score submission and the leaderboard panel
        // both use this same value without further resource lookups.
        leaderboardChallenge441StringId = baseActivity.getString(R.string.leaderboard_441_challenge);
    }

    /**
     * Starts an asynchronous connection attempt whose outcome arrives later through onConnected or
     * onConnectionFailed. It requires onAppCreated to have built the client first.
     */
    @Override
    public void connect() {
        googlePlayGamesApi.connect();
    }

    @Override
    public void disconnect() {
        googlePlayGamesApi.disconnect();
        // Clearing the stored player ID and display name right after disconnecting keeps
        // prefsManager from holding a player whose session has ended. onConnectionSuspended,
        // onActivityResult and signOut get this clearing by calling disconnect.
        baseActivity.jigsawGame.prefsManager.setGamesApiPlayerInfo(null, null);
    }

    @Override
    public boolean isConnected() {
        // The null check covers calls made before onAppCreated has built the client. The other
        // entry points, such as connect and onStop, have no such guard.
        return googlePlayGamesApi == null ? false : googlePlayGamesApi.isConnected();
    }

    /**
     * Called on the {@link JigsawAndroidActivity#onCreate(Bundle)} method.
     */
    @SuppressWarnings("deprecation")
    public void onAppCreated() {

        // The activity serves as the context, and this object serves as both the connection
        // listener and the failure listener, so every client callback lands in the methods below.
        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(baseActivity,
                this, this);

        // The client is built with only the Games API, under default options and the games scope.
        final Games.GamesOptions emptyOptions = Games.GamesOptions.builder().build();
        builder.addApi(Games.API, emptyOptions).addScope(Games.SCOPE_GAMES);
        googlePlayGamesApi = builder.build();

    }

    /**
     * Called on the {@link JigsawAndroidActivity#onStop()} method.
     */
    public void onStop() {
        // A connected session is always dropped on stop, which clears the stored player info.
        // googlePlayGamesLoginState is left as it was, so a LOGGED_IN state makes onResume
        // reconnect later.
        if (googlePlayGamesApi.isConnected()) {
            disconnect();
        }
    }

    /**
     * Called on the {@link JigsawAndroidActivity#onActivityResult()} method.
     *
     * @param requestCode
     *            The request code.
     * @param responseCode
     *            The response code.
     * @param intent
     *            The received intent.
     */
    public void onActivityResult(final int requestCode, final int responseCode,
            final Intent intent) {
        // Only the sign-in resolution request is handled here. Results for REQUEST_ACHIEVEMENTS
        // and REQUEST_LEADERBOARD fall through untouched.
        if (requestCode == JigsawConfigConstants.GAMESAPI_ANDROID_GOOGLE_REQUEST_CODE) {
            // The resolution activity has returned, so the flag is cleared before any branch runs;
            // otherwise onConnectionFailed would keep ignoring later failures.
            isCurrentlyResolvingError = false;
            // A successful resolution and RESULT_RECONNECT_REQUIRED both lead to a fresh connect,
            // whose result comes back through the client callbacks.
            if (responseCode == Activity.RESULT_OK) {
                // The resolution succeeded, connect.
                connect();
            } else if (responseCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                // A reconnection is required. Sign in again.
                connect();
            } else if (responseCode == Activity.RESULT_CANCELED) {
                // The user cancelled the sign in,
                // don't retry anymore.
                baseActivity.jigsawGame.prefsManager
                        .setGooglePlayGamesWantsToLogin(JigsawGamesLoginDesireType.DONT_WANT_TO_LOGIN);
                // The player's refusal has just been stored as DONT_WANT_TO_LOGIN. Disconnecting
                // then clears the player info, and onSignInFailed marks the state FAILED_TO_LOGIN.
                disconnect();
                onSignInFailed();
            } else {
                // Any other response code marks the sign-in as failed without changing the stored
                // login preference.
                onSignInFailed();
            }
        }
    }

    /**
     * Signs out of Google Play Games if connected.
     */
    public void signOut() {
        // Games.signOut is issued only while connected, and disconnect then also clears the stored
        // player info. When no session is open, the method does nothing, not even clearing.
        if (googlePlayGamesApi.isConnected()) {
            Games.signOut(googlePlayGamesApi);
            disconnect();
        }
    }

    /**
     * Called on error.
     *
     * @param connResult
     *            The connection result.
     */
    @Override
    public void onConnectionFailed(final ConnectionResult connResult) {
        // While a resolution activity is open, further failures are dropped so that a second
        // resolution cannot start on top of the first. onActivityResult clears the flag when that
        // activity returns.
        if (!isCurrentlyResolvingError) {
            handleOnConnectionFailedDelayed(connResult);
        }
    }

    /**
     * The deferred runnable first sets FAILED_TO_LOGIN and clears the player info. Then, when the
     * result carries a resolution, it raises the state to LOGGING_IN while the resolution screen
     * runs.
     */
    private void handleOnConnectionFailedDelayed(final ConnectionResult connResult) {
        baseActivity.jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                onSignInFailed();
                if (connResult.hasResolution()) {
                    baseActivity.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.LOGGING_IN;
                    try {
                        // The flag is set before the resolution activity starts, so
                        // onConnectionFailed ignores any failure callback that arrives in the
                        // meantime.
                        isCurrentlyResolvingError = true;
                        // The outcome returns to onActivityResult under this same request code,
                        // which is the only code that method handles.
                        connResult.startResolutionForResult(baseActivity, JigsawConfigConstants.GAMESAPI_ANDROID_GOOGLE_REQUEST_CODE);
                    } catch (final IntentSender.SendIntentException e) {
                        // There was an error with the resolution
                        // intent. Try again.
                        baseActivity.jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // When the resolution intent cannot be sent, a plain connect is
                                // posted instead. Its result again goes through onConnected or
                                // onConnectionFailed.
                                googlePlayGamesApi.connect();
                            }
                        });
                    }
                } else {
                    // Without a resolution, the error code is turned into a translated message for
                    // a toast. The flag is reset so that the next failure is handled again.
                    baseActivity.jigsawGame.showToast(baseActivity.jigsawGame.translationManager
                            .getGoogleGamesLoginError(connResult.getErrorCode()));
                    isCurrentlyResolvingError = false;
                }
            }
        });
    }

    /**
     * Called on success.
     *
     * @param connectionHint
     *            The connection description.
     */
    @Override
    public void onConnected(final Bundle connectionHint) {
        // The success work is posted through postRunnableOnMainThread rather than run inside the
        // client callback itself.
        baseActivity.jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                onSignInSuccess();
            }
        });
    }

    /**
     * Called on suspended connection.
     *
     * @param cause
     *            The cause of the suspension.
     */
    @Override
    public void onConnectionSuspended(final int cause) {
        baseActivity.jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                // disconnect clears the stored player info. The state
                // DISCONNECTED_RETRY_WHEN_POSSIBLE is what makes onResume call connect again.
                disconnect();
                baseActivity.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.DISCONNECTED_RETRY_WHEN_POSSIBLE;
            }
        });
    }

    /** Called on failure to sign in. */
    @Override
    public void onSignInFailed() {
        // handleOnConnectionFailedDelayed also calls this before any resolution attempt. As a
        // result, the state is already FAILED_TO_LOGIN if that resolution is later cancelled or
        // fails.
        baseActivity.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.FAILED_TO_LOGIN;
        baseActivity.jigsawGame.prefsManager.setGamesApiPlayerInfo(null, null);
    }

    /** Called on success to sign in. */
    @Override
    public void onSignInSuccess() {
        // Any successful connection ends a pending resolution, so onConnectionFailed handles
        // failures again after this point.
        this.isCurrentlyResolvingError = false;
        final Player player = Games.Players.getCurrentPlayer(googlePlayGamesApi);
        // If no current player is returned, only a log line is written. The login state keeps its
        // previous value, no player info is stored, and gamesApiManager is not told about the
        // sign-in.
        if (player == null) {
            Gdx.app.log(getClass().getName(), "getPlayerName: Player NULL!");
        } else {
            baseActivity.jigsawGame.prefsManager.setGamesApiPlayerInfo(player.getPlayerId(),
                    player.getDisplayName());
            // The player ID and name are stored before the state becomes LOGGED_IN, so both are
            // already set when gamesApiManager.onSignedIn runs.
            baseActivity.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.LOGGED_IN;
            baseActivity.jigsawGame.gamesApiManager.onSignedIn();
        }
    }

    /**
     * Returns the matching Google Play Games ID of the achievement identifier.
     *
     * @param achievType
     *            The achievement identifier.
     * @return the matching Google Play Games ID of the achievement identifier.
     */
    private String getAchievementId(final JigsawAchievementType achievType) {
        // Each listed achievement type maps to its own string resource; for example,
        // SOLVED_100_PUZZLES_OF_SIZE_441 reads R.string.achievement_100x_of_size_441. A type with
        // no case falls to default, and this initial value is returned unchanged and then passed
        // to unlock as is.
        String achievementId = "";

        switch (achievType) {
            case SOLVED_10_PUZZLES_OF_SIZE_16:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_16);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_25:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_25);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_49:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_49);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_64:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_64);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_100:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_100);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_144:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_144);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_225:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_225);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_324:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_324);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_441:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_441);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_625:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_625);
                break;
            case SOLVED_10_PUZZLES_OF_SIZE_1024:
                achievementId = baseActivity.getString(R.string.achievement_10x_of_size_1024);
                break;
            case SOLVED_1000_PUZZLES_OF_SIZE_16:
                achievementId = baseActivity.getString(R.string.achievement_1000x_of_size_16);
                break;
            case SOLVED_1000_PUZZLES_OF_SIZE_25:
                achievementId = baseActivity.getString(R.string.achievement_1000x_of_size_25);
                break;
            case SOLVED_1000_PUZZLES_OF_SIZE_49:
                achievementId = baseActivity.getString(R.string.achievement_1000x_of_size_49);
                break;
            case SOLVED_1000_PUZZLES_OF_SIZE_441:
                achievementId = baseActivity.getString(R.string.achievement_1000x_of_size_441);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_16:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_16);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_25:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_25);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_49:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_49);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_64:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_64);
                break;
            case SOLVED_300_PUZZLES_OF_SIZE_100:
                achievementId = baseActivity.getString(R.string.achievement_300x_of_size_100);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_144:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_144);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_225:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_225);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_324:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_324);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_100:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_100);
                break;
            case SOLVED_100_PUZZLES_OF_SIZE_441:
                achievementId = baseActivity.getString(R.string.achievement_100x_of_size_441);
                break;
            case SOLVED_50_PUZZLES_OF_SIZE_625:
                achievementId = baseActivity.getString(R.string.achievement_50x_of_size_625);
                break;
            case SOLVED_50_PUZZLES_OF_SIZE_1024:
                achievementId = baseActivity.getString(R.string.achievement_50x_of_size_1024);
                break;
            case SOLVED_500_PUZZLES_OF_SIZE_64:
                achievementId = baseActivity.getString(R.string.achievement_500x_of_size_64);
                break;
            case SOLVED_600_PUZZLES_OF_SIZE_441:
                achievementId = baseActivity.getString(R.string.achievement_600x_of_size_441);
                break;
            case SOLVED_300_PUZZLES_OF_SIZE_441:
                achievementId = baseActivity.getString(R.string.achievement_300x_of_size_441);
                break;
            default:
                break;

        }
        return achievementId;
    }

    @Override
    public boolean setAchievementUnlocked(final JigsawAchievementType achievType) {
        // The method returns true whenever the client is connected, even when unlock throws and
        // the exception is only printed. False means only that no connection was open, so the
        // result does not confirm that the unlock reached the service.
        boolean isAchievementPosted = false;
        if (!isConnected()) {
            Gdx.app.log(getClass().getName(),
                    "setAchievementUnlocked: Not logged in! Ignoring command.");
        } else {
            try {
                Games.Achievements.unlock(googlePlayGamesApi, getAchievementId(achievType));
            } catch (final Exception e) {
                e.printStackTrace();
            }
            isAchievementPosted = true;
        }
        return isAchievementPosted;
    }

    /** Called on activity resumed. */
    public void onResume() {
        // connect again to Google Games.
        JigsawGooglePlayGamesLoginState gamesState = baseActivity.jigsawGame.googlePlayGamesLoginState;
        // The stored state is copied and may be adjusted locally; the shared
        // googlePlayGamesLoginState is not modified here. A LOGGED_IN state without a live
        // connection, as after onStop disconnected the client, is treated as a retry request.
        if (gamesState == JigsawGooglePlayGamesLoginState.LOGGED_IN
                && !googlePlayGamesApi.isConnected()) {
            gamesState = JigsawGooglePlayGamesLoginState.DISCONNECTED_RETRY_WHEN_POSSIBLE;
        }

        // Only DISCONNECTED_RETRY_WHEN_POSSIBLE, whether stored or derived above, triggers
        // connect. FAILED_TO_LOGIN and LOGGING_IN leave the client untouched, so a failed or
        // declined sign-in is not retried on every resume.
        if (gamesState == JigsawGooglePlayGamesLoginState.DISCONNECTED_RETRY_WHEN_POSSIBLE) {
            connect();
        }
    }

    /**
     * Increments the given Google Play Games event by one.
     *
     * @param eventId
     *            The id of the Google Play event.
     */
    public void sendRegularEvent(final String eventId) {
        if (!isConnected()) {
            Gdx.app.log(getClass().getName(), "sendRegularEvent: Not logged in! Ignoring command.");
        } else {
            try {
                // Each call adds exactly one to the event count. Calls made while not connected
                // are only logged, and the increment is lost rather than queued.
                Games.Events.increment(googlePlayGamesApi, eventId, 1);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Opens the overlay panel with Google Play Games achievements. */
    public void openAchievementsPanel() {
        try {
            if (!isConnected()) {
                Gdx.app.log(getClass().getName(),
                        "openAchievementsPanel: Not logged in! Ignoring command.");
            } else {
                // The achievements overlay is started with REQUEST_ACHIEVEMENTS. The surrounding
                // try also catches failures from building or starting the intent, which are
                // printed and swallowed.
                baseActivity.startActivityForResult(
                        Games.Achievements.getAchievementsIntent(googlePlayGamesApi),
                        REQUEST_ACHIEVEMENTS);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /** Adds the player's score to the Google Play Games leaderboard. */
    public void addLeaderboardScoreForChallenge441(final int totalBoardsFinished) {
        try {
            if (!isConnected()) {
                Gdx.app.log(getClass().getName(),
                        "addLeaderboardScore: Not logged in! Ignoring command.");
            } else {
                // totalBoardsFinished is submitted as the raw score for the 441 challenge
                // leaderboard, and the int widens to the long score the Games API takes. Failures
                // are printed and swallowed.
                Games.Leaderboards.submitScore(googlePlayGamesApi, leaderboardChallenge441StringId,
                        totalBoardsFinished);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the overlay panel with Google Play Games leaderboards. */
    public void openLoaderboardPanel() {
        // Opens only the leaderboard whose ID was read in the constructor, using
        // REQUEST_LEADERBOARD, whose result onActivityResult does not process.
        try {
            if (!isConnected()) {
                Gdx.app.log(getClass().getName(),
                        "openLoaderboardPanel: Not logged in! Ignoring command.");
            } else { baseActivity.startActivityForResult(
                        Games.Leaderboards.getLeaderboardIntent(googlePlayGamesApi,
                                leaderboardChallenge441StringId), REQUEST_LEADERBOARD); }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
