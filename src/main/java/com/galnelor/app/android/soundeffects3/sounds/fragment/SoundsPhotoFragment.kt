/*
 * Shows the current category's sounds in a three-column grid and sends taps back to a view model
 * shared with the hosting activity. The view model is taken from the activity's store, so
 * fragments of the same activity get one instance and one sounds stream. Each emission of that
 * stream replaces the grid's adapter. A tap on a sound pushes the sound into the play input, and a
 * tap on the last item pushes true into the next input. The subscription lasts from view creation
 * to view destruction.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModel
import com.galnelor.app.android.soundeffects3.sounds.SoundsViewModelImpl
import com.galnelor.app.android.soundeffects3.sounds.adapters.SoundPhotoAdapter

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * The grid twin of SoundsListFragment: the sounds of the current category as pictures, and a last
 * "next" item that moves to the next category.
 */
class SoundsPhotoFragment : Fragment() {

    private lateinit var _viewModel: SoundsViewModel

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val _compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set by the time onCreate
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment has no activity; onCreate runs after onAttach, so one
        // is present here.
        _viewModel = ViewModelProviders.of(activity!!, viewModelFactory)[SoundsViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_sounds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(activity, COLUMNS)

        _compositeDisposable.add(_viewModel.outputs.sounds
                .subscribe {
                    // A new adapter is built for every list the stream emits, rather than updating
                    // the old one in place.
                    recyclerView.adapter = SoundPhotoAdapter(it,
                            { click -> _viewModel.inputs.play.onNext(click.sound) },
                            { _viewModel.inputs.next.onNext(true) })
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable, so the next onViewCreated can add
        // a fresh subscription. Without this call, the old subscription would keep setting
        // adapters on a RecyclerView whose view has been destroyed.
        _compositeDisposable.clear()
    }

    companion object {
        private const val COLUMNS = 3

        fun newInstance(): SoundsPhotoFragment {
            return SoundsPhotoFragment()
        }
    }
}
