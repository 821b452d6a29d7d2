// Stand-in for the ExoPlayer player state bundled in Google Mobile Ads, with the messages that
// src/main/java/ads/bridge/EventHandler applies to it (named as that file names them; GMA isn't served).
package ads.bridge

import com.google.android.gms.internal.ads.zzajf

class PlayerState {
    var pendingCount = 0
    var loadCount = 0
    var bufferMax = 100
    var bufferValue = 0
    var ready = false
    var loaded = false
    var loadedA = 0L
    var loadedB = 0L
    var loadSource: Any? = null
    var progressA = 0L
    var progressB = 0L
    var status = StatusInfo()
    var playbackState = PlaybackState()
    val listeners = mutableListOf<Listener>()

    interface Listener {
        fun onBufferProgress(max: Int, value: Int)
        fun onReadyChanged(ready: Boolean)
        fun onLoadCompleted(first: Long, second: Long)
        fun onStatusChanged()
        fun onProgress(first: Long, second: Long)
        fun onPlaybackStateChanged(state: PlaybackState)
        fun onAdEvent(event: zzajf)
    }
}

class LoadResult(val first: Long, val second: Long, val payload: Any?)

class LoadPayload

class StatusInfo

class ProgressUpdate(val first: Long, val second: Long, val status: StatusInfo, val finishedLoads: Int)

class PlaybackState
