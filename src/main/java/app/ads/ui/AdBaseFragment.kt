package app.ads.ui

import adconfig.model.CampaignResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.util.PrefsManager
import repository.DudeRepository

/**
 * A full-screen owner ad: the stored campaigns, where the screen was opened from (the SOURCE
 * argument), the ad helper's preferences and the hosting activity. A subclass shows a campaign in
 * loadData, or calls onEmptyData when there is none.
 */
abstract class AdBaseFragment : Fragment() {
    var adData: CampaignResponse? = null

    var adSource = 1

    var prefs: PrefsManager? = null

    var hostActivity: BaseActivity? = null

    /** The frame a subclass inflates its layout into, again on each configuration change. */
    var rootFrame: FrameLayout? = null

    var rootInflater: LayoutInflater? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing SOURCE key reads
        // as 0.
        adSource = requireArguments().getInt("SOURCE")
        prefs = PrefsManager.getInstance(requireContext())
        // Null when the host is not a BaseActivity, and onEmptyData then does nothing.
        hostActivity = activity as? BaseActivity
        adData = DudeRepository.read(requireContext())
    }

    abstract fun loadData()

    /** With no campaign to show, the screen goes back. */
    open fun onEmptyData() {
        // With no host activity this does nothing and the screen stays open.
        hostActivity?.onBackPressed()
    }
}
