/*
 * Turns a collection of people URIs into profile containers by fetching each person's profile and
 * profile statistics in one batch. onSuccess builds a profile request (with the viewer URI set)
 * and a statistics request per person. It records each pair in an insertion-ordered map keyed by
 * person URI and returns the batch as the next chain step. The batch's onResponse walks that map
 * in collection order and builds a ProfileContainer for each person whose profile loaded. It ends
 * the chain with the containers and the original collection, which onChainSuccess forwards to
 * onSocialLoaded.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProfileTask extends SingleTask<Void, Pair<List<ProfileContainer>, GrokCollection>> {

  /**
   * currentProfileUri is set as the viewer URI on every profile request built in onSuccess.
   */
  public ProfileTask(GrokServiceRequest request, String currentProfileUri) {
    super(request);
    this.currentProfileUri = currentProfileUri;
  }

  @Override
  public void onChainSuccess(Pair<List<ProfileContainer>, GrokCollection> result) {
    // The base class handles the result first, and only then does the subclass receive the
    // containers and the collection.
    super.onChainSuccess(result);
    onSocialLoaded(result.first, result.second);
  }

  @Override
  public BaseTask.TaskChainResult<Void, Pair<List<ProfileContainer>, GrokCollection>> onSuccess(KcaResponse response) {
    final GrokCollection people = (GrokCollection) response.getGrokResource();
    final int peopleSize = people.getSize();
    // LinkedHashMap keeps people in collection order. A URI that appears twice keeps only its last
    // request pair here, although both pairs are still sent in the batch.
    final Map<String, GrokServiceRequest[]> reqMap = new LinkedHashMap<String, GrokServiceRequest[]>(peopleSize);

    final List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(2 * peopleSize);
    for (int i = 0; i < peopleSize; ++i) {
      String personUri = people.getURIAt(i);
      // The request from getRequest is cast to GetProfileRequest, so each person URI must resolve
      // to a profile request or a ClassCastException is thrown.
      GrokServiceRequest profileReq = GrokResourceUtils.getRequest(personUri, null);
      ((GetProfileRequest) profileReq).setViewerURI(currentProfileUri);
      GrokServiceRequest profileStatsReq = (GetProfileStatisticsRequest) GrokResourceUtils.getRequest(GrokResourceUtils.getProfileStatsURIFromProfile(personUri), null);
      // Array positions must match PROFILE_REQ_INDEX (0) and STATS_REQ_INDEX (1), which the
      // callback uses to find each response.
      GrokServiceRequest[] personRequests = new GrokServiceRequest[] { profileReq, profileStatsReq };
      reqMap.put(personUri, personRequests);
      requests.addAll(Arrays.asList(personRequests));
    }

    BatchTask<Void, Pair<List<ProfileContainer>, GrokCollection>> batchTask = new BatchTask<Void, Pair<List<ProfileContainer>, GrokCollection>>(requests) {
      @Override
      public TaskChainResult<Void, Pair<List<ProfileContainer>, GrokCollection>> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean errorReceived) {
        List<ProfileContainer> containers = new ArrayList<ProfileContainer>(peopleSize);
        for (String profileUri : reqMap.keySet()) {
          GrokServiceRequest[] requests = reqMap.get(profileUri);
          Profile profile = (Profile) responses.get(requests[PROFILE_REQ_INDEX]).getGrokResource();
          if (profile == null) {
            // Skip people whose profile could not be loaded.
            continue;
          }
          // Statistics are not checked: a null stats resource still produces a container as long
          // as the profile loaded.
          ProfileStats stats = (ProfileStats) responses.get(requests[STATS_REQ_INDEX]).getGrokResource();
          containers.add(new ProfileContainer(profile, stats));
        }
        // The Void first value is null. The pair carries the containers together with the
        // unmodified collection.
        return new TaskChainResult<Void, Pair<List<ProfileContainer>, GrokCollection>>(null, new Pair<List<ProfileContainer>, GrokCollection>(containers, people));
      }
    };
    return new TaskChainResult<Void, Pair<List<ProfileContainer>, GrokCollection>>(batchTask);
  }

  public abstract void onSocialLoaded(List<ProfileContainer> containers, GrokCollection collection);

  private final String currentProfileUri;

  /**
   * Positions within each person's two-request array.
   */
  private static final int PROFILE_REQ_INDEX = 0;
  private static final int STATS_REQ_INDEX = 1;
}
