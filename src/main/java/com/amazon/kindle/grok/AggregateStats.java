package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface AggregateStats extends GrokResource {
	int getRatingsCount();

	int getOneStarCount();

	int getTwoStarCount();

	int getThreeStarCount();

	int getFourStarCount();

	int getFiveStarCount();
}
