/*
 * Glide DataRewinder for ByteBuffer data, with a Factory that wraps any buffer it is given;
 * rewinding resets only the position to 0, so the data is read again from the start.
 */
package image.data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public ByteBuffer rewindAndGet() {
        this.buffer.position(0);
        return this.buffer;
    }

    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object obj) {
            // Objects that are not ByteBuffers fail here with ClassCastException.
            return wrap((ByteBuffer) obj);
        }

        public DataRewinder wrap(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }
}
