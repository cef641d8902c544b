/*
 * Turns finished-puzzle counts into achievement unlocks and forwards them, along with one
 * leaderboard score, to Google Play Games through the game's runtimeManager, using prefsManager as
 * the local record. A count for one puzzle size is compared against that size's thresholds. Each
 * threshold that is met is offered to prefsManager, and the achievement is sent on only when
 * prefsManager reports a change. A failed send sets a pending mark in prefs, moves the shared
 * login-state field to a retry state and may start a login. The full resend, the leaderboard
 * update and onSignedIn act only while that field reads LOGGED_IN, and each outgoing Google Play
 * Games call is first guarded by runtimeManager's support check.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAchievementType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesLoginDesireType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGooglePlayGamesLoginState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;

/**
 * Holds one game reference and one login state, and delegates all storage and network work to the
 * game's runtimeManager and prefsManager. Those two are read through jigsawGame on every call
 * rather than cached, so whatever the game holds in those fields at call time is what gets used.
 */
public class JigsawGamesApiManager {

    /**
     * Set once in the constructor and used only as the route to runtimeManager and prefsManager;
     * it is never replaced.
     */
    private final JigsawGame jigsawGame;

    /**
     * Gates notifyAllAchievementsToGPG, updateLeaderboardPuzzlesCompleted and onSignedIn, which
     * act only when it equals LOGGED_IN. It starts at LOADING_GAME and is set to
     * DISCONNECTED_RETRY_WHEN_POSSIBLE whenever a single achievement upload fails.
     */
    private JigsawGooglePlayGamesLoginState googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.LOADING_GAME;


    /**
     * Stores the reference without checking it; a null game shows up later as a
     * NullPointerException when a method reaches through it for runtimeManager or prefsManager.
     */
    public JigsawGamesApiManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    /**
     * Pass-through to the same runtimeManager support check that guards every Google Play Games
     * call made by this class.
     */
    public boolean hasGooglePlayGamesImplemented() {
        return jigsawGame.runtimeManager.hasGooglePlayGamesImplemented();
    }

    /**
     * Maps a finished-puzzle count for one size to the achievement tiers it reaches, then offers
     * each reached tier to prefsManager and uploads it when prefs reports a change. The work runs
     * in two phases: the switch fills thirty local flags, and then thirty independent blocks act
     * on them. Every threshold test is inclusive, so a count equal to a tier unlocks that tier. A
     * count of zero or below reaches no tier and makes no calls. Support for Google Play Games is
     * not checked here; that check happens inside the upload helper, after the prefs call.
     */
    public void updateAchievementsFinishedMatches(final int numMatchesFinished, final JigsawPuzzleSize puzzleSize) {
        // All thirty flags are final and left unassigned here, so Java's definite-assignment rule
        // forces every switch branch, default included, to set each one exactly once before the
        // second phase reads them. Adding a flag therefore means assigning it in all twelve
        // branches, or the code will not compile.
        final boolean achievSolved10Size16;
        final boolean achievSolved100Size16;
        final boolean achievSolved1000Size16;
        final boolean achievSolved10Size25;
        final boolean achievSolved100Size25;
        final boolean achievSolved1000Size25;
        final boolean achievSolved10Size49;
        final boolean achievSolved100Size49;
        final boolean achievSolved1000Size49;
        final boolean achievSolved10Size64;
        final boolean achievSolved100Size64;
        final boolean achievSolved500Size64;
        final boolean achievSolved10Size100;
        final boolean achievSolved100Size100;
        final boolean achievSolved300Size100;
        final boolean achievSolved10Size144;
        final boolean achievSolved100Size144;
        final boolean achievSolved10Size225;
        final boolean achievSolved100Size225;
        final boolean achievSolved10Size324;
        final boolean achievSolved100Size324;
        final boolean achievSolved10Size441;
        final boolean achievSolved100Size441;
        final boolean achievSolved300Size441;
        final boolean achievSolved600Size441;
        final boolean achievSolved1000Size441;
        final boolean achievSolved10Size625;
        final boolean achievSolved50Size625;
        final boolean achievSolved10Size1024;
        final boolean achievSolved50Size1024;
        // Switching on a null puzzleSize throws NullPointerException before any flag is set. Only
        // the branch for the given size can set flags to true; every other flag is set to false,
        // so one call never unlocks achievements belonging to a different size.
        switch (puzzleSize) {
            // Tiers are 10, 100 and 1000. For example, a count of 150 sets the 10 and 100 flags
            // true and leaves the 1000 flag false.
            case PIECES_0016:
                if (numMatchesFinished >= 10) {
                    achievSolved10Size16 = true;
                } else {
                    achievSolved10Size16 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size16 = true;
                } else {
                    achievSolved100Size16 = false;
                }
                if (numMatchesFinished >= 1000) {
                    achievSolved1000Size16 = true;
                } else {
                    achievSolved1000Size16 = false;
                }
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The same 10, 100 and 1000 tiers as the 16-piece size, applied to the 25-piece flags.
            case PIECES_0025:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size25 = true;
                } else {
                    achievSolved10Size25 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size25 = true;
                } else {
                    achievSolved100Size25 = false;
                }
                if (numMatchesFinished >= 1000) {
                    achievSolved1000Size25 = true;
                } else {
                    achievSolved1000Size25 = false;
                }
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The same 10, 100 and 1000 tiers again, here for the 49-piece flags.
            case PIECES_0049:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size49 = true;
                } else {
                    achievSolved10Size49 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size49 = true;
                } else {
                    achievSolved100Size49 = false;
                }
                if (numMatchesFinished >= 1000) {
                    achievSolved1000Size49 = true;
                } else {
                    achievSolved1000Size49 = false;
                }
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 64-piece size tops out at 500 rather than 1000; a count of exactly 500 sets all
            // three of its flags, because each test uses >=.
            case PIECES_0064:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size64 = true;
                } else {
                    achievSolved10Size64 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size64 = true;
                } else {
                    achievSolved100Size64 = false;
                }
                if (numMatchesFinished >= 500) {
                    achievSolved500Size64 = true;
                } else {
                    achievSolved500Size64 = false;
                }
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 100-piece size uses 10, 100 and 300; a count of 299 sets only the first two
            // flags.
            case PIECES_0100:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size100 = true;
                } else {
                    achievSolved10Size100 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size100 = true;
                } else {
                    achievSolved100Size100 = false;
                }
                if (numMatchesFinished >= 300) {
                    achievSolved300Size100 = true;
                } else {
                    achievSolved300Size100 = false;
                }
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 144-piece size has only two tiers, 10 and 100; a count of 1000 still sets just
            // these two flags.
            case PIECES_0144:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size144 = true;
                } else {
                    achievSolved10Size144 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size144 = true;
                } else {
                    achievSolved100Size144 = false;
                }
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 225-piece size has two tiers, 10 and 100.
            case PIECES_0225:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size225 = true;
                } else {
                    achievSolved10Size225 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size225 = true;
                } else {
                    achievSolved100Size225 = false;
                }
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 324-piece size has two tiers, 10 and 100.
            case PIECES_0324:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size324 = true;
                } else {
                    achievSolved10Size324 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size324 = true;
                } else {
                    achievSolved100Size324 = false;
                }
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 441-piece size has five tiers, 10, 100, 300, 600 and 1000, the most of any size.
            // A count of 650 sets the first four flags and leaves the 1000 flag false.
            case PIECES_0441:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size441 = true;
                } else {
                    achievSolved10Size441 = false;
                }
                if (numMatchesFinished >= 100) {
                    achievSolved100Size441 = true;
                } else {
                    achievSolved100Size441 = false;
                }
                if (numMatchesFinished >= 300) {
                    achievSolved300Size441 = true;
                } else {
                    achievSolved300Size441 = false;
                }
                if (numMatchesFinished >= 600) {
                    achievSolved600Size441 = true;
                } else {
                    achievSolved600Size441 = false;
                }
                if (numMatchesFinished >= 1000) {
                    achievSolved1000Size441 = true;
                } else {
                    achievSolved1000Size441 = false;
                }
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 625-piece size uses lower tiers of 10 and 50.
            case PIECES_0625:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size625 = true;
                } else {
                    achievSolved10Size625 = false;
                }
                if (numMatchesFinished >= 50) {
                    achievSolved50Size625 = true;
                } else {
                    achievSolved50Size625 = false;
                }
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
            // The 1024-piece size also uses 10 and 50; a count of 49 sets only its 10 flag.
            case PIECES_1024:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                if (numMatchesFinished >= 10) {
                    achievSolved10Size1024 = true;
                } else {
                    achievSolved10Size1024 = false;
                }
                if (numMatchesFinished >= 50) {
                    achievSolved50Size1024 = true;
                } else {
                    achievSolved50Size1024 = false;
                }
                break;
            // Any size value without its own branch above leaves all thirty flags false, so the
            // second phase makes no prefs or upload calls for it.
            default:
                achievSolved10Size16 = false;
                achievSolved100Size16 = false;
                achievSolved1000Size16 = false;
                achievSolved10Size25 = false;
                achievSolved100Size25 = false;
                achievSolved1000Size25 = false;
                achievSolved10Size49 = false;
                achievSolved100Size49 = false;
                achievSolved1000Size49 = false;
                achievSolved10Size64 = false;
                achievSolved100Size64 = false;
                achievSolved500Size64 = false;
                achievSolved10Size100 = false;
                achievSolved100Size100 = false;
                achievSolved300Size100 = false;
                achievSolved10Size144 = false;
                achievSolved100Size144 = false;
                achievSolved10Size225 = false;
                achievSolved100Size225 = false;
                achievSolved10Size324 = false;
                achievSolved100Size324 = false;
                achievSolved10Size441 = false;
                achievSolved100Size441 = false;
                achievSolved300Size441 = false;
                achievSolved600Size441 = false;
                achievSolved1000Size441 = false;
                achievSolved10Size625 = false;
                achievSolved50Size625 = false;
                achievSolved10Size1024 = false;
                achievSolved50Size1024 = false;
                break;
        }

        // Second phase: each true flag is offered to prefsManager with the arguments 1 and true,
        // and an upload follows only when that call returns true. A repeat call with the same
        // count therefore uploads again only if prefsManager again returns true. Blocks run in a
        // fixed order of size and then tier, so 650 on the 441-piece size makes four prefs calls,
        // lowest tier first.
        if (achievSolved10Size16) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_16, 1, true)) {
                // The upload goes through the helper, which turns a failed send into a pending
                // mark, a change of login state and possibly a login attempt.
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_16);
            }
        }
        // Later blocks still run after an earlier upload in the same call fails. Each further
        // failure repeats the pending mark and may start another login attempt.
        if (achievSolved100Size16) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_16, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_16);
            }
        }
        if (achievSolved1000Size16) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_16, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_16);
            }
        }
        if (achievSolved10Size25) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_25, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_25);
            }
        }
        if (achievSolved100Size25) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_25, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_25);
            }
        }
        if (achievSolved1000Size25) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_25, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_25);
            }
        }
        if (achievSolved10Size49) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_49, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_49);
            }
        }
        if (achievSolved100Size49) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_49, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_49);
            }
        }
        if (achievSolved1000Size49) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_49, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_49);
            }
        }
        if (achievSolved10Size64) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_64, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_64);
            }
        }
        if (achievSolved100Size64) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_64, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_64);
            }
        }
        if (achievSolved500Size64) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_500_PUZZLES_OF_SIZE_64, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_500_PUZZLES_OF_SIZE_64);
            }
        }
        if (achievSolved10Size100) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_100, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_100);
            }
        }
        if (achievSolved100Size100) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_100, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_100);
            }
        }
        if (achievSolved300Size100) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_300_PUZZLES_OF_SIZE_100, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_300_PUZZLES_OF_SIZE_100);
            }
        }
        if (achievSolved10Size144) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_144, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_144);
            }
        }
        if (achievSolved100Size144) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_144, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_144);
            }
        }
        if (achievSolved10Size225) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_225, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_225);
            }
        }
        if (achievSolved100Size225) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_225, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_225);
            }
        }
        if (achievSolved10Size324) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_324, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_324);
            }
        }
        if (achievSolved100Size324) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_324, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_324);
            }
        }
        // These five consecutive blocks cover the 441-piece tiers; only the tiers reached in the
        // first phase get this far.
        if (achievSolved10Size441) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_441, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_441);
            }
        }
        if (achievSolved100Size441) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_441, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_100_PUZZLES_OF_SIZE_441);
            }
        }
        if (achievSolved300Size441) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_300_PUZZLES_OF_SIZE_441, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_300_PUZZLES_OF_SIZE_441);
            }
        }
        if (achievSolved600Size441) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_600_PUZZLES_OF_SIZE_441, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_600_PUZZLES_OF_SIZE_441);
            }
        }
        if (achievSolved1000Size441) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_441, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_1000_PUZZLES_OF_SIZE_441);
            }
        }
        if (achievSolved10Size625) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_625, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_625);
            }
        }
        if (achievSolved50Size625) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_50_PUZZLES_OF_SIZE_625, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_50_PUZZLES_OF_SIZE_625);
            }
        }
        if (achievSolved10Size1024) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_1024, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_10_PUZZLES_OF_SIZE_1024);
            }
        }
        // This is the last block. In any one call, only the blocks for the chosen size can run,
        // because every other size's flags were set false in the switch.
        if (achievSolved50Size1024) {
            if (jigsawGame.prefsManager.setAchievementUpdatedIfImproved(JigsawAchievementType.SOLVED_50_PUZZLES_OF_SIZE_1024, 1, true)) {
                uploadAchievementToServerFromPrefs(JigsawAchievementType.SOLVED_50_PUZZLES_OF_SIZE_1024);
            }
        }
    }

    /**
     * A pure, inclusive comparison against the achievement's own goal: with a goal of 100, a value
     * of 100 returns true and 99 returns false. It reads no prefs or login state, and a null
     * achievType throws NullPointerException.
     */
    public boolean hasCompletedAchievementFromValue(JigsawAchievementType achievType, int achievValue) {
        return (achievValue >= achievType.achievValueGoal);
    }

    /**
     * Sends one achievement and handles the failure case; the login state matters only through the
     * side effects below and is not checked before sending.
     */
    private void uploadAchievementToServerFromPrefs(JigsawAchievementType achievType) {
        // Without support the method returns at once, so no pending mark is set; the caller's
        // prefs call has already happened by then.
        if (jigsawGame.runtimeManager.hasGooglePlayGamesImplemented()) {
            // A false result from the notify call counts as a failed send; a true result needs no
            // further action.
            if (!jigsawGame.runtimeManager.notifyAchievementObtainedToGPG(achievType)) {
                // The pending mark is cleared at the start of notifyAllAchievementsToGPG and set
                // again there only if a resend fails.
                jigsawGame.prefsManager.setPendingUploadAchievements();
                // While the field holds this value, notifyAllAchievementsToGPG,
                // updateLeaderboardPuzzlesCompleted and onSignedIn all return without acting.
                googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.DISCONNECTED_RETRY_WHEN_POSSIBLE;
                // Any other login-desire value leaves the state at the retry value without
                // starting a login.
                if (jigsawGame.prefsManager.getGooglePlayGamesLoginDesire() == JigsawGamesLoginDesireType.WANT_TO_LOGIN) {  // Reactive login
                    jigsawGame.runtimeManager.loginToGooglePlayGames();
                }
            }
        }
    }
    /**
     * Wall-clock time in milliseconds at which the latest full resend began; it is zero until the
     * first resend, as Java's default for a long field.
     */
    private long lastUploadedAllAchievementsToServerMs;
    /**
     * Resends every achievement that prefs records as obtained. It acts only when support exists
     * and the state is LOGGED_IN; otherwise it returns without touching prefs or the timestamp.
     */
    public void notifyAllAchievementsToGPG() {
        if (jigsawGame.runtimeManager.hasGooglePlayGamesImplemented()) {
            // Any other state, including the initial LOADING_GAME and the retry state set after a
            // failed upload, skips the resend entirely.
            if (googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
                // The time is taken before the loop, so it records when the attempt started, not
                // whether any send succeeded.
                lastUploadedAllAchievementsToServerMs = System.currentTimeMillis();

                // The reset comes before the loop so that any failure inside the loop sets the
                // pending mark again; resetting after the loop would erase failures from this same
                // pass.
                jigsawGame.prefsManager.resetPendingUploadAchievements();
                // Walks all JigsawAchievementType constants in declaration order and makes one
                // notify call per obtained type.
                for (JigsawAchievementType achievType : JigsawAchievementType.values()) {
                    // Obtained status comes from local prefs, so achievements that were already
                    // sent successfully are sent again on every resend.
                    boolean hasObtained = jigsawGame.prefsManager.hasObtainedAchievementAlready(achievType);
                    if (hasObtained) {
                        // Unlike the single upload, a failure here only sets the pending mark: the
                        // login state stays unchanged, no login starts, and the loop moves on to
                        // the next type.
                        if (!jigsawGame.runtimeManager.notifyAchievementObtainedToGPG(achievType)) {
                            jigsawGame.prefsManager.setPendingUploadAchievements();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a completed-puzzle count to a leaderboard, but only for the 441-piece size, only while
     * LOGGED_IN and only when the count is positive. For example, 12 finished on 441 pieces is
     * sent, while 12 on 225 pieces or 0 on 441 pieces is not. A call that fails any of these
     * conditions is dropped, not queued for later.
     */
    public void updateLeaderboardPuzzlesCompleted(final JigsawPuzzleSize puzzleSize, final int puzzlesFinished) {
        if (jigsawGame.runtimeManager.hasGooglePlayGamesImplemented()) {
            if (googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
                // A zero or negative count returns without any runtime call.
                if (puzzlesFinished > 0) {
                    // Other sizes have achievements above but no leaderboard call here.
                    if (puzzleSize == JigsawPuzzleSize.PIECES_0441) {
                        jigsawGame.runtimeManager.addLeaderboardScoreForChallenge441(puzzlesFinished);
                    }
                }
            }
        }
    }

    /**
     * Sign-in hook that starts the full resend, so achievements obtained or left pending while
     * logged out are pushed once the state reads LOGGED_IN. The resend applies the same support
     * and state checks again before sending.
     */
    public void onSignedIn() {
        if (jigsawGame.runtimeManager.hasGooglePlayGamesImplemented()) {
            if (googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
                notifyAllAchievementsToGPG();
            }
        }
    }


}
