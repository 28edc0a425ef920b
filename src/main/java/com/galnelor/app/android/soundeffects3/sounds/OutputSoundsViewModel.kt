/*
 * Streams the view reads: the category list, and the sounds, each paired with a Boolean; both
 * replay their latest value.
 */
package com.galnelor.app.android.soundeffects3.sounds

import com.galnelor.app.android.soundeffects3.common.models.Category
import com.galnelor.app.android.soundeffects3.common.models.Sound
import io.reactivex.subjects.BehaviorSubject

interface OutputSoundsViewModel {
    var categories: BehaviorSubject<List<Category>>
    var sounds: BehaviorSubject<List<Pair<Sound, Boolean>>>
}
