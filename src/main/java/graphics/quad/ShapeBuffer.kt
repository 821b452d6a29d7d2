/*
 * Base type tying each shape to a float vertex buffer and a draw call.
 */
package graphics.quad

import g.n_2
import java.nio.FloatBuffer
import zc.d_2

abstract class ShapeBuffer {

    abstract val vertexBuffer: FloatBuffer

    val vertices = n_2.b(d_2.a)

    public abstract fun draw()

}
