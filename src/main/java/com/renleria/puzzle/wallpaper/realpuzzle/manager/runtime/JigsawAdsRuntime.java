package com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime;

/**
 * Platform side of the ads: JigsawAdsManager decides when, the runtime shows them.
 */
public interface JigsawAdsRuntime {
    void initializeAds();

    void showInterstitialNow();

    void refreshBanners();

    void showBanner();

    void hideBanner();

    /**
     * Gives the runtime a regular call for its own timing; the Android runtime passes it to its
     * interstitial manager.
     */
    void onUpdateTick();

    /**
     * Percent [0, 100] of the screen height that the visible banner takes.
     */
    float getVisibleBannerHeightPercent();
}
