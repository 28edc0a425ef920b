/*
 * Robolectric tests of the home screen, each started from the activity that boot() hands over. The
 * first test launches the screen ten times with one intent and checks that only the fifth launch
 * asks for a rating once it is accepted. The second test checks that the help and about menu items
 * each start their screen, and that the screen shows its library fragment resumed and visible. The
 * third test counts "Shown" log lines to follow the consent form, the banner and the interstitial.
 */
package com.galnelor.app.android.soundeffects3.home

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.boot
import com.galnelor.app.android.soundeffects3.help.HelpActivity
import com.galnelor.app.android.soundeffects3.home
import com.galnelor.app.android.soundeffects3.idle
import com.galnelor.app.android.soundeffects3.information.InformationActivity
import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdView
import com.solravel.library.android.informationandhelp.help.HelpFragment
import com.solravel.library.android.informationandhelp.information.InformationFragment
import com.solravel.library.android.informationandhelp.resetLibrarySingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun theFifthOpenAsksForARatingAndAValidatedRatingIsNotAskedAgain() {
        // Without this reset, the library's singletons could hold an activity from an earlier test
        // instead of binding to the activities built here.
        resetLibrarySingletons()
        // The same started intent is reused for all ten launches, so each launch gets identical
        // extras.
        val intent = shadowOf(boot()).nextStartedActivity
        // Returns the rating dialog or null, and accepts it when present; the full teardown makes
        // every call a separate launch whose count the app keeps between runs.
        fun open(): DialogFragment? {
            val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
            idle()
            val dialog = controller.get().supportFragmentManager.findFragmentByTag("rateAppDialog") as DialogFragment?
            dialog?.let { (it.dialog as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick() }
            controller.pause().stop().destroy()
            return dialog
        }

        val opens = (1..10).map { open() }
        // Indices become 1-based launch numbers: only index 4 holding a dialog gives [5], and a
        // dialog on launch 10 as well would give [5, 10] and fail.
        assertEquals(listOf(5), opens.indices.filter { opens[it] != null }.map { it + 1 })
    }

    @Test
    fun helpAndAboutOpenTheirScreensWithTheirFragments() {
        val home = home(boot())
        // Each triple holds a menu item id, the activity it must start and the fragment class that
        // activity must show.
        for ((item, type, fragment) in listOf(Triple(R.id.help, HelpActivity::class.java, HelpFragment::class.java),
                Triple(R.id.about, InformationActivity::class.java, InformationFragment::class.java))) {
            assertTrue(shadowOf(home).clickMenuItem(item))
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(type.name, intent.component!!.className)
            val screen = Robolectric.buildActivity(type, intent).setup().get()
            // single() also fails when the screen holds no fragment or more than one.
            val shown = screen.supportFragmentManager.fragments.single()
            assertTrue(fragment.isInstance(shown) && shown.isResumed && shown.requireView().isShown)
        }
    }

    @Test
    fun aReleaseRunAsksConsentShowsTheBannerAndTheInterstitialOnTheSoundsTab() {
        // Log entries pile up across the whole test, so every count below is cumulative.
        fun shown(tag: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith("Shown") }
        val home = home(boot())
        // The first run shows the form once and leaves the status UNKNOWN; after the status is set
        // to NON_PERSONALIZED, a second boot must not raise the count above 1.
        assertEquals(1, shown("ConsentForm"))
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(home).consentStatus)
        ConsentInformation.getInstance(home).consentStatus = ConsentStatus.NON_PERSONALIZED
        home(boot())
        assertEquals(1, shown("ConsentForm"))

        val keyboard = home.supportFragmentManager.fragments.filterIsInstance<KeyboardFragment>().single()
        assertEquals("Ad", keyboard.requireView().findViewById<AdView>(R.id.adView).text.toString())

        // No interstitial is shown before the tab changes, even though page 0 is selected again
        // below.
        assertEquals(0, shown("InterstitialAd"))
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // idle() lets posted work run. The first visit to page 0 shows one interstitial, and
        // leaving for page 1 then returning shows a second, so each return counts.
        pager.currentItem = 0
        idle()
        assertEquals(1, shown("InterstitialAd"))
        pager.currentItem = 1
        pager.currentItem = 0
        idle()
        assertEquals(2, shown("InterstitialAd"))
    }
}
