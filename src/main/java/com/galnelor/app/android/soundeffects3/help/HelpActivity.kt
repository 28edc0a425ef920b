/*
 * Hosts the help screen: once Dagger has injected the analytics manager, it sets up the toolbar,
 * records a screen view, then subscribes to the string events emitted by the layout's
 * HelpFragment. Each event name is looked up in the companion map and, if found, logged and sent;
 * unmapped names are dropped. onDestroy clears the subscription.
 */
package com.galnelor.app.android.soundeffects3.help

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
import com.solravel.library.android.informationandhelp.help.HelpFragment
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HelpActivity : AppCompatActivity() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private val _compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so analyticsManager is already set when restored
        // fragments and the rest of onCreate use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val layoutDirection: Int = resources.configuration.layoutDirection

        // In right-to-left layouts "back" points right, so the forward arrow icon is used there.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
            toolbar.navigationIcon = IconicsDrawable(this, "gmd-arrow-forward").color(Color.WHITE).actionBar()
        else
            toolbar.navigationIcon = IconicsDrawable(this, "gmd-arrow-back").color(Color.WHITE).actionBar()

        // track screen view
        analyticsManager.trackScreen(NAME_ACTIVITY, this)

        // get the fragment
        val fragment = supportFragmentManager.findFragmentById(R.id.help_fragment) as HelpFragment
        // listen to events in fragment
        fragment.observable?.subscribe { event ->
            analytics[event]?.let {
                // Only mapped events reach here: "faq_event" sends EventBuilder("Help", "Launch",
                // "FAQ"), while an unmapped name does nothing.
                Log.d(NAME_ACTIVITY, event)
                analyticsManager.send(it)
            }
        }?.apply {
            // If the fragment's observable is null, no subscription is made and nothing is added
            // here.
            _compositeDisposable.add(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing the subscription stops fragment events from reaching analyticsManager once the
        // activity is gone.
        _compositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            else -> return super.onOptionsItemSelected(item)
        }

        // Returning true marks the home press as handled; every other item goes to the superclass.
        return true
    }

    companion object {
        private const val NAME_ACTIVITY = "Help"

        /**
         * Keys are the event names the fragment emits. The map is held in the companion, so all
         * instances share it.
         */
        private val analytics : MutableMap<String, Builder> =
            mutableMapOf<String, Builder>().apply {
                put("tutorial_event", EventBuilder(NAME_ACTIVITY, "Launch", "Tutorial"))
                put("faq_event", EventBuilder(NAME_ACTIVITY, "Launch", "FAQ"))
                put("community_event", EventBuilder(NAME_ACTIVITY, "Launch", "Community"))
                put("ask_a_question_event", EventBuilder(NAME_ACTIVITY, "Launch", "Ask a question"))
            }
    }
}
