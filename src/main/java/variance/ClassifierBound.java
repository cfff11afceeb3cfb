/*
 * Type bound subtype that asDynamicType returns when a bound is viewed as dynamic.
 */
package variance;

public interface ClassifierBound extends TypeBound {
}
