package com.amazon.kindle.grok;

/**
 * A placeholder for an object to be returned rather than throwing an exception or returning null
 */
public interface NullResource extends GrokResource {

}
