/*
 * Abstract long progression that joins the iterable long base with the closed range contract over
 * Long.
 */
package ranges;

public abstract class LongProgression extends LongProgressionBase implements ClosedRange<Long> {
}
