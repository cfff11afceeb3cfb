// Stands for javax.inject.Provider under the name the generated members injectors of com.selvivo.kindle.ui.sections import.
package di;

/**
 * A provider of instances of {@code T}; the members injectors only call {@link #get()}.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
