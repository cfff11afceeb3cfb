/*
 * Extends Quote with setters for its text, author name, book URI and highlight URI.
 */
package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

public interface MutableQuote extends Quote {
    public void setText(LString text);
    public void setAuthorName(LString authorName);
    public void setBookURI(String bookURI);
    public void setHighlightURI(String highlightURI);
}
