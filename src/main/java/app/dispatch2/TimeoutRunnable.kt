package app.dispatch2

import app.ads.ui.FullHtmlFragment
import app.util.AppUtils
import com.helper.ui.screen.WebviewActivity

/**
 * The time limit of a campaign page: the link's web view closes once its time is up (kind 0); the
 * full-screen html ad goes back if its page is still loading (kind 1).
 */
class TimeoutRunnable private constructor(val kind: Int, val target: Any) : Runnable {

    constructor(activity: WebviewActivity) : this(0, activity)
    constructor(fragment: FullHtmlFragment) : this(1, fragment)

    /**
     * The cast always matches, because each constructor fixes the kind together with its target
     * type.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as WebviewActivity
                // On a tablet the task is also removed from the recent-tasks list; elsewhere only
                // the activity finishes.
                if (AppUtils.isTablet()) activity.finishAndRemoveTask() else activity.finish()
            }

            else -> {
                val fragment = target as FullHtmlFragment
                // A page that has finished loading stays open. A fragment with no activity does
                // nothing.
                if (fragment.isLoading) fragment.activity?.onBackPressed()
            }
        }
    }
}
