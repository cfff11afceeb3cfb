/*
 * Decides whether the reader has history with a book by sending two requests in one batch: the
 * reader's library entry for the book, and the reading sessions for its work. newInstance stores
 * the book and work URIs in the arguments, along with the title, authors and thumbnail that the
 * adapter needs. getAdapter builds the BookMyHistoryAdapter once and caches it. The batch callback
 * sets the adapter's displaySection flag, refreshes the adapter and passes the same flag to
 * onSectionDataLoaded.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.ReadingSessions
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetReadingSessionRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.sections.selfreview.BookMyHistoryAdapter
import grok.tasks.BatchRequest
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse

/**
 * "My activity" on the classic book page: the reader's picture and a button to the page of their
 * reading sessions for the book. It shows only when the reader has read the book at least once or
 * has it on the "read" shelf.
 */
class BookMyHistorySection : Section<BookMyHistoryAdapter>() {

    /**
     * Set by the component injection in onCreate and null before it; every use below is null-safe.
     */
    @JvmField
    var currentProfileProvider: CurrentProfileProvider? = null

    /**
     * Cache behind getAdapter, so every caller gets the one adapter whose displaySection the batch
     * callback sets.
     */
    private var adapter: BookMyHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().getComponent().inject(this)
    }

    override fun getAdapter(): BookMyHistoryAdapter {
        // requireArguments throws if the section was built without arguments, which newInstance
        // never does.
        val args = requireArguments()
        // The book URI goes in twice, whole and as the id that GrokResourceUtils.parseIdFromUri
        // takes from it. Missing strings become empty strings and missing authors an empty list.
        return adapter ?: BookMyHistoryAdapter(
            currentProfileProvider,
            args.getString(KEY_BOOK_URI) ?: "",
            GrokResourceUtils.parseIdFromUri(args.getString(KEY_BOOK_URI)),
            args.getString(KEY_WORK_URI) ?: "",
            args.getString(KEY_THUMBNAIL_URI) ?: "",
            args.getString(KEY_TITLE) ?: "",
            @Suppress("UNCHECKED_CAST")
            (args.getSerializable(KEY_AUTHORS) as? ArrayList<LString>) ?: ArrayList(),
            imageDownloader
        ).also { adapter = it }
    }

    override fun startDataLoad(sectionTaskService: SectionTaskService) {
        val args = requireArguments()
        // A missing provider and a missing user id both give null, which the check below treats
        // like an empty id.
        val userId = currentProfileProvider?.getGoodreadsUserId()
        val bookUri = args.getString(KEY_BOOK_URI)
        val workUri = args.getString(KEY_WORK_URI)
        // Unless all three values are present, no request is sent and the section reports no
        // content.
        if (userId.isNullOrEmpty() || bookUri.isNullOrEmpty() || workUri.isNullOrEmpty()) {
            onSectionDataLoaded(false)
            return
        }
        val libraryBookRequest = GetLibraryBookRequest(userId, GrokResourceUtils.parseIdFromUri(bookUri))
        // The reading sessions are looked up by the work's id, while the library entry uses the
        // book's id.
        val readingSessionRequest = GetReadingSessionRequest(userId, GrokResourceUtils.parseIdFromUri(workUri), 10, null)
        val requests = listOf<GrokServiceRequest>(libraryBookRequest, readingSessionRequest)
        // Both requests go out together. onResponse receives one map keyed by the request objects
        // themselves, which is why the two requests are kept in local vals for the lookups below.
        sectionTaskService.execute(object : BatchRequest(requests) {
            override fun onResponse(
                responses: Map<GrokServiceRequest, GrokResponse>,
                allSucceeded: Boolean,
            ): ChainResponse.ChainResult<*>? {
                // A missing response or a null result counts as zero sessions, and the same holds
                // for the shelf name, which becomes an empty string.
                val sessions = (responses[readingSessionRequest]?.result as ReadingSessions?)?.getCollectionSize() ?: 0
                val shelfName = (responses[libraryBookRequest]?.result as LibraryBook?)?.shelfName ?: ""
                // For example, no sessions on the "read" shelf shows the section, no sessions on
                // "to-read" hides it, and two sessions on any shelf shows it. The shelf match is
                // exact and case-sensitive.
                val display = sessions > 0 || shelfName == "read"
                // The adapter gets the flag and is refreshed first; then the same flag goes to
                // onSectionDataLoaded.
                getAdapter().displaySection = display
                getAdapter().notifyDataSetChanged()
                onSectionDataLoaded(display)
                return null
            }
        })
    }

    companion object {
        private const val KEY_BOOK_URI = "book_uri"
        private const val KEY_WORK_URI = "work_uri"
        private const val KEY_THUMBNAIL_URI = "thumbnail_uri"
        private const val KEY_TITLE = "book_title"
        private const val KEY_AUTHORS = "book_authors"

        @JvmStatic
        fun newInstance(
            bookUri: String?,
            workUri: String?,
            thumbnailUri: String?,
            bookTitle: String?,
            authors: ArrayList<LString?>?,
        ): BookMyHistorySection = BookMyHistorySection().apply {
            // The arguments are attached inside apply, so the instance is returned already
            // carrying them.
            arguments = Bundle().apply {
                putString(KEY_BOOK_URI, bookUri)
                putString(KEY_WORK_URI, workUri)
                putString(KEY_THUMBNAIL_URI, thumbnailUri)
                putString(KEY_TITLE, bookTitle)
                putSerializable(KEY_AUTHORS, authors)
            }
        }
    }
}
