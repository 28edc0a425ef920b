/*
 * Shows a spinner of sound categories with one child fragment under it, and keeps the sounds
 * screen in step with the RxBus "SoundEvent" tag. Choosing a category or getting an event runs
 * refresh, which loads that category's sounds into _sounds and swaps the child through
 * changeFragment, and then send, which posts those sounds back on the bus. The child is the
 * lock-step fragment when _sounds is null and isLockCategoryStep1 holds; otherwise it follows
 * _mode. The spinner, _categories and the three children are built in onViewCreated before the
 * first refresh, because refresh and onEvent read them with !!.
 */
package com.galnelor.app.android.soundeffects3.sounds.fragment

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.activity.Mode
import com.galnelor.app.android.soundeffects3.activity.Mode.LIST_MODE
import com.galnelor.app.android.soundeffects3.activity.Mode.PHOTO_MODE
import com.galnelor.app.android.soundeffects3.common.event.SoundEvent
import com.galnelor.app.android.soundeffects3.manager.AnalyticsManager
import com.galnelor.app.android.soundeffects3.manager.SoundsManager
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound

class SoundsFragment : Fragment() {
    /**
     * Both views are looked up again on each access through requireView, so they follow view
     * recreation but throw when no view exists.
     */
    private val spinner get() = requireView().findViewById<Spinner>(R.id.spinner)
    private val adView get() = requireView().findViewById<AdView>(R.id.adView)

    /**
     * The child now in fragmentView; changeFragment compares against it to skip a repeat and to
     * know what to remove.
     */
    private var _currentFragment: Fragment? = null
    private var _listFragment: SoundsListFragment? = null
    private var _photoFragment: SoundsPhotoFragment? = null
    private var _lockCategoryStep1Fragment: LockCategoryStep1Fragment? = null
    /**
     * Index i matches spinner position i, because the adapter is built from this list in the same
     * order.
     */
    private var _categories: List<Category>? = null
    /**
     * Null when selectCategorySounds gives null; refresh then picks the child from it, and send
     * posts nothing.
     */
    private var _sounds : List<Sound>? = null
    /**
     * Only MODE events change this; refresh reads it to pick the list or photo child.
     */
    private var _mode : Mode = PHOTO_MODE
    private var isUnlockCategory : Boolean = false

    @Subscribe(tags = [Tag("SoundEvent")], thread = EventThread.MAIN_THREAD)
    fun onEvent(event: Pair<SoundEvent, Any?>) {
        // Events that come while there is no view, so no spinner or child fragments, are dropped.
        if (view == null) return
        if (event.first == SoundEvent.MODE) {
            // When the lock child is chosen here, the mode carried by the event is not stored.
            if (_sounds == null && SoundsManager.getInstance().isLockCategoryStep1())
                changeFragment(_lockCategoryStep1Fragment!!)
            else {
                val mode = event.second as Mode
                _mode = mode
                if (mode == LIST_MODE)
                    changeFragment(_listFragment!!)
                else if (mode == PHOTO_MODE)
                    changeFragment(_photoFragment!!)
                // refresh reloads sounds and may pick the child again, so the lock check still
                // wins over the new mode.
                refresh()
            }
        }
        else if (event.first == SoundEvent.SEND_REFRESH){
            send()
        }
        else if (event.first == SoundEvent.NEXT_CATEGORY){
            val v = spinner
            Log.d("SoundFragment", "mSpinner = " + v.selectedItemPosition)
            // Wraps around: with 5 categories at position 4, count-1 equals 4, so selection goes
            // back to 0; otherwise it moves one forward.
            if (v.count - 1 == v.selectedItemPosition) {
                v.setSelection(0)
            } else {
                v.setSelection(v.selectedItemPosition + 1)
            }
            // The spinner's own listener also calls refresh and send once the selection changes,
            // so these can run twice.
            refresh()
            send()
            Log.d("SoundFragment", "mMessageReceiver ....")
        }
        else if (event.first == SoundEvent.UNLOCK) {
            // The same category is queried again, so a category that now returns sounds leaves the
            // lock child.
            refresh()
            send()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; onEvent drops those.
        RxBus.get().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sounds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateViewSpinner()
        // add ad banner
        if (context!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }

        isUnlockCategory = false
        // Fresh children are made each time the view is created.
        _listFragment = SoundsListFragment.newInstance()
        _photoFragment = SoundsPhotoFragment.newInstance()
        _lockCategoryStep1Fragment = LockCategoryStep1Fragment.newInstance()
        // A child restored with this fragment is the one shown, so the first change replaces it.
        _currentFragment = childFragmentManager.findFragmentById(R.id.fragmentView)
        // Photo is shown first; refresh then moves to the lock or list child if _sounds and _mode
        // call for it.
        changeFragment(_photoFragment!!)
        refresh()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.getInstance().trackScreen(NAME_ACTIVITY, activity!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    private fun changeFragment(fragment: Fragment){
        // The children go into this fragment's own manager, since fragmentView is in its view.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (_currentFragment != null) {
            // Asking for the child already shown returns before any commit.
            if (_currentFragment == fragment)
                return
            fragmentTransaction.detach(_currentFragment!!)
            fragmentTransaction.remove(_currentFragment!!)
        }
        _currentFragment = fragment
        fragmentTransaction.add(R.id.fragmentView, _currentFragment!!)
        fragmentTransaction.attach(_currentFragment!!)
        // Allows the commit after state is saved, for example on a late bus event, at the cost of
        // the change being lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun onCreateViewSpinner() {

        // On null the spinner gets no adapter and refresh does nothing.
        _categories = SoundsManager.getInstance().selectAllCategory()

        if (_categories != null) {
            val namesArray = ArrayList<String>()
            for (category in _categories!!) {
                namesArray.add(category.translated)
            }

            val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, namesArray)
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter

            spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    Log.d("SoundsFragment", "onItemSelected ...")
                    refresh()
                    send()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            // The listener typically fires for this first selection too, running refresh and send.
            spinner.setSelection(0)
        }
    }

    private fun refresh() {
        if (_categories != null) {
            // The spinner position indexes _categories directly.
            val category = _categories!![spinner.selectedItemPosition]
            _sounds = SoundsManager.getInstance().selectCategorySounds(category)

            // Null sounds without the lock step fall through to the mode's child.
            if (_sounds == null && SoundsManager.getInstance().isLockCategoryStep1()) {
                changeFragment(_lockCategoryStep1Fragment!!)
            }
            else if (_mode == LIST_MODE)
                changeFragment(_listFragment!!)
            else if (_mode == PHOTO_MODE)
                changeFragment(_photoFragment!!)

        }
    }

    private fun send() {
        // The tag is the one this fragment subscribes to, so it gets its own RECEIVE_REFRESH back,
        // and onEvent has no branch for it.
        _sounds?.let { RxBus.get().post("SoundEvent", Pair(SoundEvent.RECEIVE_REFRESH, _sounds)) }
    }

    companion object {

        private val TAG = "SoundsFragment"
        /**
         * Screen name sent to analytics in onResume.
         */
        private val NAME_ACTIVITY = "Sounds Screen"

    }
}
