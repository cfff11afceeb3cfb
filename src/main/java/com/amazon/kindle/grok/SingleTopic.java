package com.amazon.kindle.grok;

/**
 * <code>Topic</code> abstraction for Goodreads forums.
 */
public interface SingleTopic extends GrokResource{
}
