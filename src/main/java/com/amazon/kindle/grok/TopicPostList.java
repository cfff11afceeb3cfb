/*
 * A Grok collection that returns its topic posts as a string array.
 */
package com.amazon.kindle.grok;

public interface TopicPostList extends GrokCollection {
    
    public String[] getTopicPostList();
}
