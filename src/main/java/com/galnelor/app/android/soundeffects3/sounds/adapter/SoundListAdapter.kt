/*
 * Binds a list of sounds into rows that show a picture, the translated title and a checkbox
 * marking whether the sound is assigned to a keyboard button. Each bound row carries a Click
 * holding the sound id and adapter position. Tapping the row passes that Click to the first
 * callback, while tapping the right-hand area passes it to the second. Assignment is read from
 * default shared preferences, one integer key per keyboard button.
 */
package com.galnelor.app.android.soundeffects3.sounds.adapter

import android.content.Context
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mikepenz.iconics.IconicsDrawable
import com.nostra13.universalimageloader.core.ImageLoader
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.SoundEffectsApplication
import com.galnelor.app.android.soundeffects3.common.models.Sound

class SoundListAdapter(private val _context: Context, private val _sounds: List<Sound>, private val _callback: (click: Click)->Unit, private val _callbackButton: (click: Click)->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mImageLoader: ImageLoader = ImageLoader.getInstance()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SoundListViewHolder

        val sound = _sounds[position]

        val click = Click()
        click.id = sound.id
        click.position = position

        // The row listener set up in onCreateViewHolder reads this tag at tap time, so it reports
        // whatever sound the recycled view is bound to at that moment.
        holder.itemView.tag = click

        // The play icon is placed first, and the image loader then loads the asset picture into
        // the same view.
        val drawable = IconicsDrawable(_context, "cmd-play")
                .color(Color.parseColor("#0c9005"))
                .sizeDp(36)

        vh.image.setImageDrawable(drawable)

        val url = "assets://Pictures/300x300/${sound.category?.name}/${sound.name}.jpg"

        mImageLoader.displayImage(url, vh.image)

        vh.title.text = sound.translated

        var prefs = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context)

        // Reset before the scan because a recycled holder may still be checked from a previous
        // sound.
        vh.selected.isChecked = false

        val keyboardSize = SoundEffectsApplication.context.resources.getInteger(R.integer.keyboard_size)

        // Check the sound if it is assigned to any keyboard button
        (0..keyboardSize-1).forEach {
            // Missing keys read as -1. With keyboard_size 4, keys attr_button_0 through
            // attr_button_3 are checked, and any match checks the box.
            if (prefs.getInt("attr_button_$it", -1) == sound.id) {
                vh.selected.isChecked = true
            }
        }

        // The listener is replaced on each bind so that it captures this position's Click rather
        // than one from an earlier binding.
        vh.selectedButton.setOnClickListener { v ->
            _callbackButton(click)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)

        view.setOnClickListener { v ->
            val tag = v.tag as Click

            _callback(tag)
        }

        return SoundListViewHolder(view)
    }

    override fun getItemCount() = _sounds.size

    inner class Click {
        public var id: Int = 0
        public var position: Int = 0
    }

    class SoundListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public var image: ImageView = view.findViewById(R.id.image)
        public var title: TextView = view.findViewById(R.id.title)
        public var selected: CheckBox = view.findViewById(R.id.selected)
        public var selectedButton: LinearLayout = view.findViewById(R.id.right_item)
    }
}
