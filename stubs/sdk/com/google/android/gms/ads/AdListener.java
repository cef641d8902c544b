// Stand-in for the Google Mobile Ads SDK (not available here): called members only; it loads no ad, shows nothing and reports the ad closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClosed() {}
}
