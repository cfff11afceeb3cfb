package com.amazon.kindle.grok;

/**
 * This extends the {@link GrokCollection}.  It should behave exactly the same.
 */
public interface FacebookFriends extends GrokCollection {
}
