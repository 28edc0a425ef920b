/*
 * Measures a 3 by 3 grid against a width of exactly 10 and a height of at most 40, and expects a
 * 10 by 10 square. The cells start at 0, 3 and 6 because 10 / 3 = 3 in integer arithmetic. The
 * last column is then 4 wide, so the last cell reaches the right and bottom edges with no gap.
 */
package com.galnelor.app.android.soundeffects3.common.util

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SquareGridLayoutTest {

    @Test
    fun measuresASquareAndSharesCellEdges() {
        val grid = SquareGridLayout(RuntimeEnvironment.getApplication())
        grid.setSizeX(3)
        grid.setSizeY(3)
        val cells = (0 until 9).map { View(grid.context).also(grid::addView) }
        grid.measure(MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST))
        assertEquals(10, grid.measuredWidth)
        assertEquals(10, grid.measuredHeight)
        grid.layout(0, 0, 10, 10)
        assertEquals(listOf(0, 3, 6), cells.take(3).map { it.left })
        assertEquals(10, cells[8].right)
        assertEquals(10, cells[8].bottom)
    }
}
