package app.html;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Unchecked wrapper that lets call sites rethrow an {@link IOException} without declaring it.
 */
public class WrappedIoException extends UncheckedIOException {
    /**
     * A null cause throws NullPointerException; getCause() returns it typed as IOException.
     */
    public WrappedIoException(IOException cause) {
        super(cause);
    }
}
