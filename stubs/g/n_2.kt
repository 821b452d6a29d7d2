// Stand-in for the helper (minified g.n_2, not identified) that src/main/java/graphics/quad/ShapeBuffer
// calls once per shape; it hands its argument back.
package g

object n_2 {
    fun <T> b(value: T): T = value
}
