/*
 * Interstitial unit whose preload and show do nothing. It always reports itself ready and
 * non-priority, so when registered the manager can always select it, at relevance 2 unless it is
 * the planned-next or last-shown unit.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.ads;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawInterstitialUnit;

public class JigsawInterstitialUnitAndroidAmazon extends JigsawInterstitialUnit {
    private final JigsawAndroidActivity baseActivity;


    private boolean canLoadNextInterstitial = true;
    private long lastShownIntersitialMs = 0;
    private long timeToLoadNextInterstitialMs = 0;

    protected boolean isAmazonInterstitialReadyToShow = false;


    public JigsawInterstitialUnitAndroidAmazon(JigsawAndroidActivity baseActiv) {
        baseActivity = baseActiv;
    }

    @Override
    public void preloadIfNeeded() {
    }

    @Override
    public boolean isReadyToShow() {
        return true;
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    public boolean isPriority() {
        return false;
    }

    @Override
    public boolean isRunningOnForeground() {
        return false;
    }
}
