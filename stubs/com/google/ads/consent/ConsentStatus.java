// Stand-in for com.google.ads.consent.ConsentStatus of Google's consent library (not served by Maven).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
