/*
 * Names the ad network kinds an AdSlot can carry, with TYPE_EMPTY as its default.
 */
package adconfig.model

enum class AdNetworkType {
    TYPE_GG,
    TYPE_UNITY,
    TYPE_MOPUB,
    TYPE_OWNER,
    TYPE_EMPTY;
}
