/*
 * Lays out children as a grid of mSizeX columns by mSizeY rows inside a single square that is
 * centred in the view. onMeasure chooses the square's side from whichever axis is bounded, or from
 * the smaller one. It then measures each child against an exact cell size and stores the side in
 * mSquareDimensions. onLayout reads that stored side, so it relies on onMeasure having run first.
 * Children are visited row by row at index y * columns + x, and their margins come from the
 * MarginLayoutParams that the generateLayoutParams overrides create.
 */
package com.galnelor.app.android.soundeffects3.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.galnelor.app.android.soundeffects3.R

// custom gridLayout
class SquareGridLayout : ViewGroup {
    /**
     * Column and row counts; both setters reject values below 1, so these stay at 1 or more.
     */
    private var mSizeX = 1
    private var mSizeY = 1
    /**
     * Side of the square in pixels, padding excluded, as computed by the most recent onMeasure.
     */
    private var mSquareDimensions: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Styleable indices 0 and 1 are read as the column and row counts, each defaulting to 1.
        // Passing them through the setters rejects values below 1.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SquareGridLayout)
        val x = a.getInt(0, 1)
        setSizeX(x)
        val y = a.getInt(1, 1)
        setSizeY(y)
        a.recycle()
    }

    fun setSizeX(size: Int) {
        if (size < 1) {
            throw IllegalArgumentException("size must be positive")
        }
        // requestLayout runs only on a real change, so setting the same count again triggers no
        // new layout pass.
        if (mSizeX != size) {
            mSizeX = size
            requestLayout()
        }
    }

    fun setSizeY(size: Int) {
        if (size < 1) {
            throw IllegalArgumentException("size must be positive")
        }
        if (mSizeY != size) {
            mSizeY = size
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthOffset = paddingLeft + paddingRight
        val heightOffset = paddingTop + paddingBottom

        val childSize: Int
        // When neither axis is bounded, there is no size from which to build the square.
        if (widthSpecMode == View.MeasureSpec.UNSPECIFIED && heightSpecMode == View.MeasureSpec.UNSPECIFIED) {
            throw IllegalArgumentException("Layout must be constrained on at least one axis")
        } else if (widthSpecMode == View.MeasureSpec.UNSPECIFIED) {
            // Use our height as guide
            childSize = heightSpecSize - heightOffset
        } else if (heightSpecMode == View.MeasureSpec.UNSPECIFIED) {
            // Use our width as guide
            childSize = widthSpecSize - widthOffset
        } else {
            // Use the smallest of width or height to create square
            childSize = Math.min(widthSpecSize - widthOffset, heightSpecSize - heightOffset)
        }

        // If padding exceeds the available space, childSize is negative. Children are then
        // measured at 0, but childSize itself stays negative in the code below.
        val sizeOfChildren = Math.max(childSize, 0)
        val childCountX = mSizeX
        val childCountY = mSizeY

        for (y in 0 until childCountY) {
            for (x in 0 until childCountX) {
                val child = getChildAt(y * childCountX + x)

                if (child != null) {
                    // Adding x before dividing spreads the remainder across cells. For example,
                    // side 10 with 3 columns gives widths 10/3=3, 11/3=3 and 12/3=4, which add up
                    // to 10.
                    val widthOfChild = (sizeOfChildren + x) / childCountX
                    val heightOfChild = (sizeOfChildren + y) / childCountY

                    val widthSpec = MeasureSpec.makeMeasureSpec(widthOfChild, View.MeasureSpec.EXACTLY)
                    val heightSpec = MeasureSpec.makeMeasureSpec(heightOfChild, View.MeasureSpec.EXACTLY)

                    // The exact cell size is passed as the parent spec, so the child's own layout
                    // params and margins decide how it measures within that cell.
                    measureChildWithMargins(child, widthSpec, 0, heightSpec, 0)
                }
            }
        }

        // Axes that are unbounded or AT_MOST report the square plus padding. EXACTLY axes keep the
        // size they were given, and onLayout centres the square inside that size.
        val desiredWidth = childSize + widthOffset
        val desiredHeight = childSize + heightOffset

        var measuredWidth = desiredWidth
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSpecSize
        }

        var measuredHeight = desiredHeight
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSpecSize
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
        mSquareDimensions = childSize
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val nSquareDimensions = mSquareDimensions

        // Get margins by which we shift child
        val xOff = paddingLeft + (r - l - paddingLeft - paddingRight - nSquareDimensions) / 2
        // Example: a height of 300 with no padding and a square of 100 gives yOff = 100, which
        // centres the square vertically.
        val yOff = paddingTop + (b - t - paddingTop - paddingBottom - nSquareDimensions) / 2

        val childCountX = mSizeX
        val childCountY = mSizeY

        for (y in 0 until childCountY) {
            for (x in 0 until childCountX) {
                // Layout stops at the first missing child. Children past columns * rows are never
                // positioned here.
                val child = getChildAt(y * mSizeX + x) ?: return

                // The generateLayoutParams overrides create MarginLayoutParams for children, which
                // this cast depends on.
                val params = child.layoutParams as ViewGroup.MarginLayoutParams

                // Cell edges are computed as x * side / count, so neighbouring cells meet with no
                // gap. For example, side 10 with 3 columns gives edges 0, 3, 6 and 10, matching
                // the widths measured in onMeasure. Margins then shrink each child inside its
                // cell.
                val aLeft = xOff + x * nSquareDimensions / childCountX + params.leftMargin
                val aTop = yOff + y * nSquareDimensions / childCountY + params.topMargin

                val aRight = xOff + (x + 1) * nSquareDimensions / childCountX - params.rightMargin
                val aBottom = yOff + (y + 1) * nSquareDimensions / childCountY - params.bottomMargin

                child.layout(aLeft, aTop, aRight, aBottom)
            }
        }
    }
}
