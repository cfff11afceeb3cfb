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

	enum AdType {
		book, flex, content
	}

	interface FlexAd extends GrokResource {
		String getSponsor();

		LString getCustomerHeaderText();

		LString getBodyTitle();

		String getBodyImageUrl();

		String getBodyUrl();

		LString getCtaText();
	}

	interface BookAd extends GrokResource {
		String getAdText();
	}

	interface AdContent extends GrokResource {
		String getText();
	}
}
