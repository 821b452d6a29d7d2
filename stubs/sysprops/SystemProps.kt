// Stand-in for kotlinx.coroutines' internal systemProp(), as src/main/java/app/coroutine names it.
package sysprops

/**
 * Unlike kotlinx.coroutines, a SecurityException propagates here instead of giving null.
 */
fun systemProp(propertyName: String): String? = System.getProperty(propertyName)
