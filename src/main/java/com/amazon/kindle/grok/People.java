package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface People extends GrokCollection {
	boolean isFriend(String uri);

	boolean isRequestSent(String uri);

	boolean isFollowing(String uri);

	boolean isPendingFriend(String uri);

	boolean isFollowee(String uri);

	/** One item of the page as an object: the profile's URI and when its edge was made. */
	interface Edge {
		String getUri();

		java.util.Date getCreatedAt();
	}

	/** @return item i of this page, or null when the page lists bare URIs */
	Edge getEdgeAt(int i);

	/**
	 * @return when the edge to the profile with this URI was made (e.g. a friend request was sent), in
	 *         milliseconds since the epoch; null when this page does not say
	 */
	default Long getEdgeCreatedTime(String uri) {
		for (int i = 0; i < getSize(); i++) {
			Edge edge = getEdgeAt(i);
			if (edge != null && uri != null && uri.equals(edge.getUri()) && edge.getCreatedAt() != null) {
				return edge.getCreatedAt().getTime();
			}
		}
		return null;
	}
}
