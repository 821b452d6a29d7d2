package app.constants

/**
 * The ad helper's endpoints for its owner campaigns and its tracking post (hidden): placeholders,
 * paths under ApiConstants.BASE_URL.
 */
object ColorPalette {
    @JvmField
    var toopKey = "YOUR_TOOP_KEY"

    @JvmField
    var trackingKey = "YOUR_TRACKING_KEY"
}
