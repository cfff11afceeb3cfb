/*
 * Shows one list row about an author: picture, name, book count, an expandable description, rating
 * statistics, and social buttons when the author has a profile URI. startDataLoad fetches the
 * author, stats and book count in one batch, and when a profile URI is present it chains a second
 * batch for that profile and the current user's relationship to it. The responses are stored in
 * shared fields (author, authorStats, numAuthorBooks, profile, isMessagingAllowed) that the
 * adapter reads when it creates and binds its single row. Relationship updates call
 * notifyItemChanged(0) to rebind that row. While the section is started, a broadcast receiver
 * refetches the relationship whenever a social state change names the loaded profile.
 */
package com.selvivo.kindle.ui.sections;

import resources.ResourceStrings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.AuthorStats;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MutableProfile;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.Relationship;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetRelationshipRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.HeadAuthorBooksRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;
import com.selvivo.kindle.ui.widgets.SocialState;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import kca.KcaRequestTask;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

import ads.AndroidUtils;
import ads.BroadcastHelper;
import ads.BundleUtils;
import ads.ResponseUtils;
import ads.ViewFinder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthorInfoSection extends Section<AuthorInfoSection.AuthorInfoAdapter> {

    /**
     * Set from the first batch response; onCreateViewHolder and isGoodreadsAuthor dereference it
     * without a null check, so it must be loaded before the row is created.
     */
    private Author author;
    /**
     * May stay null when the stats request returns no resource; the rating views are then left
     * untouched.
     */
    private AuthorStats authorStats;
    /**
     * Null until the chained profile batch returns a profile; updateSocialWidgetView and the
     * receiver both return early while it is null.
     */
    private Profile profile;
    /**
     * Book count taken from the HEAD response by ResponseUtils.extractCount; it is 0 until the
     * first batch responds.
     */
    private int numAuthorBooks;
    /**
     * True only while the latest relationship includes "friend".
     */
    private boolean isMessagingAllowed = false;
    /**
     * Package-private so AuthorInfoSection_MembersInjector can assign it during onCreate.
     */
    CurrentProfileProvider currentProfileProvider;
    AnalyticsReporter analyticsReporter;
    /**
     * Looks up every child view once per inflated row, so the adapter's setup code does no
     * repeated searches.
     */
    private static class AuthorInfoViewHolder extends RecyclerView.ViewHolder {
        private AuthorInfoViewHolder(View itemView) {
            super(itemView);
            profileImage = (CircularProfileProgressView) ViewFinder.find(itemView, R.id.author_img);
            socialWidget = (SocialButtonsWidget) ViewFinder.find(itemView, R.id.social_buttons_widget);
            topSocialDivider = ViewFinder.find(itemView, R.id.top_social_divider);
            bottomSocialDivider = ViewFinder.find(itemView, R.id.bottom_social_divider);
            nameView = (TextView) ViewFinder.find(itemView, R.id.author_name);
            badgeView = (TextView) ViewFinder.find(itemView, R.id.goodreads_author_badge);
            authorNumBooks = (TextView) ViewFinder.find(itemView, R.id.number_of_books);
            descriptionView = (EllipsizingTextView) ViewFinder.find(itemView, R.id.author_profile_description);
            readMoreView = (TextView) ViewFinder.find(itemView, R.id.author_profile_read_more);
            avgRatingBar = (AppCompatRatingBar) ViewFinder.find(itemView, R.id.rating_bar);
            avgRatingText = (TextView) ViewFinder.find(itemView, R.id.avg_rating_text);
            totalRatings = (TextView) ViewFinder.find(itemView, R.id.total_ratings);
            totalReviews = (TextView) ViewFinder.find(itemView, R.id.total_reviews);
            avgRatingContainer = ViewFinder.find(itemView, R.id.avg_rating_container);
            profileBlockedIndicator = (TextView) ViewFinder.find(itemView, R.id.profile_blocked);
        }

        private CircularProfileProgressView profileImage;
        private TextView nameView;
        private TextView badgeView;
        private TextView authorNumBooks;
        private EllipsizingTextView descriptionView;
        private TextView readMoreView;
        private AppCompatRatingBar avgRatingBar;
        private TextView avgRatingText;
        private TextView totalRatings;
        private TextView totalReviews;
        private TextView profileBlockedIndicator;
        private View avgRatingContainer;
        private SocialButtonsWidget socialWidget;
        private View topSocialDivider;
        private View bottomSocialDivider;
    }

    /**
     * Holds exactly one item; most content is written in onCreateViewHolder, so a later rebind
     * refreshes only the badge and the social widget.
     */
    class AuthorInfoAdapter extends RecyclerView.Adapter<AuthorInfoViewHolder> {
        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public AuthorInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.author_section_top_portion_item,
                    parent, false);
            AuthorInfoViewHolder holder = new AuthorInfoViewHolder(view);
            holder.profileImage.loadImage(holder.itemView.getContext(), author.getImageUrl(),
                    getImageDownloader(), ImageConfigFactory.PROFILE.imageConfig);
            holder.nameView.setText(LString.getSafeDisplay(author.getName()));
            holder.authorNumBooks.setText(getString(R.string.num_author_books, numAuthorBooks));
            AuthorInfoSection.setupAuthorDescriptionView(author, holder);
            // Stats are optional; a missing stats resource does not fail the section.
            if (authorStats != null) {
                AuthorInfoSection.setupAuthorStats(authorStats, holder);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(AuthorInfoViewHolder viewHolder, int position) {
            // This runs again after notifyItemChanged(0) from updateProfileRelationship, which is
            // how relationship changes reach the widget.
            if (isGoodreadsAuthor()) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
                updateSocialWidgetView(viewHolder);
            }
        }
    }

    private AuthorInfoAdapter authorInfoAdapter = new AuthorInfoAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills currentProfileProvider and analyticsReporter, which createProfileTask,
        // updateSocialWidgetView and the receiver all use.
        MyApplication.getInstance().getComponent().inject(this);
    }

    private boolean isGoodreadsAuthor() {
        return author.getProfileUri() != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so relationship refreshes happen only while the
        // section is started.
        BroadcastHelper.register(getActivity(), "com.selvivo.kindle.social_state_changed", socialStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        BroadcastHelper.unregister(getActivity(), socialStateListener);
    }
    
    /**
     * The URI is stored under "author_uri", the same key startDataLoad reads back.
     */
    public static AuthorInfoSection newInstance(String authorUri) {
        AuthorInfoSection authorInfoSection = new AuthorInfoSection();
        authorInfoSection.setArguments(BundleUtils.withString("author_uri", authorUri));
        return authorInfoSection;
    }

    @Override
    public AuthorInfoAdapter getAdapter() {
        return authorInfoAdapter;
    }

    @Override
    protected void startDataLoad(SectionTaskService taskService) {
        String tag = this.getClass().getSimpleName();
        Bundle args = getArguments();
        String authorUri = args.getString("author_uri");
        final String authorId = GrokResourceUtils.normalizeUri(authorUri);

        GetAuthorRequest getAuthor = new GetAuthorRequest(authorId);
        getAuthor.setTag(tag);

        GetAuthorStatsRequest getAuthorStats = new GetAuthorStatsRequest(authorId);
        getAuthorStats.setTag(tag);

        HeadAuthorBooksRequest headAuthorBooksRequest = new HeadAuthorBooksRequest(authorId);
        headAuthorBooksRequest.setTag(tag);

        // The three requests run as one batch; onResponse receives a map keyed by the request
        // objects created above.
        BatchRequest request = new BatchRequest(getAuthor, getAuthorStats, headAuthorBooksRequest) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSucceeded) {
                author = (Author) responses.get(getAuthor).getResource();
                authorStats = (AuthorStats) responses.get(getAuthorStats).getResource();
                numAuthorBooks = ResponseUtils.extractCount(responses.get(headAuthorBooksRequest));
                // Only a missing author fails the section; missing stats or a missing count still
                // report success.
                if (author != null) {
                    onSectionDataLoaded(true);
                    if (isGoodreadsAuthor()) {
                        // Returning a ChainResult runs the profile batch after this one; returning
                        // null ends the chain.
                        return new ChainResponse.ChainResult(createProfileTask(author));
                    }
                } else {
                    onSectionDataLoaded(false);
                }
                return null;
            }
        };
        taskService.execute(request);
    }

    /**
     * Builds a batch of two requests for the author's profile URI: the profile as seen by the
     * current user, and the relationship from the current profile to it.
     */
    private BatchRequest createProfileTask(Author author) {
        final List<GrokServiceRequest> requests = new ArrayList<>();
        String tag = getClass().getSimpleName();
        final String uri = author.getProfileUri();

        // The cast depends on createGetRequest returning a GetProfileRequest for a profile URI.
        final GetProfileRequest profileReq = (GetProfileRequest) GrokResourceUtils.createGetRequest(uri, null);
        String currentProfileId = currentProfileProvider.getCurrentProfileUri();
        profileReq.setViewerUri(currentProfileId);
        profileReq.setTag(tag);
        requests.add(profileReq);

        String profileId = currentProfileProvider.getCurrentProfileUri();
        final GetRelationshipRequest relationshipReq = new GetRelationshipRequest(profileId, uri);
        relationshipReq.setTag(tag);
        requests.add(relationshipReq);

        return new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses,
                                                        boolean allSucceeded) {
                profile = (Profile) responses.get(profileReq).getResource();
                // With no profile, the relationship result is ignored and profile stays null, so
                // the social widget is never shown.
                if (profile == null) {
                    return null;
                }
                Relationship rel = (Relationship) responses.get(relationshipReq).getResource();
                updateProfileRelationship(rel);
                return null;
            }
        };
    }

    /**
     * Requires profile to be non-null; both callers check this first. A null relationship clears
     * the stored values. Messaging is allowed only if the values contain "friend": for example,
     * ["follow"] gives false and ["friend","follow"] gives true. The row is then rebound so the
     * widget picks up the new state.
     */
    private void updateProfileRelationship(Relationship relationship) {
        ((MutableProfile) profile.getMutable()).setRelationshipValues(
                relationship != null ? relationship.getValues() : null);
        isMessagingAllowed = relationship != null && relationship.getValues().contains("friend");
        authorInfoAdapter.notifyItemChanged(0);
    }

    /**
     * Returns early when the author's profile is the current user's own, when the layout has no
     * social widget, or before the profile has loaded.
     */
    private void updateSocialWidgetView(AuthorInfoViewHolder viewHolder) {
        if (currentProfileProvider.isCurrentProfile(author.getProfileUri()) || (viewHolder.socialWidget == null) || profile == null) {
            return;
        }
        int socialWidgetMinWidth = (int)getResources().getDimension(R.dimen.min_width_button_encouraging_tall);
        viewHolder.socialWidget.setFollowButtonMinWidth(socialWidgetMinWidth);
        viewHolder.socialWidget.setVisibility(View.VISIBLE);
        viewHolder.socialWidget.setMessagingAllowed(isMessagingAllowed);
        viewHolder.socialWidget.setCurrentProfileUri(currentProfileProvider.getCurrentProfileUri());
        viewHolder.socialWidget.setActionService(getActionService());
        viewHolder.socialWidget.setAnalyticsReporter(analyticsReporter);
        viewHolder.socialWidget.setMoreButtonVisiblity(true);
        viewHolder.socialWidget.setUserType(true);
        viewHolder.socialWidget.setActorName(LString.getSafeDisplay(author.getName()));
        viewHolder.socialWidget.setActorUri(author.getUri());
        // The social state comes from the relationship values most recently stored by
        // updateProfileRelationship.
        SocialState socialState = SocialState.fromRelationshipValues(profile.getRelationshipValues(), false);
        viewHolder.socialWidget.setSocialStateContainer(new SocialStateContainer(profile, null, socialState));
        viewHolder.socialWidget.setNavigationListenerFromActivity(getActivity());
        viewHolder.topSocialDivider.setVisibility(View.VISIBLE);
        viewHolder.bottomSocialDivider.setVisibility(View.VISIBLE);
    }

    private final BroadcastReceiver socialStateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (profile == null) {
                return;
            }
            String lhsProfileUrl = profile.getUri();
            String rhsProfileUrl = intent.getStringExtra("profile_uri");
            // The comparison is null-safe, so an intent with no "profile_uri" extra matches only
            // when the profile URI is also null.
            if (StringUtil.equalsNullSafe(lhsProfileUrl, rhsProfileUrl)) {
                final String tag = AuthorInfoSection.this.getClass().getSimpleName();
                String profileId = currentProfileProvider.getCurrentProfileUri();
                GetRelationshipRequest getRelationship =
                        new GetRelationshipRequest(profileId, profile.getUri());
                getRelationship.setTag(tag);
                // On success the new relationship goes through the same update path as the initial
                // load.
                KcaRequestTask relationshipTask = new KcaRequestTask(getRelationship) {
                    @Override
                    public void onSuccess(GrokResponse response) {
                        final Relationship rel = (Relationship) response.getResource();
                        updateProfileRelationship(rel);
                    }
                };
                getBaseKcaService().execute(relationshipTask);
            }
        }
    };

    /**
     * After LString.getSafeDisplay an empty description hides both the text and the read-more
     * link. Otherwise the HTML is rendered into an expanding container, and the listener starts in
     * the READ_MORE state.
     */
    private static void setupAuthorDescriptionView(final Author author, AuthorInfoViewHolder viewHolder) {
        String description = LString.getSafeDisplay(author.getDescription());
        if (description.length() > 0) {
            GenericExpandingTextContainer expandingTextStateContainer = new GenericExpandingTextContainer(Html.fromHtmlWithNullImageGetter(description));
            final ExpandingReadMoreListener readMoreListener = new ExpandingReadMoreListener(viewHolder.readMoreView, viewHolder.descriptionView);
            readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
            viewHolder.descriptionView.setReadMoreListener(readMoreListener);
            viewHolder.readMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is forwarded to the listener that the description view also holds,
                    // so both routes toggle the same state.
                    readMoreListener.onReadMoreClicked(null);
                }
            });
            viewHolder.descriptionView.setText(expandingTextStateContainer);
        } else {
            viewHolder.descriptionView.setVisibility(View.GONE);
            viewHolder.readMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the rating bar and texts from the stats. The average is formatted with the default
     * locale, so 4.25 shows as "4.25" in an English locale and "4,25" in a German one. Ratings and
     * reviews use plural resources chosen by count, so 1 and 2 can pick different wordings.
     */
    private static void setupAuthorStats(AuthorStats authorStats, AuthorInfoViewHolder viewHolder) {
        float avgRating = authorStats.getAverageRating();
        int numReviews = authorStats.getTextReviewsCount();
        int numRatings = authorStats.getRatingsCount();
        // Gives screen readers the average rating as one description of the whole rating
        // container.
        viewHolder.avgRatingContainer.setContentDescription(ResourceStrings.getString(R.string.author_info_stats_rating_accessible_rating, avgRating));
        AndroidUtils.useSoftwareLayer(viewHolder.avgRatingBar);
        viewHolder.avgRatingBar.setRating(avgRating);
        viewHolder.avgRatingText.setText(NumberFormat.getInstance().format(avgRating));
        viewHolder.totalRatings.setText(ResourceStrings.getQuantityString(R.plurals.rating_count, numRatings, numRatings));
        viewHolder.totalReviews.setText(ResourceStrings.getQuantityString(R.plurals.review_count, numReviews, numReviews));
    }
}
