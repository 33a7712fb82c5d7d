// Stand-in for com.google.ads.consent.ConsentStatus of Google's consent library (not served by Maven).
// The order is the one the app's ordinal switch reads: 0 UNKNOWN, 1 NON_PERSONALIZED, 2 PERSONALIZED.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
