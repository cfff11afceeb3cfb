/*
 * Writes one key and value pair as untyped objects, possibly throwing IOException.
 */
package serial.writer;

import java.io.IOException;

public interface PairWriter {

    void writeEntry(Object key, Object value) throws IOException;
}
