package com.galnelor.app.android.soundeffects3.keyboard

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.solravel.library.android.analytics.events.EventBuilder
import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager
import com.galnelor.app.android.soundeffects3.common.models.Sound
import com.galnelor.app.android.soundeffects3.common.util.PlaySound

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * ViewModel implementation.
 */
class KeyboardViewModelImpl @Inject constructor(
        private val soundsManager:SoundsManager,
        private val analyticsManager: AnalyticsManager)
    : ViewModel(), KeyboardViewModel, InputKeyboardViewModel, OutputKeyboardViewModel {

    /**
     * Variables.
     */
    override var inputs:InputKeyboardViewModel = this
    /**
     * The class implements both input and output interfaces itself, so inputs and outputs simply
     * point back at this object.
     */
    override var outputs:OutputKeyboardViewModel = this

    /**
     * Inputs.
     */
    override var active = PublishSubject.create<Pair<String, Activity>>()
    override var play = PublishSubject.create<Int>()

    /**
     * Outputs.
     */
    override var sounds = BehaviorSubject.create<List<Sound>>()

    /**
     * Private.
     */
    private var _sounds:List<Sound>
    /**
     * Disposed in onCleared, tying the subscriptions to this view model's lifetime instead of the
     * fragment's.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Lifecycle.
     */
    init {
        // Initialise the private vars
        _sounds = soundsManager.keyboardSounds
        // Initialise the outputs
        sounds.onNext(_sounds)
        // Track the screen when it becomes active
        _compositeDisposable.add(active
                .subscribe { pair ->
                    // Track the screen
                    analyticsManager.trackScreen(pair.first, pair.second)
                })
        // Play the sound when the user presses a key
        _compositeDisposable.add(play
                .subscribe { position ->
                    // Get the sound
                    val sound = _sounds.get(position)
                    // Let's make sure the user isnt playing the empty sound
                    if (sound.id == -1) return@subscribe
                    // Send a play event
                    analyticsManager.send(EventBuilder("Keyboard", "Play", sound.name))
                    // Play the sound
                    PlaySound.playSoundFile(sound)
                })
        // Monitor for manager events
        _compositeDisposable.add(soundsManager.events.subscribe {
            // Rebuild the data
            _sounds = soundsManager.keyboardSounds
            // Update the output
            sounds.onNext(_sounds)
        })
    }

    /**
     * Stops the subscriptions to the input subjects and to the sounds manager's events, so they no
     * longer hold this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // Clear the composite disposables
        _compositeDisposable.clear()
    }
}
