// Stand-in for the chat presenter library that app/chat/factory is written against (not identified,
// not served): the presenter type and its default implementation.
package app.chat.presenter

interface ChatPresenter

class DefaultChatPresenter : ChatPresenter
