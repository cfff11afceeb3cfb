/*
 * Chained writer: writeBoolean and writeString each return a JsonWriter and may throw IOException.
 */
package serial.writer;

import java.io.IOException;

public interface JsonWriter {
    serial.writer.JsonWriter writeBoolean(boolean z) throws IOException;
    serial.writer.JsonWriter writeString(String s) throws IOException;


}
