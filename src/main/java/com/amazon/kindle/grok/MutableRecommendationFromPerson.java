/*
 * Extends a person's recommendation with setters for its text, sender and recipient URIs, book URI
 * and status string.
 */
package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

public interface MutableRecommendationFromPerson extends RecommendationFromPerson {
    public void setText(LString text);

    public void setFromURI(String fromURI);

    public void setToURI(String toURI);

    public void setBookURI(String bookURI);

    public void setStatus(String status);
}
