package com.amazon.kindle.grok;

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
	}

	interface BookAd extends GrokResource {
	}

	interface AdContent extends GrokResource {
		String getText();
	}
}
