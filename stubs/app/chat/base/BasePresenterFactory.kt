// Stand-in for the chat presenter library that app/chat/factory is written against (not identified,
// not served): the factory's base, which hands out a presenter.
package app.chat.base

abstract class BasePresenterFactory<P> {
    abstract fun createPresenter(): P
}
