/*
 * Checked exception that carries only a message string, used for key store failures.
 */
package app.bundle;

public class KeyStoreManagerException extends Exception {
    public KeyStoreManagerException(String msg) {
        super(msg);
    }
}
