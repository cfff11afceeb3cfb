/*
 * Lists followed friends taking the same reading challenge, with each friend's progress, one page
 * at a time. loadPage fetches a page of friend URIs, then batches a challenge request and a
 * profile request per friend in alternating slots. When the batch returns, each friend whose two
 * responses succeeded and who has a challenge is appended to userChallengeContainers and announced
 * to the adapter, and the next page token goes to onPageLoaded. The adapter binds rows from that
 * shared list, and tapping a row opens the friend's current or past challenge depending on the
 * is_latest_year argument.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import resources.ResourceStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.StringUtils;
import ads.ViewFinder;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.UserChallenge;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeFriendsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

/**
 * Friends challenges section to display challenge progress for following friends
 */
public class FriendsChallengeSection extends AutoPaginatingSection<FriendsChallengeSection.FriendChallengeAdapter> {

    /**
     * Challenge year from the arguments, used only when opening a past-year challenge; stays 0 if
     * the argument is missing.
     */
    private long year;
    /**
     * Grows only by appends from the batch callback; the adapter indexes straight into it.
     */
    private List<UserChallengeContainer> userChallengeContainers = new ArrayList<>();
    /**
     * Kept so the batch callback can notify the same adapter that createListAdapter returned.
     */
    private FriendChallengeAdapter friendAdapter;

    /**
     * Set in onCreate by injection; supplies the user id for the friends request.
     */
    CurrentProfileProvider profileProvider;
    AnalyticsReporter analyticsReporter;

    @Override
    protected FriendChallengeAdapter createListAdapter() {
        friendAdapter = new FriendChallengeAdapter();
        return friendAdapter;
    }

    class FriendChallengeAdapter extends RecyclerView.Adapter<ChallengeViewHolder> {

        @Override
        public ChallengeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_friend_reading_challenge, parent, false);
            return new ChallengeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ChallengeViewHolder holder, int position) {
            final UserChallengeContainer userChallengeContainer = userChallengeContainers.get(position);
            holder.profileImage.loadImage(holder.itemView.getContext(), userChallengeContainer.getProfile().getImageURL(),
                    getImageDownloader(), ImageConfigFactory.PROFILE.imageConfig);
            holder.profileName.setText(LString.getSafeDisplay(userChallengeContainer.getProfile().getDisplayName()));
            int booksRead = userChallengeContainer.getChallenge().getNumerator();
            int totalBooks = userChallengeContainer.getChallenge().getDenominator();
            // Percent read with integer division, e.g. 7 of 20 books gives 700 / 20 = 35; reading
            // past the goal gives more than 100.
            int progress = userChallengeContainer.getChallenge().getNumerator() * 100
                    / userChallengeContainer.getChallenge().getDenominator();
            // The plural form is picked by the total, with read and total as format arguments,
            // e.g. 7 and 20.
            holder.booksRead.setText(ResourceStrings.getPluralString(R.plurals.friends_challenge_books_read, totalBooks, booksRead, totalBooks));
            holder.progressBar.setProgress(progress);
            String progressText = ResourceStrings.getFormattedString(R.string.reading_challenge_progress_text, progress);
            holder.progressText.setText(progressText);
            holder.progressText.setContentDescription(StringUtils.getLocalizedText(progressText));
            // On clicking the card in the current year show that user's current challenge or for past year show the past challenge.
            final NavigationListener navigationListener = (NavigationListener) holder.itemView.getContext();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile URI itself is passed on as the friend id.
                    String friendId = userChallengeContainer.getProfile().getURI();
                    if (getArguments().getBoolean("is_latest_year")) {
                        navigationListener.navigateTo(MyChallengeSectionedFragment.newInstance(friendId, true));
                    } else {
                        navigationListener.navigateTo(MyPastChallengeSectionedFragment.newInstance(year, friendId, getArguments().getString("key_challenge_id")));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return userChallengeContainers.size();
        }
    }

    /**
     * View holder for each card in Friends Challenge page.
     */
    class ChallengeViewHolder extends RecyclerView.ViewHolder {

        private final CircularProfileProgressView profileImage;
        private final TextView profileName;
        private final TextView booksRead;
        private final ProgressBar progressBar;
        private final TextView progressText;

        public ChallengeViewHolder(View itemView) {
            super(itemView);
            profileImage =  (CircularProfileProgressView) ViewFinder.find(itemView, R.id.profile_image);
            profileName =  (TextView) ViewFinder.find(itemView, R.id.profile_name);
            booksRead =  (TextView) ViewFinder.find(itemView, R.id.books_read_text);
            progressBar =  (ProgressBar) ViewFinder.find(itemView, R.id.reading_challenge_progress);
            progressText = (TextView) ViewFinder.find(itemView, R.id.reading_challenge_progress_text);
        }

    }

    /**
     * challengeId is required; it scopes both the friends list and each friend's challenge lookup.
     */
    public static FriendsChallengeSection newInstance(long year, @NonNull String challengeId, boolean isLatestYear) {
        FriendsChallengeSection fragment = new FriendsChallengeSection();
        Bundle args = new Bundle();
        args.putString("key_challenge_id", challengeId);
        args.putBoolean("is_latest_year", isLatestYear);
        args.putLong("key_challenge_year", year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
        if (getArguments().containsKey("key_challenge_year")) {
            year = getArguments().getLong("key_challenge_year");
        }
    }

    @Override
    protected void loadPage(String pageToken, int limit, LoadingTaskService loadingTaskService) {
        final String challengeId = getArguments().getString("key_challenge_id");
        // Requests the page of friends for this challenge, as seen by the current user, starting
        // at pageToken with at most limit entries.
        GetChallengeFriendsRequest friendsRequest = new GetChallengeFriendsRequest(challengeId, "goodreads", profileProvider.getUserId());
        friendsRequest.setPageToken(pageToken);
        friendsRequest.setLimit(limit);
        loadingTaskService.execute(new BookRequestTask<GetChallengeFriendsRequest>(friendsRequest) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                final GrokCollection friendUris = (GrokCollection) response.getResult();
                // Two requests per friend: index 2i holds the challenge request and 2i+1 the
                // profile request, which the batch callback relies on to pair them.
                final List<GrokServiceRequest> requests = new ArrayList<>(friendUris.getSize() * 2);
                for (int i = 0; i < friendUris.getSize(); i++) {
                    requests.add(new GetUserChallengeRequest(challengeId,
                            "goodreads", GrokResourceUtils.parseIdFromURI(friendUris.getURI(i))));
                    requests.add(new GetProfileRequest(friendUris.getURI(i)));
                }
                BatchRequest batchRequest = new BatchRequest(requests) {
                    @Override
                    public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean allSucceeded) {
                        int addedResultSize = 0;
                        for (int i = 0; i < friendUris.getSize(); i++) {
                            GrokResponse challenge = responseMap.get(requests.get(2 * i));
                            GrokResponse profile = responseMap.get(requests.get(2 * i + 1));
                            // only add result if both requests succeeded and a challenge is present
                            if (challenge.isSuccessful() && challenge.getResult() != null && profile.isSuccessful()) {
                                userChallengeContainers.add(new UserChallengeContainer((UserChallenge) challenge.getResult(), (Profile) profile.getResult()));
                                addedResultSize++;
                            }
                        }
                        // the new rows start where the list ended before this page
                        friendAdapter.notifyItemRangeInserted(friendAdapter.getItemCount() - addedResultSize, addedResultSize);
                        // The next token is passed on even when some friends were dropped, so
                        // paging goes on.
                        FriendsChallengeSection.this.onPageLoaded(friendUris.getNextPageToken());
                        return null;
                    }
                };
                loadingTaskService.execute(batchRequest);
                return null;
            }
        });
    }

    /**
     * Helper container to hold profile and user's challenge
     */
    static class UserChallengeContainer {
        private final Profile profile;
        private final UserChallenge challenge;

        /**
         * Takes the challenge first and the profile second, the reverse of the field order.
         */
        UserChallengeContainer(UserChallenge challenge, Profile profile) {
            this.challenge = challenge;
            this.profile = profile;
        }

        public UserChallenge getChallenge() {
            return challenge;
        }

        public Profile getProfile() {
            return profile;
        }
    }
}
