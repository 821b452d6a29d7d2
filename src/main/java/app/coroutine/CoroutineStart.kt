/*
 * Options for how a coroutine is started once it is built.
 */
package app.coroutine

enum class CoroutineStart {
    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED
}
