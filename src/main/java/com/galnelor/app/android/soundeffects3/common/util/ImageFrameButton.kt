package com.galnelor.app.android.soundeffects3.common.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button that keeps a square frame: its height follows its width, so a grid cell shows the
 * whole square picture.
 */
class ImageFrameButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatImageButton(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the height follow the width. For
        // example, an exact width of 120 px gives a height of 120 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
