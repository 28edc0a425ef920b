/*
 * Event streams the view pushes in: a sound to play, a next flag, and a screen name with its
 * activity.
 */
package com.galnelor.app.android.soundeffects3.sounds

import android.app.Activity
import com.galnelor.app.android.soundeffects3.common.models.Sound
import io.reactivex.subjects.PublishSubject

interface InputSoundsViewModel {
    var play: PublishSubject<Sound>
    var next: PublishSubject<Boolean>
    var active: PublishSubject<Pair<String, Activity>>
}
