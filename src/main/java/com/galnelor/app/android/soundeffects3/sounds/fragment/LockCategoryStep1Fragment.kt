/*
 * Shows a grid of social-network buttons and, when any one is tapped, opens that network through
 * SocialManager, marks the first lock-category step as passed on SoundsManager, broadcasts an
 * UNLOCK SoundEvent on RxBus and records the tap in analytics. Icons are built and tinted in
 * onViewCreated, and each button's listener repeats the same four-step sequence, varying only the
 * SocialManager method and the Social constant. The fragment registers with RxBus in onCreate and
 * unregisters in onDestroy, so the bus holds it for its whole life.
 */
package com.galnelor.app.android.soundeffects3.sounds.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.hwangjr.rxbus.RxBus
import com.mikepenz.iconics.IconicsDrawable
import com.solravel.library.android.analytics.events.Social
import com.solravel.library.android.analytics.events.SocialBuilder
import com.solravel.library.android.informationandhelp.manager.SocialManager
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.event.SoundEvent
import com.galnelor.app.android.soundeffects3.manager.AnalyticsManager
import com.galnelor.app.android.soundeffects3.manager.SoundsManager

import kotlin.Pair

class LockCategoryStep1Fragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per fragment instance and is undone only in onDestroy, so the
        // two calls must stay paired in these lifecycle methods.
        RxBus.get().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_social, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each icon is an Iconics drawable built from a font icon name, tinted with the matching
        // color resource and sized to 50dp; activity!! relies on the fragment being attached,
        // which holds while onViewCreated runs.
        val ivFacebook = requireView().findViewById<ImageView>(R.id.facebookImageView)
        val iconFacebook = IconicsDrawable(activity!!, "cmd_facebook_box")
        iconFacebook.color(ContextCompat.getColor(activity!!, R.color.information_facebook_icon_color)).sizeDp(50)
        ivFacebook.setImageDrawable(iconFacebook)

        val ivTwitter = requireView().findViewById<ImageView>(R.id.twitterImageView)
        val iconTwitter = IconicsDrawable(activity!!, "cmd_twitter_box")
        iconTwitter.color(ContextCompat.getColor(activity!!, R.color.information_twitter_icon_color)).sizeDp(50)
        ivTwitter.setImageDrawable(iconTwitter)

        val ivGooglePlus = requireView().findViewById<ImageView>(R.id.googlePlusImageView)
        val iconGooglePlus = IconicsDrawable(activity!!, "cmd_google_plus_box")
        iconGooglePlus.color(ContextCompat.getColor(activity!!, R.color.information_google_plus_icon_color)).sizeDp(50)
        ivGooglePlus.setImageDrawable(iconGooglePlus)

        val ivInstagram = requireView().findViewById<ImageView>(R.id.instagramImageView)
        val iconInstagram = IconicsDrawable(activity!!, "cmd_instagram")
        iconInstagram.color(ContextCompat.getColor(activity!!, R.color.information_instagram_icon_color)).sizeDp(50)
        ivInstagram.setImageDrawable(iconInstagram)

        val ivPinterest = requireView().findViewById<ImageView>(R.id.pinterestImageView)
        val iconPinterest = IconicsDrawable(activity!!, "cmd_pinterest_box")
        iconPinterest.color(ContextCompat.getColor(activity!!, R.color.information_pinterest_icon_color)).sizeDp(50)
        ivPinterest.setImageDrawable(iconPinterest)

        val ivYoutube = requireView().findViewById<ImageView>(R.id.youtubeImageView)
        // YouTube uses an icon name with a different set prefix from the other five, so changing
        // icon sets here means checking which font each name belongs to.
        val iconYoutube = IconicsDrawable(activity!!, "faw_youtube_square")
        iconYoutube.color(ContextCompat.getColor(activity!!, R.color.information_youtube_icon_color)).sizeDp(50)
        ivYoutube.setImageDrawable(iconYoutube)

        val fbBtn = requireView().findViewById<Button>(R.id.facebookButton)
        // The step is marked passed and the unlock event sent as soon as the SocialManager call
        // returns; nothing here waits for or checks what happened on the social network.
        fbBtn.setOnClickListener {
            SocialManager.getInstance(activity as Activity).myFacebook()

            SoundsManager.getInstance().setLockCategoryStep1Passed()
            // The bus delivers this to subscribers of the "SoundEvent" tag; the second element of
            // the pair is null because an unlock carries no payload.
            RxBus.get().post("SoundEvent", Pair(SoundEvent.UNLOCK, null))

            // Every button reports the same "Unlock" label, so only the Social constant tells the
            // networks apart in analytics.
            AnalyticsManager.getInstance().send(SocialBuilder("Unlock", Social.FACEBOOK))
        }

        val twitterBtn = requireView().findViewById<Button>(R.id.twitterButton)
        // This and the following listeners copy the Facebook one exactly except for the
        // SocialManager method and the Social constant, so a change to the unlock sequence has to
        // be made in all six.
        twitterBtn.setOnClickListener {
            SocialManager.getInstance(activity as Activity).myTwitter()

            SoundsManager.getInstance().setLockCategoryStep1Passed()
            RxBus.get().post("SoundEvent", Pair(SoundEvent.UNLOCK, null))

            AnalyticsManager.getInstance().send(SocialBuilder("Unlock", Social.TWITTER))
        }

        val googlePlusBtn = requireView().findViewById<Button>(R.id.googlePlusButton)
        googlePlusBtn.setOnClickListener {
            SocialManager.getInstance(activity as Activity).myGooglePlus()

            SoundsManager.getInstance().setLockCategoryStep1Passed()
            RxBus.get().post("SoundEvent", Pair(SoundEvent.UNLOCK, null))

            AnalyticsManager.getInstance().send(SocialBuilder("Unlock", Social.GOOGLE_PLUS))
        }

        val instagramBtn = requireView().findViewById<Button>(R.id.instagramButton)
        instagramBtn.setOnClickListener {
            SocialManager.getInstance(activity as Activity).myInstagram()

            SoundsManager.getInstance().setLockCategoryStep1Passed()
            RxBus.get().post("SoundEvent", Pair(SoundEvent.UNLOCK, null))

            AnalyticsManager.getInstance().send(SocialBuilder("Unlock", Social.INSTAGRAM))
        }

        val pinterestBtn = requireView().findViewById<Button>(R.id.pinterestButton)
        pinterestBtn.setOnClickListener {
            SocialManager.getInstance(activity as Activity).myPinterest()

            SoundsManager.getInstance().setLockCategoryStep1Passed()
            RxBus.get().post("SoundEvent", Pair(SoundEvent.UNLOCK, null))

            AnalyticsManager.getInstance().send(SocialBuilder("Unlock", Social.PINTEREST))
        }

        val youtubeBtn = requireView().findViewById<Button>(R.id.youtubeButton)
        youtubeBtn.setOnClickListener {
            SocialManager.getInstance(activity as Activity).myYoutube()

            SoundsManager.getInstance().setLockCategoryStep1Passed()
            RxBus.get().post("SoundEvent", Pair(SoundEvent.UNLOCK, null))

            AnalyticsManager.getInstance().send(SocialBuilder("Unlock", Social.YOUTUBE))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here releases the bus's reference to this fragment.
        RxBus.get().unregister(this)
    }

    companion object {
        /** Constant for logging */
        private const val TAG = "LockCategoryStep1Fragment"

        /**
         * Takes no arguments; the fragment needs nothing from a Bundle.
         */
        fun newInstance(): LockCategoryStep1Fragment {
            return LockCategoryStep1Fragment()
        }
    }
}
