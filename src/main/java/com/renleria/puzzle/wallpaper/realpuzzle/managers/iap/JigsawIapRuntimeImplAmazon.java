/*
 * Connects the game's in-app purchases to Amazon's PurchasingService, which answers each request
 * asynchronously through the listener callbacks implemented here. onAppCreated registers the
 * listener, onAppResumed asks for the user's id and marketplace, and onAppStarted starts a
 * purchase restore; buyPurchasableItem sends a purchase for the item's Amazon SKU. Owned items
 * live in ownedProdTypes, seeded from the database at splash, while restoredProdTypes collects
 * receipts across paged purchase-update responses and replaces ownedProdTypes only when the last
 * page arrives. Confirmed changes are pushed to the game with setAllPurchasedItems.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers.iap;

import android.content.Intent;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;
import com.badlogic.gdx.Gdx;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawIapPriceInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JigsawIapRuntimeImplAmazon extends JigsawIapRuntimeAndroidBase implements PurchasingListener {

    /**
     * Set from user-data and purchase responses, and reset to null when the user-data request
     * fails or is unsupported.
     */
    private String amazonUserId;
    private String amazonMarketplace;

    /**
     * Items the game treats as owned; null until splash initialization or the first purchase, and
     * replaced as a whole when a full restore completes.
     */
    private List<JigsawIapPurchasableItemType> ownedProdTypes = null;

    /**
     * Scratch list filled across paged purchase-update responses; nulled once the final page or a
     * failure has been handled.
     */
    private List<JigsawIapPurchasableItemType> restoredProdTypes = null;

    private final JigsawAndroidActivity baseActivity;

    public JigsawIapRuntimeImplAmazon(JigsawAndroidActivity ajigsawAndroidActivity) {
        this.baseActivity = ajigsawAndroidActivity;
    }

    @Override
    protected String getPurchasableIdentifier(JigsawIapPurchasableItemType purchasableItemType) {
        return purchasableItemType.name();
    }

    public void setAmazonUserId(String userId, String marketplace) {
        amazonUserId = userId;
        amazonMarketplace = marketplace;
    }

    @Override
    public void onAppInitializedOnSplash(JigsawGame jigsawGameParam) {
        this.jigsawGame = jigsawGameParam;
        // The database copy supplies owned items before Amazon answers any restore. jigsawGame
        // must be set here before buyPurchasableItem runs, since that method reads the store type
        // through it.
        ownedProdTypes = this.jigsawGame.databaseManager.getOwnedIaps();
    }

    @Override
    public boolean onAppActivityResult(int requestCode, int resultCode, Intent data) {
        // Amazon purchases do not come back through activity results, so no result is consumed.
        return false;
    }

    @Override
    public void onAppCreated() {
        // Registering is needed first: the user-data, purchase-update and purchase responses are
        // delivered to this listener.
        PurchasingService.registerListener(this.baseActivity, this);
    }

    @Override
    public void onAppDestroyed() {

    }

    @Override
    public void onAppResumed() {
        PurchasingService.getUserData();
    }

    @Override
    public void onAppStarted() {
        restorePurchases();
    }

    @Override
    public void onAppStopped() {

    }

    @Override
    public boolean buyPurchasableItem(JigsawIapPurchasableItemType purchasableItemType) {
        boolean toReturn = false;

        // Only the Amazon store build may buy here; any other store type logs a handled exception
        // and returns false.
        if (jigsawGame.runtimeManager.getAppStoreType() != AppStoreType.ANDROID_STORE_AMAZON) {
            JigsawErrorManager.logHandledException("IAP_BUY_STORE_UNKNOWN", "Store: " + jigsawGame.runtimeManager.getAppStoreType());
        } else {
            toReturn = buyPurchasableItemAmazon(purchasableItemType);
        }

        return toReturn;
    }

    private boolean buyPurchasableItemAmazon(JigsawIapPurchasableItemType purchasableItem) {
        boolean toReturn = true;

        if (jigsawGame.runtimeManager.getAppStoreType() != AppStoreType.ANDROID_STORE_AMAZON) {
            JigsawErrorManager.logHandledException("IAP_GOOGLE_BUY_ERROR_NOT_GOOGLE_PLAY");
            toReturn = false;
        } else {
            String itemToPurchase = purchasableItem.toAmazonSku();

            // Returns true once the request is sent; the outcome arrives later in
            // onPurchaseResponse, so true does not mean the item was bought.
            RequestId requestId = PurchasingService.purchase(purchasableItem.toAmazonSku());
            if (requestId != null) {
                Gdx.app.log(getClass().getName(), "buyPurchasableItemAmazon: requestId = " + requestId);
            }
        }

        return toReturn;
    }

    @Override
    public JigsawIapPriceInfo getPriceOfIap(JigsawIapPurchasableItemType iapType) {
        // No Amazon price lookup is done; callers get null.
        return null;
    }

    /**
     * Called after a "getUserData" method called...
     */
    public void onUserDataResponse(final UserDataResponse response) {
        final UserDataResponse.RequestStatus status = response.getRequestStatus();

        // A failed or unsupported request clears the stored user so an old id is not kept; other
        // statuses leave it as it is.
        switch (status) {
            case SUCCESSFUL:
                setAmazonUserId(response.getUserData().getUserId(), response.getUserData().getMarketplace());
                break;
            case FAILED:
            case NOT_SUPPORTED:
                setAmazonUserId(null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Called after a "getProductData" method called...
     */
    public void onProductDataResponse(final ProductDataResponse response) {

    }

    /**
     * Called after a "getPurchaseUpdates" method called...
     */
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();

        switch (status) {
            case SUCCESSFUL:
                // Creates the list when a response arrives without a preceding restorePurchases
                // call, or after a failure nulled it.
                if (restoredProdTypes == null)
                    restoredProdTypes = new ArrayList<JigsawIapPurchasableItemType>();

                final List<Receipt> receipts = response.getReceipts();
                if (receipts != null) {
                    for (final Receipt receipt : receipts) {
                        JigsawIapPurchasableItemType itemType = null;
                        try {
                            // SKUs that throw or map to null are skipped instead of aborting the
                            // whole page.
                            itemType = JigsawIapPurchasableItemType.fromAmazonSku(receipt.getSku());
                        } catch (Throwable t) {

                        }

                        if (itemType == null)
                            continue;

                        // Cancelled receipts remove the item and others add it once; e.g. receipts
                        // A, cancelled B, A give [A], since removing the absent B does nothing and
                        // the second A is not duplicated.
                        if (receipt.isCanceled()) {
                            restoredProdTypes.remove(itemType);
                        } else if (!restoredProdTypes.contains(itemType)) {
                            restoredProdTypes.add(itemType);
                        }
                    }
                }

                // Further pages are fetched without reset so they continue the same history; only
                // the last page commits the accumulated list to ownedProdTypes and the game.
                if (response.hasMore()) {
                    PurchasingService.getPurchaseUpdates(false);
                } else {
                    ownedProdTypes = restoredProdTypes;
                    restoredProdTypes = null;
                    this.jigsawGame.setAllPurchasedItems(ownedProdTypes);
                }

                break;
            case FAILED:
            case NOT_SUPPORTED:
                // On failure the game is told that no items are owned and the in-memory list is
                // emptied, discarding any partial restore.
                restoredProdTypes = null;
                this.jigsawGame.setAllPurchasedItems(null);
                if (ownedProdTypes != null)
                    ownedProdTypes.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Called after a "purchase" method called...
     */
    public void onPurchaseResponse(final PurchaseResponse response) {

        final String requestId = response.getRequestId().toString();
        final String userId = response.getUserData().getUserId();
        final PurchaseResponse.RequestStatus status = response.getRequestStatus();

        Gdx.app.log(getClass().getName(), "onPurchaseResponse: requestId (" + requestId + ") userId (" + userId + ") purchaseRequestStatus (" + status + ")");

        switch (status) {
            case SUCCESSFUL:
                final Receipt receipt = response.getReceipt();
                // The purchase response carries user data, so the stored user is refreshed here as
                // well.
                setAmazonUserId(response.getUserData().getUserId(), response.getUserData().getMarketplace());

                handleEntitlementPurchase(receipt, response.getUserData());
                // A full restore follows so ownedProdTypes is rebuilt from Amazon's receipt
                // history.
                restorePurchases();

                break;
            default: {
                break;
            }

        }
    }


    /**
     * Applies a single receipt to ownedProdTypes before any restore completes: a cancelled receipt
     * drops the item, any other adds it without duplicates and pushes the list to the game. An
     * exception from mapping the SKU leaves the list unchanged.
     */
    private void handleEntitlementPurchase(Receipt receipt, UserData userData) {
        try {
            JigsawIapPurchasableItemType refProdType = JigsawIapPurchasableItemType.fromAmazonSku(receipt.getSku());

            if (receipt.isCanceled()) {
                if (ownedProdTypes != null)
                    ownedProdTypes.remove(refProdType);
                restorePurchases();
            } else {
                if (ownedProdTypes == null)
                    ownedProdTypes = new ArrayList<JigsawIapPurchasableItemType>();
                if (!ownedProdTypes.contains(refProdType))
                    ownedProdTypes.add(refProdType);

                this.jigsawGame.setAllPurchasedItems(ownedProdTypes);

                restorePurchases();
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public void restorePurchases() {
        // A fresh list is started before the request so pages from this restore do not mix with
        // earlier ones; true asks Amazon for the full receipt history rather than only the changes
        // since the last call.
        restoredProdTypes = new ArrayList<JigsawIapPurchasableItemType>();

        PurchasingService.getPurchaseUpdates(true);
    }

}
