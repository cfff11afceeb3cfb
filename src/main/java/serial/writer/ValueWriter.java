/*
 * Chainable writer of objects, longs and ints; each call takes a WriterContext, returns a
 * ValueWriter and may throw IOException.
 */
package serial.writer;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeValue(serial.writer.WriterContext context, Object obj) throws IOException;
    ValueWriter writeLong(serial.writer.WriterContext context, long j) throws IOException;
    ValueWriter writeInt(serial.writer.WriterContext context, int i) throws IOException;
}
