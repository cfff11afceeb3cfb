/*
 * An integer closed range built as a step-one Progression, with first and last serving as its
 * bounds.
 */
package ranges

public class IntRange
constructor(start: Int, endInclusive: Int): Progression(start, endInclusive, 1), ClosedRange<Int> {

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0.
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun contains(value: Int): Boolean = value in first..last

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals; 2..7 hashes
        // to 31*2+7 = 69.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {

        private val EMPTY: IntRange = IntRange(1, 0)

        val empty: IntRange get() = EMPTY
    }

}
