/*
 * Exposes a Grok resource's rating as an integer.
 */
package com.amazon.kindle.grok;

public interface Rating extends GrokResource {
    public int getRating();
}
