/*
 * Loads friend suggestions, then fetches each suggested person's profile and statistics through a
 * separate batch run on the given LoadingKcaService. onSuccess returns nothing: it builds the
 * batch and hands it to the service itself. Results reach the subclass only through
 * onSuggestionsLoaded, either at once with an empty list when no suggestions resource came back,
 * or from the batch callback. Every container built here gets NO_RELATIONSHIP_STATE.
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
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.SocialState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SuggestionsRequestTask extends KcaSingleTask {

  /**
   * kcaService is the service that runs the follow-up profile batch; currentProfileUri becomes the
   * viewer URI on each profile request.
   */
  public SuggestionsRequestTask(GetSuggestionsRequest request, String currentProfileUri,
      LoadingKcaService kcaService) {
    super(request);
    this.currentProfileUri = currentProfileUri;
    this.kcaService = kcaService;
  }

  @Override
  public void onSuccess(KcaResponse response) {
    final Suggestions suggestions = (Suggestions) response.getGrokResource();
    // A null resource gives an empty list and a null metaInfo, and no batch is run.
    if (suggestions == null) {
      onSuggestionsLoaded(Collections.<SocialStateContainer>emptyList(), null);
      return;
    }
    final int size = suggestions.getSize();
    final List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(size * 2);
    final Map<String, Pair<GetProfileRequest, GetProfileStatisticsRequest>> reqMap =
        new LinkedHashMap<String, Pair<GetProfileRequest, GetProfileStatisticsRequest>>(size);
    for (int i = 0; i < suggestions.getSize(); ++i) {
      String suggestionUri = suggestions.getURIAt(i);
      GetProfileRequest getProfileRequest =
        (GetProfileRequest) GrokResourceUtils.getRequest(suggestionUri, null);
      getProfileRequest.setViewerURI(this.currentProfileUri);

      GetProfileStatisticsRequest getProfileStatisticsRequest =
        (GetProfileStatisticsRequest) GrokResourceUtils.getRequest(
            GrokResourceUtils.getProfileStatsURIFromProfile(suggestionUri), null);

      requests.add(getProfileRequest);
      requests.add(getProfileStatisticsRequest);
      // Keyed by suggestion URI in insertion order: first holds the profile request and second the
      // statistics request.
      reqMap.put(suggestionUri,
          new Pair<GetProfileRequest, GetProfileStatisticsRequest>(getProfileRequest,
              getProfileStatisticsRequest));
    }
    KcaBatchTask kcaBatchTask = new KcaBatchTask(requests) {
      @Override
      public void onResponse(Map<GrokServiceRequest, KcaResponse> responses,
          boolean errorReceived) {
        List<SocialStateContainer> socialContainers =
            new ArrayList<SocialStateContainer>();
        for (String profileUri : reqMap.keySet()) {
          Profile profile = (Profile)
              responses.get(reqMap.get(profileUri).first).getGrokResource();
          ProfileStats stats = (ProfileStats)
              responses.get(reqMap.get(profileUri).second).getGrokResource();
          // A suggestion whose profile did not load is dropped. Statistics may be null and are
          // still passed to the container.
          if (profile == null) {
            continue;
          }
          // No relationship lookup is made here, so every suggested person gets the same
          // no-relationship state.
          SocialStateContainer container = new SocialStateContainer(profile, stats,
            SocialState.NO_RELATIONSHIP_STATE);
          socialContainers.add(container);
        }
        // The Suggestions resource goes along as metaInfo with the containers built from it.
        onSuggestionsLoaded(socialContainers, suggestions);
      }
    };
    // The containers are not produced in this method; they arrive through the batch's onResponse
    // after the service runs it.
    kcaService.execute(kcaBatchTask);
  }

  private final String currentProfileUri;
  private final LoadingKcaService kcaService;

  public abstract void onSuggestionsLoaded(
      List<SocialStateContainer> suggestions, Suggestions metaInfo);
}
