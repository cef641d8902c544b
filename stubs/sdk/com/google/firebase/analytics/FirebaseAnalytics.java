// Stand-in for Firebase (not available here): called members only. Events go to the Android log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public void logEvent(String name, Bundle params) {
        // Params are dropped here; only the name is logged.
        Log.i("FirebaseAnalytics", name);
    }
}
