// Stand-in for com.amazon.device.iap.model.Receipt of the Amazon Appstore SDK: an entitlement bought
// now and never cancelled.
package com.amazon.device.iap.model;

import java.util.Date;

public final class Receipt {
    private final String receiptId;
    private final String sku;
    private final Date purchaseDate = new Date();

    public Receipt(String receiptId, String sku) {
        this.receiptId = receiptId;
        this.sku = sku;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Always ENTITLED in this stub, unlike the SDK, which reports the bought item's own type.
     */
    public ProductType getProductType() {
        return ProductType.ENTITLED;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public Date getCancelDate() {
        return null;
    }

    public boolean isCanceled() {
        return false;
    }
}
