/*
 * Runs the ads consent flow. It asks the consent SDK for the user's status under one publisher ID.
 * When that status is still unknown, it builds a consent form offering personalised and
 * non-personalised ads, loads it, and shows it once loading finishes. Failures from either the
 * status request or the form are logged, and are also toasted in debug builds. resetConsent clears
 * stored consent through the same SDK singleton.
 */
package com.galnelor.app.android.soundeffects3.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.galnelor.app.android.soundeffects3.BuildConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class GdprHelper {

    private static final String PRIVACY_URL = "https://legal.example/privacy/";
    private static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";

    private final Context context;
    /**
     * Assigned in displayConsentForm before load() is called, so the loaded callback can always
     * reach it.
     */
    private ConsentForm consentForm;

    public GdprHelper(Context context) {
        this.context = context;
    }

    public void initialise() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.requestConsentInfoUpdate(new String[]{PUBLISHER_ID}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Only an unknown status triggers the form; a status already stored as
                // personalised or non-personalised leaves the user undisturbed.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    displayConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d("GdprHelper", "Error = " + errorDescription);
                // The toast appears only when the build type is exactly "debug"; other builds just
                // log.
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    Toast.makeText(context, errorDescription, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void resetConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.reset();
    }

    private void displayConsentForm() {
        consentForm = new ConsentForm.Builder(context, getPrivacyUrl())
                .withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                // Showing is deferred to this callback so the form is displayed only after load()
                // has completed.
                consentForm.show();
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                if (userPrefersAdFree) {
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                Log.d("GdprHelper", "Error = " + errorDescription);
                if (BuildConfig.BUILD_TYPE.equals("debug")) {
                    Toast.makeText(context, errorDescription, Toast.LENGTH_LONG).show();
                }
            }
        })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    private URL getPrivacyUrl() {
        // Stays null if the constant is not a valid URL; the exception is only printed, and the
        // builder then receives null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(PRIVACY_URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

}
