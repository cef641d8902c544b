package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/***
 * * * * * * * * * * * * * * * * * * *
 * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawGooglePlayGamesLoginState
{
    /**
     * Saved by name, so constants must not be renamed.
     */
    LOADING_GAME,

    DONT_WANT_TO_LOGIN, //requested disconnect, or never logged in

    LOGGING_IN,

    FAILED_TO_LOGIN, //not connected after a login attempt

    LOGGED_IN,

    DISCONNECTED_RETRY_WHEN_POSSIBLE, //failed to connect, it shall retry later



}
