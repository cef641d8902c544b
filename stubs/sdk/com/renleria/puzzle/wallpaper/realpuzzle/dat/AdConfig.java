// Stand-in for an outside ad hook (dat.AdConfig, not available here): called members only; it shows no ad.
package com.renleria.puzzle.wallpaper.realpuzzle.dat;

import android.app.Activity;
import android.util.Log;

public final class AdConfig {
    public static void loadAndShowAds(String placement, Activity activity) {
        Log.i("AdConfig", "no ad for " + placement);
    }
}
