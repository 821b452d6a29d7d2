/*
 * Reads the pixels of the current EGL draw surface and writes them to a stream as a compressed
 * image. compressToStream needs this object's context and surface to be current. It reads RGBA
 * bytes with glReadPixels into a direct buffer and copies them into a bitmap. It then flips the
 * bitmap vertically and compresses it at quality 90.
 */
package gl.capture

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.EGL14
import android.opengl.GLES20
import gl.core.EglCore
import gl.core.GlUtil
import gl.egl.EglConstants
import gl.egl.EglContext
import gl.egl.EglSurface
import gl.surface.EglSurfaceBase
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class EglPixelReader(core: EglCore,surface:EglSurface): EglSurfaceBase<EglCore, EglSurface>(core,surface) {

    fun compressToStream(stream: OutputStream,format:Bitmap.CompressFormat){
        if (!(core.context == EglContext(EGL14.eglGetCurrentContext()) && surface == EglSurface(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW)))) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }
        // A negative width or height falls back to asking EGL for the surface's size.
        val w=if(width<0){ core.querySurface(surface,EglConstants.EGL_WIDTH) }else{width}
        val h=if(height<0){ core.querySurface(surface,EglConstants.EGL_HEIGHT)}else{height}

        // Four bytes per RGBA pixel, so a 100x50 surface needs 20000 bytes.
        val size = w*h*4
        val buf = ByteBuffer.allocateDirect(size)
        buf.order(ByteOrder.LITTLE_ENDIAN)

        GLES20.glReadPixels(0,0,w,h,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,buf)
        GlUtil.checkGlError("glReadPixels")
        // Rewinding sets the position back to zero so copyPixelsFromBuffer reads from the first
        // byte.
        buf.rewind()

        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(buf)
        // The rows came bottom first, so the copy is turned upright before it is saved.
        val upright = Bitmap.createBitmap(bmp, 0, 0, w, h, Matrix().apply { preScale(1f, -1f) }, false)

        upright.compress(format,90,stream)
        // Both bitmaps are recycled once the compressed bytes are in the stream.
        bmp.recycle()
        upright.recycle()
    }
}
