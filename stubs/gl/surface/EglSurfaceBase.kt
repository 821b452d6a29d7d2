// Stand-in for the surface base class of the GL helper library that src/main/java/gl/capture extends
// (not identified, not served): it holds the core and the surface; a width or height below 0 is unknown.
package gl.surface

open class EglSurfaceBase<C, S>(val core: C, val surface: S) {
    var width: Int = -1
    var height: Int = -1

    open fun release() {}
}
