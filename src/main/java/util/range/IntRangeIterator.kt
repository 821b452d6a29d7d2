package util.range

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntRangeIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * Empty when the start lies past last in the step's direction.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Stopping on equality means the sequence has to land exactly on last; first is expected
        // to be aligned with it by step.
        if (value == last) {
            // Reached only when the range was empty from the start or the last value was already
            // returned.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
