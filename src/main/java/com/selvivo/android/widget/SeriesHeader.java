/*
 * Header for a series page, built from the inflated series_header layout. It fills in a formatted
 * title, a line of work counts and a description cut to a maximum length, with a "more" view that
 * opens the full text. A null series is ignored, and the last series shown is kept so the click
 * handler can read its description.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.selvivo.R;
import com.selvivo.android.activity.FullTextActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Series;
import com.selvivo.android.util.GR;

import java.text.MessageFormat;

/**
 * The series info for the series show page header
 *
 */
public class SeriesHeader extends FrameLayout {
    private Series mSeries;
    private int mMaxChars;

    public SeriesHeader(Context context) {
        super(context);
        // The truncation limit is read from resources once, at construction.
        mMaxChars = context.getResources().getInteger(R.integer.max_chars_before_truncation);
        LayoutInflater.from(context).inflate(
                R.layout.series_header, this, true);
    }

    public void update(GoodActivity activity, Series series) {
        // A null series leaves whatever was shown before unchanged.
        if (null != series) {
            mSeries = series;
            update(activity);
        }
    }

    private void update(final GoodActivity activity) {
        // The formatted title is also used as the heading for the truncated text and for the
        // full-text screen.
        final String title = MessageFormat.format(
                getResources().getString(R.string.series_title_format), mSeries.getTitle());
        GoodTextView textView = (GoodTextView) findViewById(R.id.series_title);
        textView.setText(title);

        textView = (GoodTextView) findViewById(R.id.series_info);
        // The series work count and the primary work count are passed to MessageFormat as
        // arguments 0 and 1.
        textView.setText(MessageFormat.format(
                getResources().getString(R.string.series_info_format),
                mSeries.getSeriesWorkCount(), mSeries.getPrimaryWorkCount()));

        textView = (GoodTextView) findViewById(R.id.series_description);
        // The helper also receives the "more" view along with the text view, title and character
        // limit.
        GR.truncateExpandableText(activity, mSeries.getDescription(), title,
                mMaxChars, textView, findViewById(R.id.series_description_more));

        textView = (GoodTextView) findViewById(R.id.series_description_more);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is read from mSeries when the tap happens, and each update call
                // replaces this listener.
                FullTextActivity.startActivity(activity, title, mSeries.getDescription());
            }
        });
    }
}
