package app.outcome

/**
 * Data and error may both be null; status is a raw int.
 */
class UiState<T>(
    @JvmField val data: T?,
    @JvmField val status: Int,
    @JvmField val error: Throwable?
)
