/*
 * Shows one user's reading-status updates as rows with a small book cover and content built by
 * ReviewUpdateItemViewBuilder. The title phrase names the user and uses the page if present, else
 * the percent, else a generic "currently reading". Rows are clickable and show the disclosure
 * arrow only when the status has a review id; clicking opens the status through ReviewShowActivity
 * with the given bookOrigin.
 */
package com.selvivo.android.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ReviewUpdateItemViewBuilder;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.StringUtils;

import java.util.List;

public class UserUserStatusArrayAdapter extends ArrayAdapter<UserStatus> {

    private final GoodActivity activity;
    private final User user;
    /**
     * Passed unchanged to the click listener for statuses that have a review.
     */
    private final String bookOrigin;

    public UserUserStatusArrayAdapter(GoodActivity ctx, List<UserStatus> items, User user, String bookOrigin) {
        super(ctx, 0, items);

        this.activity = ctx;
        this.user = user;
        this.bookOrigin = bookOrigin;
    }


    @Override
    public View getView(final int pos, View row, ViewGroup parent) {
        final  UserStatus status = getItem(pos);
        ViewGroup contentCell;
        if (row == null)
        {
            row = View.inflate(activity, R.layout.list_item_thumb_content_action, null);
            contentCell = UiUtils.findViewById(row, R.id.list_item_content_container);
        } else {
            contentCell = UiUtils.findViewById(row, R.id.list_item_content_container);
            // Each bind adds a new builder view, so the previous one is removed first.
            contentCell.removeAllViews();
        }

        Integer tag = new Integer(pos);
        row.setTag(tag);

        if (!StringUtils.isBlank(status.getReviewId()))
        {
            row.setOnClickListener(ReviewShowActivity.
                createOnClickListenerForUserStatus(activity, status, bookOrigin));
            // the 'disclosure' arrow is shown only when there is a review to open
            UiUtils.makeVisible(row, R.id.list_item_action_indicator);
        } else {
            // Setting a listener on a View, even a null one, makes the view clickable, so
            // setClickable(false) must come after this call.
            row.setOnClickListener(null);
            row.setClickable(false);
            ViewGroup actionContainer = UiUtils.findViewById(row, R.id.list_item_action_indicator);
            // INVISIBLE keeps the indicator's space so the row layout does not shift. The other
            // branch makes it visible again for recycled rows.
            actionContainer.setVisibility(View.INVISIBLE);
        }

        ImageView thumb = UiUtils.findViewById(row, R.id.list_item_thumb_image);
        GR.asyncLoadBookCover(status.getBook(), BookCoverSize.SMALL, thumb);

        ReviewUpdateItemViewBuilder itemBuilder = new ReviewUpdateItemViewBuilder();
        itemBuilder.setBookInfo(status.getBook());

        // The page takes precedence over the percent. A page of "1234" gives " is on page 1,234
        // of:". A page that fails to parse, such as "12a", is logged and no title is set at all;
        // it does not fall back to the percent or the generic phrase.
        if (!StringUtils.isBlank(status.getPage())) {
            try {
                int page = Integer.parseInt(status.getPage());
                itemBuilder.setTitle(user, String.format(" is on page %,d of:", page));
            } catch (NumberFormatException e) {
                Log.w("GR", "Failed to parse page from status: " + status.getPage());
            }

        } else if (!StringUtils.isBlank(status.getPercent())) {
            // The percent is trimmed, so " 45 " gives " is 45% done with:".
            String percent = StringUtils.trimOrNullForBlank(status.getPercent());
            itemBuilder.setTitle(user, " is " + percent + "% done with:");
        } else {
            itemBuilder.setTitle(user, " is currently reading:");
        }

        if (!StringUtils.isBlank(status.getBody())) {
            // Unlike review updates, the "more" marker here is plain text, not underlined.
            itemBuilder.setUpdateBody(status.getBody(), 100, "... more");
        }

        contentCell.addView(itemBuilder.build(activity));

        return row;
    }
}
