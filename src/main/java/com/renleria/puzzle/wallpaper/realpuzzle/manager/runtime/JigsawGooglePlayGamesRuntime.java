package com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAchievementType;

/**
 * Platform side of the Google Play Games login and achievements.
 */
public interface JigsawGooglePlayGamesRuntime {
    /**
     * connect and disconnect return nothing; isConnected and the sign-in callbacks are how the
     * login state is learned.
     */
    void connect();

    void disconnect();

    boolean isConnected();

    void onSignInFailed();

    void onSignInSuccess();

    boolean setAchievementUnlocked(JigsawAchievementType achievType);
}
