package com.a9.pngj;

/**
 * How do we treat the ancillary chunks upon reading. 
 */
public enum ChunkLoadBehaviour {
    /**
     * Completely ignores ancillary chunks
     */
    LOAD_CHUNK_NEVER, 
    /** Load only the ancillary chunks that are deemed "safe to copy"
     * */
    LOAD_CHUNK_IF_SAFE, 
    /** Load only a few of the most important ancillary chunks
     * */
    LOAD_CHUNK_MOST_IMPORTANT, 
     /** Load and keep all chunks
     * */
    LOAD_CHUNK_ALWAYS 
}
