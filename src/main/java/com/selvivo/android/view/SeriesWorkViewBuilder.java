/*
 * Binds one work of a series into a row built from the author-book layout: cover, clickable title,
 * credits, average rating and a line with the ratings count and year. The shelf widget is always
 * hidden. Any existing first child of the holder is reused as that layout without a type check, so
 * the holder must only ever be filled by this builder. Rows use the cell background color instead
 * of the base list color.
 */
package com.selvivo.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.schema.BestBook;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.schema.Work;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.ShelfWidget;

import java.text.MessageFormat;

public class SeriesWorkViewBuilder extends ViewBuilder<SeriesWork> {

    /**
     * Origin tag handed to the cover widget; the title's click listener below passes null instead.
     */
    private static final String BOOK_ORIGIN_TAG = "gr_android.series";

    private static final class SingletonHolder {

        public static final SeriesWorkViewBuilder INSTANCE = new SeriesWorkViewBuilder();
    }

    // Static methods /////////////////////////////////////////////////////////

    public static SeriesWorkViewBuilder getInstance() {

        return SingletonHolder.INSTANCE;
    }

    private SeriesWorkViewBuilder() {

        // Block instantiation so this class can be a singleton.
    }

    // Inherited methods //////////////////////////////////////////////////////

    @Override
    public void update(final GoodActivity goodActivity, ViewGroup holder, SeriesWork item) {

        ViewGroup view;

        if (holder.getChildCount() != 0) {

            view = (ViewGroup) holder.getChildAt(0);

        } else {

            // Inflate the view.
            holder.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(holder.getContext());
            // Inflated against the holder with attachToRoot false, so the holder's layout params
            // apply; the view is then added explicitly.
            view = (ViewGroup) layoutInflater.inflate(R.layout.author_book, holder, false);
            holder.addView(view);
        }

        Work work = item.getWork();
        BestBook bestBook = work.get_BestBook();

        // Book cover image.
        AsyncImageWidget bookCoverImageView = (AsyncImageWidget) view.findViewById(R.id.book_cover_image);
        bookCoverImageView.setGoodActivity(goodActivity);
        bookCoverImageView.setBookOrigin(BOOK_ORIGIN_TAG);
        // The cover widget receives the whole series item, while the text fields read from the
        // work's best book.
        bookCoverImageView.update(item);

        // Book title.
        GoodTextView titleView = (GoodTextView) view.findViewById(R.id.book_title);
        titleView.setGoodActivity(goodActivity);
        titleView.setText(bestBook.get_Title());

        titleView.setOnClickListener(BookShowActivity.createOnClickListenerForBook(goodActivity, bestBook.get_Id(), null));

        TextView creditsView = (TextView) view.findViewById(R.id.book_credits);
        creditsView.setText(BookUtils.generateCreditsString(goodActivity, bestBook.get_Author()));

        // Book average rating.
        TextView averageRatingView = (TextView) view.findViewById(R.id.book_average_rating);
        // The average is the ratings sum over the ratings count, so a sum of 45 over 10 ratings
        // gives 4.5. A work with no ratings shows 0 instead of the NaN that dividing 0f by 0 would
        // give.
        float averageRating = work.get_RatingsCount() == 0
                ? 0f
                : work.get_RatingsSum() / (float) work.get_RatingsCount();
        averageRatingView.setText(RatingUtils.getRatingDisplay(goodActivity, averageRating));

        // Book info.
        TextView infoView = (TextView) view.findViewById(R.id.book_info);
        // The year is turned into a string first so MessageFormat prints plain digits; passed as a
        // number, a value like 1234 would come out grouped as 1,234. The ratings count stays
        // numeric and is grouped by locale.
        infoView.setText(MessageFormat.format(
                goodActivity.getString(R.string.author_book_info_format),
                work.get_RatingsCount(),
                Integer.toString(work.get_YearPublished())));

        // Shelf widget
        ShelfWidget shelfWidget = (ShelfWidget) view.findViewById(R.id.shelf_widget);
        // The shared layout's shelf widget is not used for series rows.
        shelfWidget.setVisibility(View.GONE);
    }

    @Override
    public int getBackgroundColor(Context context) {

        return context.getResources().getColor(R.color.background_cell);
    }
}
