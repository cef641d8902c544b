// Stand-in for Firebase (not available here): called members only. Reports go to the Android log.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    public static void log(String message) {
        Log.w("FirebaseCrash", message);
    }

    public static void report(Throwable error) {
        Log.w("FirebaseCrash", "report", error);
    }
}
