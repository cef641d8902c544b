// Stand-in for Firebase (not available here): called members only. With no remote server, every fetch fails and every value is false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    public boolean getBoolean(String key) {
        return false;
    }

    public Task<Void> fetch() {
        return new Task<>(false);
    }

    public boolean activateFetched() {
        return false;
    }
}
