/*
 * Holds a screen's data, numeric status (default 1), error and message.
 */
package app.outcome

class UiState(
    @JvmField val data: Any? = null,
    @JvmField val status: Int = 1,
    @JvmField val error: Throwable? = null,
    @JvmField val message: String? = null
)
