/*
 * Job node that passes the completion or cancellation cause to a lambda.
 */
package app.coroutine

internal class InvokeOnCancel(val handler: (Throwable?) -> Unit) : JobNode() {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
}
