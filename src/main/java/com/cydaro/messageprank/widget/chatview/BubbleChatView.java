/*
 * Lays out chat content in a LinearLayout and paints a bubble-shaped fill behind its children.
 * Constructor attributes set the corner radii and the side; side 1 takes the receive colour, and
 * any other value takes the default bubble colour from ColorUtil. Each layout change and each
 * setBubbleType call rebuilds the path through BubblePathFactory at the current size. dispatchDraw
 * fills that path before drawing the children.
 */
package com.cydaro.messageprank.widget.chatview;

import app.nav.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cydaro.imessageprank.R;

import com.cydaro.messageprank.util.ColorUtil;

import display.DensityUtil;

import app.shape.BubblePathFactory;

public class BubbleChatView extends LinearLayout {
    public int bubbleColor;
    public float cornerRadiusX;
    public float cornerRadiusY;
    public boolean sentBubble = false;
    public int bubbleSide = 1;

    public Path bubblePath = null;

    public BubbleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes the fields keep their defaults: zero radii, side 1 and colour 0.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.bubbleView);

        // Attribute index 2 is the horizontal radius, 1 the vertical and 3 the side; each radius
        // defaults to 10dp.
        cornerRadiusX = a.getDimensionPixelSize(2, DensityUtil.dpToPx(10));
        cornerRadiusY = a.getDimensionPixelSize(1, DensityUtil.dpToPx(10));
        bubbleSide = a.getInteger(3, bubbleSide);

        if (bubbleSide == 1) {
            bubbleColor = ContextCompat.getColor(getContext(), R.color.bg_bubble_receive);
        } else {
            bubbleColor = ColorUtil.getDefaultBubbleColor(getContext());
        }

        a.recycle();
    }

    public void setTransparent(boolean isTransparent) {
        if (isTransparent) {
            bubbleColor = ContextCompat.getColor(getContext(), R.color.transparent);
        } else {
            if (bubbleSide == 1) {
                bubbleColor = ContextCompat.getColor(getContext(), R.color.bg_bubble_receive);
            } else {
                bubbleColor = ColorUtil.getDefaultBubbleColor(getContext());
            }
        }
        this.postInvalidate();
    }

    public final void updateBubblePath() {
        // Before the first layout there is no size, so the path stays unchanged; onLayout rebuilds
        // it once bounds exist.
        if (getWidth() <= 0) {
            return;
        }
        if (bubbleSide == 1) {
            bubblePath = BubblePathFactory.createReceivedPath(getWidth(), getHeight(), cornerRadiusX, cornerRadiusY, sentBubble);
        } else {
            bubblePath = BubblePathFactory.createSentPath(getWidth(), getHeight(), cornerRadiusX, cornerRadiusY, sentBubble);
        }
        this.postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing the path before the superclass draws the children keeps the content on top of
        // the bubble.
        if (getWidth() > 0 && bubblePath != null) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(bubbleColor);

            canvas.drawPath(bubblePath, p);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The path is rebuilt only when the bounds actually changed.
        if (changed) {
            updateBubblePath();
        }
    }

    public void setBubbleType(boolean sentBubble) {
        this.sentBubble = sentBubble;
        updateBubblePath();
    }
}
