// Stand-in for the Amazon In-App Purchasing SDK (not available here): called members only; the store answers that it is not supported, so nothing is ever paid.
// Like the service, it answers later, on the app's main thread, once the round trip to the store would be over.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Collections;

public final class PurchasingService {
    /**
     * A fixed delay, where the real service's depends on the store; GameHost's 10 ms looper steps
     * reach it after 100 frames.
     */
    private static final long ANSWER_DELAY_MS = 1000;
    private static PurchasingListener listener;

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    private static void answerLater(Runnable answer) {
        if (listener != null) new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    public static RequestId getUserData() {
        answerLater(new Runnable() {
            @Override
            public void run() {
                listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.NOT_SUPPORTED, null));
            }
        });
        return new RequestId();
    }

    public static RequestId purchase(String sku) {
        final RequestId id = new RequestId();
        answerLater(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseResponse(new PurchaseResponse(id, PurchaseResponse.RequestStatus.NOT_SUPPORTED));
            }
        });
        return id;
    }

    public static RequestId getPurchaseUpdates(boolean reset) {
        answerLater(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED,
                        Collections.emptyList()));
            }
        });
        return new RequestId();
    }
}
