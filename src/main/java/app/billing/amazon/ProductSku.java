/*
 * Single-value enum for the entitlement product; its sku field is mutable and BillingSession
 * overwrites it, so forSku compares against the current value.
 */
package app.billing.amazon;

import com.jalsanix.base_library.billing.amazon.ui.InAppAmazonSingleActivity;

public enum ProductSku {
    SYNTAXIA_SKU(InAppAmazonSingleActivity.sku, InAppAmazonSingleActivity.marketplace);

    public String sku;
    public String marketplace;

    /**
     * The marketplace argument is ignored.
     */
    public static ProductSku forSku(final String sku, final String marketplace) {
        if (SYNTAXIA_SKU.sku.equals(sku)) {
            return SYNTAXIA_SKU;
        } else {
            return null;
        }
    }

    ProductSku(String sku, String marketplace) {
        this.sku = sku;
        this.marketplace = marketplace;
    }
}
