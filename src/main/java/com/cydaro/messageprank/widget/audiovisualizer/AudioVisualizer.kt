/*
 * Draws a voice-like waveform of vertical bars with random heights, centred on the view's middle
 * line. The constructor builds one stroked Paint from an attribute and two dimensions.
 * dispatchDraw rebuilds every bar into one Path on each pass, and onLayout asks for a delayed
 * redraw after a layout change.
 */
package com.cydaro.messageprank.widget.audiovisualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.util.ColorUtil
import androidx.core.content.ContextCompat
import java.util.Random
import app.nav.StyleableAttrs

class AudioVisualizer(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var strokeWidth = 0f
    private var barMargin = 0
    private lateinit var paint: Paint
    private var whiteTint = false

    init {
        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(attrs, StyleableAttrs.audioVisualizer)
            // Defaults to true when attrs exist but lack the attribute; with no attrs it stays
            // false and the ColorUtil tint is used.
            whiteTint = a.getBoolean(0, true)
            a.recycle()
        }
        strokeWidth = resources.getDimensionPixelSize(R.dimen.conversation_voice_wave_stroke)
            .toFloat()
        barMargin = resources.getDimensionPixelSize(R.dimen.conversation_voice_wave_margin)
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Qualified so it reads the view's field, not the Paint's own strokeWidth inside
            // apply.
            strokeWidth = this@AudioVisualizer.strokeWidth
            if (whiteTint) {
                color = ContextCompat.getColor(this@AudioVisualizer.context, R.color.md_white_1000)
            } else {
                color = ColorUtil.tint(this@AudioVisualizer.context)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val vw = width
        val vh = height
        if (vw > 0) {
            val random = Random()
            val path: Path = Path()
            var currentX: Float = strokeWidth / 2
            while (currentX <= vw - strokeWidth / 2) {

                // Example: a height of 100 gives 35 here, so the half length is 5 plus 0..34, and
                // the bar spans from 50 minus it to 50 plus it.
                val maxHalfHeight = ((vh * 0.35f).toInt())
                val yOffset = ((vh * 0.05f) + random.nextInt(maxHalfHeight)).toInt()

                val startY: Int = (vh / 2) - yOffset
                val stopY: Int = (vh / 2) + yOffset

                path.moveTo(currentX, startY.toFloat())
                path.lineTo(currentX, stopY.toFloat())

                currentX += strokeWidth + barMargin
            }
            canvas.drawPath(path, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) postInvalidateDelayed( 50)
    }
}
