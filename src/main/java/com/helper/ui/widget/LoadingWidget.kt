package com.helper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.dialog2.ActionClickListener
import com.cydaro.imessageprank.R

/**
 * A loading state over content: a spinner while loading, or a retry button after a failure,
 * which hands the tap to [onRetryClickListener].
 */
class LoadingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onRetryClickListener: View.OnClickListener? = null
    private val progress = ProgressBar(context)
    private val retry = Button(context).apply { setText(R.string.retry) }

    /** While set, a tap on retry is not handed on. */
    @JvmField
    var retryVisible = false

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        addView(retry, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        retry.setOnClickListener(ActionClickListener(this))
        showLoading()
    }

    fun showLoading() {
        progress.visibility = View.VISIBLE
        retry.visibility = View.GONE
    }

    fun showRetry() {
        progress.visibility = View.GONE
        retry.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
