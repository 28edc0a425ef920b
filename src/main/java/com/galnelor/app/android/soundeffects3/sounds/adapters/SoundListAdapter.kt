/*
 * Binds a list of sounds to RecyclerView rows. Each row shows a play icon, then loads an asset
 * picture into the same image view, and shows the sound's translated name. A checkbox is ticked
 * when the sound's id is stored under any attr_button_ preference key. Each bind stores a Click
 * carrying the row's sound in the itemView tag, and the row listener set once in
 * onCreateViewHolder reads that tag. The right-hand area gets a new listener on every bind and
 * reports to the second callback.
 */
package com.galnelor.app.android.soundeffects3.sounds.adapters

import android.graphics.Color
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.iconics.IconicsDrawable
import com.nostra13.universalimageloader.core.ImageLoader
import com.galnelor.app.android.soundeffects3.AnimalSoundsApplication
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.models.Sound

class SoundListAdapter(private val _sounds: List<Pair<Sound, Boolean>>, private val _callback: (Click) -> Unit,
                       private val _callbackButton: (Click) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _imageLoader: ImageLoader = ImageLoader.getInstance()

    inner class Click {
        lateinit var sound : Sound
    }

    class SoundListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image : ImageView = view.findViewById(R.id.image)
        var title : TextView = view.findViewById(R.id.title)
        var selected : CheckBox = view.findViewById(R.id.selected)
        var selectedButton : LinearLayout = view.findViewById(R.id.right_item)
    }

    override fun getItemCount(): Int {
        return _sounds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)

        // The tag is read at click time rather than captured here, so a recycled holder reports
        // the sound from its latest bind.
        itemView.setOnClickListener {
            val click = it.tag as Click
            _callback(click)
        }

        return SoundListViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as SoundListViewHolder

        val data = _sounds[position].first

        val clickTag = Click()
        clickTag.sound = data

        holder.itemView.tag = clickTag


        holder.image.setImageDrawable(
                    IconicsDrawable(AnimalSoundsApplication.context, "cmd-play")
                            .color(Color.parseColor("#0c9005"))
                            .sizeDp(36))


        val image = "assets://Pictures/300x300/${data.category?.name}/${data.name}.jpg"
        _imageLoader.displayImage(image, holder.image)

        holder.title.text = data.translated

        val sp = PreferenceManager.getDefaultSharedPreferences(AnimalSoundsApplication.context)

        // Reset first because holders are reused, so a previous row's tick would otherwise stay.
        // The loop then checks slots 0 until keyboard_size, and -1 stands for an unset key.
        holder.selected.isChecked = false


        for (i in 0 until AnimalSoundsApplication.context.resources.getInteger(R.integer.keyboard_size)) {
            val buttonKey = "attr_button_$i"
            if (sp.getInt(buttonKey, -1) == data.id) {
                holder.selected.isChecked = true
            }
        }

        // The listener is replaced on each bind, so it always passes this position's clickTag.
        holder.selectedButton.setOnClickListener {
            _callbackButton(clickTag)
        }

    }

}
