// Stand-in for the EGL wrapper types of the GL helper library that src/main/java/gl/capture is written
// against (not identified, not served): each wraps one android.opengl EGL handle.
package gl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

data class EglDisplay(val handle: EGLDisplay)

data class EglConfig(val handle: EGLConfig)

data class EglContext(val handle: EGLContext)

data class EglSurface(val handle: EGLSurface)

object EglConstants {
    const val EGL_DRAW = EGL14.EGL_DRAW
    const val EGL_WIDTH = EGL14.EGL_WIDTH
    const val EGL_HEIGHT = EGL14.EGL_HEIGHT
    const val EGL_NONE = EGL14.EGL_NONE
    val EGL_NO_SURFACE = EglSurface(EGL14.EGL_NO_SURFACE)
}
