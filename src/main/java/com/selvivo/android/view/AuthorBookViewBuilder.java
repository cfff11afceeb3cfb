/*
 * Fills a list cell with one Book for an author's page. update reuses the parent's first child
 * when there is one; otherwise it inflates author_book once and adds it. It then binds the cover
 * image, the title with a click-through to the book, the credits, the average rating, an info line
 * with the ratings count and year, and the shelf widget. A single shared instance is created
 * lazily through a nested holder class.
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
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.ShelfWidget;
import com.selvivo.model.Book;

import java.text.MessageFormat;

public class AuthorBookViewBuilder extends ViewBuilder<Book> {
    /**
     * Origin string handed to both the cover image widget and the shelf widget of every cell.
     */
    private static final String BOOK_ORIGIN_TAG = "gr_android.author";

    public static AuthorBookViewBuilder getInstance() {
        // INSTANCE is built by class initialization of Instance, which happens on the first call
        // here.
        return Instance.INSTANCE;
    }

    private AuthorBookViewBuilder() {
    }

    @Override
    public int getBackgroundColor(final Context context) {
        return context.getResources().getColor(R.color.background_cell);
    }

    @Override
    public void update(final GoodActivity activity, final ViewGroup parent, final Book item) {
        ViewGroup viewGroup = null;
        // Precondition: any existing first child must be the author_book layout inflated by an
        // earlier call, since the lookups and casts below expect its views.
        if (parent.getChildCount() != 0) {
            viewGroup = (ViewGroup) parent.getChildAt(0);
        } else {
            parent.removeAllViews();
            // With attachToRoot false the parent's layout params are applied to the new view, but
            // it is not attached until the addView on the next line.
            viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.author_book, parent, false);
            parent.addView(viewGroup);
        }

        final AsyncImageWidget imageWidget = (AsyncImageWidget) viewGroup
                .findViewById(R.id.book_cover_image);
        imageWidget.setGoodActivity(activity);
        imageWidget.setBookOrigin(BOOK_ORIGIN_TAG);
        // The activity and origin are set first, so the widget has both when it binds the book.
        imageWidget.update(item);

        final GoodTextView titleTextView = (GoodTextView) viewGroup
                .findViewById(R.id.book_title);

        titleTextView.setGoodActivity(activity);
        titleTextView.setText(item.get_Title());
        titleTextView.setOnClickListener(BookShowActivity.createOnClickListenerForBook(activity,
                item));

        final TextView creditsTextView = (TextView) viewGroup.findViewById(R.id.book_credits);
        creditsTextView.setText(BookUtils.generateCreditsString(activity, item));

        final TextView avgRating = (TextView) viewGroup
                .findViewById(R.id.book_average_rating);
        avgRating.setText(RatingUtils.getRatingDisplay(activity, item.get_AverageRating()));

        final TextView info = (TextView) viewGroup.findViewById(R.id.book_info);
        // The year is turned into a String first, so MessageFormat prints it as text; as a number
        // it would be grouped, for example 2005 as "2,005". The ratings count goes in unconverted,
        // so a numeric value does get locale grouping.
        info.setText(MessageFormat.format(
                activity.getString(R.string.author_book_info_format),
                item.get_RatingsCount(), Integer.toString(item.get_YearPublished())));

        final ShelfWidget shelfWidget = (ShelfWidget) viewGroup
                .findViewById(R.id.shelf_widget);
        shelfWidget.setGoodActivity(activity);
        // Set visible on each bind, whatever state the layout or an earlier bind left it in.
        shelfWidget.setVisibility(View.VISIBLE);
        shelfWidget.setBookOrigin(BOOK_ORIGIN_TAG);
        shelfWidget.update(item);

    }

    private static final class Instance {
        public static final AuthorBookViewBuilder INSTANCE = new AuthorBookViewBuilder();
    }

}
