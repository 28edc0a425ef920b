/*
 * Builds the help list from help_preferences and maps each known key to one SocialManager call. A
 * PublishSubject keeps no history, so a subscriber only sees clicks made after it subscribed.
 */
package com.solravel.library.android.informationandhelp.help;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.solravel.library.android.informationandhelp.R;
import com.solravel.library.android.informationandhelp.manager.SocialManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The help items. A click opens the item through SocialManager and emits "<key>_event" on the
 * observable.
 */
public class HelpFragment extends PreferenceFragmentCompat {

    private final PublishSubject<String> events = PublishSubject.create();

    public Observable<String> getObservable() {
        return events;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.help_preferences, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        SocialManager manager = SocialManager.getInstance(getActivity());
        // The key must not be null, because a Java switch on a null String throws.
        switch (preference.getKey()) {
            case "tutorial": manager.myTutorial(); break;
            case "faq": manager.myFaq(); break;
            case "community": manager.myCommunity(); break;
            case "ask_a_question": manager.askAQuestion(); break;
            // Unknown keys go to the default handling and emit no event.
            default: return super.onPreferenceTreeClick(preference);
        }
        // A click on "faq", for example, emits "faq_event" after myFaq has returned.
        events.onNext(preference.getKey() + "_event");
        return true;
    }
}
