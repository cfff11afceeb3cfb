/*
 * Builds or refills the shared list row for one book: its cover, title, author and a line of
 * rating and publication details. The caller's sort option decides which field is drawn in the
 * standout color. Because rows are recycled, each style the sort can change is reset from values
 * cached in view tags on the first bind. The details line is put together as HTML, with star
 * images from the rating bar helper, and then parsed into a spannable.
 */
package com.selvivo.android.adapter.shared;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Review;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.BookCoverSize;
import com.selvivo.model.SortOption;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds static helpers only; the private constructor keeps the class from being instantiated.
 */
public final class BookAdapterUtils {

    private BookAdapterUtils() {
    }

    /**
     * Create shared view instance for book list entry, regardless of section.
     * @param context
     * @param index
     * @param book
     * @param convertView
     * @param shelfBook
     */
    public static View makeBaseBookListItem(GoodActivity context, int index, BookInfo book,
            View convertView, Review shelfBook, boolean isSignedInUser,
            boolean setupBookOnClick, SortOption sortOption) {
        ImageView imageView = null;
        // A fresh row is inflated without a parent. A recycled row has its "other" view hidden and
        // recolored and its old cover cleared, so the previous book's image does not show while
        // the new cover loads.
        if (convertView == null) {
            // Inflate a new view
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.book_list_entry, null);
            imageView = (ImageView) UiUtils.findViewById(convertView, R.id.book_list_item_image);
        } else {
            // Recycle the existing view
            TextView other = (TextView) UiUtils.makeGone(convertView, R.id.book_list_item_other);
            other.setTextColor(UiUtils.findColorById(context, R.color.standout));

            imageView = (ImageView) UiUtils.findViewById(convertView, R.id.book_list_item_image);
            imageView.setImageDrawable(null);
        }

        // Tag the item with its position
        convertView.setTag(new Integer(index));

        // When this is false, any listener already on a recycled row is left in place.
        if (setupBookOnClick) {
            // Show book page on click
            convertView.setOnClickListener(BookShowActivity.createOnClickListenerForBook(context,
                    book));
        }

        // Load the cover image
        GR.asyncLoadBookCover(book, BookCoverSize.SMALL, imageView);

        // Setup the title
        TextView title = (TextView) convertView.findViewById(R.id.book_list_item_title);
        title.setText(book.get_Title());
        // The unstyled title colors are cached once, before any sort coloring can be applied.
        if (title.getTag() == null) {
            title.setTag(title.getTextColors());
        }
        
        // The original title and author colors are kept on each view and restored on every bind,
        // so a recycled row does not keep a color from an earlier sort.
        if (sortOption == SortOption.TITLE) {
            // Color title text
            title.setTextColor(UiUtils.findColorById(context, R.color.standout));
        } else {
            title.setTextColor((ColorStateList) title.getTag());
        }

        // Setup the author
        TextView author = (TextView) convertView.findViewById(R.id.book_list_item_author);
        // The tag holds the colors at index 0 and the typeface at index 1. Both are reset on every
        // bind, because an AUTHOR sort makes the text bold and standout-colored. A book with no
        // author gets empty text and no sort styling.
        if (author.getTag() == null) {
            author.setTag(new Object[] { author.getTextColors(), author.getTypeface() });
        }
        Object[] authorStyle = (Object[]) author.getTag();
        author.setTextColor((ColorStateList) authorStyle[0]);
        author.setTypeface((Typeface) authorStyle[1]);
        if (book.get_Author() == null) {
            author.setText("");
        } else {
            author.setText("by " + book.get_Author().get_Name());
            
            if (sortOption == SortOption.AUTHOR) {
                // Color author text
                author.setTextColor(UiUtils.findColorById(context, R.color.standout));
                author.setTypeface(author.getTypeface(), Typeface.BOLD);
            }
        }

        // Setup rating information. With a review, the user's own rating is shown
        // and the average rating and rating count follow in parentheses; otherwise
        // the book's average rating is shown.
        boolean myReviewIsValid = shelfBook != null && sortOption != SortOption.AVG_RATING;
        // The standout color string is looked up only when a sort is set. It goes into the font
        // tag around whichever field matches the sort.
        String colorStr = null;
        if (sortOption != null) {
            Resources r = context.getResources();
            colorStr = r.getString(R.string.color_standout);
        } else {
            colorStr = "";
        }
        
        List<String> strings = new ArrayList<String>();
        
        float avgRating = book.get_AverageRating();
        int numRatings = book.get_RatingsCount();
        String fields = "";
        // A negative average or count marks the value as absent, and its field is skipped. For
        // example, an average of 3.456 is shown as "3.46 avg rating".
        if (avgRating >= 0) {
            fields = String.format("%.2f avg rating", avgRating);
            if (sortOption == SortOption.AVG_RATING) {
                fields = String.format("<font color=\"%s\"><b>%s</b></font>", colorStr, fields);
            }
            
            if (!myReviewIsValid || numRatings >= 0) {
            }
            else {
                fields += ")";
            }
            
            strings.add(fields);
        }
        
        if (numRatings >= 0) {
            // %,d groups the digits, so 12345 becomes "12,345 ratings", while exactly one gives "1
            // rating".
            fields = String.format("%,d rating%s", numRatings, numRatings == 1 ? "" : "s");
            if (sortOption == SortOption.NUM_RATINGS) {
                fields = String.format("<font color=\"%s\"><b>%s</b></font>", colorStr, fields);
            }

            // This closes the parenthesis that the builder opens after the user's own rating.
            if (myReviewIsValid) {
                fields += ")";
            }
            
            strings.add(fields);
        }

        int year = book.get_YearPublished();
        // A year of zero or less is left out of the line.
        if (year > 0) {
            fields = String.format("publication year: %d", year);
            if (sortOption == SortOption.DATE_PUB) {
                fields = String.format("<font color=\"%s\"><b>%s</b></font>", colorStr, fields);
            }
            strings.add(fields);
        }
        
        StringBuilder builder = new StringBuilder();
        // The rating bar is written into the builder before the joined fields, so it leads the
        // line. With a review it draws the shelf rating and passes isSignedInUser through;
        // otherwise it draws the average with that flag false.
        if (myReviewIsValid) {
            GR.makeRatingBarIndicatorHtml(shelfBook.get_Rating(), builder, false, isSignedInUser);
            builder.append("&nbsp;&nbsp;");
            if (avgRating >= 0 || numRatings >= 0) {
                builder.append("(");
            }
        } else if (avgRating >= 0) {
            GR.makeRatingBarIndicatorHtml(avgRating, builder, false, false);
            builder.append("&nbsp;&nbsp;");
        }
        
        // Fields are separated by " - ", for example "3.46 avg rating - 12,345 ratings -
        // publication year: 1999".
        StringUtils.join(strings, " - ", builder);
        
        // Html.fromHtml turns the font and bold tags into spans and resolves the star images
        // through the drawable getter.
        CharSequence sequence = Html.fromHtml(builder.toString(), GR.getHtmlRateStarDrawableGetter(context), null);
        UiUtils.setText(convertView, R.id.book_list_item_info, sequence, TextView.BufferType.SPANNABLE);
        
        return convertView;
    }

}
