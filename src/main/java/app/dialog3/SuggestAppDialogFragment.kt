/*
 * Shows a promotional dialog for the app described by a DudeModel passed in the fragment
 * arguments, with a layout and colour style chosen at random each time the dialog is built.
 * onCreateDialog inflates the chosen layout, binds the views, fills them from the model and sends
 * clicks on both the close and action views to onClick, which opens the model's link or just
 * closes. A force flag in the arguments hides the icon and makes the link open unchanged. On
 * rotation the fragment detaches and reattaches itself so the dialog is rebuilt, which also draws
 * new random picks.
 */
package app.dialog3

import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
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
import app.util.RandomUtil
import com.cydaro.imessageprank.R
import com.helper.data.model.DudeModel
import com.squareup.picasso.Picasso

class SuggestAppDialogFragment() : BaseDialogFragment(), View.OnClickListener {
    lateinit var myTextViewTitle: TextView
    lateinit var myTextViewDes: TextView
    lateinit var myImageViewIcon: ImageView
    /**
     * Kept nullable so a chosen layout without myImageViewTop is tolerated; the header image is
     * set only when the view exists.
     */
    var topImageView: ImageView? = null
    lateinit var myButtonAction: Button
    lateinit var dudeModel: DudeModel
    var forceUpdate = false
    var variant = 1
    /**
     * The layout, header art and button background are picked by name at runtime. Each variant/styleIndex
     * pair needs matching dialog_suggest_app_N, bg_top_dialog_N_M and
     * button_selector_round_positive_M resources. If one is missing, getIdentifier returns 0.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        variant = RandomUtil.randomInt(1, 2)
        val inflater = LayoutInflater.from(activity)
        val res: Resources = resources
        val view =
            inflater.inflate(
                res.getIdentifier(
                    "dialog_suggest_app_$variant",
                    "layout",
                    context!!.getPackageName()
                ), null
            )

        myButtonAction = view.findViewById(R.id.myButtonAction)
        myTextViewTitle = view.findViewById(R.id.myTextViewTitle)
        myTextViewDes = view.findViewById(R.id.myTextViewDes)
        myImageViewIcon = view.findViewById(R.id.myImageViewIcon)
        topImageView = view.findViewById(R.id.myImageViewTop)
        // One draw drives both the header art and the button background so they share a colour
        // style, e.g. variant 2 with styleIndex 3 uses bg_top_dialog_2_3 and
        // button_selector_round_positive_3.
        val styleIndex = RandomUtil.randomInt(1, 3)

        if (topImageView != null) {
            topImageView!!.setImageResource(
                res.getIdentifier(
                    String.format("bg_top_dialog_%d_%d", variant, styleIndex),
                    "drawable",
                    context!!.getPackageName()
                )
            )
        }

        view.findViewById<View>(R.id.myImageButtonClose).setOnClickListener(this)
        myButtonAction.setOnClickListener(this)
        myButtonAction.setBackgroundResource(
            res.getIdentifier(
                "button_selector_round_positive_$styleIndex",
                "drawable",
                context!!.getPackageName()
            )
        )

        // The arguments must contain the model under key_Data or this throws; a missing KEY_FORCE
        // reads as false.
        this.dudeModel = this.arguments!!.getParcelable("key_Data")!!
        this.forceUpdate = this.arguments!!.getBoolean("KEY_FORCE")
        myTextViewTitle.text = dudeModel.randomTitle
        myTextViewDes.text = dudeModel.randomShortDescription
        myButtonAction.text = dudeModel.actionButton

        if (forceUpdate) {
            myImageViewIcon.visibility = View.GONE
        } else {
            myImageViewIcon.visibility = View.VISIBLE
            // Picasso shows the placeholder while loading and again if the download fails; with no
            // icon URL the placeholder is loaded directly.
            if (dudeModel.smallIcon != null && dudeModel.smallIcon != "") {
                Picasso.get().load(dudeModel.smallIcon).placeholder(R.drawable.ic_placeholding)
                    .error(R.drawable.ic_placeholding).into(myImageViewIcon)
            } else {
                Picasso.get().load(R.drawable.ic_placeholding).into(myImageViewIcon)
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(
            activity!!,
            R.style.MyTransparentDialogUpdate
        )
        builder.setView(view)
        return builder.create()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.myButtonAction) {
            val model: DudeModel = dudeModel
            // Outside force mode the link template gets its placeholders filled, e.g.
            // …?src={SOURCE}&type={ADS_TYPE} becomes …?src=1&type=native, and a null url throws
            // here; in force mode the url is passed on as-is.
            val url: String? = if (forceUpdate) {
                model.url
            } else {
                model.url!!.replace("{SOURCE}", "1")
                    .replace("{ADS_TYPE}", "native")
            }
            AppUtils.openLink(requireActivity(), url)
            dismissInternal(false, false)
        } else if (view.id == R.id.myImageButtonClose) {
            dismissInternal(false, false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation: Int = newConfig.orientation
        // Undefined orientations are ignored. Detaching and attaching in one transaction drops and
        // recreates the dialog, so onCreateDialog runs again for the new configuration; any
        // exception from the transaction is printed and swallowed.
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
}
