/*
 * Exposes the sound screen's state and actions as Rx subjects: the UI pushes into active, play,
 * next and category, and observes categories, sounds and mode. At construction it loads the
 * categories, emits Photo mode, and subscribes to its own inputs. Each category index becomes a
 * new list of sounds, each paired with whether its id appears in the manager's keyboardSounds. The
 * category subscription is added before category.onNext(0) so that the first list is built right
 * away. All subscriptions share one CompositeDisposable, which onCleared clears.
 */
package com.galnelor.app.android.soundeffects3.sounds

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.solravel.library.android.analytics.events.EventBuilder
import com.galnelor.app.android.soundeffects3.common.managers.SoundsManager
import com.galnelor.app.android.soundeffects3.common.managers.analytics.AnalyticsManager
import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound
import com.galnelor.app.android.soundeffects3.common.util.PlaySound

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SoundsViewModelImpl @Inject constructor(private val soundsManager: SoundsManager, private val analyticsManager: AnalyticsManager) : ViewModel(), SoundsViewModel, InputSoundsViewModel, OutputSoundsViewModel, InputOutputSoundsViewModel {
    override var inputs: InputSoundsViewModel = this

    override var outputs: OutputSoundsViewModel = this

    override var inputsOutputs: InputOutputSoundsViewModel = this


    override var active: PublishSubject<Pair<String, Activity>> = PublishSubject.create()


    override var play: PublishSubject<Sound> = PublishSubject.create()

    override var next: PublishSubject<Boolean> = PublishSubject.create()
    override var categories: BehaviorSubject<List<Category>> = BehaviorSubject.create()


    override var sounds: BehaviorSubject<List<Pair<Sound, Boolean>>> = BehaviorSubject.create()


    override var mode: BehaviorSubject<ModeType> = BehaviorSubject.create()


    override var category: BehaviorSubject<Int> = BehaviorSubject.create()


    private val _compositeDisposable = CompositeDisposable()

    private var _categories = listOf<Category>()


    init {

        _categories = soundsManager.selectAllCategory()


        mode.onNext(ModeType.Photo)

        categories.onNext(_categories)


        // The index goes straight into _categories, so any index outside 0 until size throws. A
        // null result from selectCategorySounds becomes an empty list. For example, a sound whose
        // id matches any keyboard sound is emitted as (sound, true).
        _compositeDisposable.add(category.subscribe { idx ->
            sounds.onNext((soundsManager.selectCategorySounds(_categories[idx])
                    ?: mutableListOf()).map { Pair(it, (soundsManager.keyboardSounds).any { item -> item.id == it.id }) })
            analyticsManager.incNumberAction()
        })

        category.onNext(0)


        _compositeDisposable.add(active.subscribe { pair ->
            analyticsManager.trackScreen(pair.first, pair.second)
        })

        _compositeDisposable.add(play.subscribe { sound ->
            analyticsManager.send(EventBuilder("Row", "Play", sound.name))
            PlaySound.playSoundFile(sound)
        })

        _compositeDisposable.add(next.subscribe {
            PlaySound.playNextCategory()
            // select next
            val count = _categories.size - 1
            // With three categories, count is 2: indexes 0 and 1 advance by one, and 2 wraps back
            // to 0. The !! relies on category already holding a value, which init's onNext(0)
            // gives it.
            if (count != category.value) {
                category.onNext(category.value!! + 1)
            } else {
                category.onNext(0)
            }
        })

        _compositeDisposable.add(soundsManager.events.subscribe {
            // Re-emitting the current index makes the category subscription rebuild the list and
            // recompute its keyboard flags. If no index was ever emitted, it falls back to 0.
            category.onNext(category.value ?: 0)
        })


    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

}
