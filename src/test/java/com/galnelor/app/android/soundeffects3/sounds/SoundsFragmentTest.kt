/*
 * Tests of the Sounds tab inside the home screen, opened by selecting tab 0 before each test. The
 * property getters look up the spinner, the grid, the Sounds fragment and its shown child on every
 * access, so they follow the home screen even after it is recreated. The tests cover the category
 * spinner, switching between photo and list children, keeping a single child after recreation, and
 * moving through categories from the grid. The last test runs the adapter and fragment from the
 * adapter and fragment packages directly, without a host.
 */
package com.galnelor.app.android.soundeffects3.sounds

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.activity.Mode
import com.galnelor.app.android.soundeffects3.asset
import com.galnelor.app.android.soundeffects3.boot
import com.galnelor.app.android.soundeffects3.common.event.SoundEvent
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound
import com.galnelor.app.android.soundeffects3.home
import com.galnelor.app.android.soundeffects3.home.HomeActivity
import com.galnelor.app.android.soundeffects3.idle
import com.galnelor.app.android.soundeffects3.playedAssets
import com.galnelor.app.android.soundeffects3.sounds.adapter.SoundPhotoAdapter as EarlierSoundPhotoAdapter
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsFragment as EarlierSoundsFragment
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsListFragment
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsPhotoFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoundsFragmentTest {

    private lateinit var home: HomeActivity
    /**
     * Each getter reads the current home screen when it is called, so reassigning home redirects
     * all four.
     */
    private val spinner get() = home.findViewById<Spinner>(R.id.spinner)
    private val grid get() = home.findViewById<RecyclerView>(R.id.recyclerView)
    private val sounds get() = home.supportFragmentManager.fragments.filterIsInstance<SoundsFragment>().single()
    /**
     * This is the child placed in fragmentView: a SoundsPhotoFragment or a SoundsListFragment.
     */
    private val shown get() = sounds.childFragmentManager.findFragmentById(R.id.fragmentView)

    @Before
    fun openTheSoundsTab() {
        home = home(boot())
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        idle()
    }

    /** Binds the grid's item at [position] and clicks its picture, as a tap on it does. */
    private fun tapPhoto(position: Int) {
        val adapter = grid.adapter!!
        // View type 0 and a direct bind work outside the layout, so positions that are not on
        // screen, such as 15, can still be tapped.
        val holder = adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, position) }
        holder.itemView.findViewById<View>(R.id.button).performClick()
        // Runs the work the click posts, such as a change of category.
        idle()
    }

    @Test
    fun theSpinnerListsTheCategoriesAndChoosingOneShowsItsSounds() {
        assertEquals(listOf("Animals", "Vehicles", "Instruments", "Household", "Nature"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // Position 2 is Instruments, whose grid holds 16 items with Piano first.
        spinner.setSelection(2)
        idle()
        assertEquals(16, grid.adapter!!.itemCount)
        assertEquals("Piano", grid.getChildAt(0).findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun theModeItemSwitchesBetweenListAndPhotos() {
        assertTrue(shown is SoundsPhotoFragment)
        shadowOf(home).clickMenuItem(R.id.mode)
        idle()
        assertTrue(shown is SoundsListFragment)
        shadowOf(home).clickMenuItem(R.id.mode)
        idle()
        assertTrue(shown is SoundsPhotoFragment)
    }

    @Test
    fun theSoundsTabKeepsOneChildOfItsOwnWhenTheScreenIsRecreated() {
        // A fresh launch without the boot intent. After recreate() the restored Sounds fragment
        // must hold exactly one child, not a restored one plus a new one.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        idle()
        // Reassigning home makes the getters read the recreated activity.
        home = controller.recreate().get()
        idle()
        assertTrue(shown is SoundsPhotoFragment)
        assertEquals(1, sounds.childFragmentManager.fragments.size)
    }

    @Test
    fun aPhotoPlaysItsSoundAndNextMovesToTheNextCategoryWrappingAtTheEnd() {
        val played = playedAssets()
        // Position 0 in Animals plays the dog sound. Position 15 plays next.mp3 and moves the
        // spinner from 0 to 1.
        tapPhoto(0)
        tapPhoto(15)
        assertEquals(1, spinner.selectedItemPosition)
        // From Nature at index 4, the last category, position 15 wraps the spinner back to 0 and
        // again plays next.mp3, which gives the three played assets below.
        spinner.setSelection(4)
        idle()
        tapPhoto(15)
        assertEquals(0, spinner.selectedItemPosition)
        assertEquals(listOf(asset("Sounds/animals/dog.mp3"), asset("Sounds/next.mp3"), asset("Sounds/next.mp3")), played)
    }

    @Test
    fun theEarlierVersionsPhotoCellRecycledFromNextShowsItsMark_andItsScreenDropsEventsWithoutAView() {
        // An adapter holding one sound, with no-op callbacks.
        val adapter = EarlierSoundPhotoAdapter(home, listOf(Sound(1, Category(1, "animals", "Animals"), "dog", "Dog")), {}, {})
        // The holder is first bound at position 1, one past the single sound, then rebound to
        // position 0; the image must end up VISIBLE after that rebinding.
        val holder = adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, 1) }
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.image).visibility)
        // This fragment is never attached, so it has no view. Both events must return without
        // throwing, and the test passes by reaching its end.
        val earlier = EarlierSoundsFragment()
        earlier.onEvent(Pair(SoundEvent.NEXT_CATEGORY, null))
        earlier.onEvent(Pair(SoundEvent.MODE, Mode.LIST_MODE))
    }
}
