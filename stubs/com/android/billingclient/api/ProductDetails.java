// Stand-in for the billing library: a product offered by the store. This stand-in's store
// offers none.
package com.android.billingclient.api;

public abstract class ProductDetails {
}
