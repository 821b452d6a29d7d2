/*
 * Abstract JobNode subtype that adds no members of its own.
 */
package app.coroutine

internal abstract class JobNodeBase() : JobNode()
