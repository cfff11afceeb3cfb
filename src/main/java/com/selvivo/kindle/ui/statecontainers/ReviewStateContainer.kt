package com.selvivo.kindle.ui.statecontainers

import ads.ShelfUtils
import com.amazon.kindle.content.catalog.Credit
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.platform.JsonResourceFactory
import com.selvivo.kindle.ui.UrlDrawable
import org.json.JSONObject

/**
 * One review as a review row or page shows it: its text and spoiler flag, its author, its like
 * and comment counts (the like state changes when the reader likes it), its rating and last
 * revision time (milliseconds since the epoch), and the book it reviews. As a [WtrContainer] it
 * also holds the reader's own shelf and rating of that book.
 */
class ReviewStateContainer @JvmOverloads constructor(
    text: String = "",
    spoilerStatus: Boolean = false,
    viewerHasLiked: Boolean,
    reviewId: String?,
    likeCount: Int,
    commentCount: Int,
    lastRevisionAt: Long? = null,
    rating: Int? = null,
    creatorName: String = "",
    creatorPhotoUrl: String = "",
    creatorWebUrl: String = "",
    bookTitle: String = "",
    bookImageUrl: String = "",
    bookId: String? = null,
    bookWebUrl: String = "",
    bookPrimaryAuthorId: String = "",
    bookContributors: List<Credit> = emptyList(),
    workId: String = "",
    shelfName: String? = null,
    noNewRatings: Boolean = false,
    noNewReviews: Boolean = false,
) : GoodContainer(), WtrContainer, ImageSupportingTruncatedTextContainer {
    val id: String? = reviewId
    private val fullTextValue: String = text
    val containsSpoilers: Boolean = spoilerStatus
    var viewerHasLiked: Boolean = viewerHasLiked
    var likeCount: Int = likeCount
    var commentCount: Int = commentCount
    val lastRevisionAt: Long? = lastRevisionAt
    val rating: Int? = rating
    val authorName: String = creatorName
    val authorImageUrl: String = creatorPhotoUrl
    val authorUrl: String = creatorWebUrl
    val bookTitle: String = bookTitle
    val bookImageUrl: String = bookImageUrl
    val bookId: String? = bookId
    val bookWebUrl: String = bookWebUrl
    val bookPrimaryAuthorId: String = bookPrimaryAuthorId
    val bookContributors: List<Credit> = bookContributors
    val workId: String = workId
    val noNewRatings: Boolean = noNewRatings
    val noNewReviews: Boolean = noNewReviews

    /** The reviewed book as the review names it (its URI, title, cover and page), and the reader's library entry for it once loaded. */
    var book: Book? = bookId?.let {
        JsonResourceFactory.create(Book::class.java, JSONObject().put("uri", it).put("title", bookTitle)
            .put("image_url", bookImageUrl).put("web_url", bookWebUrl), null, null, null)
    }
    var libraryBook: LibraryBook? = null

    private var userRatingValue: Int = 0
    private var truncated: Boolean = false
    private var truncatedTextValue: CharSequence? = null
    private val urlDrawables: MutableList<UrlDrawable> = ArrayList()

    override fun getFullText(): String = fullTextValue

    override fun isTruncated(): Boolean = truncated

    override fun setTruncated(isTruncated: Boolean) {
        truncated = isTruncated
    }

    override fun setTruncatedText(text: CharSequence?) {
        truncatedTextValue = text
    }

    override fun getTruncatedText(): CharSequence? = truncatedTextValue

    override fun addUrlDrawable(urlDrawable: UrlDrawable) {
        urlDrawables.add(urlDrawable)
    }

    override fun getUrlDrawables(): Collection<UrlDrawable> = urlDrawables
    private var refTokenValue: String? = null
    private var shelfNameValue: String? = shelfName

    override fun getUserRating(): Int = userRatingValue

    override fun setUserRating(rating: Int) {
        userRatingValue = rating
    }

    override fun getRefToken(): String? = refTokenValue

    override fun setRefToken(currentShelf: String?) {
        refTokenValue = currentShelf
    }

    override fun getShelfName(): String? = shelfNameValue

    override fun setShelfName(shelfName: String?) {
        shelfNameValue = shelfName
    }

    override fun getShelfNameId(): Int = ShelfUtils.getShelfIdForName(shelfNameValue)
}
