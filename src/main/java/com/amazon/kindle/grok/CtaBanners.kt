/*
 * Declares the read-only image, text, button and link fields of a call-to-action banner.
 */
package com.amazon.kindle.grok

interface CtaBanners {
    interface CtaBanner {
        val imageUrl: String
        val title: String
        val subtitle: String
        val description: String
        val buttonText: String
        val linkUrl: String
    }
}
