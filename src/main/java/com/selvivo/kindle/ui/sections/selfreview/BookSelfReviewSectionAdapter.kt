/*
 * Serves a RecyclerView with exactly one row holding the book's self-review. The adapter keeps no
 * data of its own. It forwards its constructor values and supplier lambdas unchanged to
 * BookSelfReviewViewHolder.bind. Because the lambdas are read at bind time, notifyItemChanged or
 * notifyDataSetChanged from the section is enough to show newly loaded data. The adapter never
 * needs to be rebuilt.
 */
package com.selvivo.kindle.ui.sections.selfreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.weblab.WeblabManager
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.imagehandler.ImageDownloader
import app.reviews.UserReviewDraft

class BookSelfReviewSectionAdapter(
    private val bookUri: String?,
    private val bookIced: Boolean?,
    private val currentProfileProvider: CurrentProfileProvider,
    private val analyticsReporter: AnalyticsReporter,
    private val imageDownloader: ImageDownloader,
    private val getAnalyticsPageMetric: () -> PageMetric,
    private val getActionService: () -> ActionService,
    private val getMyReview: () -> UserReview?,
    private val getMyReviewDraft: () -> UserReviewDraft?,
    private val getMyReviewActivityStateContainer: () -> ActivityStateContainer?,
    private val getLibraryBook: () -> LibraryBook?,
    private val getNavigationListener: () -> NavigationListener,
    private val deleteReviewDraft: (() -> Unit) -> Unit,
    private val weblabManager: WeblabManager
) : RecyclerView.Adapter<BookSelfReviewViewHolder>() {

    /**
     * The position is ignored because the count is fixed at 1. Every bind passes all fourteen
     * values along.
     */
    override fun onBindViewHolder(holder: BookSelfReviewViewHolder, position: Int) {
        holder.bind(
            bookUri, bookIced, currentProfileProvider, analyticsReporter, imageDownloader,
            getAnalyticsPageMetric, getActionService, getMyReview, getMyReviewDraft,
            getMyReviewActivityStateContainer, getLibraryBook, getNavigationListener,
            deleteReviewDraft, weblabManager
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookSelfReviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself. The parent is still
        // used to resolve layout parameters.
        val itemView = inflater.inflate(R.layout.item_book_self_review, parent, false)
        return BookSelfReviewViewHolder(itemView)
    }

    /**
     * The count is one even before anything has loaded, so the holder must cope with null review,
     * draft, book and container getters.
     */
    override fun getItemCount(): Int = 1
}
