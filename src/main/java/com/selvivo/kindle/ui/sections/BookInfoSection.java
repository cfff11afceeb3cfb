/*
 * Lays out a book's title, linked authors and rating block from values that newInstance copies out
 * of the Book into the arguments bundle. Nothing is fetched, so startDataLoad reports content at
 * once. onCreate injects the dependencies. getView inflates the layout, binds the view fields and
 * fills each one from the bundle. Because the values live in the arguments, they come back with
 * the fragment after a recreation.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.ButterKnife;

import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Book;
import com.google.android.flexbox.FlexboxLayout;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;

import java.util.Locale;

import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The top of the classic book page: the title, the authors (each opens its author), and the
 * average rating with the number of ratings and reviews.
 */
public class BookInfoSection extends SingleViewSection {
    private static final String KEY_TITLE = "book_title";
    private static final String KEY_CREDITS = "book_credits";
    private static final String KEY_AVG_RATING = "book_avg_rating";
    private static final String KEY_NUM_RATINGS = "book_num_ratings";
    private static final String KEY_NUM_REVIEWS = "book_num_reviews";

    CurrentProfileProvider currentProfileProvider;
    SiriusApolloClient siriusApolloClient;
    AnalyticsReporter analyticsReporter;
    WeblabManager weblabManager;
    AppConfig appConfig;

    /**
     * Bound by ButterKnife in getView and null until that bind has run.
     */
    TextView title;
    TextView author;
    AppCompatRatingBar avgRatingBar;
    TextView avgRatingText;
    TextView totalRatings;
    TextView totalReviews;
    View avgRatingContainer;
    FlexboxLayout seriesContainer;

    /**
     * Copies only the needed values out of the Book: the credits array as a Serializable and the
     * rating figures as primitives. book must be non-null, since its getters are called directly.
     */
    public static BookInfoSection newInstance(Book book, String displayTitle) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, displayTitle);
        args.putSerializable(KEY_CREDITS, book.getCredits());
        args.putFloat(KEY_AVG_RATING, book.getAvgRating());
        args.putInt(KEY_NUM_RATINGS, book.getNumRatings());
        args.putInt(KEY_NUM_REVIEWS, book.getNumReviews());
        BookInfoSection section = new BookInfoSection();
        section.setArguments(args);
        return section;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // Everything shown came with the book.
        onSectionDataLoaded(true);
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.bookpage_information, container, false);
        // The bind has to come before any of the view field writes below.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();

        title.setText(args.getString(KEY_TITLE));

        // Read back as the same Credit array type that newInstance stored.
        Credit[] credits = (Credit[]) args.getSerializable(KEY_CREDITS);
        // Author links report taps to the hosting activity when it implements
        // ResourceUriOnClickListener; otherwise BookUtils receives a null listener.
        ResourceUriOnClickListener authorListener = getActivity() instanceof ResourceUriOnClickListener
                ? (ResourceUriOnClickListener) getActivity() : null;
        author.setText(BookUtils.getByAuthorsLinked(container.getContext(), credits, authorListener));
        // Without LinkMovementMethod, clickable spans in a TextView do not react to taps, so the
        // author links would be inert.
        author.setMovementMethod(LinkMovementMethod.getInstance());

        int numRatings = args.getInt(KEY_NUM_RATINGS);
        int numReviews = args.getInt(KEY_NUM_REVIEWS);
        float avgRating = args.getFloat(KEY_AVG_RATING);
        // A book nobody rated yet shows no average.
        avgRatingContainer.setVisibility(numRatings > 0 ? View.VISIBLE : View.GONE);
        avgRatingBar.setRating(avgRating);
        // Formats two decimals in the device locale: an average of 3.456 shows as 3.46, or as 3,46
        // in a locale that uses a decimal comma.
        avgRatingText.setText(String.format(Locale.getDefault(), "%.2f", avgRating));
        // numRatings both picks the plural form and fills the number, so 1 and 250 each get the
        // form that num_ratings_plural defines for that quantity.
        totalRatings.setText(getResources().getQuantityString(R.plurals.num_ratings_plural, numRatings, numRatings));
        // Same scheme for reviews, with numReviews as both the quantity and the format argument.
        totalReviews.setText(getResources().getQuantityString(R.plurals.num_reviews_plural, numReviews, numReviews));

        // The book resource carries no series; the series row stays empty.
        seriesContainer.setVisibility(View.GONE);
        return view;
    }
}
