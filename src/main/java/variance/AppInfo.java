/*
 * Interface that adds nothing beyond the type system context operations.
 */
package variance;

public interface AppInfo extends TypeSystemContext {
}
