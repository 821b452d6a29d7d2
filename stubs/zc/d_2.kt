// Stand-in for the GL check helper (minified zc.d_2, not identified) that src/main/java/graphics/quad
// calls: b(op) throws on a pending GL error; a is the value ShapeBuffer hands to g.n_2.b.
package zc

import android.opengl.GLES20

object d_2 {
    @JvmField
    val a: Int = 0

    fun b(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }
}
