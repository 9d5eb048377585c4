/*
 * A horizontal bar that fills its width in proportion to a 0 to 100 progress value and redraws
 * whenever the value is set.
 */
package com.ss.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ProgressLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progress = 0
        private set
    private val paint = Paint().apply { color = Color.BLUE }

    fun setProgress(progress: Int) {
        this.progress = progress
        // invalidate schedules a redraw, so the new width shows.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The fill width is width * progress / 100: width 200 at progress 40 draws an 80px bar.
        // Values are not clamped.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
