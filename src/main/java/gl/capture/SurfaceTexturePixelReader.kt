/*
 * Builds a pixel reader over an EGL window surface created for a SurfaceTexture, so pixels drawn
 * there can be read back through EglPixelReader.
 */
package gl.capture

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import gl.core.EglCore
import gl.core.GlUtil
import gl.egl.EglConstants
import gl.egl.EglSurface

open class SurfaceTexturePixelReader(core:EglCore,texture:SurfaceTexture):EglPixelReader(core, createWindowSurface(core, texture)){

    companion object {
        private fun createWindowSurface(core:EglCore, surface: Any): EglSurface {
            val surfaceAttribs = intArrayOf(
                    EglConstants.EGL_NONE
            )

            // core.config must be set; the attribute list holds only EGL_NONE, so no extra
            // attributes are passed.
            val eglSurface = EglSurface(EGL14.eglCreateWindowSurface(core.display.handle, core.config!!.handle, surface, surfaceAttribs,0))
            GlUtil.checkEglError("eglCreateWindowSurface")
            // Creation failure shows up as EGL_NO_SURFACE and becomes an exception.
            if (eglSurface === EglConstants.EGL_NO_SURFACE) {
                throw RuntimeException("surface was null")
            }
            return eglSurface
        }
    }
}
