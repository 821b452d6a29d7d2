/*
 * Stand-in for the app's decoder of its hidden strings. App hands it emptied input, and the
 * hidden values stay hidden: it decodes nothing and gives the bytes back as they are.
 */
package app.ads2

object ByteDecoder {
    fun decode(bytes: ByteArray): ByteArray? = bytes
}
