package app.dialog2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.WebViewBaseBinding
import com.cydaro.imessageprank.R

/**
 * The privacy policy in a web view, with an agree button and, when the argument "Data" asks for
 * it (the first launch), a decline button; then the dialog can't be closed otherwise.
 */
class PrivacyDialog : DialogFragment() {
    interface OnPrivacyChoiceListener {
        fun onAccept()
        fun onDecline()
    }

    @JvmField
    var listener: OnPrivacyChoiceListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getBoolean gives false when the key is missing, so only the agree button shows;
        // requireArguments still throws if no arguments were set.
        val showExit = requireArguments().getBoolean("Data")
        val binding: WebViewBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_privacy, null, false)
        binding.webView.loadData(getString(R.string.privacy_policy_text), "text/html", "utf-8")
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.policy)
            .setView(binding.root)
            .setPositiveButton(R.string.agree_str, PrivacyButtonListener(this, 0))
        if (showExit) {
            builder.setNegativeButton(R.string.exit, PrivacyButtonListener(this, 1))
        }
        // With the exit button shown, back and an outside tap can't close the dialog, so one of
        // the buttons must be chosen.
        isCancelable = !showExit
        return builder.create()
    }
}
