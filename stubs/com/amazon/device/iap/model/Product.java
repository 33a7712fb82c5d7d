// Stand-in for com.amazon.device.iap.model.Product of the Amazon Appstore SDK (no member is read).
package com.amazon.device.iap.model;

public final class Product {
}
