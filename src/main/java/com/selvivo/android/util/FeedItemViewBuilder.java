package com.selvivo.android.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.schema.Update;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.BookWidget;
import com.selvivo.android.widget.GroupWidget;
import com.selvivo.android.widget.LikeCommentWidget;
import com.selvivo.android.widget.ProgressWidget;
import com.selvivo.android.widget.QuoteWidget;
import com.selvivo.android.widget.UpdateBodyWidget;
import com.selvivo.android.widget.UpdateHeaderWidget;
import com.selvivo.util.UpdateUtils;

/**
 * Factory class that helps build an Update View based on its
 * Update model.
 */
public class FeedItemViewBuilder {

    /**
     * Build the view from the given Update
     */
    public static void update(ViewGroup root, Update update) {
        // Truncation of the body is on by default for feed lists.
        update(root, update, true);
    }

    /**
     * Update this view with new values from the given Update
     */
    public static void update(ViewGroup root, Update update, boolean isTruncatable) {
        ViewGroup group;

        // Inflate the base feed item layout if necessary
        if (root.getChildCount() != 0) {
            // Only the first child is treated as the feed item, so a recycled container reuses its
            // existing layout instead of inflating a new one.
            group = (ViewGroup) root.getChildAt(0);
        }
        else {
            // Clears any stray children so the newly inflated feed item ends up at index zero.
            root.removeAllViews();
            group = (ViewGroup)LayoutInflater.from(root.getContext()).inflate(R.layout.feed_item, null);
            root.addView(group);
            UiUtils.findViewById(group, R.id.feed_item_activity_body).setVisibility(View.GONE);
        }

        // Determine if this Update should use comment-style layout
        boolean isCommentSize = UpdateUtils.isLikeOrComment(update);

        // Whether the screen is narrower than the small screen width
        boolean isSmallWidth = isSmallScreen(group.getResources());

        // Show vertical alignment padding when a comment-style layout is present and the screen is not narrow
        UiUtils.findViewById(group, R.id.feed_item_like_comment_spacer)
            .setVisibility((!isCommentSize || isSmallWidth)? View.GONE : View.VISIBLE);

        // Update the header
        ((UpdateHeaderWidget)UiUtils.findViewById(group, R.id.feed_item_header_widget)).update(update);

        // Update the supporting actor
        ((AsyncImageWidget)UiUtils.findViewById(group, R.id.feed_item_supporting_actor_image)).update(UpdateUtils.getSupportingActor(update));

        // Update the book widget
        ((BookWidget)UiUtils.findViewById(group, R.id.feed_item_book_widget)).update(update, isSmallWidth, null);

        // Update the progress display
        ((ProgressWidget)UiUtils.findViewById(group, R.id.feed_item_progress_widget)).update(update);

        // Update the body display
        ((UpdateBodyWidget)UiUtils.findViewById(group, R.id.feed_item_body_widget)).update(update, isTruncatable);

        // Update the group display
        ((GroupWidget)UiUtils.findViewById(group, R.id.feed_item_group_widget)).update(UpdateUtils.getGroup(update));

        // Update the quote display
        ((QuoteWidget)UiUtils.findViewById(group, R.id.feed_item_quote_widget)).update(UpdateUtils.getQuote(update));

        // Update the like/comment listing
        ((LikeCommentWidget)UiUtils.findViewById(group, R.id.feed_item_like_comment_widget)).update(update, null);
    }

    /**
     * Return whether the current device width in dp is below the
     * configured small screen width.
     */
    private static boolean isSmallScreen(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Converts pixels to dp, e.g. 720 px at density 2.0 gives 360 dp, compared against the
        // configured threshold.
        float widthDp = metrics.widthPixels / metrics.density;
        int smallScreenWidth = resources.getInteger(R.integer.update_small_screen_width_dp);
        // Strictly less than, so a width exactly equal to the threshold is not treated as small.
        return widthDp < smallScreenWidth;
    }

}
