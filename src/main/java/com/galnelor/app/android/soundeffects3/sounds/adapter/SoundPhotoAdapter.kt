/*
 * Shows sounds as large photo buttons with titles, followed by one extra item that acts as a next
 * button. The item count is the sound count plus one, so onBindViewHolder picks its branch by
 * comparing the position with the list size. Sound items report a Click with id and position
 * through the first callback, and the extra item calls the second callback with no arguments.
 */
package com.galnelor.app.android.soundeffects3.sounds.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.nostra13.universalimageloader.core.ImageLoader
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.models.Sound
import com.galnelor.app.android.soundeffects3.common.util.FontLoader
import com.galnelor.app.android.soundeffects3.common.util.ImageFrameButton

class SoundPhotoAdapter(private val _context: Context, private val _sounds: List<Sound>, private val _callback: (click: Click)->Unit, private val _callbackNext: ()->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mImageLoader: ImageLoader = ImageLoader.getInstance()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SoundPhotoViewHolder

        // The extra item after the last sound is the "next" button
        if (position == _sounds.size) {
            vh.title.setText(R.string.next)
            vh.button.setImageResource(R.drawable.next)
            // A recycled sound row gets this view back to visible in the sound branch.
            vh.image.visibility = View.GONE

            // Overwrites any listener that a recycled sound item left on the button.
            vh.button.setOnClickListener {
                _callbackNext()
            }
        }
        else {
            val sound = _sounds[position]

            val click = Click()
            click.id = sound.id
            click.position = position

            holder.itemView.tag = click

            // The photo is drawn on the button view rather than on the image view.
            val url = "assets://Pictures/1200x1200/${sound.category?.name}/${sound.name}.jpg"

            mImageLoader.displayImage(url, vh.button)

            vh.title.text = sound.translated

            vh.title.typeface = FontLoader.getInstance().getFont()

            // Restores the view that was hidden when this holder last showed the next button.
            vh.image.visibility = View.VISIBLE

            vh.button.setOnClickListener { v ->
                _callback(click)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_sound, parent, false)

        return SoundPhotoViewHolder(view)
    }

    /**
     * Adds one for the trailing next item, so an empty sound list still yields one item.
     */
    override fun getItemCount() = _sounds.size + 1

    inner class Click {
        public var id: Int = 0
        public var position: Int = 0
    }

    class SoundPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public var image: ImageView = view.findViewById(R.id.image)
        public var title: TextView = view.findViewById(R.id.title)
        public var button: ImageFrameButton = view.findViewById(R.id.button)
    }
}
