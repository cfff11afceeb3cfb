/*
 * Finds one suggested reader for the current user and reports it, optionally together with the
 * current user's own profile statistics, as a two-stage task chain. The first batch fetches the
 * suggestions and, when a stats request was given, those statistics. If at least one suggestion
 * comes back, a second batch fetches the first suggested profile and its statistics and wraps them
 * in a SocialStateContainer. Subclasses receive the outcome through onSuggestionsLoaded, which
 * handleException also calls with two nulls.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.grok.Suggestions;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSuggestionsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.SocialState;

import java.util.Map;

public abstract class GetSuggestedReaderTask extends BatchTask<Suggestions, Pair<SocialStateContainer, ProfileStats>> {

    /**
     * Set as the viewer on the suggested profile request, so the profile is fetched as seen by the
     * current user.
     */
    @NonNull
    private final String currentProfileUri;
    @NonNull
    private final GetSuggestionsRequest getSuggestionsRequest;
    /**
     * Null when the two-argument constructor is used; then no stats are requested and the user's
     * stats in the result are always null.
     */
    @Nullable
    private final GetProfileStatisticsRequest getUserProfileStatsRequest;

    /**
     * @param getSuggestionsRequest  The request to send to the server, not null.
     * @param currentProfileUri  The uri of the user's profile (the current user).
     */
    protected GetSuggestedReaderTask(@NonNull GetSuggestionsRequest getSuggestionsRequest,
                                     @NonNull String currentProfileUri) {
    	// Only the suggestions request is sent in this first batch.
    	super(getSuggestionsRequest);
        this.getSuggestionsRequest = getSuggestionsRequest;
        this.currentProfileUri = currentProfileUri;
        this.getUserProfileStatsRequest = null;
    }

    /**
     * @param getSuggestionsRequest  The request to send to the server, not null.
     * @param currentProfileUri  The uri of the user's profile (the current user).
     * @param getUserProfileStatsRequest  The request to get the stats of the user's profile.
     *                                    The stats will be passed to the onSuggestionsLoaded()
     *                                    method.
     */
    protected GetSuggestedReaderTask(@NonNull GetSuggestionsRequest getSuggestionsRequest,
                                     @NonNull String currentProfileUri,
                                     @NonNull GetProfileStatisticsRequest getUserProfileStatsRequest) {
    	// Both requests go out in the same first batch, so their responses arrive together in
    	// onResponse.
    	super(getSuggestionsRequest, getUserProfileStatsRequest);
        this.getSuggestionsRequest = getSuggestionsRequest;
        this.currentProfileUri = currentProfileUri;
        this.getUserProfileStatsRequest = getUserProfileStatsRequest;
    }

    @Override
    public BaseTask.TaskChainResult<Suggestions, Pair<SocialStateContainer, ProfileStats>> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean partialResponse) {
        // A null resource or zero suggestions take the else branch below.
        Suggestions suggestions = (Suggestions)responses.get(getSuggestionsRequest).getGrokResource();
        if (suggestions != null && suggestions.getSize() > 0) {
            final ProfileStats userProfileStats;
            if (getUserProfileStatsRequest != null) {
                // Can still be null if the stats response carried no resource; the value is passed
                // through as is.
                userProfileStats = (ProfileStats)responses.get(getUserProfileStatsRequest).getGrokResource();
            } else {
                userProfileStats = null;
            }
            // Only the first suggestion is used; any others are ignored.
            final String suggestionUri = suggestions.getURIAt(0);
            final GetProfileRequest profileRequest = (GetProfileRequest)GrokResourceUtils.getRequest(suggestionUri, null);
            profileRequest.setViewerURI(currentProfileUri);
            // The stats URI is derived from the suggestion's profile URI, so the second batch
            // fetches the profile and statistics of the same reader.
            final GetProfileStatisticsRequest suggestionStatsReq = (GetProfileStatisticsRequest) GrokResourceUtils.getRequest(GrokResourceUtils.getProfileStatsURIFromProfile(suggestionUri), null);
            BatchTask<SocialStateContainer, Pair<SocialStateContainer, ProfileStats>> profileTask = new BatchTask<SocialStateContainer, Pair<SocialStateContainer, ProfileStats>>(profileRequest, suggestionStatsReq) {
                @Override
                public BaseTask.TaskChainResult<SocialStateContainer, Pair<SocialStateContainer, ProfileStats>> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean partialResponse) {
                    final SocialStateContainer suggestedReaderStateContainer;
                    Profile userProfile = (Profile) responses.get(profileRequest).getGrokResource();
                    ProfileStats suggestedProfileStats = (ProfileStats)responses.get(suggestionStatsReq).getGrokResource();
                    // Both are needed to build the container; if either is missing the reader is
                    // reported as null while the user's stats are still passed on.
                    if (userProfile == null || suggestedProfileStats == null) {
                        // Either we failed to parse the profile, or the profile statistics weren't included in the response or were invalid.
                        suggestedReaderStateContainer = null;
                    } else {
                        // The suggested reader always starts in the no-relationship state.
                        suggestedReaderStateContainer = new SocialStateContainer(userProfile, suggestedProfileStats, SocialState.NO_RELATIONSHIP_STATE);
                    }
                    return new TaskChainResult<SocialStateContainer, Pair<SocialStateContainer, ProfileStats>>(new Pair<>(suggestedReaderStateContainer, userProfileStats));
                }
            };
            return new BaseTask.TaskChainResult<Suggestions, Pair<SocialStateContainer, ProfileStats>>(profileTask);
        } else {
            // On this path the user's stats are never read, so both values are null even when a
            // stats request was sent.
            return new BaseTask.TaskChainResult<Suggestions, Pair<SocialStateContainer, ProfileStats>>(new Pair<SocialStateContainer, ProfileStats>(null, null));
        }
    }

    @Override
    public boolean handleException(Exception ex) {
        // Any exception reaches the subclass as no reader and no stats.
        onSuggestionsLoaded(null, null);
        return true;
    }

    @Override
    public void onChainSuccess(Pair<SocialStateContainer, ProfileStats> result) {
        super.onChainSuccess(result);
        // first is the suggested reader and second is the current user's stats; either can be
        // null.
        onSuggestionsLoaded(result.first, result.second); // first is null or the suggested reader
    }

    public abstract void onSuggestionsLoaded(@Nullable SocialStateContainer suggestedReader, @Nullable ProfileStats userProfileStats);
}
