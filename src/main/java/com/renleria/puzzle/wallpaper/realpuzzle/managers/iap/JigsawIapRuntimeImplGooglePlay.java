/*
 * Connects the game's in-app purchases to Google Play through the anjlab BillingProcessor, whose
 * callbacks are implemented here. onAppCreated builds the processor only when the billing service
 * is available, splash initialization loads owned purchases, and activity results are forwarded to
 * it so purchase flows can finish. Purchases and restored history rebuild ownedProdTypes on the
 * game's main thread from the processor's owned-product list and hand it to the game. The
 * processor stays null when billing is unavailable, so most methods check it before use.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers.iap;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.Gdx;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawIapPriceInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;

import java.util.ArrayList;
import java.util.List;

public class JigsawIapRuntimeImplGooglePlay extends JigsawIapRuntimeAndroidBase implements BillingProcessor.IBillingHandler {

    /**
     * Created in onAppCreated and released in onAppDestroyed; null when the billing service was
     * reported unavailable.
     */
    private BillingProcessor bp = null;
    /**
     * Rebuilt as a new list on each update and held so a later splash initialization can push it
     * to the game.
     */
    private List<JigsawIapPurchasableItemType> ownedProdTypes = null;
    
    private final JigsawAndroidActivity baseActivity;

    public JigsawIapRuntimeImplGooglePlay(JigsawAndroidActivity ajigsawAndroidActivity) {
        this.baseActivity = ajigsawAndroidActivity;
    }

    @Override
    protected String getPurchasableIdentifier(JigsawIapPurchasableItemType purchasableItemType) {
        return purchasableItemType.name();
    }

    @Override
    public void onAppInitializedOnSplash(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;

        // Owned items already known from an earlier update are given to the game before the Google
        // reload answers.
        if (ownedProdTypes != null)
            jigsawGame.setAllPurchasedItems(ownedProdTypes);

        boolean available = BillingProcessor.isIabServiceAvailable(baseActivity);

        // Relies on onAppCreated having created bp, which it does under the same availability
        // check.
        if (available) {
            // Initial load data
            bp.loadOwnedPurchasesFromGoogle();
        }
    }

    @Override
    public void onAppCreated() {
        boolean available = BillingProcessor.isIabServiceAvailable(baseActivity);

        if (!available) {
            Gdx.app.log(getClass().getName(), "onAppCreated: IAP not available!");
        } else {
            // Init google play
            bp = new BillingProcessor(baseActivity, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        }
    }

    @Override
    public void onAppDestroyed() {
        if (bp != null)
            bp.release();
    }

    @Override
    public void onAppResumed() {
    }

    @Override
    public void onAppStarted() {
    }

    @Override
    public void onAppStopped() {
    }

    @Override
    public boolean onAppActivityResult(int requestCode, int resultCode, Intent data) {
        if (bp != null)
            bp.handleActivityResult(requestCode, resultCode, data);
        // Returns false even after the processor has handled the result.
        return false;
    }

    @Override
    public boolean buyPurchasableItem(JigsawIapPurchasableItemType purchasableItemType) {
        boolean toReturn = false;

        if (jigsawGame.runtimeManager.getAppStoreType() != AppStoreType.ANDROID_STORE_GOOGLE_PLAY) {
            JigsawErrorManager.logHandledException("IAP_BUY_STORE_UNKNOWN", "Store: " + jigsawGame.runtimeManager.getAppStoreType());
        } else {
            toReturn = buyPurchasableItemGoogle(purchasableItemType);
        }

        return toReturn;
    }

    private boolean buyPurchasableItemGoogle(JigsawIapPurchasableItemType purchasableItem) {
        boolean toReturn = false;

        if (jigsawGame.runtimeManager.getAppStoreType() != AppStoreType.ANDROID_STORE_GOOGLE_PLAY) {
            JigsawErrorManager.logHandledException("IAP_GOOGLE_BUY_ERROR_NOT_GOOGLE_PLAY");
        } else if (bp == null || !bp.isInitialized()) {
            JigsawErrorManager.logHandledException("IAP_GOOGLE_BUY_ERROR_NOT_INITIALIZED");
        } else {
            String str = purchasableItem.name();
            // The enum name is used as the Google product id; the result only says whether the
            // purchase flow started, and completion arrives in onProductPurchased or
            // onBillingError.
            toReturn = bp.purchase(this.baseActivity, str);
        }

        return toReturn;
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Gdx.app.log(getClass().getName(), "onBillingError: ErrorCode[" + errorCode + "] ", error);

        // 7: item already owned
        if (errorCode == 7) {
            Gdx.app.log(getClass().getName(), "onBillingError: Error already owned");
        }
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The purchase time is recorded on the game before the product is identified.
        jigsawGame.lastPressedRemoveAdsMs = System.currentTimeMillis();
        
        JigsawIapPurchasableItemType purchasedItem = JigsawIapPurchasableItemType.fromGoogleSku(productId);

        if (purchasedItem == null) {
            Gdx.app.log(getClass().getName(), "onPurchaseHistoryRestored: Error - unknown purchased product!! Cant process! ProdId[" + productId + "]");
        } else {
            Gdx.app.log(getClass().getName(), "onProductPurchased: Purchased " + purchasedItem);

            // The new item is added explicitly so it counts as owned even if the processor's list
            // lacks it; a reload from Google is then queued on the main thread.
            updateOwnedItemsAndAddNewIfNeeded(purchasedItem);

            jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {

                @Override
                public void run() {
                    bp.loadOwnedPurchasesFromGoogle();
                }
            });
        }

    }

    /**
     * Does nothing before splash initialization sets jigsawGame. Otherwise, on the main thread, it
     * replaces ownedProdTypes with the processor's owned SKUs mapped to item types, skipping null
     * and unmapped SKUs, adds newItem if missing and pushes the list to the game; e.g. SKUs [known
     * A, null, unknown] plus newItem B give [A, B].
     */
    private void updateOwnedItemsAndAddNewIfNeeded(JigsawIapPurchasableItemType newItem) {
        if (jigsawGame != null) {
            jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {

                @Override
                public void run() {
                    List<String> ownedProductsSkus = bp.listOwnedProducts();

                    ownedProdTypes = new ArrayList<JigsawIapPurchasableItemType>();

                    for (String googleSku : ownedProductsSkus) {
                        if (googleSku != null) {
                            JigsawIapPurchasableItemType ownedItem = JigsawIapPurchasableItemType.fromGoogleSku(googleSku);

                            if (ownedItem != null)
                                ownedProdTypes.add(ownedItem);
                        }
                    }

                    if (newItem != null) {
                        if (!ownedProdTypes.contains(newItem)) {
                            ownedProdTypes.add(newItem);
                        }
                    }

                    jigsawGame.setAllPurchasedItems(ownedProdTypes);
                }
            });
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Passing null rebuilds from the processor's list alone.
        if (bp != null)
            updateOwnedItemsAndAddNewIfNeeded(null);
    }


    @Override
    public JigsawIapPriceInfo getPriceOfIap(JigsawIapPurchasableItemType iapType) {
        JigsawIapPriceInfo toReturn = null;

        // Before initialization no price is available and null is returned; afterwards null still
        // comes back when Google has no details for the id.
        if (bp == null || !bp.isInitialized()) {

        } else {
            SkuDetails det = bp.getPurchaseListingDetails(iapType.name());

            if (det != null) {
                toReturn = new JigsawIapPriceInfo(det.currency, det.priceText);
            }

        }

        return toReturn;
    }

    @Override
    public void restorePurchases() {
        // Without an initialized processor the restore request is skipped silently.
        if (bp != null && bp.isInitialized()) {
            bp.loadOwnedPurchasesFromGoogle();
        }
    }
}
