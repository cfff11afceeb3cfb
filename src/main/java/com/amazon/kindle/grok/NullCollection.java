/*
 * A marker interface that adds no members to NullResource.
 */
package com.amazon.kindle.grok;

public interface NullCollection extends NullResource {
}
