/*
 * Builds an empty, long, centered toast in the shared companion field; each new instance replaces
 * it.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class ToastHelper(context: Context) {
    init {
        toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toast!!.setGravity(Gravity.CENTER, 0, 0);
    }
    companion object {
        var instance: ToastHelper? = null
        var toast: Toast? = null
    }
}
