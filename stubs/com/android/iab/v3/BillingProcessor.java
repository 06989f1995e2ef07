// Stand-in for the in-app billing library's BillingProcessor (com.android.iab.v3.BillingProcessor),
// which buys products through Google Play. No store is reached here: billing answers unpaid.
// Nothing is owned, and a purchase reports a billing error (billing unavailable) to the handler,
// posted to the main looper.
package com.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {

    /** Google Play's response code for "billing is unavailable". */
    private static final int BILLING_UNAVAILABLE = 3;

    private final IBillingHandler eventHandler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.eventHandler = handler;
    }

    /** false: nothing is ever bought here. */
    public boolean isPurchased(String productId) {
        return false;
    }

    public void purchase(Activity activity, final String productId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventHandler != null) {
                    eventHandler.onBillingError(BILLING_UNAVAILABLE,
                            new IllegalStateException("Billing is not available here: " + productId));
                }
            }
        });
    }

    /** false: nothing is owned, so nothing is consumed. */
    public boolean consumePurchase(String productId) {
        return false;
    }

    /** No purchase screen is ever started here, so no activity result is billing's: false. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }

    public interface IBillingHandler {

        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
