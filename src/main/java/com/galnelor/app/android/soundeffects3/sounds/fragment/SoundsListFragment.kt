/*
 * Shows the sounds from an activity-scoped view model in a vertical list with dividers. Injection
 * in onAttach fills viewModelFactory, and onCreate then uses it to get the view model.
 * onViewCreated subscribes to outputs.sounds and builds a new SoundListAdapter for each emission.
 * The adapter's first callback sends the sound to inputs.play, and the second opens a dialog for
 * the sound's id. The subscription is held in a CompositeDisposable that is cleared when the view
 * is destroyed.
 */
package com.galnelor.app.android.soundeffects3.sounds.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModel
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModelImpl
import com.galnelor.app.android.soundeffects3.sounds.adapters.SoundListAdapter
import com.galnelor.app.android.soundeffects3.sounds.modals.SoundDialogFragment

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SoundsListFragment : Fragment() {

    private lateinit var _viewModel: SoundsViewModel

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val _compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is set before onCreate reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity, so fragments of the same activity get the same
        // instance. activity!! throws if the fragment is not attached.
        _viewModel = ViewModelProviders.of(activity!!, viewModelFactory)[SoundsViewModelImpl::class.java]

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list_sounds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, DividerItemDecoration.VERTICAL))

        // Each emission replaces the whole adapter rather than updating the current one. The
        // lambda looks up the RecyclerView again, so it depends on the view still existing when an
        // item arrives.
        val disposable = _viewModel.outputs.sounds
                .subscribe {
                    val adapter = SoundListAdapter(it,
                            { click -> _viewModel.inputs.play.onNext(click.sound) },
                            { click -> openDialog(click.sound.id) })
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                }
        _compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the container usable, so a recreated view can subscribe again in
        // onViewCreated. dispose would make later additions be disposed at once.
        _compositeDisposable.clear()
    }

    fun openDialog(i: Int) {
        // The tag names the dialog in the fragment manager. fragmentManager!! throws if the
        // fragment is detached.
        SoundDialogFragment.newInstance(i).show(fragmentManager!!, "soundDialogFragment")
    }

    companion object {

        private val TAG = SoundsListFragment::class.java.simpleName

        /**
         * Factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment SoundsListFragment.
         */
        fun newInstance(): SoundsListFragment {
            return SoundsListFragment()
        }
    }

}
