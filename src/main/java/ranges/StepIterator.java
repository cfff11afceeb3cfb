/*
 * Yields ints from first toward last in fixed steps and ends after last itself; iteration stops
 * only when the current value equals last.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class StepIterator extends IntIterator {
    private final int step;
    private boolean hasNext;
    private final int last;
    private int next;

    public StepIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.last = last;
        boolean inRange;
        // Positive steps need first <= last, all others need first >= last; first=5, last=1,
        // step=-2 yields 5, 3, 1.
        if (step > 0) {
            if (first <= last) {
                inRange = true;
            } else {
                inRange = false;
            }
        } else {

            if (first >= last) {
                inRange = true;
            } else {
                inRange = false;
            }
        }

        this.hasNext = inRange;
        // An empty range parks next at last so the first nextInt call throws at once.
        if (!this.hasNext) {
            first = this.last;
        }

        this.next = first;
    }

    public final int getStep() {
        return this.step;
    }

    public boolean hasNext() {
        return this.hasNext;
    }

    public int nextInt() {
        int value = this.next;
        // Last is returned once; any later call throws.
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
