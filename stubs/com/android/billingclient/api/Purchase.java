// Stand-in for the billing library: a purchase reported by the store. This stand-in's store
// never reports one.
package com.android.billingclient.api;

public abstract class Purchase {

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public abstract int getPurchaseState();

    public abstract boolean isAcknowledged();

    public abstract String getPurchaseToken();
}
