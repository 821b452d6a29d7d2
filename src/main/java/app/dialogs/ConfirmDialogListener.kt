/*
 * One dialog click listener for two screens; the constructor used decides which screen handles the
 * click.
 */
package app.dialogs

import android.content.DialogInterface
import app.util.AppUtils
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import com.cydaro.messageprank.util.App

/**
 * type is 0 for MainActivity and 1 for EditMessageFragment, and onClick casts target back by that
 * code, so the two always match.
 */
class ConfirmDialogListener private constructor(val type : Int, val target : Any): DialogInterface.OnClickListener {

    constructor(mainActivity: MainActivity) : this (0, mainActivity)
    constructor(editMessageFragment: EditMessageFragment) : this (1, editMessageFragment)
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type){
            0 ->{
                val activity = target as MainActivity
                // Opens this app's store page before finishing the activity, so the store starts
                // from a live context.
                AppUtils.openMarket(activity, activity.packageName!!)
                activity.finish()
            }
            else ->{
                val editFragment = target as EditMessageFragment
                (editFragment.mainActivity!!.application as App).isAdsLoaded = true
                editFragment.onDialogConfirm()
            }
        }
    }
}
