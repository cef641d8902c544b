/*
 * Abstract base for the platform's purchase code: each subclass maps item types to store
 * identifiers, starts a purchase, reports prices, restores earlier purchases, and is handed the
 * game when the app finishes starting on the splash.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawIapPriceInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;

/**
 * Platform side of the in-app purchases; owned items reach the game through
 * JigsawGame.setAllPurchasedItems.
 */
public abstract class JigsawIapRuntime {
    /**
     * Not assigned in this class; a subclass can keep here the game passed to
     * onAppInitializedOnSplash.
     */
    protected JigsawGame jigsawGame;

    protected abstract String getPurchasableIdentifier(JigsawIapPurchasableItemType purchasableItemType);

    public abstract boolean buyPurchasableItem(JigsawIapPurchasableItemType purchasableItemType);

    public abstract JigsawIapPriceInfo getPriceOfIap(JigsawIapPurchasableItemType iapType);

    public abstract void onAppInitializedOnSplash(JigsawGame jigsawGame);

    public abstract void restorePurchases();
}
