/*
 * Abstract interstitial unit: subclasses show it, report readiness and foreground state, and
 * preload; isPriority returns false unless overridden.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

public abstract class JigsawInterstitialUnit {

    public abstract void showInterstitial();

    public abstract boolean isReadyToShow();

    public boolean isPriority() {
        return false;
    }

    public abstract boolean isRunningOnForeground();

    public abstract void preloadIfNeeded();
}
