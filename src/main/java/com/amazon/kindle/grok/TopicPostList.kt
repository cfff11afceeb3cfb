package com.amazon.kindle.grok

/**
 * size counts elements held here; totalCount counts the whole collection.
 */
interface TopicPostList : GrokCollection {
    /**
     * the size of actual elements in the collection.
     */
    override val size: Int

    /**
     * the total size of the collection.
     */
    override val totalCount: Int
}
