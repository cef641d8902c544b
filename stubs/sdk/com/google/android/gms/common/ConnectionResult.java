// Stand-in for Google Play services (not available here): called members only; the client never connects, so the games code stays off.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {}

    public int getErrorCode() {
        // 0 here, which is SUCCESS in the real class.
        return 0;
    }
}
