/*
 * A generic interval over comparable values, with both bounds included.
 */
package ranges

interface ClosedRange<T : Comparable<T>> {

    val start: T

    val endInclusive: T

    public operator fun contains(value: T): Boolean {
        return value >= start && value <= endInclusive
    }

    public fun isEmpty(): Boolean {
        // A start above the end holds no values, e.g. 1..0.
        return start > endInclusive
    }
}
