// Stand-in for the Google Mobile Ads SDK (not available here): called members only; it loads no ad, shows nothing and reports the ad closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** How many ads were shown since the start, so a run can see that one was. */
    public static int shownCount;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        this.listener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        shownCount++;
        loaded = false;
        // onAdClosed runs inside show(), before it returns; the real ad closes only when
        // dismissed.
        if (listener != null) listener.onAdClosed();
    }
}
