/*
 * Runs the one-time remove-ads purchase through Play Billing and keeps its outcome as a boolean in
 * the default shared preferences. onCreate must run first, because it stores the activity and
 * builds and connects the client with this object as the purchase listener. initiatePurchase looks
 * up the product and opens the store flow. The outcome does not come back to that method; it
 * arrives in onPurchasesUpdated, and handlePurchase then acknowledges the purchase if needed
 * before writing true. compraRealizada is static, so a reader needs only a Context.
 */
package com.lorvinex.barberagenda;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * The remove-ads purchase. The purchase state is kept in the default shared preferences and only
 * a completed, acknowledged purchase sets it to true.
 */
public class Billing implements PurchasesUpdatedListener {

    /** Preference key of the stored purchase state. */
    public static final String PREF_COMPRA = "compra_remover_anuncios";
    /**
     * Queried as an INAPP product in initiatePurchase.
     */
    public static final String PRODUTO_REMOVER_ANUNCIOS = "remover_anuncios";

    /**
     * Null until onCreate builds it, so any purchase call before that throws.
     */
    public BillingClient billingClient;
    private Activity activity;

    public void onCreate(Activity activity) {
        this.activity = activity;
        // With pending purchases enabled, a purchase can arrive in a pending state; handlePurchase
        // skips it and saves nothing.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Both callbacks are empty, so a failed setup only shows up later as a non-OK query
        // result, which leads to the unavailable toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public boolean getPurchaseValueFromPref() {
        // Uses the activity set in onCreate, so it needs onCreate first.
        return compraRealizada(activity);
    }

    /** The stored purchase state, false until a purchase completes; NavigationMain reads it too. */
    public static boolean compraRealizada(Context context) {
        // A key that was never written reads as false, so a fresh install counts as unpaid.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_COMPRA, false);
    }

    private void savePurchaseValueToPref(boolean valor) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean(PREF_COMPRA, valor);
        // apply updates the in-memory preferences at once, so a compraRealizada call right after
        // already sees true.
        editor.apply();
    }

    /** Asks the store for the remove-ads product and opens its purchase flow. */
    public void initiatePurchase() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUTO_REMOVER_ANUNCIOS)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        // The callback may run off the main thread, which is why the toast below is posted with
        // runOnUiThread.
        billingClient.queryProductDetailsAsync(params, (billingResult, produtos) -> {
            // An empty product list also counts as unavailable. The query asks for one product, so
            // only element 0 is used.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !produtos.isEmpty()) {
                BillingFlowParams fluxo = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(produtos.get(0))
                                .build()))
                        .build();
                billingClient.launchBillingFlow(activity, fluxo);
            } else {
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.compraIndisponivel, Toast.LENGTH_LONG).show());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK code or a null list leaves the stored state unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Pending or any other state other than PURCHASED writes nothing.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (purchase.isAcknowledged()) {
            savePurchaseValueToPref(true);
        } else {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            // true is written only when the acknowledgement returns OK; on any other code the
            // state stays false.
            billingClient.acknowledgePurchase(params, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    savePurchaseValueToPref(true);
                }
            });
        }
    }
}
