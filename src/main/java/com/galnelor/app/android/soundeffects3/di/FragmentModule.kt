/*
 * Lists the five fragments the graph can inject. Each annotated method makes Dagger add a
 * subcomponent and bind its factory into the support Fragment injector map, which the
 * AndroidSupportInjectionModule of AppComponent dispatches from.
 */
package com.galnelor.app.android.soundeffects3.di

import com.galnelor.app.android.soundeffects3.keyboard.KeyboardFragment
import com.galnelor.app.android.soundeffects3.sounds.SoundsFragment
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsListFragment
import com.galnelor.app.android.soundeffects3.sounds.fragment.SoundsPhotoFragment
import com.galnelor.app.android.soundeffects3.sounds.modals.SoundDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectable fragments; each method stands for its generated FragmentModule_Contribute* module.
 */
@Module
abstract class FragmentModule {

    /**
     * A fragment left out here has no factory, so injecting it fails at runtime.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeKeyboardFragment(): KeyboardFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSoundsFragment(): SoundsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSoundsPhotoFragment(): SoundsPhotoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSoundsListFragment(): SoundsListFragment

    /**
     * The dialog fragment is keyed the same way as the page fragments.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSoundDialogFragment(): SoundDialogFragment
}
