/*
 * Builds a non-cancelable AlertDialog around a custom inflated layout that shows a title, a
 * message and up to three buttons. Settings are collected in RateAppDialogParams, either directly
 * or through Builder, whose properties write straight through to the params. The init block reads
 * those params once, so changes made to them after construction do not reach the dialog. Callers
 * show the ready-built dialog field.
 */
package app.dialog3

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import theme.ThemeMode
import com.cydaro.imessageprank.R
import com.cydaro.imessageprank.databinding.LayoutCustomDialogBinding

class RateDialog(val params: RateAppDialogParams) {

    /**
     * Plain holder that only the init block reads. A null or empty button text leaves that button
     * out, and a null or empty headline or subtitle falls back to a string resource.
     */
    class RateAppDialogParams(
        val context: Context
    ) {

        var headline: String? = null
        var subtitle: String? = null

        var neutralText: String? = null
        var positiveText: String? = null
        var negativeText: String? = null

        var neutralListener: DialogInterface.OnClickListener? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * Picks the light or dark alert-dialog style; Builder has no setter for it, so dialogs
         * made through Builder always use Light.
         */
        var theme: ThemeMode = ThemeMode.Light

    }

    /**
     * The exit dialog as MainActivity words it: a title and message, then cancel, exit and rate
     * buttons (neutral, negative and positive), each with what it does.
     */
    class Builder(context: Context) {
        val params = RateAppDialogParams(context)
        var titleText: String? by params::headline
        var messageText: String? by params::subtitle
        var cancelText: String? by params::neutralText
        var exitText: String? by params::negativeText
        var rateText: String? by params::positiveText
        /**
         * Each listener setter wraps the no-argument lambda in a DialogInterface listener that
         * ignores the dialog and button arguments; until a setter runs, the matching params
         * listener stays null.
         */
        var cancelListener: () -> Unit = {}
            set(value) { field = value; params.neutralListener = DialogInterface.OnClickListener { _, _ -> value() } }
        var exitListener: () -> Unit = {}
            set(value) { field = value; params.negativeListener = DialogInterface.OnClickListener { _, _ -> value() } }
        var rateListener: () -> Unit = {}
            set(value) { field = value; params.positiveListener = DialogInterface.OnClickListener { _, _ -> value() } }
    }

    /**
     * Lets callers pass a filled Builder; its params object is used directly, not copied.
     */
    constructor(builder: Builder) : this(builder.params)

    lateinit var binding: LayoutCustomDialogBinding
    val dialog: AlertDialog

    init {
        binding = LayoutCustomDialogBinding.inflate(
            LayoutInflater.from(params.context),
            null,
            false
        )

        val builder = AlertDialog.Builder(
            params.context,
            if ( params.theme=== ThemeMode.Light ) R.style.MyAlertDialogThemeLight else R.style.MyAlertDialogThemeDark
        )
        builder.setView(binding.root)
        // A button is added only when its label is non-null and non-empty, so a dialog with no
        // labels gets no buttons.
        if (params.neutralText != null && params.neutralText?.isNotEmpty()!!) {
            builder.setNeutralButton(params.neutralText, params.neutralListener)
        }
        if (params.positiveText != null && params.positiveText?.isNotEmpty()!!) {
            builder.setPositiveButton(params.positiveText, params.positiveListener)
        }
        if (params.negativeText != null && params.negativeText?.isNotEmpty()!!) {
            builder.setNegativeButton(params.negativeText, params.negativeListener)
        }

        dialog = builder.create()

        if (params.headline != null && params.headline!!.isNotEmpty()) {
            binding.textViewTitle.setText(params.headline)
        } else {
            binding.textViewTitle.setText(R.string.rate_this_app)
        }
        if (params.subtitle != null && params.subtitle!!.isNotEmpty()) {
            binding.textViewMessage.setText(params.subtitle)
        } else {
            binding.textViewMessage.setText(R.string.rate_me_2)
        }

        // Back presses and outside touches do not dismiss it, so it closes only through one of its
        // buttons.
        dialog.setCancelable(false)

    }


}
