/*
 * Names the four bubble positions: Top, Middle, Bottom and Single.
 */
package chat.model

enum class BubblePosition{
    Top,
    Middle,
    Bottom,
    Single
}
