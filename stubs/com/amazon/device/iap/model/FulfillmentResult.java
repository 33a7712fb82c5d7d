// Stand-in for com.amazon.device.iap.model.FulfillmentResult of the Amazon Appstore SDK.
package com.amazon.device.iap.model;

public enum FulfillmentResult {
    FULFILLED, UNAVAILABLE
}
