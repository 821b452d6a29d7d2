package adconfig.model

/**
 * A network's place in the mediation: its weight (share), how often it was shown, and the ratio of
 * the two, which starts at zero and is set separately.
 */
class AdSlot(type: AdNetworkType, weight: Int, shows: Int) {

    var type = AdNetworkType.TYPE_EMPTY
    var weight = 0
    var ratio = 0f
    var shows = 0

    init {
        this.type = type
        this.weight = weight
        this.shows = shows
    }
}
