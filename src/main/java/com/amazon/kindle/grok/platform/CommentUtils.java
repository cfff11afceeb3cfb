package com.amazon.kindle.grok.platform;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.Comments;
import com.amazon.kindle.grok.GrokResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for comment collections.
 */
public final class CommentUtils {
    private CommentUtils() {
    }

    /**
     * @return the comments of a page, in order; the processor caches each comment of the page
     *         under its URI, so a comment missing from the cache is left out
     */
    public static List<Comment> getComments(Comments comments) {
        List<Comment> result = new ArrayList<Comment>();
        if (comments == null) {
            return result;
        }
        for (int i = 0; i < comments.getSize(); i++) {
            GrokResource resource = GrokCacheManager.getResource(comments.getURIAt(i));
            if (resource instanceof Comment) {
                result.add((Comment) resource);
            }
        }
        return result;
    }
}
