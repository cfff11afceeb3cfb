package com.selvivo.kindle.ui.statecontainers;

import com.selvivo.kindle.ui.UrlDrawable;

import java.util.Collection;

/**
 * A Container for text that supports truncation and holds the UrlDrawables shown in it.
 */
public interface ImageSupportingTruncatedTextContainer extends TruncatedTextContainer {

    /**
     * Registers a drawable shown in the text; getUrlDrawables returns the registered ones.
     */
    void addUrlDrawable(UrlDrawable urlDrawable);

    Collection<UrlDrawable> getUrlDrawables();
}
