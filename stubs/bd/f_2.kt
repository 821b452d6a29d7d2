// Stand-in for the debug switch (minified bd.f_2, not identified) that src/main/java/graphics/quad reads.
package bd

object f_2 {
    @JvmField
    var a: Boolean = false
}
