/*
 * Two values telling whether a message was sent or received.
 */
package chat.model

enum class MessageSide {
    Send,
    Receive
}
