/*
 * Abstract base for iterable sequences of Long values that also carry the mapped marker.
 */
package ranges;

public abstract class LongProgressionBase implements markers.MappedMarker, Iterable<Long> {
}
