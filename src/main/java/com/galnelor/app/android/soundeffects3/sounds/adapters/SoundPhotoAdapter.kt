/*
 * Shows a list of sounds as photo tiles in a RecyclerView, followed by one "next" tile at the end.
 * Each sound tile loads a picture from the app assets and shows the translated title. Tapping a
 * sound tile passes a Click that wraps that sound to _callback, and tapping the last tile calls
 * _callbackNext.
 */
package com.galnelor.app.android.soundeffects3.sounds.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.ImageLoader
import com.galnelor.app.android.soundeffects3.R
import com.galnelor.app.android.soundeffects3.common.models.Sound
import com.galnelor.app.android.soundeffects3.common.util.FontLoader
import com.galnelor.app.android.soundeffects3.common.util.ImageFrameButton

class SoundPhotoAdapter(private val _sounds: List<Pair<Sound, Boolean>>,
                        private val _callback: (SoundPhotoAdapter.Click) -> Unit,
                        private val _callbackNext: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _imageLoader: ImageLoader = ImageLoader.getInstance()

    inner class Click {
        lateinit var sound: Sound
    }

    // One extra item at the end for the "next" button
    override fun getItemCount(): Int {
        return _sounds.size + 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SoundPhotoAdapter.SoundPhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_sound, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder creates only SoundPhotoViewHolder.
        val holder = viewHolder as SoundPhotoViewHolder

        // With 3 sounds, positions 0 to 2 are sound tiles and position 3 is the next tile. Holders
        // are recycled, so both branches set the image visibility themselves; otherwise a holder
        // reused from the other branch would keep its old visibility.
        if(position == _sounds.size) {
            holder.title.apply { setText(R.string.next) }


            holder.button.apply { setImageResource(R.drawable.next) }
            holder.image.apply { visibility = View.GONE }

            holder.button.setOnClickListener { _callbackNext() }
        }
        else {
            val sound = _sounds[position].first

            val click = Click()
            click.sound = sound

            holder.itemView.tag = click

            // A null category is written into the path as the text "null".
            val path = "assets://Pictures/1200x1200/${sound.category?.name}/${sound.name}.jpg"
            _imageLoader.displayImage(path, holder.button)
            holder.title.apply {
                text = sound.translated
                typeface = FontLoader.getInstance().font
            }
            holder.image.apply {
                visibility = View.VISIBLE
            }


            // The listener is set again on every bind so a recycled holder reports the sound it
            // shows now.
            holder.button.setOnClickListener { _callback(click) }
        }

    }

    class SoundPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var image: ImageView = view.findViewById(R.id.image)
        var title: TextView = view.findViewById(R.id.title)
        var button: ImageFrameButton = view.findViewById(R.id.button)

    }
}
