/*
 * Answers whether the stored campaign data holds any campaign, through a single instance made on
 * first request.
 */
package campaign

import android.content.Context
import repository.DudeRepository

/**
 * Tells whether the app's own (owner) campaigns have anything to show.
 */
class CampaignManager private constructor(private val context: Context) {

    /**
     * False when the repository returns null, or when its campaign list is null or empty.
     */
    fun hasAds(): Boolean = !DudeRepository.read(context)?.campaigns.isNullOrEmpty()

    companion object {
        private var instance: CampaignManager? = null

        fun getInstance(context: Context): CampaignManager {
            if (instance == null) {
                // Keeps the application context, so the long-lived instance holds no activity.
                instance = CampaignManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
