package adconfig.model

/**
 * Constructor values overwrite the defaults; weight starts at zero and is set separately.
 */
class AdSlot(type: AdNetworkType, order: Int, limit: Int) {

    var type = AdNetworkType.TYPE_EMPTY
    var order = 0
    var weight = 0f
    var limit = 0

    init {
        this.type = type
        this.order = order
        this.limit = limit
    }
}
