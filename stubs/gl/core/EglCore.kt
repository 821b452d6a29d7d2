// Stand-in for the EGL core and GL checks of the GL helper library that src/main/java/gl/capture is
// written against (not identified, not served); the work goes to android.opengl.
package gl.core

import android.opengl.EGL14
import android.opengl.GLES20
import gl.egl.EglConfig
import gl.egl.EglContext
import gl.egl.EglDisplay
import gl.egl.EglSurface

class EglCore(val display: EglDisplay, val config: EglConfig?, val context: EglContext) {
    fun querySurface(surface: EglSurface, what: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(display.handle, surface.handle, what, value, 0)
        return value[0]
    }
}

object GlUtil {
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }

    fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) throw RuntimeException("$op: EGL error: 0x${Integer.toHexString(error)}")
    }
}
