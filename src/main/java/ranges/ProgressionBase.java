package ranges;

/**
 * A progression of values of type `T`.
 *
 * @param <T> type of the elements in the progression.
 */
public abstract class ProgressionBase<T> implements markers.MappedMarker, Iterable<T> {
}
