/*
 * Shows a progress bar with a percent label, with an option to hide its text label. The
 * constructor reads a hide-label flag from the ProgressWidget styled attributes. All three update
 * overloads funnel into update(int, boolean), which by default hides the widget when progress is
 * zero or negative.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.schema.Update;
import com.selvivo.util.UpdateUtils;

public class ProgressWidget extends LinearLayout {
    public ProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.progress_widget, this, true);

        // Parse attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressWidget);
        // Reads index 0 of the ProgressWidget styleable; the label stays visible when the
        // attribute is not set.
        boolean hideLabel = ta.getBoolean(0, false);
        if (hideLabel) {
            findViewById(R.id.progress_widget_label).setVisibility(GONE);
        }
        // Returns the TypedArray to the system for reuse, so it must not be read after this.
        ta.recycle();
    }

    public void update(Update update) {
        update(UpdateUtils.getProgress(update));
    }

    public void update(int progress) {
        update(progress, true);
    }

    /**
     * Example: progress 0 with hideIfInvalid false still shows the bar, empty, with 0 formatted
     * into the percent pattern.
     */
    public void update(int progress, boolean hideIfInvalid) {
        if (hideIfInvalid && progress <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            ProgressBar progressBar = (ProgressBar)findViewById(R.id.progress_widget_bar);
            progressBar.setProgress(progress);

            TextView percentTextView = (TextView)findViewById(R.id.progress_widget_percent);
            percentTextView.setText(
                    String.format(getContext().getString(R.string.progress_widget_percent_pattern),
                            progress));
        }
    }
}
