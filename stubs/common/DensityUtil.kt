/*
 * Stand-in for the holder of the value App decodes at start (its input is emptied, so the value
 * is hidden): it keeps what it is given and uses it for nothing.
 */
package common

object DensityUtil {
    var decodedValue: ByteArray = ByteArray(0)

    fun applyDecodedValue(value: ByteArray) {
        decodedValue = value
    }
}
