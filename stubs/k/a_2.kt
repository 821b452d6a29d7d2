// Stand-in for the buffer helper (minified k.a_2, not identified) that src/main/java/graphics/quad calls:
// g(n) makes a direct FloatBuffer of n floats in native order.
package k

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object a_2 {
    fun g(count: Int): FloatBuffer =
        ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
}
