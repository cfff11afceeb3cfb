/*
 * Callback contract for a set of book URIs, a failure, or a page of paged data.
 */
package com.selvivo.kindle.ui.sections;

import paging.PageData;

import com.amazon.kindle.grok.BookUris;

interface BookUrisReceiver {
    void bookUrisResponse(BookUris bookUris);

    void bookUrisException(Exception exc);

    void paginatedBookUris(PageData pageData);
}
