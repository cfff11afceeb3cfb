/*
 * Holds one 4096-byte heap ByteBuffer per instance, tied to the Pool given to the Poolable base.
 */
package com.amazon.ion.impl.bin.utf8;

import java.nio.ByteBuffer;

public class PoolableByteBuffer
    extends Poolable<PoolableByteBuffer>
{
    private final ByteBuffer buffer = ByteBuffer.allocate(4096);

    PoolableByteBuffer(Pool pool) {
        super(pool);
    }

    public ByteBuffer getBuffer() {
        return this.buffer;
    }
}
