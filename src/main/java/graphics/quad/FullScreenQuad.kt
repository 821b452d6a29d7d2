package graphics.quad

import android.opengl.GLES20
import java.nio.FloatBuffer
import k.a_2
import zc.d_2

open class FullScreenQuad : Shape2D(){

    companion object {
        // full rectangle
        val QUAD_COORDS = floatArrayOf(
            -1.0f, -1.0f,   // 0 bottom left
            1.0f, -1.0f,   // 1 bottom right
            -1.0f, 1.0f,   // 2 top left
            1.0f, 1.0f    // 3 top right
        )
    }

    /**
     * clear() resets position to 0 and limit to capacity after put(), so a draw reads from the
     * first coordinate.
     */
    override var vertexBuffer: FloatBuffer = a_2.g(QUAD_COORDS.size).apply {
        put(QUAD_COORDS)
        clear()
    }

    override fun draw() {
        d_2.b("glDrawArrays start")

        GLES20.glDrawArrays(
            GLES20.GL_TRIANGLE_STRIP,
            0,
            vertexBuffer.limit() / componentCount
        ) // how many vertices to draw
        d_2.b("glDrawArrays end")

    }

}
