/*
 * Open base activity on top of ParentActivity that adds one public mutable flag, enabled.
 */
package app.base

import app.ui.ParentActivity

open class BaseActivity : ParentActivity() {

    var enabled: Boolean = false

}
