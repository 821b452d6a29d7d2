package ads

/**
 * Hears how an ad request ended: true once an ad was shown and closed, false when none could show.
 */
interface AdCallback {
    /**
     * Carries the outcome of one ad request to whoever asked for it.
     */
    fun onAdFinished(shown: Boolean)
}
