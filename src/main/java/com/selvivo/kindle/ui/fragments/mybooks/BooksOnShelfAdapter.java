/*
 * Displays the books on one shelf in a RecyclerView and leaves the per-row decisions to
 * BooksOnShelfPresenterImpl. The adapter takes the row count from the presenter. On each bind it
 * hands the presenter the view holder, the injected ImageDownloader and the position. The holder
 * implements BooksOnShelfContract.BookOnShelfView, whose methods write the title, authors,
 * ratings, pages, dates, shelf, review, cover and click handler into one row's binding. Rating
 * changes flow back: onRatingChanged gives the presenter a callback that redraws a single row by
 * its position.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import org.jsoup.Jsoup;

import resources.ResourceStrings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import ads.AndroidUtils;
import ads.BundleUtils;
import ads.DateTextBinder;
import ads.StringUtils;

import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.Book;
import com.selvivo.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.databinding.ShelfItemBookBinding;

import callbacks.DimensionResolver;

public class BooksOnShelfAdapter extends RecyclerView.Adapter<BooksOnShelfAdapter.BookOnShelfViewHolder> {


    /**
     * Package-visible and non-final so a members injector can assign it; it holds nothing until
     * the constructor's inject call has run.
     */
    ImageDownloader imageDownloader;
    private BooksOnShelfPresenterImpl presenter;

    BooksOnShelfAdapter(BooksOnShelfPresenterImpl presenter) {
        // Runs before anything else so imageDownloader is set by the time RecyclerView first calls
        // onBindViewHolder.
        MyApplication.getInstance().getComponent().inject(this);
        this.presenter = presenter;
    }


    @Override
    public BookOnShelfViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ShelfItemBookBinding binding = ShelfItemBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BookOnShelfViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BookOnShelfViewHolder holder, int position) {
        // All binding choices live in the presenter; passing imageDownloader lets cover loading
        // use the injected instance.
        presenter.onBindViewPresenter(holder, imageDownloader, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    /**
     * Wraps notifyItemChanged in a DimensionResolver so the presenter can redraw just the affected
     * row. The lambda casts its argument to Integer, so the presenter must call back with an
     * Integer position. It returns Unit.INSTANCE because the callback's result type is Kotlin's
     * Unit.
     */
    public void onRatingChanged(String bookId, int newRating) {
        DimensionResolver mNotifyResolver = position -> {
            notifyItemChanged((Integer) position);
            return Unit.INSTANCE;
        };
        presenter.onRatingChanged(bookId, newRating, mNotifyResolver);
    }

    /**
     * Makes a listener that, on click, puts trackingTag into a new bundle under the key
     * book_purchase_referrer. It hands the book and that bundle to the hosting context, which must
     * implement ResourceOnClickListener or the cast throws.
     */
    private static View.OnClickListener onBookClick(Book book, String trackingTag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle bundle = BundleUtils.createBundle("book_purchase_referrer", trackingTag);
                ((ResourceOnClickListener) v.getContext()).onResourceClicked(book, bundle);
            }
        };
    }

    /**
     * Writes every field of one row through its ShelfItemBookBinding, whose root view becomes the
     * holder's item view.
     */
    @VisibleForTesting
    public static class BookOnShelfViewHolder extends       RecyclerView.ViewHolder
            implements BooksOnShelfContract.BookOnShelfView {
        ShelfItemBookBinding shelfItemBookBinding;

        /**
         * Parses the review as HTML and keeps only its text, so tags are dropped, entities such as
         * &amp; become plain characters, and whitespace is collapsed.
         */
        public String cleanUpHTMLTagsInReview(String review) {
            return Jsoup.parse(review).text();
        }

        BookOnShelfViewHolder(ShelfItemBookBinding binding) {
            super(binding.getRoot());
            shelfItemBookBinding = binding;
        }

        @Override
        public void setAvgRating(float avgRating) {
            // The rating bar is moved to a software layer before its rating is set, as the "your
            // rating" bars are in setUserRating.
            AndroidUtils.useSoftwareLayer(shelfItemBookBinding.bookRating);
            shelfItemBookBinding.bookRating.setRating(avgRating);
        }

        @Override
        public void setAvgRatingTextWithoutPlaceholder(String avgRatingText) {
            shelfItemBookBinding.bookRatingStatsAvg.setText(avgRatingText);
        }

        @Override
        public void setAvgRatingTextWithPlaceholder(float avgRatingText) {
            shelfItemBookBinding.bookRatingStatsAvg.setText(ResourceStrings.getString(R.string.book_item_average_rating, avgRatingText));

        }

        @Override
        public void setAuthors(List<LString> authors) {
            shelfItemBookBinding.bookAuthor.setText(BookUtils.getByAuthors(authors));
        }

        @Override
        public void setAvgRatingBold() {
            shelfItemBookBinding.bookRatingStatsAvg.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void setAuthorBold() {
            shelfItemBookBinding.bookAuthor.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void setNumRatingsBold() {
            shelfItemBookBinding.bookRatingStatsTotal.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void setNumRatings(int numRatings) {
            shelfItemBookBinding.bookRatingStatsTotal.setText(StringUtils.getReviewCountText(itemView.getContext(), numRatings));
        }

        @Override
        public void setTitle(String title) {
            // When StringUtil.isEmpty reports the title as empty, a placeholder string resource is
            // shown in its place.
            final String bookTitle = StringUtil.isEmpty(title) ?
                    itemView.getContext().getString(R.string.book_item_unknown_book_title) : title;
            shelfItemBookBinding.bookTitle.setText(bookTitle);

        }

        @Override
        public void pageCountVisibility(int visibility) {
            shelfItemBookBinding.bookPages.setVisibility(visibility);
        }

        @Override
        public void publicationDateVisibility(int visibility) {
            shelfItemBookBinding.publicationDate.setVisibility(visibility);
        }

        @Override
        public void avgRatingBarVisibility(int visibility) {
            shelfItemBookBinding.bookRating.setVisibility(visibility);
        }

        @Override
        public void avgRatingVisibility(int visibility) {
            shelfItemBookBinding.bookRatingStatsAvg.setVisibility(visibility);
        }

        @Override
        public void dotSeparator1Visibility(int visibility) {
            shelfItemBookBinding.dotSeparator1.setVisibility(visibility);
        }

        @Override
        public void yourRatingBarVisibility(int visibility) {
            shelfItemBookBinding.myBookRatingStats.setVisibility(visibility);
        }

        @Override
        public void setNumPages(int numPages) {
            // The same page count picks the plural form and fills the number, so 1 and 300 can
            // select different wordings.
            shelfItemBookBinding.bookPages.setText(ResourceStrings.getQuantityString(R.plurals.series_plurals_pages, numPages, numPages));

        }

        @Override
        public void setNumPagesBold() {
            shelfItemBookBinding.bookPages.setTypeface(Typeface.DEFAULT_BOLD);

        }

        @Override
        public void setPublicationDateBold() {
            shelfItemBookBinding.publicationDate.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void setDatePublished(@StringRes int textKey, int year, int month, int date) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, date);
            shelfItemBookBinding.publicationDate.setText(ResourceStrings.getString(textKey,
                    DateTextBinder.formatDate(calendar.getTime(), ResourceStrings.getLocale())));
        }

        @Override
        public void setShelf(String shelf) {
            // getStylizedShelfName returns -1 when it has no resource for the shelf name; the raw
            // shelf string is then shown, and otherwise the resource text is used.
            int stylizedShelf = MyBooksShelfUtils.getStylizedShelfName(shelf);
            String shelfToDisplay = stylizedShelf != -1?
                    ResourceStrings.getString(stylizedShelf) : shelf;
            shelfItemBookBinding.currentShelf.setText(ResourceStrings.getString(R.string.shelf, shelfToDisplay));
        }


        @Override
        public void setSortedByDate(Date date, @StringRes int textResId, boolean isBold) {
            shelfItemBookBinding.sortedByField.setText(ResourceStrings.getString(textResId,
                    DateTextBinder.formatDate(date, shelfItemBookBinding.sortedByField.getContext())));
            // A false isBold sets the typeface back to normal.
            if (isBold) {
                shelfItemBookBinding.sortedByField.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                shelfItemBookBinding.sortedByField.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void setEmptySortedByDate(@StringRes int textResId, boolean isBold) {
            shelfItemBookBinding.sortedByField.setText(ResourceStrings.getString(textResId));
            if (isBold) {
                shelfItemBookBinding.sortedByField.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                shelfItemBookBinding.sortedByField.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public void setEmptyAdditionalDateInfo(@StringRes int textResId, boolean isBold) {
            shelfItemBookBinding.additionalDateInfo.setText(ResourceStrings.getString(textResId));
            if (isBold) {
                shelfItemBookBinding.additionalDateInfo.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        @Override
        public void setAdditionalDateInfo(Date date, @StringRes int textResId, boolean isBold) {
            // The date is formatted with sortedByField's context, which belongs to the same
            // inflated layout as additionalDateInfo.
            shelfItemBookBinding.additionalDateInfo.setText(ResourceStrings.getString(textResId,
                    DateTextBinder.formatDate(date, shelfItemBookBinding.sortedByField.getContext())));
            if (isBold) {
                shelfItemBookBinding.additionalDateInfo.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        @Override
        public void toggleAdditionalDateVisibility(boolean hasAdditionalDate) {
            // GONE rather than INVISIBLE, so the row gives up the space of the hidden date line.
            shelfItemBookBinding.additionalDateInfo.setVisibility(hasAdditionalDate ? View.VISIBLE : View.GONE);
        }

        @Override
        public void toggleShelfVisibility(boolean shouldShow) {
            shelfItemBookBinding.currentShelf.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setUserRating(int userRating, boolean isRated) {
            shelfItemBookBinding.myRatingLabel.setText(isRated ?
                    ResourceStrings.getString(R.string.book_item_your_rating) :
                    ResourceStrings.getString(R.string.you_rating_placeholder));
            AndroidUtils.useSoftwareLayer(shelfItemBookBinding.myBookRating);
            AndroidUtils.useSoftwareLayer(shelfItemBookBinding.theirBookRating);
            shelfItemBookBinding.myBookRating.setRating(userRating);
            shelfItemBookBinding.theirBookRating.setRating(userRating);
            shelfItemBookBinding.myBookRating.setVisibility(isRated ? View.VISIBLE : View.GONE);
            shelfItemBookBinding.theirBookRating.setVisibility(isRated ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setYourRatingBold() {
            shelfItemBookBinding.myRatingLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void showUserReview(String userReview) {
            final boolean isEmptyReview = StringUtils.isBlank(userReview);
            shelfItemBookBinding.sortedByField.setVisibility(isEmptyReview ? View.VISIBLE : View.GONE);
            shelfItemBookBinding.userReview.setVisibility(isEmptyReview ? View.GONE : View.VISIBLE);
            if (isEmptyReview) {
                shelfItemBookBinding.sortedByField.setText(ResourceStrings.getString(R.string.user_review_placeholder));
                shelfItemBookBinding.sortedByField.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                final String htmlFreeReview = cleanUpHTMLTagsInReview(userReview);
                shelfItemBookBinding.userReview.setText(htmlFreeReview);
            }
        }

        @Override
        public void setBookOnClickListener(Book book, String tab) {
            shelfItemBookBinding.shelfItemBook.setOnClickListener(
                    onBookClick(book, tab));
        }

        @Override
        public void setBookCoverAndImage(@Nullable Book book, ImageDownloader imageDownloader) {
            if (book == null) {
                return;
            }

            shelfItemBookBinding.bookCover.setBook(book);
            shelfItemBookBinding.bookCover.loadImage(
                    shelfItemBookBinding.bookCover.getContext(),
                    book.getCoverUrl(),
                    imageDownloader,
                    ImageConfigFactory.SMALL.imageConfig);
        }

        @VisibleForTesting
        public String getTitle() {
            return shelfItemBookBinding.bookTitle.getText().toString();
        }
    }
}
