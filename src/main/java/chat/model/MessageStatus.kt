/*
 * Two delivery states for a message: Delivered, then Seen.
 */
package chat.model

enum class MessageStatus {
    Delivered,
    Seen
}
