/*
 * Shows one book's cover, a blurred background of the same thumbnail and an optional share button,
 * all built from the argument bundle that newInstance fills. getView inflates the layout, loads
 * both images and wires sharing unless hidden, and the click handler rereads the bundle to pass
 * the book's data to the activity. Separately, startDataLoad fetches the thumbnail and marks the
 * section loaded on every end state of that request. onCreate must run first so the injected
 * reporter exists.
 */
package com.selvivo.kindle.ui.sections

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.content.catalog.Credit
import com.amazon.kindle.grok.Book
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.ShareBookListener
import java.util.ArrayList
import javax.inject.Inject
import logging.Logger
import com.selvivo.kindle.databinding.BookpageViewpagerBinding
import com.selvivo.kindle.imagehandler.ImageLoadCallback
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType

class BookViewPagerSection : SingleViewSection() {
    private var _binding: BookpageViewpagerBinding? = null
    /**
     * Throws a NullPointerException when read before getView inflates the layout or after
     * onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Filled by the inject call in onCreate; startDataLoad's error path reads it, so it is only
     * usable once onCreate has run.
     */
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    companion object {
        private val LOG: Logger = Logger("GR.BookViewPagerSection")

        @JvmStatic
        fun newInstance(book: Book, bookTitle: LString?): BookViewPagerSection {
            val args = Bundle().apply {
                putString("book_uri", book.getUri())
                putString("book_thumbnail_uri", book.getThumbnailUri())
                putSerializable("book_title", bookTitle)
                putString("book_web_url", book.getWebUrl())
                putSerializable("book_credits", book.getCredits())
                putSerializable("hide_share", book.isFree)
                putSerializable("book_authors", ArrayList(book.getAuthors()))
            }

            return BookViewPagerSection().apply {
                arguments = args
            }
        }
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view is returned as is, so its images and share state are not reloaded.
        if (convertView != null) {
            return convertView
        }

        _binding = BookpageViewpagerBinding.inflate(LayoutInflater.from(activity), parent, false)
        val bookImage = binding.bfBookImage
        val emptyBookImage = binding.bfBookEmpty

        val rootView = binding.root
        val bookCover: String? = arguments?.getString("book_thumbnail_uri")
        setupBookImage(bookImage, emptyBookImage, bookCover, arguments?.getSerializable("book_title") as LString?)

        val blurredBookBackground = binding.bookpageViewpagerBackground
        blurredBookBackground.loadImage(
            rootView.context,
            arguments?.getString("book_thumbnail_uri"),
            imageDownloader)

        // A missing bundle hides the button; a bundle without the hide_share key shows it, because
        // getBoolean falls back to false.
        if (arguments == null || arguments!!.getBoolean("hide_share")) {
            binding.shareButton.visibility = View.GONE
        } else {
            binding.shareButton.visibility = View.VISIBLE
            setShareListener()
        }

        return rootView
    }

    private fun setShareListener() {
        // A null activity gives a null listener and clicks do nothing; an activity that is not a
        // ShareBookListener makes this cast throw.
        val listener: ShareBookListener? = activity as ShareBookListener?
        binding.shareButton.setOnClickListener {
            // The bundle is read at click time, not when the listener is attached.
            val bundle: Bundle? = arguments
            if (bundle != null) {
                val credits: Array<Credit>?
                val creditSerializable: Array<*>? = bundle.getSerializable("book_credits") as Array<*>?
                if (creditSerializable != null) {
                    // The serialized value comes back as an untyped array; filterIsInstance keeps
                    // only the Credit elements and rebuilds a typed array from them.
                    credits = creditSerializable.filterIsInstance<Credit>().toTypedArray()
                } else {
                    credits = null
                }
                val bookTitle: LString? = bundle.getSerializable("book_title") as LString?
                val bookUri: String? = bundle.getString("book_uri")
                val bookWebUrl: String? = bundle.getString("book_web_url")
                // All four values must be present; if any is null the click only logs a warning
                // and nothing is shared.
                if (credits != null && bookTitle != null && bookUri != null && bookWebUrl != null) {
                    listener?.onShareBookClicked(
                        getSectionListFragment().getAnalyticsPageName(),
                        bookUri,
                        bookTitle,
                        credits,
                        bookWebUrl
                    )
                } else {
                    LOG.warn(
                        DataClassification.NONE,
                        false,
                        "Book data not present for initializing share button."
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; binding reads throw until getView inflates
        // again.
        _binding = null
    }

    /**
     * Preloads the book cover; the section is marked as loaded once the image request ends,
     * whether it succeeded or not.
     */
    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        val bookThumbnailUri: String? = arguments?.getString("book_thumbnail_uri")
        // A null or zero-length thumbnail URI skips the request and marks the section loaded at
        // once.
        if (TextUtils.isEmpty(bookThumbnailUri)) {
            onSectionDataLoaded(true)
            return
        }

        // Built with the blur config; it labels the error report and log below.
        val imageUrl = ImageConfigType.BOOKCOVERBLUR.imageConfig.returnModifiedUrl(bookThumbnailUri)
        val imageLoadCallback: ImageLoadCallback = object : ImageLoadCallback {
            override fun onError() {
                // The detail joins page name and URL with an underscore, e.g. page BookPage and
                // URL u give BookPage_u.
                analyticsReporter.reportError(
                    "BookCoverImageLoading",
                    "${getSectionListFragment().getAnalyticsPageName()}_${imageUrl}"
                )
                LOG.error(
                    DataClassification.NONE,
                    false,
                    "Error on loading book image URL: $imageUrl"
                )
                onSectionDataLoaded(true)
            }

            override fun onLoadStarted() {}

            override fun onLoadCleared(placeholder: Drawable?) {
                LOG.info(
                    DataClassification.NONE,
                    false,
                    "Book image loading was cancelled."
                )
                // A cancelled request also counts as finished, so the section does not wait on it.
                onSectionDataLoaded(true)
            }

            override fun onResourceReady(bitmap: Drawable) {
                onSectionDataLoaded(true)
            }
        }

        imageDownloader.downloadImage(activity, bookThumbnailUri, imageLoadCallback)
    }

    private fun setupBookImage(bookImage: ImageView, emptyBookImage: ImageView, bookImageUri: String?, bookTitle: LString?) {
        // The foreground cover uses the LARGE config, while the background in getView is loaded
        // from the unmodified thumbnail URI.
        val imageUrl = ImageConfigType.LARGE.imageConfig.returnModifiedUrl(bookImageUri)

        imageDownloader.loadImage(
            context,
            imageUrl,
            bookImage,
            object : ImageLoadCallback {
                override fun onError() {
                    bookImage.visibility = View.GONE
                    emptyBookImage.visibility = View.VISIBLE
                }

                override fun onLoadStarted() {}

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Clearing also removes the drawable so no earlier cover stays set on the
                    // hidden view.
                    bookImage.setImageDrawable(null)
                    bookImage.visibility = View.GONE
                    emptyBookImage.visibility = View.VISIBLE
                }

                override fun onResourceReady(bitmap: Drawable) {
                    bookImage.setImageDrawable(bitmap)
                }
            }
        )

        // Requires a non-null title: newInstance accepts a null LString, and this unwrap then
        // throws.
        bookImage.contentDescription = bookTitle!!.display
    }
}
