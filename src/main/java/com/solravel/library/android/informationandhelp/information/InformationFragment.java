/*
 * Builds the information list from information_preferences and links each known key to one call on
 * SocialManager or SocialBottomSheet. The events subject lets a host track which items were
 * opened. The manager is looked up from the current activity on every click, so clicks need an
 * attached fragment.
 */
package com.solravel.library.android.informationandhelp.information;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.solravel.library.android.informationandhelp.R;
import com.solravel.library.android.informationandhelp.manager.SocialManager;
import com.solravel.library.android.informationandhelp.sheet.SocialBottomSheet;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The information items. A click opens the item through SocialManager (share through
 * SocialBottomSheet) and emits "<key>_event" on the observable.
 */
public class InformationFragment extends PreferenceFragmentCompat {

    private final PublishSubject<String> events = PublishSubject.create();

    public Observable<String> getObservable() {
        return events;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.information_preferences, rootKey);
        // findPreference returns null if the XML has no "about_app" key, and the next line would
        // then throw, so the XML must define that key.
        Preference aboutApp = findPreference("about_app");
        // A title "About ##" becomes "About " followed by the app name.
        aboutApp.setTitle(aboutApp.getTitle().toString()
                .replaceAll("##", SocialManager.getInstance(getActivity()).getAppName()));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        SocialManager manager = SocialManager.getInstance(getActivity());
        switch (preference.getKey()) {
            case "share": SocialBottomSheet.getInstance(getActivity()).getShare(); break;
            case "facebook_page": manager.myFacebook(); break;
            case "twitter_feed": manager.myTwitter(); break;
            case "instagram_page": manager.myInstagram(); break;
            case "pinterest_page": manager.myPinterest(); break;
            case "youtube_channel": manager.myYoutube(); break;
            case "about_app": manager.myAboutApp(); break;
            case "about": manager.myAbout(); break;
            case "information": manager.myInformation(); break;
            case "terms": manager.myTerms(); break;
            case "copyright": manager.myCopyright(); break;
            case "privacy": manager.myPrivacy(); break;
            case "cookie": manager.myCookie(); break;
            case "legal_faq": manager.myLegalFaq(); break;
            case "disclaimer": manager.myDisclaimer(); break;
            case "rate_app": manager.myStore(); break;
            case "contact": manager.sendMail(getActivity()); break;
            // Unknown keys fall back to the default handling and emit nothing. Every key handled
            // above returns true, which marks the click as consumed.
            default: return super.onPreferenceTreeClick(preference);
        }
        // The event is emitted after the action call returns, so "rate_app_event" follows the
        // return of myStore.
        events.onNext(preference.getKey() + "_event");
        return true;
    }
}
