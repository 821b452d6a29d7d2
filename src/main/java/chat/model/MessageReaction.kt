/*
 * Lists seven message reaction values, Empty first, then six others.
 */
package chat.model

enum class MessageReaction{
    Empty,
    Love,
    Like,
    UnLike,
    Haha,
    Curious,
    Quest
}
