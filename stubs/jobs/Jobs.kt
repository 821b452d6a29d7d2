// Stand-in for kotlinx.coroutines' Job() factory as src/main/java/app/coroutine names it; it hands on
// to the served kotlinx.coroutines.
package jobs

import kotlin.coroutines.CoroutineContext

fun createJob(): CoroutineContext = kotlinx.coroutines.Job()
