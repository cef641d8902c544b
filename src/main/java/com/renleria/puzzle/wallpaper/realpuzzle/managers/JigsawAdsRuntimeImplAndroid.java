/*
 * Builds an interstitial manager holding an AdMob unit, plus an Amazon unit only in Amazon store
 * builds, and forwards show requests and update ticks to it.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.ads.JigsawInterstitialManagerAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.ads.JigsawInterstitialUnitAndroidAdMob;
import com.renleria.puzzle.wallpaper.realpuzzle.ads.JigsawInterstitialUnitAndroidAmazon;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawAdsRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;

/**
 * Android ads: interstitials through JigsawInterstitialManagerAndroid and its units. The game has
 * no banner view on Android, so the banner calls do nothing and it takes no room.
 */
public class JigsawAdsRuntimeImplAndroid implements JigsawAdsRuntime {

    private final JigsawAndroidActivity baseActivity;
    /**
     * Null until initializeAds runs; the null checks let ticks and show requests arrive before
     * that without effect.
     */
    private JigsawInterstitialManagerAndroid interstitialManager;

    public JigsawAdsRuntimeImplAndroid(JigsawAndroidActivity activity) {
        this.baseActivity = activity;
    }

    @Override
    public void initializeAds() {
        // A second call replaces the manager and its units with new ones.
        interstitialManager = new JigsawInterstitialManagerAndroid(baseActivity);
        interstitialManager.addInterstitialOption(new JigsawInterstitialUnitAndroidAdMob(baseActivity));
        // The store type comes from the game's runtime manager, so baseActivity.jigsawGame must be
        // set before this runs.
        if (baseActivity.jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.ANDROID_STORE_AMAZON) {
            interstitialManager.addInterstitialOption(new JigsawInterstitialUnitAndroidAmazon(baseActivity));
        }
    }

    @Override
    public void showInterstitialNow() {
        // The request is passed on as a point where an interstitial can show.
        if (interstitialManager != null) interstitialManager.onPointThatCanShowInterstitial();
    }

    @Override
    public void refreshBanners() {
    }

    @Override
    public void showBanner() {
    }

    @Override
    public void hideBanner() {
    }

    @Override
    public void onUpdateTick() {
        if (interstitialManager != null) interstitialManager.onUpdateTick();
    }

    @Override
    public float getVisibleBannerHeightPercent() {
        return 0;
    }
}
