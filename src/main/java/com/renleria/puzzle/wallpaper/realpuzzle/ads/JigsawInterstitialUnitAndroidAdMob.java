/*
 * Wraps one AdMob interstitial as a unit the manager can preload and show. The ad object is
 * created asynchronously on the UI thread, so the methods tolerate it being null until then.
 * Loading is gated by a flag and by a time before which no new request is sent. The flag is
 * cleared when a request starts and set again by the listener on failure or close.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawInterstitialUnit;

public class JigsawInterstitialUnitAndroidAdMob extends JigsawInterstitialUnit {

    private final JigsawAndroidActivity baseActivity;

    //Admob support
    private boolean canLoadNextInterstitial = true;
    private long lastShownIntersitialMs = 0;
    private long timeToLoadNextInterstitialMs = 0;

    private InterstitialAd adMobInterstitial;

    public JigsawInterstitialUnitAndroidAdMob(final JigsawAndroidActivity baseActiv) {
        baseActivity = baseActiv;

        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adMobInterstitial = new InterstitialAd(baseActivity);
                adMobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // A failed load allows a retry no sooner than 20000 ms later; a failure at
                        // t=100000 permits the next request at t=120000 or after.
                        canLoadNextInterstitial = true;
                        timeToLoadNextInterstitialMs = System.currentTimeMillis() + 20000;
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Closing frees the slot at once, so the next preload pass can request a
                        // new ad.
                        canLoadNextInterstitial = true;
                        timeToLoadNextInterstitialMs = System.currentTimeMillis();
                    }
                });

            }
        });
    }

    @Override
    public void preloadIfNeeded() {
        if (adMobInterstitial == null)
            return;

        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //nothing to load while an ad is already loaded
                if (adMobInterstitial.isLoaded())
                    return;

                if (lastShownIntersitialMs > 0)
                    if ((lastShownIntersitialMs + 120000) < System.currentTimeMillis())
                        canLoadNextInterstitial = true;

                // Stays false while a request is pending; a successful load does not reset it, so
                // no new request is made until onAdClosed or onAdFailedToLoad sets it back.
                if (!canLoadNextInterstitial)
                    return;

                if (timeToLoadNextInterstitialMs > System.currentTimeMillis())
                    return;

                //set next time can load

                canLoadNextInterstitial = false;
                // Both gates are closed before loadAd, so later preload passes send no second
                // request while this one is pending.
                timeToLoadNextInterstitialMs = System.currentTimeMillis() + 20000;

                AdRequest adRequest = new AdRequest.Builder().addTestDevice("FE8C5F5B0EF81D99E002FB900F19AE2B").build();

                adMobInterstitial.loadAd(adRequest);
            }
        });
    }

    @Override
    public boolean isReadyToShow() {
        return (adMobInterstitial != null && adMobInterstitial.isLoaded());
    }

    @Override
    public void showInterstitial() {
        if (adMobInterstitial == null)
            return;

        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adMobInterstitial != null) {
                    adMobInterstitial.show();
                }
            }
        });
    }

    @Override
    public boolean isPriority() {
        // Gives this unit relevance 3 in the manager, above non-priority units.
        return true;
    }

    @Override
    public boolean isRunningOnForeground() {
        return false;
    }
}
