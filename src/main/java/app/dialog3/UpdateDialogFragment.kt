/*
 * Shows a new-version dialog whose wording and exit behaviour depend on app info stored in
 * PrefsManager. onCreateDialog loads that info, binds the views, applies a randomly chosen colour
 * style and picks the suggest or force message. onClick then opens the update link and either
 * closes the dialog or, when the update is forced, finishes the activity and ends the process.
 * Rotation rebuilds the dialog the same way SuggestAppDialogFragment does.
 */
package app.dialog3

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import app.base.BaseDialogFragment
import app.util.AppUtils
import app.util.PrefsManager
import app.util.RandomUtil
import com.cydaro.imessageprank.R
import com.helper.data.network.model.sub.AppInFor
import kotlin.system.exitProcess

class UpdateDialogFragment() : BaseDialogFragment(), View.OnClickListener {
    lateinit var titleTV: TextView
    lateinit var messageTv: TextView
    lateinit var updateBt: Button
    private var appInfoHelper: PrefsManager? = null
    lateinit var appInFor: AppInFor

    var topImageView: ImageView? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater =
            LayoutInflater.from(requireActivity())
        val view = inflater.inflate(R.layout.dialog_update, null)
        appInfoHelper = PrefsManager.getInstance(requireContext())
        // Throws if PrefsManager holds no app info, so that info must be stored before this dialog
        // is created.
        this.appInFor = appInfoHelper!!.appInfo!!
        titleTV = view.findViewById<View>(R.id.myTextViewTitle) as TextView
        messageTv = view.findViewById<View>(R.id.myTextViewMsg) as TextView
        updateBt = view.findViewById<View>(R.id.myButtonUpdate) as Button
        view.findViewById<View>(R.id.myImageButtonClose).setOnClickListener(this)
        topImageView = view.findViewById(R.id.myImageViewTop)
        updateBt.setOnClickListener(this)

        val styleIndex = RandomUtil.randomInt(1, 3)

        // Header art always comes from the first variant's set, e.g. styleIndex 2 gives
        // bg_top_dialog_1_2, matching the button_selector_round_positive_2 background below.
        if (topImageView != null) {
            topImageView!!.setImageResource(
                resources.getIdentifier(
                    String.format("bg_top_dialog_1_%d", styleIndex),
                    "drawable",
                    context!!.packageName
                )
            )
        }
        updateBt.setBackgroundResource(
            resources.getIdentifier(
                "button_selector_round_positive_$styleIndex",
                "drawable",
                context!!.packageName
            )
        )


        titleTV.text = getString(R.string.new_version)
        // force_update 0 means the update is optional; any other value is treated as forced.
        if (appInFor.force_update == 0) {
            messageTv.text = getString(R.string.suggest_update)
        } else {
            messageTv.text = getString(R.string.force_update)
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(
            activity!!,
            R.style.MyTransparentDialogUpdate
        )
        builder.setView(view)
        return builder.create()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.myImageButtonClose) {
            // When the update is forced, closing does not return to the app: the activity is
            // finished and the process exits with status 0.
            if (appInFor.force_update == 0) {
                dismissInternal(false, false)
            } else {
                activity!!.finish()
                exitProcess(0)
            }
        } else if (view.id == R.id.myButtonUpdate) {
            // A non-empty nextone link takes priority; otherwise the store page for this app's own
            // package is opened.
            if (appInFor.nextone != null && appInFor.nextone!!.length > 0) {
                AppUtils.openLink(requireContext(), appInFor.nextone)
            } else {
                AppUtils.openMarket(requireContext(), requireActivity().packageName)
            }
            // Same rule as the close button: after the link opens, an optional update just closes
            // the dialog while a forced one ends the process.
            if (appInFor.force_update == 0) {
                dismissInternal(false, false)
            } else {
                activity!!.finish()
                exitProcess(0)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation: Int = newConfig.orientation
        // Detaching and then attaching rebuilds the dialog, so the style index is drawn again; any
        // failure is only printed.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                val ft: FragmentTransaction =
                    parentFragmentManager.beginTransaction()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ft.setReorderingAllowed(false)
                }
                ft.detach(this)
                ft.attach(this)
                ft.commit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object {
        var instance: UpdateDialogFragment? = null
    }
}
