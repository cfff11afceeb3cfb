/*
 * Fetches suggestions, optionally with the viewing user's own profile statistics, then loads the
 * profile and statistics of the first suggested person through a chained batch. That batch's
 * result pairs the person's container, or null, with the user statistics. onChainSuccess hands
 * both values to onSuggestionsLoaded. Exceptions also reach onSuggestionsLoaded, as two nulls.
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
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.SocialState;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

import java.util.Map;

public abstract class SuggestionsProfileTask extends RequestBatchTask {
    @NonNull
    private final GetSuggestionsRequest getSuggestionsRequest;
    @Nullable
    private final GetProfileStatisticsRequest getUserProfileStatsRequest;
    @NonNull
    private final String currentProfileUri;

    public abstract void onSuggestionsLoaded(SocialStateContainer profile, ProfileStats userStatsResources);

    protected SuggestionsProfileTask(@NonNull GetSuggestionsRequest getSuggestionsRequest, @NonNull String currentProfileUri) {
        super(getSuggestionsRequest);
        // Kept so onResponse can find the suggestions response in the batch's map.
        this.getSuggestionsRequest = getSuggestionsRequest;
        this.currentProfileUri = currentProfileUri;
        this.getUserProfileStatsRequest = null;
    }

    @Override
    public void onChainSuccess(Object result) {
        onChainSuccess((Pair<SocialStateContainer, ProfileStats>) result);
    }

    public void onChainSuccess(
            Pair<SocialStateContainer, ProfileStats> result) {
        super.onChainSuccess(result);
        onSuggestionsLoaded(result.first, result.second);
    }

    protected SuggestionsProfileTask(
            @NonNull GetSuggestionsRequest getSuggestionsRequest,
            @NonNull String currentProfileUri,
            @NonNull GetProfileStatisticsRequest getUserProfileStatsRequest) {
        // Both requests go in one batch, so their responses arrive in the same onResponse map.
        super(getSuggestionsRequest, getUserProfileStatsRequest);

        this.getSuggestionsRequest = getSuggestionsRequest;
        this.currentProfileUri = currentProfileUri;
        this.getUserProfileStatsRequest = getUserProfileStatsRequest;
    }

    @Override
    public boolean handleException(Exception exception) {
        onSuggestionsLoaded(null, null);
        return true;
    }

    @Override
    public TaskResult onResponse(
            Map<GrokServiceRequest, GrokResponse> responsePerRequest, boolean cached) {
        Suggestions suggestionsResults = (Suggestions) responsePerRequest.get(getSuggestionsRequest).getResource();

        // A null or empty suggestions resource ends with a pair of nulls, and no second request is
        // built.
        if (suggestionsResults == null || suggestionsResults.getSize() <= 0) {
            return new TaskResult(new Pair<SocialStateContainer, ProfileStats>(null, null));
        }
        // Read here, before chaining, because the inner task sees the outer response map only
        // through this captured value.
        final ProfileStats userStatsResources =
                getUserProfileStatsRequest != null ? (ProfileStats) responsePerRequest.get(getUserProfileStatsRequest).getResource() : null;

        // Only the first suggestion is loaded; any further suggestions are ignored.
        String profileUri = suggestionsResults.getUriAt(0);
        final GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.createRequest(profileUri, null);
        profileRequest.setCurrentProfileUri(currentProfileUri);
        final GetProfileStatisticsRequest profileStatsRequest =
                (GetProfileStatisticsRequest) GrokResourceUtils.createRequest(GrokResourceUtils.getStatisticsUri(profileUri), null);
        RequestBatchTask task = new RequestBatchTask(profileRequest, profileStatsRequest) {
            @Override
            public TaskResult onResponse(
                    Map<GrokServiceRequest, GrokResponse> responsePerRequest, boolean cached) {
                Profile responseProfile = (Profile) responsePerRequest.get(profileRequest).getResource();
                ProfileStats profileStats = (ProfileStats) responsePerRequest.get(profileStatsRequest).getResource();
                SocialStateContainer profile = null;
                // The container is built only when both profile and statistics loaded, and it
                // always carries NO_RELATIONSHIP_STATE.
                if (responseProfile != null && profileStats != null) {
                    profile =
                            new SocialStateContainer(responseProfile, profileStats, SocialState.NO_RELATIONSHIP_STATE);
                }
                return new TaskResult(new Pair<SocialStateContainer, ProfileStats>(profile, userStatsResources));
            }
        };

        // The inner task is returned inside the result, so its pair is what onChainSuccess casts.
        return new TaskResult(task);
    }
}
