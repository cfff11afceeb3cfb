/*
 * A Grok resource that reports the URI of its message thread.
 */
package com.amazon.kindle.grok;

public interface SingleMessageThread extends GrokResource {
    
    public String getThreadUri();
}
