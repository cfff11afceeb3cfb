package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvivo.R;
import com.selvivo.kindle.ui.Html;

import java.util.ArrayList;
import java.util.List;

import com.selvivo.kindle.databinding.QualityMeterBinding;

/**
 * This widget shows how many books have been rated, as a meter of up to five stars
 */
public class QualityMeter extends LinearLayout {

    private static final int MAX_RATED = 5;
    /**
     * A count below 3 counts as poor quality.
     */
    private static final int NAG_THRESHOLD = 3;
    final int[] ACTIVATED = new int[]{android.R.attr.state_activated};
    final int[] DEACTIVATED = new int[]{-android.R.attr.state_activated};
    List<ImageView> meterViews = new ArrayList<>();
    private QualityMeterBinding qualityMeterBinding;
    private int booksRated = 0;

    public QualityMeter(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View meter = inflater.inflate(R.layout.quality_meter, this);

        qualityMeterBinding = QualityMeterBinding.bind(meter);

        meterViews.add(qualityMeterBinding.meterStepOne);
        meterViews.add(qualityMeterBinding.meterStepTwo);
        meterViews.add(qualityMeterBinding.meterStepThree);
        meterViews.add(qualityMeterBinding.meterStepFour);
        meterViews.add(qualityMeterBinding.meterStepFive);

        // Called with 0 against 0, so no star changes; only the summary text is set.
        setNumberOfBooksRated(booksRated);
    }

    // Updates the meter to go from old to new number of books rated
    private void updateMeter(int oldBooksRated, int newBooksRated) {
        // If they rated more books than we have, just show full
        if (newBooksRated >= MAX_RATED) {
            for (int i = 0; i < MAX_RATED; i++) {
                meterViews.get(i).setImageState(ACTIVATED, true);
            }
            return;
        }

        // Additive amount, so highlight the new stars
        for (int i = oldBooksRated; i < newBooksRated; i++) {
            // Stars between the old and new counts are lit, so stars below the old count stay as
            // they were.
            meterViews.get(i).setImageState(ACTIVATED, true);
        }

        // Subtractive amount, so remove the highlight from old stars
        for (int i = Math.min(oldBooksRated, MAX_RATED); i > newBooksRated; i--) {
            // i counts stars, so i - 1 is the index. The old count is capped at 5 first, so going
            // from 8 to 2 turns off indices 4, 3 and 2.
            meterViews.get(i - 1).setImageState(DEACTIVATED, true);
        }
    }

    private void updateString() {
        Resources res = getResources();
        // The count picks the plural form and is also formatted into the string.
        String text = res.getQuantityString(R.plurals.rated_books_count, booksRated, booksRated);

        qualityMeterBinding.ratedBooksTextView.setText(Html.fromHtml(text));
    }

    public int getNumberOfBooksRated() {
        return booksRated;
    }

    public boolean isPoorQuality() {
        return booksRated < NAG_THRESHOLD;
    }

    public void setNumberOfBooksRated(int booksRated) {
        // The meter needs the old count, so it must run before the field is overwritten.
        updateMeter(this.booksRated, booksRated);
        this.booksRated = booksRated;
        updateString();
    }

}
