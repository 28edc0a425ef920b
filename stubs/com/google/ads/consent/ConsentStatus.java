// Stand-in for the Consent SDK's ConsentStatus: the user's answer about personalised ads.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
