package com.amazon.kindle.grok;

/**
 * {@link Quote} is a text resource holding a quote.
 */
public interface Quote extends GrokTextResource {}
