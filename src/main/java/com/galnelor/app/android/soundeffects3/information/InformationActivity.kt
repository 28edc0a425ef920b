/*
 * Hosts the information screen: once Dagger has injected the analytics manager, it sets up the
 * toolbar, logs a screen view and subscribes to string events from the layout's
 * InformationFragment. Each event name selects an analytics builder from the companion map, which
 * is logged and sent; names with no entry are ignored. The subscription lives in a
 * CompositeDisposable that onDestroy clears, and the toolbar's home button finishes the activity.
 */
package com.galnelor.app.android.soundeffects3.information

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.analytics.events.Builder
import com.solravel.library.android.analytics.events.EventBuilder
import com.solravel.library.android.analytics.events.Social
import com.solravel.library.android.analytics.events.SocialBuilder
import com.solravel.library.android.informationandhelp.information.InformationFragment
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InformationActivity : AppCompatActivity() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so analyticsManager is ready before fragments are
        // restored or the screen view is tracked.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val layoutDirection: Int = resources.configuration.layoutDirection

        // Right-to-left layouts get the forward arrow, so the navigation icon still points toward
        // the start edge.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
            toolbar.navigationIcon = IconicsDrawable(this, "gmd-arrow-forward").color(Color.WHITE).actionBar()
        else
            toolbar.navigationIcon = IconicsDrawable(this, "gmd-arrow-back").color(Color.WHITE).actionBar()

        // track screen view
        analyticsManager.trackScreen(NAME_ACTIVITY, this)

        // get the fragment
        val fragment = supportFragmentManager.findFragmentById(R.id.information_fragment) as InformationFragment
        // listen to events in fragment
        fragment.observable?.subscribe { event ->
            analytics[event]?.let {
                // For example "twitter_feed_event" sends SocialBuilder("information",
                // Social.TWITTER); an event with no map entry skips both the log and the send.
                Log.d(NAME_ACTIVITY, event)
                analyticsManager.send(it)
            }
        }?.apply {
            // When the fragment exposes no observable, the safe calls skip both the subscribe and
            // this add.
            _compositeDisposable.add(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes the stored subscription but leaves the container usable; after this,
        // fragment events are no longer forwarded.
        _compositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            else -> return super.onOptionsItemSelected(item)
        }

        // Reached only for android.R.id.home, so the press is reported as consumed.
        return true
    }

    companion object {
        private const val NAME_ACTIVITY = "Information"

        /**
         * Maps each fragment event name to the builder handed to analyticsManager.send; it is
         * shared by all instances through the companion.
         */
        private val analytics: MutableMap<String, Builder> =
            mutableMapOf<String, Builder>().apply {
                // These builders use the lowercase literal "information" as their category, not
                // NAME_ACTIVITY, which is used for the screen view and log tag.
                put("share_event", EventBuilder("information", "launch", "Share"))

                // Social-page events use SocialBuilder with a Social constant instead of an action
                // and label pair.
                put("facebook_page_event", SocialBuilder("information", Social.FACEBOOK))
                put("twitter_feed_event", SocialBuilder("information", Social.TWITTER))
                put("instagram_page_event", SocialBuilder("information", Social.INSTAGRAM))
                put("pinterest_page_event", SocialBuilder("information", Social.PINTEREST))
                put("youtube_channel_event", SocialBuilder("information", Social.YOUTUBE))
                put("snapchat_feed_event", SocialBuilder("information", Social.SNAP_CHAT))
                put("vk_page_event", SocialBuilder("information", Social.VK))
                put("twitch_feed_event", SocialBuilder("information", Social.TWITCH))

                // The remaining entries all use the same "launch" action and differ only in the
                // label.
                put("about_app_event", EventBuilder("information", "launch", "About App"))
                put("about_event", EventBuilder("information", "launch", "About"))
                put("information_event", EventBuilder("information", "launch", "Information"))
                put("terms_event", EventBuilder("information", "launch", "Terms"))
                put("copyright_event", EventBuilder("information", "launch", "Copyright"))
                put("privacy_event", EventBuilder("information", "launch", "Privacy"))
                put("cookie_event", EventBuilder("information", "launch", "Cookie"))
                put("legal_faq_event", EventBuilder("information", "launch", "Legal FAQ"))
                put("disclaimer_event", EventBuilder("information", "launch", "Disclaimer"))
                put("rate_app_event", EventBuilder("information", "launch", "Rate App"))
                put("contact_event", EventBuilder("information", "launch", "Contact"))
            }
    }
}
