package com.selvivo.android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import androidx.collection.LruCache;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.AuthorActivity;
import com.selvivo.android.activity.BookRecommendActivity;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.SeriesActivity;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.cache.GoodreadsCacheManager;
import com.selvivo.android.cache.GoodreadsCacheUtils;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.BuyLink;
import com.selvivo.android.schema.Series;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.schema.Work;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.api.kcp.IsReadable;
import com.selvivo.api.kcp.KcpService;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Utilities for books.
 *
 */
public final class BookUtils {
    private static final String LOG_TAG = "BookUtils";

    // Size of the cache where the drawableIds will be cached.
    private static final int MAX_NUM_DRAWABLE_ID = 20;

    private static final String TAG_PARAM = "tag";
    private static final String STORE_SIGNED_OUT_TAG = "x_gr_and_bb_bp_sout";
    private static final String STORE_SIGNED_IN_TAG = "x_gr_and_bb_bp_sin";
    private static final String PREVIEW_SIGNED_OUT_TAG = "x_gr_and_preview_bp_sout";
    private static final String PREVIEW_SIGNED_IN_TAG = "x_gr_and_preview_bp_sin";
    private static final List<String> mRefTagExludedCountries;
    private static final Map<String, Integer> mMarketMap;

    // Cache of all the badges.
    private static final LruCache DRAWABLE_IDS_CACHE = new LruCache<String, Integer>(MAX_NUM_DRAWABLE_ID);

    static {
        List<String> exludedCountries = new ArrayList<String>();
        exludedCountries.add("us");
        exludedCountries.add("uk");
        exludedCountries.add("gb");
        mRefTagExludedCountries = Collections.unmodifiableList(exludedCountries);

        Map<String, Integer> marketMap = new HashMap<String, Integer>();
        marketMap.put("us", 20);
        marketMap.put("ca", 20);
        marketMap.put("uk", 21);
        marketMap.put("gb", 21);
        marketMap.put("in", 21);
        marketMap.put("br", 20);
        marketMap.put("it", 21);
        marketMap.put("es", 21);
        marketMap.put("fr", 21);
        marketMap.put("de", 21);
        mMarketMap = Collections.unmodifiableMap(marketMap);
    }

    /**
     * Generate a clickable span of list of authors for the given book.
     *
     * @param context The context of the caller.
     * @param book The book to get the authors of.
     * @return CharSequence containing the credits.
     */
    public static CharSequence generateCreditsString(GoodActivity context,
                                                     Book book) {
        return generateCreditsString(context, book, null);
    }

    /**
     * Generate a clickable string of list of authors for the given book with a custom onClickListener.
     *
     * @param context The context of the caller.
     * @param book The book to get the authors of.
     * @param customOnClickListener The custom OnClickListener to add.
     * @return CharSequence containing the credits.
     */
    public static CharSequence generateCreditsString(GoodActivity context, Book book,
            View.OnClickListener customOnClickListener) {
        List<Author> authors = book.getAuthors();
        // A null or empty author list returns null. This differs from the varargs overload, which
        // returns the empty-credits text.
        if (authors == null || authors.isEmpty()) {
          return null;
        }
        return generateCreditsString(context, customOnClickListener, authors.toArray(new Author[authors.size()]));
    }

    /**
     * Generate a clickable string for the given authors.
     *
     * @param context The context of the caller.
     * @param authors The authors to generate the string for.
     */
    public static CharSequence generateCreditsString(GoodActivity context,
                                                     Author ... authors)
    {
        return generateCreditsString(context, null, authors);
    }

    /**
     * Generate a clickable string for the given authors with a custom onClickListener
     *
     * @param context The context of the caller.
     * @param authors The authors to generate the string for.
     * @param customOnClickListener The custom OnClickListener to add
     */
    public static CharSequence generateCreditsString(
            final GoodActivity context,
            final View.OnClickListener customOnClickListener,
            Author ... authors)
    {
        // An empty varargs array yields the empty-credits text. A null array is not handled here.
        if (authors.length == 0) {
            return context.getString(R.string.book_utils_credits_empty);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(
                context.getString(R.string.book_utils_credits_opening));

        appendClickableAuthorName(context, authors[0], customOnClickListener, sb);

        if (authors.length > 1) {
            final String separator =
                    context.getString(R.string.book_utils_credits_separator);
            // The first and last authors are appended outside this loop.
            for (int j = 1; j < authors.length - 1; j++) {
                sb.append(separator);
                appendClickableAuthorName(context, authors[j], customOnClickListener, sb);
            }

            sb.append(context.getString(R.string.book_utils_credits_and));
            appendClickableAuthorName(context, authors[authors.length - 1], customOnClickListener, sb);
        }

        return sb;
    }

    private static void appendClickableAuthorName(final GoodActivity context, Author author,
            final View.OnClickListener customOnClickListener, SpannableStringBuilder sb) {

        final String authorName = author.get_Name();
        final String authorId = Integer.toString(author.get_Id());

        sb.append(authorName);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The custom listener runs first, and the author page is then opened regardless.
                if (customOnClickListener != null) {
                    customOnClickListener.onClick(widget);
                }
                AuthorActivity.startActivity(context, authorId);
            }

            @Override
            public void updateDrawState(TextPaint drawState) {
                super.updateDrawState(drawState);

                // We don't want to underline the clickable spans.
                drawState.setUnderlineText(false);
            }
        }, sb.length() - authorName.length(), sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Generate a clickable string for the given series works.
     *
     * @param context The context of the caller.
     * @param series The series works.
     */
    public static CharSequence generateSeriesString(GoodActivity context,
                                                    List<SeriesWork> series) {
        if (series == null || series.size() == 0) {
            return context.getString(R.string.book_utils_series_empty);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(
            R.string.book_utils_series_opening));
        String separator = context.getString(R.string.book_utils_series_separator);

        // Each title is followed by a separator, and the last one is removed below.
        for (SeriesWork s : series) {
            appendClickableSeriesName(context, s, sb);
            sb.append(separator);
        }

        // Remove trailing separator
        if (series.size() > 0) {
            sb.replace(sb.length() - separator.length(), sb.length(), "");
        }

        return sb;
    }

    private static void appendClickableSeriesName(final GoodActivity context,
            final SeriesWork seriesWork, SpannableStringBuilder sb) {
        final Series s = seriesWork.getSeries();

        final String title;
        final String startPoint = seriesWork.getUserPosition();
        // A blank user position shows the plain series title. Otherwise the position is formatted
        // in with the title.
        if (StringUtils.isBlank(startPoint)) {
            title = s.getTitle();
        } else {
            title = MessageFormat.format(
                    context.getString(R.string.book_utils_series_title_position),
                    s.getTitle(), startPoint);
        }

        sb.append(title);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SeriesActivity.startActivity(context, s.getId());
            }

            @Override
            public void updateDrawState(TextPaint drawState) {
                super.updateDrawState(drawState);

                // We don't want to underline the clickable spans.
                drawState.setUnderlineText(false);
            }
        }, sb.length() - title.length(), sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Display the average rating as text (stars)
     *
     * @param activity the activity
     * @param book book to display, that must contain work rating or book rating.
     * @return the rating as HTML with stars, or the no-rating text.
     */
    public static Spanned generateAverageRatingSpan(final GoodActivity activity, final Book book) {
        //display by default the rating count.
        return generateAverageRatingSpan(activity, book, true);
    }

    /**
     * Display the average rating as text (stars)
     *
     * @param activity the activity
     * @param book book to display, that must contain work rating or book rating.
     * @param displayRatingCount display or not the rating count.
     * @return the rating as HTML with stars, or the no-rating text.
     */
    public static Spanned generateAverageRatingSpan(final GoodActivity activity, final Book book, boolean displayRatingCount) {
        Spanned ratingText;
        final StringBuilder starRatingHtml = new StringBuilder();
        int ratingCount = 0;
        float rating = 0;

        Work work = book.getWork();
        if (work != null) {
            ratingCount = work.get_RatingsCount();
        }

        // When the work has ratings, the average is taken from the work's sum and count. For
        // example, a sum of 45 over 10 ratings gives 4.5. The float multiply keeps integer
        // division from truncating that to 4. If ratingCount is positive, work was non-null above.
        if (ratingCount > 0) {
            rating  = 1.f * work.get_RatingsSum() / ratingCount;
        } else {
            // Fall back to the book's own rating.
            ratingCount = book.get_RatingsCount();
            rating = book.get_AverageRating();
        }

        // A count of zero from both the work and the book shows the no-rating text, even if the
        // book reports a nonzero average.
        if (ratingCount > 0) {
            String stringTemplate;
            // Generate the HTML string
            if (displayRatingCount) {
                stringTemplate = activity.getString(R.string.average_rating_with_count_template);
                // The third argument is the plural suffix. It is "" for exactly one rating, giving
                // "1 rating", and "s" otherwise, giving "3 ratings".
                stringTemplate = String.format(stringTemplate, rating,
                        ratingCount, ratingCount != 1 ? "s" : "");
            } else {
                stringTemplate = activity.getString(R.string.average_rating_template);
                stringTemplate = String.format(stringTemplate, rating);
            }

            // Stars are drawn only for a non-negative rating. The text template is appended either
            // way.
            if (rating >= 0) {
                GR.makeRatingBarIndicatorHtml(rating, starRatingHtml, false, false);
            }

            // Append the rating text after the star HTML.
            starRatingHtml.append(stringTemplate);
            final String htmlToBeRendered = starRatingHtml.toString();

            // The drawable getter supplies the star images referenced by the HTML built above.
            ratingText = Html.fromHtml(htmlToBeRendered, GR.getHtmlRateStarDrawableGetter(activity), null);
        } else {
            ratingText = Html.fromHtml(activity.getString(R.string.no_rating));
        }

        return ratingText;
    }

    /**
     * Set the book details module for a Book.
     *
     * @param activity the activity context
     * @param book the book to populate details about
     * @param includeRatings whether or not to include user ratings
     * @param includeExtras whether to include extras: publication date, isbn, # of pages
     *
     * @return the view with populated book details
     */
    public static ViewGroup makeBookDetailsView(GoodActivity activity,
                                                Book book,
                                                boolean includeRatings,
                                                boolean includeExtras) {
        return makeBookDetailsView(activity, book, includeRatings, includeExtras, false);
    }
    /**
     * Set the book details module for a Book.
     *
     * @param activity the activity context
     * @param book the book to populate details about
     * @param includeRatings whether or not to include user ratings
     * @param includeExtras whether to include extras: publication date, isbn, number of pages
     * @param isBookShowPage whether to include Share button and badges
     *
     * @return the view with populated book details
     */
    public static ViewGroup makeBookDetailsView(GoodActivity activity,
                                                Book book,
                                                boolean includeRatings,
                                                boolean includeExtras,
                                                boolean isBookShowPage) {
        return makeBookDetailsView(activity, book, includeRatings, includeExtras, isBookShowPage, false);
    }

    /**
     * Set the book details module for a Book.
     *
     * @param activity the activity context
     * @param book the book to populate details about
     * @param includeRatings whether or not to include user ratings
     * @param includeExtras whether to include extras: publication date, isbn, number of pages
     * @param isBookShowPage whether to include Share button and badges
     * @param smallImageSize whether the small book image should be used
     *
     * @return the view with populated book details
     */
    public static ViewGroup makeBookDetailsView(GoodActivity activity,
                                                Book book,
                                                boolean includeRatings,
                                                boolean includeExtras,
                                                boolean isBookShowPage, boolean smallImageSize) {
        return makeBookDetailsView(activity, book, true, includeRatings, includeExtras, isBookShowPage, smallImageSize);
    }

    public static ViewGroup makeBookDetailsView(GoodActivity activity,
            Book book,
            boolean linkBook,
            boolean includeRatings,
            boolean includeExtras,
            boolean isBookShowPage,
            boolean smallImageSize) {
        ViewGroup content = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.book_details_module, null);
        return populateBookDetailsView(activity, content, book, linkBook, includeRatings, includeExtras, isBookShowPage, smallImageSize);
    }

    /**
     * Populate book details for a Book.
     *
     * @param activity the activity
     * @param view the container view
     * @param book the book
     * @param linkBook whether the title and cover image should launch the book
     * @param includeRatings whether or not to include user ratings
     * @param includeExtras whether to include extras: publication date, isbn, number of pages
     * @param isBookShowPage whether to include Share button and badges
     * @param smallImageSize whether the small or large book image should be used
     *
     * @return the view with populated book details
     */
    public static ViewGroup populateBookDetailsView(GoodActivity activity,
                                                ViewGroup view,
                                                Book book,
                                                boolean linkBook,
                                                boolean includeRatings,
                                                boolean includeExtras,
                                                boolean isBookShowPage,
                                                boolean smallImageSize) {
        populateBookBasics(activity, book, view,
                R.id.book_details_cover_image,
                0,
                isBookShowPage? R.id.book_details_cover_badge : 0,
                R.id.book_details_title,
                R.id.book_details_author,
                includeRatings? R.id.book_average_rating_text : 0,
                smallImageSize? BookCoverSize.SMALL : BookCoverSize.LARGE, linkBook, true);

        if (includeExtras) {
            String extras = getBookExtras(book, activity);
            // The extras view stays in its layout-defined visibility when there is nothing to
            // show.
            if (extras.length() != 0) {
                TextView extrasView = UiUtils.findViewById(view, R.id.book_basics_extras);
                extrasView.setText(extras);
                extrasView.setVisibility(View.VISIBLE);
            }
        }

        if (isBookShowPage) {
            final Author author = book.get_Author();

            View shareButton = UiUtils.makeVisible(view, R.id.share_button);
            shareButton.setOnClickListener(makeShareMenuOnClick(activity, book, author));
        }

        return view;
    }

    /**
     * Get the extras portion of the book display: date published, isbn, pages, etc.
     *
     * This is placed under the description in the book details module
     *
     * @param book the book for which we get the extras
     * @param activity the activity for which the data will be displayed
     *
     * @return A string containing all of the information that's defined
     */
    public static String getBookExtras(Book book, GoodActivity activity) {
        StringBuilder extras = new StringBuilder();
        if(book.get_Pages() > 0) {
            extras.append(
                MessageFormat.format(
                    activity.getString(R.string.book_stats_pages),
                    book.get_Pages()));
        }
        // month field is internally 0-based
        int month = book.get_MonthPublished() - 1;
        int day = book.get_DayPublished();
        int year = book.get_YearPublished();
        // The calendar is built before the fields are checked. It is only read in the branches
        // where month >= 0 and year > 0, so a missing month (0, giving -1) never reaches
        // getDisplayName.
        Calendar realDate = new GregorianCalendar(year, month, day > 0 ? day : 1);
        if(month >= 0 && day > 0 && year > 0) {
             extras
                 .append(
                     MessageFormat.format(
                         activity.getString(R.string.book_utils_publish_month_day_year),
                         realDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()),
                         day,
                         year))
                 .append("\n");
        } else if(month >= 0 && year > 0) {
            extras
                .append(
                    MessageFormat.format(
                        activity.getString(R.string.book_utils_publish_month_year),
                        realDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()),
                        year))
                .append("\n");
        } else if(year > 0) {
            extras.append(
                MessageFormat.format(
                    activity.getString(R.string.book_utils_publish_year), year))
                .append("\n");
        }

        // Show ISBN13 in place of ISBN10 if available.
        String isbn13 = StringUtils.trimOrNullForBlank(book.get_Isbn13());
        if (isbn13 != null) {
            extras.append("ISBN13: ").append(isbn13).append("\n");
        } else {
            String isbn10 = StringUtils.trimOrNullForBlank(book.get_Isbn());
            if (isbn10 != null) {
                extras.append("ISBN: ").append(isbn10).append("\n");
            }
        }

        // Drops the last character of the text, intended as the trailing newline. An empty builder
        // returns "".
        return extras.substring(0, extras.length() > 0 ? extras.length() - 1 : extras.length());
    }

    /**
     * Set the book basics for a Book.
     *
     * @param activity the activity context
     * @param book the book to populate details about
     * @param view the parent view of the book basics
     * @param coverId the view id for the book cover
     * @param titleId the view id for the book title
     * @param ratingId the view id for the rating
     * @param linkBook whether the title and cover image should launch the book
     * @param linkAuthor whether the author name should launch the author
     *
     * @return the view with populated book
     */
    public static ViewGroup populateBookBasics(GoodActivity activity,
            Book book, ViewGroup view, int coverId, int thumbnailId,
            int titleId, int authorId, int ratingId, BookCoverSize size, boolean linkBook, boolean linkAuthor) {

        return populateBookBasics(activity, book, view, coverId, thumbnailId, 0, titleId, authorId, ratingId, size, linkBook, linkAuthor);
    }

    public static ViewGroup populateBookBasics(GoodActivity activity,
            Book book, ViewGroup view, int coverId, int thumbnailId, int badgeId,
            int titleId, int authorId, int ratingId, BookCoverSize size, boolean linkBook, boolean linkAuthor) {

        ImageView cover = UiUtils.findViewById(view, coverId);
        ImageView badgeView = null;

        // A badge id of 0 or android.R.id.empty means no badge view, and badgeView stays null.
        if (badgeId > 0 && badgeId != android.R.id.empty) {
            badgeView = UiUtils.findViewById(view, badgeId);
        }

        TextView title = UiUtils.findViewById(view, titleId);
        TextView author = UiUtils.findViewById(view, authorId);
        // A rating id of 0 means no rating view, so the rating text is skipped.
        TextView rating = ratingId > 0 ? UiUtils.findViewById(view, ratingId) : null;

        populateBookBasics(
                activity,
                book,
                cover,
                badgeView,
                title,
                author,
                rating,
                size,
                linkBook,
                linkAuthor);
        return view;
    }

    public static final CharSequence getMultiAuthorDisplayString(final GoodActivity activity, Book book, boolean linkAuthor) {
        final List<Author> authors = book.getAuthors();
        CharSequence displayString;
        // The application context is used only for resource strings. Click handlers still use the
        // activity.
        final Context ctx = activity.getApplicationContext();

        if (authors == null || authors.size() == 0) {
            displayString = ctx.getResources().getString(R.string.no_authors);
        } else {
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            String authorSeparator = ctx.getResources().getString(R.string.author_separator);

            for (final Author author : authors) {
                // The separator goes before every author except the first, so no trailing
                // separator appears.
                if (builder.length() > 0) {
                    builder.append(authorSeparator);
                }
                final String authorName = author.get_Name();
                if (linkAuthor) {
                    final SpannableStringBuilder singleAuthorText = new SpannableStringBuilder(authorName);
                    singleAuthorText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            AuthorActivity.startActivity(
                                    activity,
                                    Integer.toString(author.get_Id()));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);

                            // We don't want to underline the clickable spans.
                            ds.setUnderlineText(false);
                            // Linked author names are drawn bold and without underline.
                            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
                        }
                    }, 0, authorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(singleAuthorText);
                } else {
                    builder.append(authorName);
                }
            }

            displayString = builder;
        }

        return displayString;
    }

    /**
     * Set the book basics for a Book.
     *
     * @param activity the activity context
     * @param book the book to populate details about
     * @param cover the view for the book cover
     * @param badgeView the view for the book badges
     * @param titleView the view for the book title
     * @param ratingView the view for the rating
     * @param linkBook whether the title and cover image should launch the book
     * @param linkAuthor whether the author name should launch the author
     */
    public static void populateBookBasics(final GoodActivity activity,
                                          final Book book,
                                          ImageView cover,
                                          ImageView badgeView,
                                          TextView titleView,
                                          TextView authorView,
                                          TextView ratingView,
                                          BookCoverSize size,
                                          boolean linkBook,
                                          boolean linkAuthor) {
        GR.asyncLoadBookCover(book, size, cover);

        // When no badge view is given, nothing is hidden or shown.
        if (book instanceof Book && badgeView != null) {
            setCoverBadge(book, badgeView);

        } else if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
        titleView.setText(book.get_Title().trim());
        if(linkBook) {
            View.OnClickListener bookLink = BookShowActivity.createOnClickListenerForBook(activity, book);
            GR.linkify(activity, titleView, bookLink);
            cover.setOnClickListener(bookLink);
        }

        final Author author = book.get_Author();
        // The author text is only set when the book has a primary author, even though the text
        // lists all authors from getAuthors().
        if (author != null) {
            authorView.setText(getMultiAuthorDisplayString(activity, book, linkAuthor));
            // LinkMovementMethod is needed for the ClickableSpans in the author text to receive
            // taps.
            authorView.setMovementMethod(LinkMovementMethod.getInstance());

        }

        if (ratingView != null) {
            ratingView.setText(generateAverageRatingSpan(activity, book), TextView.BufferType.SPANNABLE);
            ratingView.setVisibility(View.VISIBLE);
        }
    }

    private static void setCoverBadge(Book book, ImageView badgeView) {
        String badgeResourceName = book.getBadgeResourceName();
        int imageResourceId = 0;

        if (!StringUtils.isNullOrEmpty(badgeResourceName) && badgeView != null) {
            // The cache maps resource names to drawable ids, so getIdentifier, a reflective
            // lookup, runs once per name. Up to MAX_NUM_DRAWABLE_ID names are kept.
            Object testCache = DRAWABLE_IDS_CACHE.get(badgeResourceName);

            if (testCache instanceof Integer) {
                imageResourceId = ((Integer) testCache).intValue();
            } else {
                Context ctx = badgeView.getContext();
                imageResourceId = ctx.getResources().getIdentifier(badgeResourceName, "drawable", ctx.getPackageName());
                // A failed lookup returns 0 and is cached too, so a missing drawable is not looked
                // up again.
                DRAWABLE_IDS_CACHE.put(badgeResourceName, new Integer(imageResourceId));
            }
        }

        // An id of 0 means no badge name or no such drawable, and the badge is hidden.
        if (imageResourceId <= 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setImageResource(imageResourceId);
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    private static View.OnClickListener makeShareMenuOnClick(
            final GoodActivity activity,
            final Book book,
            final Author author) {
        return new View.OnClickListener() {
          public void onClick(View v) {
            Tracker.trackEvent("book", "share_chooser");
            // Create the list of the choices
            final List<Map<String, Object>> choices =
                new ArrayList<Map<String, Object>>();

            Map<String, Object> choice;

            choice = new HashMap<String, Object>(2);
            // Keys "icon", "text1" and "text2" must match the from-array passed to the adapter
            // below.
            choice.put("icon", R.drawable.icon);
            choice.put("text1", "Recommend");
            choice.put("text2", "to a friend on Goodreads");
            choices.add(choice);

            choice = new HashMap<String, Object>(2);
            choice.put("icon", R.drawable.share_icon);
            choice.put("text1", "Share");
            choice.put("text2", "using another app");
            choices.add(choice);

            // Configure the dialog with the list of choices.
            final GrandDialog.Builder builder = new GrandDialog.Builder(activity);
            builder.setTitle(R.string.share_book_title);
            builder.setNegativeText(R.string.button_cancel);

            builder.setListAdapter(new GrandDialog.SimpleAdapter(
                    activity,
                    choices,
                    R.layout.simple_list_item_icon_text2,
                    new String[] {"icon", "text1", "text2"},
                    new int[] {android.R.id.icon, android.R.id.text1, android.R.id.text2}
            ));
            builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
                public void onItemClick(GrandDialog dialog, int which) {
                    // The index follows the order of the choices list: 0 is Recommend, and any
                    // other index is Share.
                    if (which == 0) {
                        BookRecommendActivity.startActivityForBook(activity, book);
                    } else {
                        doAndroidSendShare(activity, book, author);
                    }
                }
            });
            builder.show();
          }
        };
      }

    /**
     * Passes a share intent using the SEND action to the activity.
     */
    private static void doAndroidSendShare(GoodActivity activity,
            Book book, Author author) {
      String shareSubject = book.get_Title();
      String shareBody =
          activity.getResources().getString(
              R.string.share_book_text,
              book.get_Title(),
              author != null ? author.get_Name()
                      : getMultiAuthorDisplayString(activity, book, false).toString(),
              book.getLink());
      String chooserTitle =
          activity.getResources().getString(R.string.share_book_title);
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
      sendIntent.setType("text/plain");
      GR.startActivity(activity, Intent.createChooser(sendIntent, chooserTitle));
      Tracker.trackEvent("book", "share", book.get_Id());
    }

    /**
     * Returns true if the Android version is 4.0 (API 14) or above, where book previews
     * are supported.
     */
    public static boolean isBookPreviewSupported() {
        // Previews require API 14 (ICE_CREAM_SANDWICH) or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return true;
        }

        return false;
    }

    /**
     * Returns a store url that when loaded takes the user to the store app page
     */
    public static String getAmazonStoreUrl(Book book) {
        if (book == null) {
            return null;
        } else {
            Uri.Builder uriBuilder = Uri.parse("http://www.amazon.com/gp/mas/dl/android").buildUpon();
            // The store ref tag goes under TAG_PARAM only when non-blank.
            uriBuilder.appendQueryParameter("asin", book.getKindleAsin());

            String refTag = getStoreRefTag(book);
            if (!StringUtils.isBlank(refTag)) {
                uriBuilder.appendQueryParameter(TAG_PARAM, refTag);
            }

            return uriBuilder.build().toString();
        }
    }

    /**
     * Returns the default buy link to use when a single link needs to be used.
     */
    public static BuyLink getDefaultStoreLink(Book book) {
        if (book == null) {
            return null;
        }

        List<BuyLink> buyLinks = book.getBuyLinks();

        if (buyLinks == null || buyLinks.size() < 1) {
            return null;
        } else {
            // The first buy link is the default. A null or empty list gives null.
            return buyLinks.get(0);
        }
    }

    /**
     * Construct a URL for a buying the given {@link Book} from the {@link BuyLink}
     *
     * @param link Buy link for the bookstore
     * @param book Book to buy
     * @return URL String to launch
     */
    public static String getStoreUrl(BuyLink link, Book book) {
        if (link == null || book == null) {
            return null;
        }

        String refTag = getStoreRefTag(book);

        Uri.Builder uriBuilder = Uri.parse(link.getLink()).buildUpon();
        // The book id and, when present, the ref tag under "source" are added to the link's own
        // URL. Existing query parameters are kept.
        uriBuilder.appendQueryParameter("book_id", book.getId());
        if(!StringUtils.isBlank(refTag)) {
            uriBuilder.appendQueryParameter("source", refTag);
        }

        return uriBuilder.build().toString();
    }

    /**
     * Display a dialog with the list of buy links for the book.
     *
     * @param activity Current activity
     * @param book Book to buy
     * @param trackingCategory Category for the buy set show, null for no tracking.
     */
    public static void showStorePicker(final GoodActivity activity, final Book book,
            final String trackingCategory) {
        if (book == null) {
            return;
        }

        if (trackingCategory != null) {
            Tracker.trackEvent(trackingCategory, "store_chooser", book.getId());
        }

        final List<BuyLink> buyLink = book.getBuyLinks();

        final GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle(R.string.store_picker_dialog_title);
        builder.setCancelable(true);
        builder.setNegativeText(R.string.button_cancel);
        builder.setListAdapter(
                new GrandDialog.ArrayAdapter<BuyLink>(activity,
                        R.layout.store_list_item, buyLink, true) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        UiUtils.setText(view, R.id.store_name, getItem(position).getName());
                        return view;
                    }
        });
        builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {

            public void onItemClick(GrandDialog dialog, int which) {
                // The index selects from the same list shown in the adapter, so the two must stay
                // the same object.
                BuyLink bookLink = buyLink.get(which);

                if (bookLink != null && trackingCategory != null) {
                    Tracker.trackEvent(trackingCategory,
                            "buy_" + bookLink.getName(), book.getId());
                }

                // getStoreUrl returns null when bookLink is null.
                GR.launchUrlInGrBrowser(activity, getStoreUrl(bookLink, book));
            }
        });

        builder.show();
    }


    /**
     * Returns the URL bookshow reference tag for previewing the book. This will have the signed in
     * or out parameter as well as the market for this book.
     */
    public static String getPreviewRefTag(Book book) {
        // The signed-in state picks the base tag at call time, so the tag reflects the current
        // authentication.
        return getRefTag(book, GoodreadsApi.isAuthenticated() ? PREVIEW_SIGNED_IN_TAG : PREVIEW_SIGNED_OUT_TAG);
    }

    /**
     * Returns the URL bookshow reference tag for placing a store link. This will have the signed in
     * or out parameter as well as the market for this book.
     */
    public static String getStoreRefTag(Book book) {
        return getRefTag(book, GoodreadsApi.isAuthenticated() ? STORE_SIGNED_IN_TAG : STORE_SIGNED_OUT_TAG);
    }

    /**
     * Constructs the reference tag for the given book.
     *
     * @param book The book to construct the ref tag for.
     * @param baseTag Base string for the tag (ex x_gr_and_bb_bp_sin)
     * @return The ref tag, or null if the book is null
     */
    private static String getRefTag(Book book, String baseTag) {
        if (book == null) {
            return null;
        }

        // The tag is built as baseTag, then "_" plus the country for countries not in the excluded
        // list, then "-" plus the market number when one is mapped. With the store signed-in base:
        // "us" gives base + "-20", "ca" gives base + "_ca-20", "gb" gives base + "-21", and a
        // country with no mapping such as "jp" gives base + "_jp". A blank country code leaves
        // just the base tag.
        StringBuilder tagBuilder = new StringBuilder(baseTag);
        String countryCode = book.getCountryCode();

        if (!StringUtils.isBlank(countryCode)) {
            // Lowercased so the lookups match the lowercase keys in both tables. toLowerCase()
            // uses the default locale.
            countryCode = countryCode.toLowerCase();
            if (!mRefTagExludedCountries.contains(countryCode)) {
                tagBuilder.append("_").append(countryCode);
            }

            Integer digitId = mMarketMap.get(countryCode);
            if (digitId != null) {
                tagBuilder.append("-").append(digitId);
            }
        }

        return tagBuilder.toString();
    }

    /**
     * Get a {@link Book} with id = <code>bookId</code> as a complete object, using the default cache policy.
     *
     * @param bookId
     *            id of the book
     * @param tracker
     *            tracker for logging rich web logs
     * @return book
     */
    public static Book getBook(String bookId, SurfaceTracker tracker) throws Exception {
        // The default overload always requests reviews page 1 with no origin, so it can be served
        // from the cache.
        return getBook(bookId, 1, null, tracker, CachePolicy.DEFAULT);
    }

    /**
     * Get a book from the cache if available and the cache policy allows, otherwise call the server.
     *
     * @param bookId
     *            id of the book
     * @param reviewsPage
     *            page to return for
     * @param origin
     *            an origin identifier
     * @param tracker
     *            tracker for logging rich web logs
     * @return book
     */
    public static Book getBook(String bookId, int reviewsPage, String origin,
            SurfaceTracker tracker, CachePolicy cachePolicy) throws Exception {
        Book book;
        // The cache is consulted only for the first reviews page, because only first-page results
        // are ever stored (see below). With NO_CACHE the server is always called.
        if (CachePolicy.NO_CACHE != cachePolicy && reviewsPage == 1) {
            String key = GoodreadsCacheUtils.getKey(Book.class, bookId);
            book = (Book) GoodreadsCacheManager.getResource(key);

            // CACHE_ONLY returns whatever the cache holds, including null, and never reaches the
            // server.
            if (CachePolicy.CACHE_ONLY == cachePolicy || book != null) {
                return book;
            }
        }

        book = GoodreadsApi.bookShow(bookId, reviewsPage, origin, tracker);
        // The book is marked complete before it is cached, so later cache hits return a complete
        // book.
        book.setIsComplete(true);
        // Only first-page results are cached, keeping the cached entry consistent with what a
        // page-1 lookup expects.
        if (book.isCacheable() && reviewsPage == 1) {
            GoodreadsCacheManager.addResource(book);
        }

        return book;
    }

    /**
     * Call the KCP to see if the book can be previewed on the Kindle  API.If this is going to be readable then the method will
     * also return the preview URL with the market specific reference tags.
     *
     * @param book The book to get the preview URL for.
     * @return Preview URL to view the book or null if the item is not readable.
     */
    public static String getKindlePreviewUrl(Book book) {
        if (book == null || StringUtils.isBlank(book.getKindleAsin())) {
            return null;
        }

        String previewUrl = null;
        String key = GoodreadsCacheUtils.getKey(IsReadable.class, book.getKindleAsin());

        IsReadable isReadableResponse;

        isReadableResponse = (IsReadable) GoodreadsCacheManager
                .getResource(key);

        // execute() makes a blocking network call on the calling thread, so callers must not
        // invoke this from the main thread when the response is not cached. Any failure is logged
        // and treated as "not readable", so the method returns null rather than throwing.
        if (isReadableResponse == null) {
            Call<IsReadable> kindleRequest = KcpService.getInstance().api().isReadable(book.getKindleAsin(), book.getMarketplaceId(), "YOUR_KCP_APP_ID");

            try {
                Response<IsReadable> bookCall = kindleRequest.execute();
                isReadableResponse = bookCall != null ? bookCall.body() : null;
            } catch (Exception e) {
                isReadableResponse = null;
                Log.w(LOG_TAG, "Failed to get preview URL", e);
            }
        }

        if (isReadableResponse != null) {
            previewUrl = isReadableResponse.getPreviewUrl();
        }

        // A blank or missing preview URL is returned as is. The ref tag is only appended to a
        // usable URL.
        if (!StringUtils.isBlank(previewUrl)) {
            Uri previewUri = Uri.parse(previewUrl);
            String previewTag = getPreviewRefTag(book);

            if (!StringUtils.isBlank(previewTag)) {
                previewUri = previewUri.buildUpon().appendQueryParameter(TAG_PARAM, previewTag).build();
            }

            previewUrl = previewUri.toString();
        }

        // The response is put back into the cache whether it came from the server or from the
        // cache. Null responses, from a failed call or an empty body, are never cached, so the
        // next call asks the server again.
        if (isReadableResponse != null) {
            GoodreadsCacheManager.addResource(isReadableResponse);
        }

        return previewUrl;
    }

    private BookUtils() {}
}
