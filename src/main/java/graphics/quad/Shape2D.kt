/*
 * Gives flat shapes two floats per vertex, used when counting vertices to draw.
 */
package graphics.quad

abstract class Shape2D : ShapeBuffer() {

    val componentCount: Int = 2

}
