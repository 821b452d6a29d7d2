/*
 * Overrides the base factory's creation hook so each call returns a new DefaultChatPresenter for
 * the chat screen.
 */
package app.chat.factory

import app.chat.base.BasePresenterFactory
import app.chat.presenter.ChatPresenter
import app.chat.presenter.DefaultChatPresenter

open class ChatPresenterFactory : BasePresenterFactory<ChatPresenter>() {
    override fun createPresenter(): ChatPresenter = DefaultChatPresenter()
}
