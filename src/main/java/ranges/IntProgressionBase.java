/*
 * Abstract integer progression that is both iterable over Integer values and a closed range of
 * them.
 */
package ranges;

public abstract class IntProgressionBase extends ProgressionBase<Integer> implements ClosedRange<Integer> {
}
