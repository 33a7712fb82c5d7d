package com.jalsanix.base_library.util;

import app.ads2.AdsReadiness;

/**
 * Called first thing in the launcher's onCreate: from then on the store checks may run.
 */
public class AdsSdkInitializer {

    public static void initialize() {
        AdsReadiness.ready = true;
    }
}
