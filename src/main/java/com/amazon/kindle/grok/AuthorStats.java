package com.amazon.kindle.grok;

/**
 * {@link AuthorStats} is read-only. It contains author statistics, most notably the average rating and the cumulative total of reviews.
 */
public interface AuthorStats extends GrokResource {
	/** @return average rating */
	public float getAverageRating();

	/** @return total number of ratings */
	public int getRatingsCount();

	/** @return gets count of text reviews */
	public int getTextReviewsCount();
}
