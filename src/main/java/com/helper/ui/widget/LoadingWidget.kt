package com.helper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The helper's loading view. A retry tap (ActionClickListener kind 7) reaches onRetryClickListener
 * while retryVisible is set.
 */
class LoadingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onRetryClickListener: View.OnClickListener? = null

    /**
     * JvmField gives Java callers a bare field, so no setter runs when it changes.
     */
    @JvmField
    var retryVisible = false
}
