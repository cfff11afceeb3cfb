/*
 * ProfileProvider subtype returned by asDefinitelyNotNullType and accepted by getLowerBound.
 */
package variance;

public interface TypeProvider extends ProfileProvider {
}
