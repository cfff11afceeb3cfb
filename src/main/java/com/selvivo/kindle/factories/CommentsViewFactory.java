/*
 * Builds the two views at the top of a comments page: a full-length rendering of the parent
 * activity, and a section header that can show the comment count. Both buildActivity overloads
 * funnel into handleBuildView, which inflates a fresh generic_update layout, expands its text
 * fields and hands it to an ActivityViewBuilderFactory to fill in. The book context passed to the
 * second overload is kept in a field, so it stays in effect for every later build on the same
 * instance. buildCommentsHeader is independent and reads only the comment count from the state.
 */
package com.selvivo.kindle.factories;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.feed.ActivityItemViewHolder;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.feed.ActivityViewBuilderFactory;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.utils.UiUtils;
import app.reviews.ReviewViewModel;

/**
 * Constructs views for a comments page:
 * The header which contains the parent activity
 * The section indicating the number of comments
 */
public class CommentsViewFactory {
    /**
     * Used to inflate both layouts and to resolve the header strings, while the builder factory
     * and image loading use convertView's own context instead.
     */
    private Context context;
    protected ICurrentProfileProvider currentProfileProvider;
    protected AnalyticsReporter analyticsReporter;
    private final String bookPurchaseReferrer;
    private final String analyticsPageName;
    /**
     * Null until the six-argument buildActivity sets it. It is never cleared, so a later call to
     * the five-argument overload still builds reviews with the last book given.
     */
    private ReviewViewModel bookViewModel;

    public CommentsViewFactory(Context context,
                               ICurrentProfileProvider currentProfileProvider,
                               AnalyticsReporter analyticsReporter,
                               String bookPurchaseReferrer,
                               String analyticsPageName) {
        this.context = context;
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporter = analyticsReporter;
        this.bookPurchaseReferrer = bookPurchaseReferrer;
        this.analyticsPageName = analyticsPageName;
    }

    /**
     * Generates the main comments header
     */
    public View buildActivity(View convertView,
                              ActionTaskService actionTaskService,
                              ImageDownloader imageDownloader,
                              ActivityStateContainer state,
                              String actorImageUrl) {
        return handleBuildView(convertView, actionTaskService, imageDownloader, state, actorImageUrl);
    }

    /**
     * Like buildActivity, but sets bookViewModel, so we know in which book context these comments should be
     * displayed.
     */
    public View buildActivity(View convertView,
                              ActionTaskService actionTaskService,
                              ImageDownloader imageDownloader,
                              ActivityStateContainer state,
                              String actorImageUrl,
                              ReviewViewModel bookViewModel) {
        // Stored before delegating because handleBuildView reads the field, not a parameter.
        this.bookViewModel = bookViewModel;
        return handleBuildView(convertView, actionTaskService, imageDownloader, state, actorImageUrl);
    }

    private View handleBuildView(View convertView,
                                 ActionTaskService actionTaskService,
                                 ImageDownloader imageDownloader,
                                 ActivityStateContainer state,
                                 String actorImageUrl) {
        // A null URL leaves the thumbnail untouched. The thumbnail is found in convertView,
        // whereas the view returned below is a newly inflated one.
        if (actorImageUrl != null) {
            // Set the posting user's image.
            CircularProfileProgressView circularProfileImageView = UiUtils.findViewById(convertView, R.id.commentor_thumbnail);
            circularProfileImageView.loadImage(convertView.getContext(), actorImageUrl, imageDownloader,
                    ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
        }

        // Inflate the common view
        View genericUpdateView = View.inflate(context, R.layout.generic_update, null);
        // A new Manager and builder factory are created on every call and are not reused between
        // builds.
        ActivityViewBuilderFactory activityViewBuilderFactory = new ActivityViewBuilderFactory.Manager(actionTaskService,
                imageDownloader,
                currentProfileProvider,
                analyticsReporter,
                null,
                bookPurchaseReferrer,
                analyticsPageName,
                false).getActivityViewBuilderFactory(convertView.getContext());
        ActivityItemViewHolder activityItemViewHolder = new ActivityItemViewHolder(genericUpdateView);

        // expose all the hidden text on the comments page:
        ImageSupportingTextView updateText = activityItemViewHolder.getUpdateText();
        // Lifting every line limit and removing ellipsizing makes the full update and alternate
        // text show, where a feed would truncate them. These settings are applied before buildView
        // fills the holder.
        updateText.setVisibility(View.VISIBLE);
        updateText.setEllipsizingMaxLines(Integer.MAX_VALUE);
        updateText.setEllipsize(null);
        updateText.setMaxLines(Integer.MAX_VALUE);

        ImageSupportingTextView altText = activityItemViewHolder.getAltText();
        altText.setVisibility(View.VISIBLE);
        altText.setEllipsizingMaxLines(Integer.MAX_VALUE);
        altText.setEllipsize(null);
        altText.setMaxLines(Integer.MAX_VALUE);
        // Only a GOODREADS_REVIEW that has a stored book model takes the book-aware buildView. Any
        // other type, or a review with no book model set, uses the three-argument form.
        if (state.getType() == ActivityType.GOODREADS_REVIEW && bookViewModel != null) {
            activityViewBuilderFactory.buildView(state, activityItemViewHolder, true, bookViewModel);
        } else {
            activityViewBuilderFactory.buildView(state, activityItemViewHolder, true);
        }
        // Read-more links are hidden because the text is already shown in full, and the comment
        // link is hidden because the page itself is the comment thread.
        activityItemViewHolder.getUpdateTextReadMoreLink().setVisibility(View.GONE);
        activityItemViewHolder.getAltTextReadMoreLink().setVisibility(View.GONE);
        activityItemViewHolder.getSocialTextReadMoreLink().setVisibility(View.GONE);
        activityItemViewHolder.getSocialFooterWidget().hideCommentLink();
        return genericUpdateView;
    }

    /**
     * Builds the comments section header, with the comment count when isDetailedView is set
     */
    public View buildCommentsHeader(ActivityStateContainer state, boolean isDetailedView) {
        View commentsView = View.inflate(context, R.layout.counts_section_header, null);
        int numComments = state.getCommentsCount();
        // For example, a count of 3 with isDetailedView true formats comments_view_title_counted
        // with 3. When isDetailedView is false the count is read but not used.
        String title = isDetailedView
                ? context.getString(R.string.comments_view_title_counted, numComments)
                :  context.getString(R.string.comments_view_title);

        TextView commentsHeadertxt = UiUtils.findViewById(commentsView, R.id.counts_textview);
        commentsHeadertxt.setText(title);
        return commentsView;
    }
}
