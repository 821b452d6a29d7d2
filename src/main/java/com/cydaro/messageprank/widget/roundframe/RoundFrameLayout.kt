/*
 * Clips its children to a rectangle whose four corners each have their own radius, read from
 * attributes.
 */
package com.cydaro.messageprank.widget.roundframe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.nav.StyleableAttrs

class RoundFrameLayout(context: Context,attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Pixel radii. A change shows on the next draw, because setting a radius does not request a
     * redraw. Zero keeps a square corner.
     */
    var bottomLeftRadius:Int = 0
    var bottomRightRadius:Int = 0
    var topLeftRadius:Int = 0
    var topRightRadius:Int = 0

    init {
        if(attrs!=null){
            val a = context.obtainStyledAttributes(attrs, StyleableAttrs.roundFrameLayout)
            topLeftRadius = a.getDimensionPixelSize(2, 0)
            topRightRadius = a.getDimensionPixelSize(3, 0)
            bottomLeftRadius = a.getDimensionPixelSize(0, 0)
            bottomRightRadius = a.getDimensionPixelSize(1, 0)
            a.recycle()
        }
    }
    override fun dispatchDraw(canvas: Canvas) {
        val rect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
        // Eight values, an x and a y radius for each corner, in the order top-left, top-right,
        // bottom-right, bottom-left, as Path.addRoundRect expects.
        val radii = FloatArray(8)
        radii[0] = topLeftRadius.toFloat()
        radii[1] = topLeftRadius.toFloat()
        radii[2] = topRightRadius.toFloat()
        radii[3] = topRightRadius.toFloat()
        radii[4] = bottomRightRadius.toFloat()
        radii[5] = bottomRightRadius.toFloat()
        radii[6] = bottomLeftRadius.toFloat()
        radii[7] = bottomLeftRadius.toFloat()
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CCW)
        // Clipping comes before super.dispatchDraw so every child is drawn inside the rounded
        // shape.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
