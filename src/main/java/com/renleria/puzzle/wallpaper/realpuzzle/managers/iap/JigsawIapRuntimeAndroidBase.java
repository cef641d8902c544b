/*
 * Adds to the shared purchase runtime the Android lifecycle hooks each store backend implements,
 * so activity create, start, resume, stop, destroy and activity-result events can be forwarded to
 * it.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers.iap;

import android.content.Intent;

import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawIapRuntime;

abstract public class JigsawIapRuntimeAndroidBase extends JigsawIapRuntime {
    abstract public boolean onAppActivityResult(int requestCode, int resultCode, Intent data);

    abstract public void onAppCreated();

    abstract public void onAppDestroyed();

    abstract public void onAppResumed();

    abstract public void onAppStarted();

    abstract public void onAppStopped();
}
