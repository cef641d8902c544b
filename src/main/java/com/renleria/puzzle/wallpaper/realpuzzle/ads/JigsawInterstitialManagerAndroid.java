/*
 * Decides when to show an interstitial ad and which registered unit shows it, and keeps the units
 * preloaded. onUpdateTick drives preloading at most every 10 seconds while online.
 * onPointThatCanShowInterstitial enforces the configured gap and schedules a show on the main
 * thread 1.2 seconds later. That delayed show picks the ready unit with the highest relevance:
 * first a round-robin "next" unit, then priority units, with the last unit shown ranked lowest.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawInterstitialUnit;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class JigsawInterstitialManagerAndroid {


    private final JigsawAndroidActivity baseActivity;
    private final List<JigsawInterstitialUnit> unitsForBetweenLevel = new ArrayList<>();
    private final Random rand = new Random(System.currentTimeMillis());


    private long lastUpdateMs = 0;
    private long lastShownInterstitialMs = 0;

    private JigsawInterstitialUnit lastShown;
    private JigsawInterstitialUnit nextToShow;

    public JigsawInterstitialManagerAndroid(JigsawAndroidActivity baseActivity) {
        this.baseActivity = baseActivity;

        // Backdating by three quarters of the gap lets the first interstitial come after only a
        // quarter of it; with a 60000 ms gap that is 15000 ms after construction.
        lastShownInterstitialMs = (long) (System.currentTimeMillis() - JigsawConfigDebug.getTimeBetweenInterstitialsMs() * 0.75f);


        // Zero makes the gap check pass on the first call.
        if (JigsawConfigDebug.is_SHOW_INTERSTITIAL_AD_EVERY_TIME())
            lastShownInterstitialMs = 0;
    }

    public void addInterstitialOption(JigsawInterstitialUnit interstitial) {
        unitsForBetweenLevel.add(interstitial);
    }

    public void onUpdateTick() {
        // Limits preloading to one pass per 10000 ms, however often ticks arrive.
        if (lastUpdateMs + 10000 <= System.currentTimeMillis()) {
            lastUpdateMs = System.currentTimeMillis();
            preloadInterstitials();
        }
    }

    private void preloadInterstitials() {
        //check for internet connection
        if (!baseActivity.jigsawGame.runtimeManager.hasInternetConnection())
            return;

        for (JigsawInterstitialUnit i : unitsForBetweenLevel) {
            i.preloadIfNeeded();
        }

    }


    public void onPointThatCanShowInterstitial() {
        List<JigsawInterstitialUnit> unitsList = getUnitsList();
        if (unitsList.size() == 0)
            return;

        if (baseActivity.jigsawGame.adsManager.isAdsRemoved())
            return;


        //time between interstitials check
        if ((lastShownInterstitialMs + JigsawConfigDebug.getTimeBetweenInterstitialsMs()) > System.currentTimeMillis()) {
            //too soon for an interstitial
            return;
        }


        //here we can show an interstitial
        lastShownInterstitialMs = System.currentTimeMillis();
        // The timestamp is set before posting, so calls during the 1200 ms delay fail the gap
        // check and cannot queue a second show; the gap restarts even if no unit turns out ready.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitialImmediatelly();
            }
        }, 1200L);


    }

    private void showInterstitialImmediatelly() {
        //interstitial show

        List<JigsawInterstitialUnit> unitsList = getUnitsList();
        // State may change during the delay, so these checks are repeated.
        if (unitsList.size() == 0)
            return;

        if (baseActivity.jigsawGame.adsManager.isAdsRemoved())
            return;


        // The first show seeds the rotation with a random unit.
        if (nextToShow == null)
            nextToShow = unitsList.get(rand.nextInt(unitsList.size()));

        //search for an interstitial that can be shown
        int maxRelevance = -1;
        JigsawInterstitialUnit maxRelevanceInterst = null;
        for (JigsawInterstitialUnit i : unitsList) {

            if (!i.isReadyToShow())
                continue;

            int relevance = getCurrentRelevance(i);
            // Strict comparison keeps the earliest unit in list order on a tie.
            if (relevance > maxRelevance) {
                maxRelevance = relevance;
                maxRelevanceInterst = i;
            }
        }

        if (maxRelevanceInterst != null) {

            try {

                maxRelevanceInterst.showInterstitial();

            }catch(Exception e){
                // A failing show is only logged; the unit is still recorded as shown below.
                Log.d(this.getClass().getName(), "showInterstitialImmediatelly - Exception ",e);
            }

            lastShown = maxRelevanceInterst;
            // The rotation advances from the planned unit, not the one shown: with [A, B, C] and B
            // planned, it becomes C even if A was shown.
            nextToShow = getNextOf(nextToShow);
            lastShownInterstitialMs = System.currentTimeMillis();
        }


    }

    /**
     * Returns the unit after the given one, wrapping to the first; with [A, B, C], C gives A, as
     * does a unit not in the list.
     */
    private JigsawInterstitialUnit getNextOf(JigsawInterstitialUnit interst) {
        List<JigsawInterstitialUnit> unitsList = getUnitsList();
        if (unitsList.size() == 0)
            return null;

        boolean isNext = false;
        for (JigsawInterstitialUnit i : unitsList) {
            if (isNext)
                return i;
            if (i == interst)
                isNext = true;
        }

        return unitsList.get(0);
    }

    private List<JigsawInterstitialUnit> getUnitsList() {
        return unitsForBetweenLevel;

    }

    /**
     * Scores: not ready -1, planned next 4, priority 3, other 2, last shown 1; the planned-next
     * test comes first, so a unit that is both scores 4.
     */
    private int getCurrentRelevance(JigsawInterstitialUnit interst) {
        if (!interst.isReadyToShow())
            return -1;

        if (nextToShow == interst)
            return 4;

        if (lastShown == interst)
            return 1;

        return interst.isPriority() ? 3 : 2;
    }
}
