/*
 * Preference keys, where each constant's fieldName is the key string actually used. The key equals
 * the constant name unless an alternate name is passed, as for the two GAMESAPI player entries.
 * Renaming a constant that has no alternate therefore changes its stored key.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawPrefType {
    IS_OLD_PREFS_IMPORTED,
    JIGSAW_GAMESAPI_PLAYER_NAME("GAMESAPI_PLAYER_NAME"),
    JIGSAW_GAMESAPI_PLAYER_ID("GAMESAPI_PLAYER_ID"),
    JIGSAW_SOUNDEFFECTS,
    JIGSAW_NUMBER_OF_EXECUTIONS,
    JIGSAW_NUMBER_OF_MATCHES_FINISHED,
    JIGSAW_LAST_EXECUTION_CONSIDERED,

    JIGSAW_APP_RATE_FINISHED,
    JIGSAW_APP_LAST_REMIND_ME_LATER,
    JIGSAW_LAST_SHOWN_INTERSTITIAL,
    JIGSAW_LAST_COUNT_OF_REMIND_ME_LATER,

    JIGSAW_DEVID,
    JIGSAW_SELECTED_NUMBER_OF_PIECES,
    JIGSAW_SELECTED_PIECE_ROTATION,
    JIGSAW_LAST_CUSTOM_PHOTO_ID,
    JIGSAW_HAS_CHANGED_PUZZLE_SIZE,
    JIGSAW_NUM_MATCHES_BEFORE_SUGGESTING_MORE_PIECES,
    JIGSAW_HAS_USED_ZOOM_ON_MATCH,
    JIGSAW_IS_ZOOM_LOCKED,
    JIGSAW_IS_TIMER_SHOWING,
    JIGSAW_WARNED_TOO_MANY_PIECES_FOR_DEVICE,

    // Previous games config
    JIGSAW_LASTPLAYEDPUZZLE_INFO_,
    JIGSAW_PLAYED_THEME_MS_,

    // Services
    JIGSAW_GOOGLE_PLAY_GAMES_WANT_TO_LOGIN,
    JIGSAW_ACHIEV_VALUE_,
    JIGSAW_ACHIEV_OBTAINED_,
    JIGSAW_ACHIEVEMENTS_UPLOAD_PENDING,

    JIGSAW_MATCHEND_EVER_CLICKED_TO_TOGGLE_TROPHY;

    public final String fieldName;

    /**
     * Chains to the other constructor with null, so fieldName defaults to the constant's own name.
     */
    private JigsawPrefType () {
        this(null);
    }

    /**
     * JIGSAW_SOUNDEFFECTS keys under "JIGSAW_SOUNDEFFECTS", while JIGSAW_GAMESAPI_PLAYER_NAME keys
     * under "GAMESAPI_PLAYER_NAME".
     */
    private JigsawPrefType (String alternateName) {
        if (alternateName != null) {
            this.fieldName = alternateName;
        } else {
            this.fieldName = this.name();
        }
    }
}
