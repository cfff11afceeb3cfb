package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface MutableActivityStats extends ActivityStats {
	void setLikeCount(int likeCount);

	void setIsLiked(boolean liked);
}
