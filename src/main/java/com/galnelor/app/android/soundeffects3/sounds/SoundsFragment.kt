/*
 * Runs the sounds screen: a category spinner, a banner ad, and an area that shows either a list
 * child or a photo child. The view model is scoped to the activity and drives the screen through
 * subscriptions made in onViewCreated and cleared in onDestroyView. Categories fill the spinner,
 * spinner picks feed the category subject, and that subject sets the spinner's selection. A mode
 * or sounds emission swaps the child through changeFragment.
 */
package com.galnelor.app.android.soundeffects3.sounds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdView
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsListFragment
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsPhotoFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SoundsFragment : Fragment() {

    companion object {
        private val TAG: String = SoundsFragment::class.java.simpleName
        private const val NAME_SCREEN = "Sounds"
    }

    /**
     * Holds every view-bound subscription; clear lets it take new ones when the view is made
     * again.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * The child now shown, checked in changeFragment so a request for the same instance does
     * nothing.
     */
    private var _currentFragment: Fragment? = null
    private var _listFragment: SoundsListFragment? = null
    private var _photoFragment: SoundsPhotoFragment? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var _viewModel: SoundsViewModel

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Injection runs before super.onAttach, so both injected fields are set before any later
     * callback uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments that get SoundsViewModelImpl from it share
        // this instance and its subjects.
        _viewModel = ViewModelProviders
                .of(activity!!, viewModelFactory)
                .get(SoundsViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sounds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both children must exist before the subscriptions below, since the mode subject may emit
        // at once on subscribe.
        _listFragment = SoundsListFragment.newInstance()
        _photoFragment = SoundsPhotoFragment.newInstance()
        // A child restored with this fragment is the one shown, so the first change replaces it.
        _currentFragment = childFragmentManager.findFragmentById(R.id.fragmentView)

        // Each categories emission rebuilds the spinner adapter from the translated titles, in
        // list order.
        _compositeDisposable.add(
                _viewModel.outputs.categories
                        .subscribe { items ->
                            val translatedTitles = items.map { it.translated }
                            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, translatedTitles)
                            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                            requireView().findViewById<AppCompatSpinner>(R.id.spinner).adapter = adapter
                            requireView().findViewById<AppCompatSpinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    // The spinner position goes straight into the category
                                    // subject, so it indexes the category list last shown.
                                    _viewModel.inputsOutputs.category.onNext(position)
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }
                            }
                        }
        )
        _compositeDisposable.add(
                _viewModel.outputs.sounds
                        .subscribe {
                            // If mode has no value yet, the else branch shows the photo child.
                            if (_viewModel.inputsOutputs.mode.value == ModeType.List) {
                                changeFragment(_listFragment!!)
                            } else {
                                changeFragment(_photoFragment!!)
                            }
                        }
        )
        // A BehaviorSubject emits its latest index on subscribe, so the spinner takes the stored
        // category as soon as this runs.
        _compositeDisposable.add(
                _viewModel.inputsOutputs
                        .category
                        .subscribe {
                            requireView().findViewById<AppCompatSpinner>(R.id.spinner).setSelection(it)
                        }
        )
        _compositeDisposable.add(
                _viewModel.inputsOutputs
                        .mode
                        .subscribe {
                            // The same choice as on a sounds emission, made here whenever the mode
                            // changes.
                            if (it == ModeType.List) {
                                changeFragment(_listFragment!!)
                            } else {
                                changeFragment(_photoFragment!!)
                            }
                        }
        )

        adsManager.initBanner(requireView().findViewById<AdView>(R.id.adView))
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen by name, with its activity, each time it resumes.
        _viewModel.inputs.active.onNext(Pair(NAME_SCREEN, activity!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every subscription that refers to the old view; onViewCreated adds new ones.
        _compositeDisposable.clear()
    }

    /**
     * Example: with list current and photo requested, list is detached and removed, then photo is
     * added and attached.
     */
    private fun changeFragment(fragment: Fragment) {
        // The children go into this fragment's own manager, since fragmentView is in its view.
        val transaction = childFragmentManager.beginTransaction()
        // On the first call nothing is shown yet, so the new child is only added.
        if (_currentFragment != null) {
            if (_currentFragment == fragment) return
            transaction.detach(_currentFragment!!)
            transaction.remove(_currentFragment!!)
        }
        _currentFragment = fragment
        transaction.add(R.id.fragmentView, _currentFragment!!)
        transaction.attach(_currentFragment!!)
        // Allowing state loss lets a swap run after state is saved, at the cost that such a change
        // may not be restored.
        transaction.commitAllowingStateLoss()
    }

}
