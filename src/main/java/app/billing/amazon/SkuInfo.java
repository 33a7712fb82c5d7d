/*
 * Holds only a user id, stored as sku; the marketplace is discarded.
 */
package app.billing.amazon;

public class SkuInfo {
    public final String sku;

    public SkuInfo(String sku, String marketplace) {
        this.sku = sku;
    }
}
