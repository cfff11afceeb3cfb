/*
 * Describes a sponsored item as a type string, a flex, book or content body, and the resource it
 * promotes; flex and book bodies share the Sponsor type.
 */
package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface NativeAd extends GrokResource {
	String getAdType();

	FlexAd getFlexAd();

	BookAd getBookAd();

	AdContent getAdContent();

	GrokResource getPromotedResource();

	/**
	 * Constant names mirror the three body getters, but getAdType returns a plain String, not one
	 * of these.
	 */
	enum AdType {
		book, flex, content
	}

	interface Sponsor extends GrokResource {
		LString getSponsorName();

		String getSponsorUrl();
	}

	interface FlexAd extends GrokResource {
		Sponsor getSponsor();

		LString getCustomerHeaderText();

		LString getBodyTitle();

		String getBodyImageUrl();

		String getBodyUrl();

		LString getCtaText();
	}

	interface BookAd extends GrokResource {
		String getAdText();

		Sponsor getSponsor();
	}

	interface AdContent extends GrokResource {
		String getText();
	}
}
