package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Challenge extends GrokResource {
	Period getPeriod();

	Title getTitle();

	Theme getTheme();

	YearInfo getYearInfo();

	/**
	 * The year's metadata (year, colours, images), or null when the challenge has none.
	 */
	com.amazon.kindle.restricted.grok.ChallengeAnnualMetadata getAnnualMetadata();

	interface Period {
		String getLabel();

		int getYear();
	}

	interface Title {
		String getText();
	}

	interface Theme {
		String getColor();

		String getCardColor();
	}

	interface YearInfo {
		long getYear();
	}
}
