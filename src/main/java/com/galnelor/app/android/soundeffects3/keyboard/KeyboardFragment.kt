/*
 * Shows a grid of image buttons bound to a keyboard view model shared with the host activity, plus
 * a banner ad. onViewCreated picks a table of button and frame ids from the keyboard_size resource
 * and the layout direction. It tags each button with its position and sends clicks to the play
 * input. It also subscribes to the sounds output and redraws every button from the emitted list.
 * onResume reports the screen as active each time it returns, and onDestroyView drops the sounds
 * subscription.
 */
package com.galnelor.app.android.soundeffects3.keyboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.ads.AdView
import com.nostra13.universalimageloader.core.ImageLoader
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.managers.ads.AdsManager
import com.galnelor.app.android.soundeffects3.common.models.Sound

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class KeyboardFragment : Fragment() {

    /**
     * Both injected fields are set by the inject call in onAttach, so nothing may read them before
     * then.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adsManager: AdsManager

    /**
     * Entry i pairs the button and the frame at keyboard position i, and the sounds subscription
     * draws sounds[i] onto it.
     */
    private lateinit var _buttons:MutableList<Pair<ImageButton, ImageView>>
    private lateinit var _viewModel:KeyboardViewModel
    /**
     * Holds only the view-bound subscription; it is cleared in onDestroyView and refilled when the
     * view is created again.
     */
    private val _compositeDisposable = CompositeDisposable()
    private val _imageLoader = ImageLoader.getInstance()

    /**
     * Lifecycle.
     */
    override fun onAttach(context: Context) {
        // Injects before super.onAttach so viewModelFactory is ready when onCreate asks for the
        // view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the instance and its subjects outlive this fragment's view;
        // activity!! throws if the fragment is not attached.
        _viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(KeyboardViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_keyboard , container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add an id array and allocate the buttons
        var buttonIds = intArrayOf(
                R.id.button1,
                R.id.button2,
                R.id.button3,
                R.id.button4,
                R.id.button5,
                R.id.button6,
                R.id.button7,
                R.id.button8,
                R.id.button9,
                R.id.button10,
                R.id.button11,
                R.id.button12)
        // frameIds[i] must be the frame for buttonIds[i], because both tables are read with the
        // same index.
        var frameIds = intArrayOf(
                R.id.buttonFrame1,
                R.id.buttonFrame2,
                R.id.buttonFrame3,
                R.id.buttonFrame4,
                R.id.buttonFrame5,
                R.id.buttonFrame6,
                R.id.buttonFrame7,
                R.id.buttonFrame8,
                R.id.buttonFrame9,
                R.id.buttonFrame10,
                R.id.buttonFrame11,
                R.id.buttonFrame12)
        // Reverses each row of three, so position 0 maps to button3, position 2 to button1 and
        // position 3 to button6.
        val buttonIdsRtl = intArrayOf(
                R.id.button3,
                R.id.button2,
                R.id.button1,
                R.id.button6,
                R.id.button5,
                R.id.button4,
                R.id.button9,
                R.id.button8,
                R.id.button7,
                R.id.button12,
                R.id.button11,
                R.id.button10)
        // Same row reversal as buttonIdsRtl, which keeps each frame paired with its button.
        val frameIdsRtl = intArrayOf(
                R.id.buttonFrame3,
                R.id.buttonFrame2,
                R.id.buttonFrame1,
                R.id.buttonFrame6,
                R.id.buttonFrame5,
                R.id.buttonFrame4,
                R.id.buttonFrame9,
                R.id.buttonFrame8,
                R.id.buttonFrame7,
                R.id.buttonFrame12,
                R.id.buttonFrame11,
                R.id.buttonFrame10)
        // Add an id array for 16 keys
        var buttonIds16 = intArrayOf(
                R.id.button1,
                R.id.button2,
                R.id.button3,
                R.id.button4,
                R.id.button5,
                R.id.button6,
                R.id.button7,
                R.id.button8,
                R.id.button9,
                R.id.button10,
                R.id.button11,
                R.id.button12,
                R.id.button13,
                R.id.button14,
                R.id.button15,
                R.id.button16)
        var frameIds16 = intArrayOf(
                R.id.buttonFrame1,
                R.id.buttonFrame2,
                R.id.buttonFrame3,
                R.id.buttonFrame4,
                R.id.buttonFrame5,
                R.id.buttonFrame6,
                R.id.buttonFrame7,
                R.id.buttonFrame8,
                R.id.buttonFrame9,
                R.id.buttonFrame10,
                R.id.buttonFrame11,
                R.id.buttonFrame12,
                R.id.buttonFrame13,
                R.id.buttonFrame14,
                R.id.buttonFrame15,
                R.id.buttonFrame16)
        // Reverses each row of four, so position 0 maps to button4 and position 4 to button8.
        val buttonIds16Rtl = intArrayOf(
                R.id.button4,
                R.id.button3,
                R.id.button2,
                R.id.button1,
                R.id.button8,
                R.id.button7,
                R.id.button6,
                R.id.button5,
                R.id.button12,
                R.id.button11,
                R.id.button10,
                R.id.button9,
                R.id.button16,
                R.id.button15,
                R.id.button14,
                R.id.button13)
        // Same row-of-four reversal as buttonIds16Rtl, so the frame and button pairs stay aligned.
        val frameIds16Rtl = intArrayOf(
                R.id.buttonFrame4,
                R.id.buttonFrame3,
                R.id.buttonFrame2,
                R.id.buttonFrame1,
                R.id.buttonFrame8,
                R.id.buttonFrame7,
                R.id.buttonFrame6,
                R.id.buttonFrame5,
                R.id.buttonFrame12,
                R.id.buttonFrame11,
                R.id.buttonFrame10,
                R.id.buttonFrame9,
                R.id.buttonFrame16,
                R.id.buttonFrame15,
                R.id.buttonFrame14,
                R.id.buttonFrame13)
        // Get the keyboard size
        var keyboardSize = resources.getInteger(R.integer.keyboard_size)
        // Replace Id arrays if we have 16 buttons
        if (keyboardSize == 16) buttonIds = buttonIds16
        // Any keyboard_size other than 16 keeps the 12-entry tables.
        if (keyboardSize == 16) frameIds = frameIds16
        // Replace the Ids if we are rtl
        val configuration = this.resources.configuration
        // In right-to-left layouts this replaces both tables and makes its own 12-or-16 choice, so
        // the swap above only matters in left-to-right layouts.
        if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            buttonIds = if (keyboardSize == 16) buttonIds16Rtl else buttonIdsRtl
            frameIds = if (keyboardSize == 16) frameIds16Rtl else frameIdsRtl
        }
        // Cache the buttons
        _buttons = ArrayList()
        // Every id used must exist in the inflated layout, since the looked-up views are used
        // directly.
        for (i in 0..keyboardSize-1) {
            val button = view.findViewById<ImageButton>(buttonIds[i])
            val frame = view.findViewById<ImageView>(frameIds[i])
            // The tag holds the position, and the view model uses it to index its sound list when
            // the key is played.
            button.tag = i
            // The lambda's view is the clicked button, so its tag, not the loop variable, supplies
            // the index that is sent.
            button.setOnClickListener { view -> _viewModel.inputs.play.onNext(view.tag as Int) }
            _buttons.add(Pair(button, frame))
        }
        // Update the buttons whenever the sounds change
        _compositeDisposable.add(_viewModel.outputs.sounds
                .subscribe { sounds:List<Sound> ->
                    // Update the buttons
                    for (i in 0.._buttons.size-1) {
                        // Get the sound and the button
                        val sound = sounds[i]
                        // The loop runs over the buttons, not the list, so sounds needs at least
                        // as many entries as there are buttons; being a BehaviorSubject, it
                        // replays the current list as soon as this subscribes.
                        val button = _buttons[i].first
                        val buttonFrame = _buttons[i].second
                        // Load the image if enabled
                        if (sound.id != -1) {
                            // Set the image for the button
                            val category = sound.category
                            val uri = "assets://Pictures/1200x1200/${category?.name}/${sound.name}.jpg"
                            // Only sounds whose id is not -1 reach this branch and get a picture
                            // and the button_frame background; id -1 marks an empty key, which is
                            // cleared to transparent with the plain button background.
                            _imageLoader.displayImage(uri,button)
                            // Set the frame for the buttonFrame
                            buttonFrame.setBackgroundResource(R.drawable.button_frame)
                        }
                        // Remove the image if disabled
                        else {
                            // Remove the image for the button
                            button.setImageResource(android.R.color.transparent)
                            // Remove the frame for the buttonFrame
                            buttonFrame.setBackgroundResource(R.drawable.button)
                        }
                    }
                })
        // Initialise the ads
        val adView = requireView().findViewById<AdView>(R.id.adView)
        // The banner is looked up in this fragment's own view, which exists by the time
        // onViewCreated runs.
        adsManager.initBanner(adView)
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen name and host activity on every resume, and the view model passes them
        // to analytics as a screen view, so returning to this screen tracks it again.
        _viewModel.inputs.active.onNext(Pair(NAME_SCREEN, activity!!))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the activity-scoped view model from pushing sound lists into buttons whose view is
        // gone; clear leaves the container usable for the next onViewCreated.
        _compositeDisposable.clear()
    }

    /**
     * Constants.
     */
    companion object {
        private val TAG = KeyboardFragment::class.java.simpleName
        /**
         * Screen name sent with each activation in onResume.
         */
        private const val NAME_SCREEN = "Keyboard"
    }
}
