package com.a9.pngj;

/**
 * Define whether chunks of certain id are read or not
 */
public interface ChunkPredicate {

    /**
     * true if chunk should be loaded (if filters allow)
     */
    public boolean match(PngChunk chunk);
}
