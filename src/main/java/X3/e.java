/*
 * Single-method interface that binds a string value to a numbered parameter.
 */
package X3;

public interface e {
  void bindString(int parameterIndex, String value);
}
