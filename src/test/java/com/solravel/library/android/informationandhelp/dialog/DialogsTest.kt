/*
 * Tests the library's dialog fragments in a host activity whose content is a bottom sheet layout.
 * Dialogs are shown by tag, their buttons are pressed and the main looper is idled after each
 * step, so the follow-up dialogs, sheets and intents exist before they are checked. addActivity
 * registers fake apps under "<package>.Send" so the package manager can resolve send intents to
 * them. The tests cover the like, rate and suggestion flow, the Gmail fallback, the social grid
 * and the order of share targets.
 */
package com.solravel.library.android.informationandhelp.dialog

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.flipboard.bottomsheet.BottomSheetLayout
import com.solravel.library.android.informationandhelp.R
import com.solravel.library.android.informationandhelp.libraryHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The host supplies the bottomsheet view that the sheet-based dialogs look up.
        activity = libraryHost()
    }

    /**
     * Idling after show adds the fragment and creates its dialog.
     */
    private fun show(fragment: GeneralDialogFragment, tag: String): GeneralDialogFragment {
        fragment.show(activity.supportFragmentManager, tag)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * The cast throws when no fragment has the tag, so a bare call also asserts that the dialog
     * opened.
     */
    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as GeneralDialogFragment

    /**
     * Idling after the click runs its follow-ups, such as showing the next dialog.
     */
    private fun GeneralDialogFragment.press(action: DialogAction) {
        (dialog as MaterialDialog).getActionButton(action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The component's class is "<package>.Send", which is also the label that ends up in the share
     * grid.
     */
    private fun addActivity(packageName: String, filter: IntentFilter): ComponentName {
        val component = ComponentName(packageName, "$packageName.Send")
        shadowOf(activity.packageManager).addActivityIfNotPresent(component)
        shadowOf(activity.packageManager).addIntentFilterForActivity(component, filter)
        return component
    }

    @Test
    fun likeLeadsToRatingInTheStoreAndDislikeToASuggestion() {
        show(LikeAppDialogFragment.newInstance(), "like").press(DialogAction.POSITIVE)
        val rate = shown("RateAppDialogFragment")
        // Subscribed before the press so that the POSITIVE emission is captured.
        val pressed = rate.events.test()
        rate.press(DialogAction.POSITIVE)
        pressed.assertValue(DialogAction.POSITIVE)
        assertEquals(activity.getString(R.string.information_store_url), shadowOf(activity).nextStartedActivity.dataString)

        show(LikeAppDialogFragment.newInstance(), "like again").press(DialogAction.NEGATIVE)
        // This call alone is the assertion: it throws if the suggestion dialog did not open.
        shown("SendSuggestionAppDialogFragment")
    }

    @Test
    fun suggestionGoesToAGmailClientElseTheErrorDialogSendsWithAnotherClient() {
        // With no Gmail app registered, the suggestion opens the error dialog. Its positive button
        // sends a message/rfc822 intent addressed to help_contact_url.
        show(SendSuggestionAppDialogFragment.newInstance(), "suggestion").press(DialogAction.POSITIVE)
        shown("ErrorAppDialogFragment").press(DialogAction.POSITIVE)
        val other = shadowOf(activity).nextStartedActivity
        assertEquals("message/rfc822", other.type)
        assertEquals(activity.getString(R.string.help_contact_url), other.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        // Once com.google.android.gm handles SEND for text/html, a new suggestion goes straight to
        // it, with no error dialog.
        val gmail = addActivity("com.google.android.gm", IntentFilter(Intent.ACTION_SEND, "text/html"))
        show(SendSuggestionAppDialogFragment.newInstance(), "suggestion again").press(DialogAction.POSITIVE)
        assertEquals(gmail, shadowOf(activity).nextStartedActivity.component)
    }

    private fun sheetItems(): List<TextView> {
        val bottomSheet = activity.findViewById<BottomSheetLayout>(R.id.bottomsheet)
        // The grid is taken as the second child of the sheet's last child, so the test depends on
        // that layout.
        val grid = (bottomSheet.getChildAt(bottomSheet.childCount - 1) as LinearLayout).getChildAt(1) as GridLayout
        return (0 until grid.childCount).map { grid.getChildAt(it) as TextView }
    }

    @Test
    fun socialNetworkOpensTheSubscribeGridWhoseItemsOpenTheNetworks() {
        show(SocialNetworkDialogFragment.newInstance(), "social").press(DialogAction.POSITIVE)
        val items = sheetItems()
        // Six network items; index 1 opens communities_twitter_url.
        assertEquals(6, items.size)
        items[1].performClick()
        assertEquals(activity.getString(R.string.communities_twitter_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shareOpensThePickerWithTheOrderSharesPackagesFirst() {
        val share = IntentFilter(Intent.ACTION_SEND, "text/plain")
        // Registered as zeta, pinterest, alpha, facebook. The grid lists facebook and pinterest
        // first, then alpha before zeta, so it does not follow registration order.
        for (name in listOf("com.example.zeta", "com.pinterest", "com.example.alpha", "com.facebook.katana")) {
            addActivity(name, share)
        }
        show(ShareAppDialogFragment.newInstance(), "share").press(DialogAction.POSITIVE)

        val labels = sheetItems().map { it.text.toString() }
        assertEquals(listOf("com.facebook.katana.Send", "com.pinterest.Send", "com.example.alpha.Send", "com.example.zeta.Send"), labels)
    }
}
