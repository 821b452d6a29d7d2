/*
 * Five kinds of chat entry: header, text, media, sticker, voice.
 */
package chat.model

enum class MessageType{
    Header,
    Text,
    Media,
    Sticker,
    Voice
}
