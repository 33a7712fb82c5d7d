// Stand-in for com.amazon.device.iap.model.ProductType of the Amazon Appstore SDK.
package com.amazon.device.iap.model;

public enum ProductType {
    ENTITLED
}
