/*
 * Fetches a page of suggested people, then each person's profile and statistics, and reports the
 * loaded people to onSuggestionsLoaded. The follow-up batch is executed on the supplied service
 * instead of being returned as a chained result. The callback is therefore invoked from the
 * batch's onResponse. A missing suggestions resource reports an empty list and null suggestions at
 * once.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.grok.Suggestions;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSuggestionsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.SocialState;

import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SuggestionsTask extends SingleRequestTask {

    private final String currentProfileUri;
    /**
     * Service that runs the follow-up batch built in onSuccess.
     */
    private final LoadingGktService kcaService;

    public abstract void onSuggestionsLoaded(List<SocialStateContainer> list, Suggestions suggestions);


    public SuggestionsTask(GetSuggestionsRequest request, String currentProfileUri, LoadingGktService kcaService) {
        super(request);

        this.currentProfileUri = currentProfileUri;
        this.kcaService = kcaService;
    }

    @Override
    public void onSuccess(GrokResponse response) {
        final Suggestions suggestions = (Suggestions) response.getResource();

        if (suggestions == null) {
            onSuggestionsLoaded(Collections.emptyList(), null);
            return;
        }

        final int size = suggestions.getSize();
        final List<GrokServiceRequest> requests = new ArrayList(size * 2);
        // Insertion order keeps profiles in suggestion order. Each value pairs a profile request
        // with its statistics request.
        final Map<String, Pair<GetProfileRequest, GetProfileStatisticsRequest>> requestsByUri = new LinkedHashMap(size);

        for (int i = 0; i < suggestions.getSize(); i++) {
            final String uri = suggestions.getUriAt(i);
            final GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.createRequest(uri, null);
            profileRequest.setCurrentProfileUri(currentProfileUri);
            final GetProfileStatisticsRequest userStatisticsRequest = (GetProfileStatisticsRequest) GrokResourceUtils.createRequest(GrokResourceUtils.getStatisticsUri(uri), null);
            requests.add(profileRequest);
            requests.add(userStatisticsRequest);
            requestsByUri.put(uri, new Pair<GetProfileRequest, GetProfileStatisticsRequest>(profileRequest, userStatisticsRequest));
        }

        RequestBatch requestBatch = new RequestBatch(requests) {
            @Override
            public void onResponse(Map<GrokServiceRequest, GrokResponse> responsePerRequest, boolean cached) {
                // Each person whose profile loaded is kept even when statistics are null. All of
                // them get NO_RELATIONSHIP_STATE, since no relationship data is requested.
                List<SocialStateContainer> profiles = new ArrayList();
                for (String uri : requestsByUri.keySet()) {
                    Profile profile = (Profile) responsePerRequest.get(requestsByUri.get(uri).first).getResource();
                    ProfileStats statistics = (ProfileStats) responsePerRequest.get(requestsByUri.get(uri).second).getResource();
                    if (profile != null) {
                        profiles.add(new SocialStateContainer(profile, statistics, SocialState.NO_RELATIONSHIP_STATE));
                    }

                }
                onSuggestionsLoaded(profiles, suggestions);
            }

        };

        // The batch is executed rather than returned, so onSuggestionsLoaded is called from its
        // onResponse, not from this method.
        kcaService.execute(requestBatch);

    }
}
