// Stand-in for Google Play services (not available here): called members only; the client never connects, so the games code stays off.
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();

    String getDisplayName();
}
