/*
 * Random integer helper plus comparators that order AdSlot by ratio or by weight.
 */
package app.util

import adconfig.model.AdSlot
import java.util.Random

object RandomUtil {
    fun randomInt(min: Int, max: Int): Int {
        val r = Random()
        // Both ends are inclusive: min 3 and max 5 give nextInt(3) + 3, which is 3 to 5. A max
        // below min throws.
        return r.nextInt((max - min) + 1) + min
    }

    class RatioComparator : Comparator<AdSlot> {
        override fun compare(o1: AdSlot, o2: AdSlot): Int {
            return o1.ratio.compareTo(o2.ratio)
        }
    }

    class WeightComparator : Comparator<AdSlot> {
        override fun compare(o1: AdSlot, o2: AdSlot): Int {
            // Subtracting sorts ascending by weight.
            return o1.weight - o2.weight
        }
    }

}
