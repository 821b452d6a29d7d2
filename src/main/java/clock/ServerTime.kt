package clock

/**
 * The clock the app stamps its requests and new items with.
 */
object ServerTime {
    /**
     * JvmStatic lets Java callers write ServerTime.now() without going through INSTANCE.
     */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
