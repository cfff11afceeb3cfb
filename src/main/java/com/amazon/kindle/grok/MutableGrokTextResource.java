/*
 * Extends a Grok text resource with a setter that replaces its text.
 */
package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

public interface MutableGrokTextResource extends GrokTextResource {
    public void setText(LString text);
}
