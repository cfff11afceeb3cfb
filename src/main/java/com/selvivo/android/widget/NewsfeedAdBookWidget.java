/*
 * Shows the book promoted by a newsfeed ad: cover image, title, credits, average rating and shelf
 * control. update() hides the whole widget when there is no placement or the ad has no book.
 * Otherwise it fills each child view and attaches listeners that record a click against the
 * placement's native ad, each tagged with the part that was tapped. The image, the shelf widget
 * and the title link share one book origin tag. setGoodActivity must be called first, because
 * every child and listener is handed the stored activity.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.ad.NewsfeedAdMetricsUtils;
import com.selvivo.model.Book;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public class NewsfeedAdBookWidget extends LinearLayout {
    /**
     * Origin passed to the image widget, the shelf widget and the book page opened from the title.
     */
    private static final String BOOK_ORIGIN_TAG = "gr_android.newsfeed.ad";

    private GoodActivity mActivity;

    public NewsfeedAdBookWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.newsfeed_ad_book_widget, this, true);
    }

    public void setGoodActivity(GoodActivity activity) {
        mActivity = activity;
    }

    private GoodActivity getGoodActivity() {
        return mActivity;
    }

    public void update(NewsfeedAdPlacement newsfeedAdPlacement) {
        if (newsfeedAdPlacement == null) {
            setVisibility(View.GONE);
            return;
        }

        // Read once and captured by the click listeners below, which record clicks against this
        // ad.
        final NativeCustomTemplateAd dfpAd = newsfeedAdPlacement.getDfpAd();
        final Book book = newsfeedAdPlacement.getNewsfeedAd().getBook();
        if (book == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        AsyncImageWidget imageWidget = (AsyncImageWidget)findViewById(R.id.book_widget_image);
        imageWidget.setGoodActivity(getGoodActivity());
        imageWidget.setBookOrigin(BOOK_ORIGIN_TAG);
        // Each child gets its own click type, so the recorded clicks tell image, title, author,
        // shelf button and caret apart.
        imageWidget.update(book, NewsfeedAdMetricsUtils.getClickRecordListener(getGoodActivity(),
                                                                               dfpAd,
                                                                               NewsfeedAdMetricsUtils.ClickType.BOOK_IMAGE));

        GoodTextView titleTextView = (GoodTextView)findViewById(R.id.book_widget_title);
        titleTextView.setGoodActivity(getGoodActivity());
        titleTextView.setText(book.get_Title());
        titleTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is recorded before the book page is opened.
                NewsfeedAdMetricsUtils.recordClick(getGoodActivity(), dfpAd,
                                                   NewsfeedAdMetricsUtils.ClickType.BOOK_TITLE);
                BookShowActivity.startActivityForBook(getGoodActivity(),
                                                      book.get_BookId(),
                                                      BOOK_ORIGIN_TAG);
            }
        });

        TextView creditTextView = (TextView)findViewById(R.id.book_widget_credit);
        // The listener passed here records an author-name click; the credits string is built with
        // it by BookUtils.
        creditTextView.setText(BookUtils.generateCreditsString(
                getGoodActivity(),
                book,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsfeedAdMetricsUtils.recordClick(getGoodActivity(), dfpAd,
                                                           NewsfeedAdMetricsUtils.ClickType.AUTHOR_NAME);
                    }
                }));
        creditTextView.setVisibility(VISIBLE);

        TextView averageRatingView = (TextView)findViewById(R.id.book_widget_average_rating);
        averageRatingView.setText(
                BookUtils.generateAverageRatingSpan(getGoodActivity(), book, false),
                TextView.BufferType.SPANNABLE);
        averageRatingView.setVisibility(VISIBLE);

        ShelfWidget shelfWidget = (ShelfWidget)findViewById(R.id.shelf_widget);
        shelfWidget.setGoodActivity(getGoodActivity());
        shelfWidget.setBookOrigin(BOOK_ORIGIN_TAG);
        shelfWidget.setVisibility(VISIBLE);
        shelfWidget.update(book, NewsfeedAdMetricsUtils.getClickRecordListener(getGoodActivity(),
                                                                               dfpAd,
                                                                               NewsfeedAdMetricsUtils.ClickType.WTR_BUTTON));
    }
}
