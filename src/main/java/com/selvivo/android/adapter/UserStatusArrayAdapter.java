/*
 * Lists reading-progress updates, each showing a date and an optional page, percent and comment.
 * Each row opens the update through ReviewShowActivity, which receives the status together with
 * the bookOrigin string given at construction.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.DateUtils;
import com.selvivo.util.StringUtils;

import java.util.List;

public class UserStatusArrayAdapter extends ArrayAdapter<UserStatus> {

    private GoodActivity mActivity;
    /**
     * Passed unchanged to each row's click listener.
     */
    private String bookOrigin;

    public UserStatusArrayAdapter(GoodActivity ctx, List<UserStatus> items, String bookOrigin)
    {
        super(ctx, 0, items);

        mActivity = ctx;
        this.bookOrigin = bookOrigin;
    }

    @Override
    public View getView(int pos, View row, ViewGroup parent)
    {
        UserStatus userStatus = getItem(pos);
        // A new row is inflated on every call and any recycled row is ignored, so no visibility
        // state carries over between items.
        View view = LayoutInflater.from(mActivity).
            inflate(R.layout.reading_progress_entry, null);
        // The position is stored as the row's tag.
        view.setTag(Integer.valueOf(pos));

        // reading date
        String s = DateUtils.formatDateDefault(userStatus.getUpdatedAt());
        // If the updated time formats to null or an empty string, the creation time is used
        // instead.
        if (StringUtils.isNullOrEmpty(s)) {
            s = DateUtils.formatDateDefault(userStatus.getCreatedAt());
        }

        UiUtils.setText(view, R.id.reading_progress_date, s);

        // page number
        if (StringUtils.isBlank(userStatus.getPage())) {
            UiUtils.makeGone(view, R.id.reading_progress_page);
        }
        else {
            // For example, a page of "120" shows "Page 120". A blank page hides the field.
            s = "Page " + userStatus.getPage();
            UiUtils.setText(view, R.id.reading_progress_page, s);
            UiUtils.makeVisible(view, R.id.reading_progress_page);
        }

        // percent complete
        if (StringUtils.isBlank(userStatus.getPercent())) {
            UiUtils.makeGone(view, R.id.reading_progress_percent);
        }
        else {
            // For example, a percent of "45" shows " (45%)" next to the page.
            s = " (" + userStatus.getPercent() + "%)";
            UiUtils.setText(view, R.id.reading_progress_percent, s);
            UiUtils.makeVisible(view, R.id.reading_progress_percent);
        }

        // comment body text
        if (StringUtils.isBlank(userStatus.getBody())) {
            UiUtils.makeGone(view, R.id.reading_progress_body);
        }
        else {
            UiUtils.setText(view, R.id.reading_progress_body, userStatus.getBody());
            UiUtils.makeVisible(view, R.id.reading_progress_body);
        }

        // Every row is clickable, whether or not the status has a review.
        view.setOnClickListener(ReviewShowActivity.
            createOnClickListenerForUserStatus(mActivity, userStatus, bookOrigin));

        return view;
    }
}
