package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawAdsRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;

/**
 * Gates every ad action on the ads-removed flag and throttles interstitials and banner refreshes
 * by wall-clock time.
 */
public class JigsawAdsManager {

	private final JigsawGame jigsawGame;

	/** Last ads-removed flag read from the database. */
	private boolean lastAdsRemovedCached = false;

	private boolean hasReadAdsRemovedFromDatabaseAtLeastOnce = false;

	private boolean isAdsInitialized = false;

	public long lastClickedButtonHideBannerMs = 0;

	public long lastWatchedIncentivizedVideoForBannerMs = 0;

	private long lastRefreshBannersMs = 0;

	private long lastShownInterstitialMs = 0;


	public JigsawAdsManager(JigsawGame jigsawGame) {

		this.jigsawGame = jigsawGame;
	}

	public boolean isAdsRemoved() {
		// For 120 s after a remove-ads press or a purchase change, every call reads the database,
		// so a new purchase takes effect without a restart.
		boolean hadTransactedRecently = (jigsawGame.lastPressedRemoveAdsMs + 120000) > System.currentTimeMillis();
		boolean useCachedAdsRemoved = !hadTransactedRecently;

		if (!hasReadAdsRemovedFromDatabaseAtLeastOnce) {
			// Nothing cached yet, must read from the database.
			useCachedAdsRemoved = false;
		}
		// The assignment refreshes the cache whenever the database is read.
		boolean adsRemoved = useCachedAdsRemoved ? lastAdsRemovedCached : (lastAdsRemovedCached = jigsawGame.databaseManager.readIsAdsRemovedFromDatabase());

		if (!useCachedAdsRemoved) {
			hasReadAdsRemovedFromDatabaseAtLeastOnce = true;
		}
		return adsRemoved;
	}

	public void initializeAds() {
		// Ads are never initialized once removed, so tickUpdates does nothing for such users.
		if (!isAdsRemoved()) {
			isAdsInitialized = true;
			getAdsRuntime().initializeAds();
			hideBanner();
		}
	}

	private JigsawAdsRuntime getAdsRuntime() {
		return jigsawGame.runtimeManager.getAdsRuntime();
	}

	public void showInterstitialIfApplicable() {
		if (isAdsRemoved()) {
			return;
		}

		long timeBetweenInterstitialsMs = JigsawConfigDebug.getTimeBetweenInterstitialsMs();
		if (jigsawGame.prefsManager.getNumberOfMatchesFinished() < 5) {
			// Users with fewer than 5 finished matches wait 40% longer between interstitials. For
			// example, 60000 ms becomes 84000 ms. The long is multiplied as a float and truncated.
			timeBetweenInterstitialsMs *= 1.4f;
		}
		// With lastShownInterstitialMs at 0, the first eligible call always shows an interstitial.
		if (lastShownInterstitialMs + timeBetweenInterstitialsMs <= System.currentTimeMillis()) {
			lastShownInterstitialMs = System.currentTimeMillis();
			jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.ADS_SHOW_INTERSTITIAL);
			getAdsRuntime().showInterstitialNow();
		}
	}

	public void requestBannerUpdate() {
		if (isAdsRemoved()) {
			return;
		}
		getAdsRuntime().refreshBanners();
	}

	public void showBanner() {
		if (isAdsRemoved()) {
			return;
		}
		getAdsRuntime().showBanner();
	}

	public void hideBanner() {
		// Not gated on isAdsRemoved, so the banner can always be hidden.
		getAdsRuntime().hideBanner();
	}

	public void tickUpdates() {
		if (!isAdsInitialized) {
			return;
		}
		getAdsRuntime().onUpdateTick();
		refreshBannersIfNeeded();
	}

	private void refreshBannersIfNeeded() {
		// Refreshes at most once every 45 s. It runs only through tickUpdates, so only after
		// initialization.
		if (lastRefreshBannersMs + 45000L <= System.currentTimeMillis()) {
			lastRefreshBannersMs = System.currentTimeMillis();
			requestBannerUpdate();
		}
	}

	/**
	 * Marks a recent purchase change, so the ads-removed flag is read again from
	 * the database, and hides the banner if ads are now removed.
	 */
	public void onIapPurchaseChanged() {
		// Opens the 120 s window in isAdsRemoved, so the next call reads the database instead of
		// the cache.
		jigsawGame.lastPressedRemoveAdsMs = System.currentTimeMillis();

		if (isAdsRemoved()) {
			hideBanner();
		}
	}

	/** Returns a percentage [0, 100] of the screen taken by the banner:
	 * If ads were removed, this returns 0.
	 * If ads are not removed but the banner reports 2 percent or less, this returns 10.
	 */
	public float getVisibleBannerHeightPercent() {
		// If ads have been removed, act as if the banner was not there.
		if (isAdsRemoved()) {
			return 0;
		}

		float heightPercent = getAdsRuntime().getVisibleBannerHeightPercent();
		// Very small reported heights are treated as 10%, so layout always reserves room for the
		// banner.
		if (heightPercent <= 2) {
			return JigsawConfigConstants.BANNER_HEIGHT_PERCENT_IF_NO_BANNER;
		}
		return heightPercent;
	}

	public boolean shouldBannerBeInvisibleDueToCloseBtnOrVideoWatched() {
		// The banner stays hidden for 80 s after its close button is pressed, or for 20 minutes
		// (1200000 ms) after a rewarded video is watched.
		return lastClickedButtonHideBannerMs + JigsawConfigConstants.TIME_BANNER_HIDDEN_DUE_TO_CLICK_CLOSE_BTN_MS >= System.currentTimeMillis() || shouldBannerBeInvisibleDueToVideoWatched();
	}

	public boolean shouldBannerBeInvisibleDueToVideoWatched() {
		return lastWatchedIncentivizedVideoForBannerMs + JigsawConfigConstants.TIME_BANNER_HIDDEN_DUE_TO_VIDEO_MS >= System.currentTimeMillis();
	}

}
