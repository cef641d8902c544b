/*
 * Implements the purchase runtime with no store behind it: nothing can be bought or restored, the
 * lifecycle hooks do nothing, and prices are unavailable.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers.iap;

import android.content.Intent;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawIapPriceInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;

public class JigsawIapRuntimeImplDummy extends JigsawIapRuntimeAndroidBase {

    private JigsawGame jigsawGame;
    private final JigsawAndroidActivity baseActivity;

    public JigsawIapRuntimeImplDummy(JigsawAndroidActivity ajigsawAndroidActivity) {
        this.baseActivity = ajigsawAndroidActivity;
    }

    @Override
    public boolean onAppActivityResult(int requestCode, int resultCode, Intent data) {
        // Each activity result is reported as handled, whereas the Amazon and Google Play runtimes
        // return false.
        return true;
    }

    @Override
    public void onAppCreated() {

    }

    @Override
    public void onAppDestroyed() {

    }

    @Override
    public void onAppResumed() {
    }

    @Override
    protected String getPurchasableIdentifier(JigsawIapPurchasableItemType purchasableItemType) {
        return purchasableItemType.name();
    }


    @Override
    public boolean buyPurchasableItem(JigsawIapPurchasableItemType purchasableItemType) {
        // Purchases always fail, so callers get false and no purchase callback follows.
        boolean toReturn = false;

        return toReturn;
    }


    @Override
    public JigsawIapPriceInfo getPriceOfIap(JigsawIapPurchasableItemType iapType) {
        // No price information exists; callers must handle null.
        return null;
    }

    @Override
    public void onAppStopped() {

    }

    @Override
    public void onAppStarted() {

    }

    @Override
    public void onAppInitializedOnSplash(JigsawGame jigsawGame) {
        // Only stores the game; no owned items are loaded or pushed.
        this.jigsawGame = jigsawGame;
    }

    @Override
    public void restorePurchases() {

    }

}
