// Stand-in for Google Play services (not available here): called members only; the client never connects, so the games code stays off.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {
    public static final Api<GamesOptions> API = new Api<>();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final PlayersApi Players = new PlayersApi();
    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final EventsApi Events = new EventsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    public static void signOut(GoogleApiClient client) {}

    public static final class GamesOptions {
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public GamesOptions build() {
                return new GamesOptions();
            }
        }
    }

    public static final class PlayersApi {
        /**
         * Unlike Play Games, the current player is always null here. unlock, increment,
         * submitScore and signOut do nothing, and the achievement and leaderboard intents are
         * empty.
         */
        public Player getCurrentPlayer(GoogleApiClient client) {
            return null;
        }
    }

    public static final class AchievementsApi {
        public void unlock(GoogleApiClient client, String id) {}

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent();
        }
    }

    public static final class EventsApi {
        public void increment(GoogleApiClient client, String eventId, int steps) {}
    }

    public static final class LeaderboardsApi {
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {}

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent();
        }
    }
}
