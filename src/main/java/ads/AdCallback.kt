package ads

/**
 * Hears how an ad request ended: true once an ad was shown and closed, false when none could show.
 * The ad code reports under three names; the caller implements onSwitchChanged.
 */
interface AdCallback {
    fun onSwitchChanged(isToggleOn: Boolean)

    fun onAdFinished(shown: Boolean) = onSwitchChanged(shown)

    fun onFinished(shown: Boolean) = onSwitchChanged(shown)

    fun setShown(shown: Boolean) = onSwitchChanged(shown)
}
