/*
 * For a People resource, loads each person's profile, profile statistics and a one-item friends
 * request in a single batch, then builds a SocialStateContainer per person. onSuccess creates the
 * three requests per person URI, groups them in a SocialTaskRequests entry of an insertion-ordered
 * map, and returns the batch as the next chain step. The batch callback walks the map in People
 * order and derives privacy from the friends request's HTTP status. It takes the relationship from
 * People and drops anyone whose profile or stats is missing. It ends the chain with the containers
 * and People, which onChainSuccess hands to onSocialLoaded.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.People;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.SocialState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SocialTask extends SingleTask<Void, Pair<List<SocialStateContainer>, People>> {

  public SocialTask(GetSocialRequest request, String currentProfileUri) {
    super(request);
    this.currentProfileUri = currentProfileUri;
  }

  @Override
  public void onChainSuccess(Pair<List<SocialStateContainer>, People> result) {
    super.onChainSuccess(result);
    onSocialLoaded(result.first, result.second);
  }

  @Override
  public BaseTask.TaskChainResult<Void, Pair<List<SocialStateContainer>, People>> onSuccess(KcaResponse response) {
    final People people = (People) response.getGrokResource();
    final int peopleSize = people.getSize();
    final Map<String, SocialTaskRequests> reqMap = new LinkedHashMap<>(peopleSize);

    final List<GrokServiceRequest> requests = new ArrayList<>(2 * peopleSize);
    for (int i = 0; i < peopleSize; ++i) {
      String personUri = people.getURIAt(i);

      GetProfileRequest profileReq = (GetProfileRequest) GrokResourceUtils.getRequest(personUri, null);
      // The current profile is set as the viewer on each profile request.
      profileReq.setViewerURI(currentProfileUri);

      GetProfileStatisticsRequest profileStatsReq = (GetProfileStatisticsRequest) GrokResourceUtils.getRequest(GrokResourceUtils.getProfileStatsURIFromProfile(personUri), null);

      // Asks for at most one outgoing "friend" edge of this person. Its content is never read;
      // only its HTTP status is used, by isPrivate.
      GetSocialRequest getFriendsRequest = new GetSocialRequest("goodreads", GrokResourceUtils.parseIdFromURI(personUri), "outEdges");
      getFriendsRequest.setRelationshipTypes(Collections.singletonList("friend"));
      getFriendsRequest.setLimit(1);

      requests.add(profileReq);
      requests.add(profileStatsReq);
      requests.add(getFriendsRequest);
      // Keyed by person URI, so the callback can find each of the three responses through the
      // request objects stored here.
      reqMap.put(personUri, new SocialTaskRequests(profileReq, profileStatsReq, getFriendsRequest));
    }

    BatchTask<Void, Pair<List<SocialStateContainer>, People>> batchTask = new BatchTask<Void, Pair<List<SocialStateContainer>, People>>(requests) {
      @Override
      public TaskChainResult<Void, Pair<List<SocialStateContainer>, People>> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean errorReceived) {
        List<SocialStateContainer> containers = new ArrayList<>(peopleSize);
        for (String personUri : reqMap.keySet()) {
          Profile profile = (Profile) responses.get(reqMap.get(personUri).profileRequest).getGrokResource();
          ProfileStats stats = (ProfileStats) responses.get(reqMap.get(personUri).statsRequest).getGrokResource();
          KcaResponse privateCheckResponse = responses.get(reqMap.get(personUri).privateCheckRequest);
          // The social state is computed before the null check, so it is also computed for people
          // who are then skipped.
          SocialState socialState = getSocialState(isPrivate(privateCheckResponse), people, personUri);
          // Both the profile and the statistics are required; a person missing either one is
          // logged with the URI marked confidential and left out.
          if (profile == null || stats == null) {
            LOG.w(DataClassification.CONFIDENTIAL,
                    true, "Missing profile or profileStats for personUri: %s", personUri);
            continue;
          }
          containers.add(new SocialStateContainer(profile, stats, socialState));
        }
        return new TaskChainResult<Void, Pair<List<SocialStateContainer>, People>>(null, new Pair<List<SocialStateContainer>, People>(containers, people));
      }
    };
    return new TaskChainResult<>(batchTask);
  }

  @VisibleForTesting
  protected boolean isPrivate(@Nullable KcaResponse privateCheckResponse) {
    // A missing response counts as not private, so the person gets one of the public states.
    if (privateCheckResponse == null) return false;
    // For example, a status of 403 or 401 gives true, while 404 or 500 gives false.
    return privateCheckResponse.getHttpStatusCode() == 403 ||
           privateCheckResponse.getHttpStatusCode() == 401;
  }

  @VisibleForTesting
  protected SocialState getSocialState(boolean isPrivate,
                                       People people,
                                       String personUri) {
    // For private people, friend is checked first, then pending request, and otherwise no
    // relationship; following is not considered.
    if (isPrivate) {
      return people.isFriend(personUri) ? SocialState.PRIVATE_FRIENDS_STATE :
              people.isPendingFriend(personUri) ? SocialState.PRIVATE_REQUEST_SENT_STATE :
                      SocialState.PRIVATE_NO_RELATIONSHIP_STATE;
    }

    // Friend wins over everything else, and a pending request is split by whether the person is
    // also followed. For example, pending plus followee gives REQUEST_SENT_FOLLOWING_STATE, while
    // followee alone gives FOLLOWING_STATE.
    return  people.isFriend(personUri) ? SocialState.FRIENDS_STATE :
            people.isPendingFriend(personUri) && people.isFollowee(personUri) ?
                    SocialState.REQUEST_SENT_FOLLOWING_STATE :
              people.isPendingFriend(personUri) && !people.isFollowee(personUri) ?
                      SocialState.REQUEST_SENT_NOT_FOLLOWING_STATE :
                people.isFollowee(personUri) ?
                        SocialState.FOLLOWING_STATE : SocialState.NO_RELATIONSHIP_STATE;
  }

  public abstract void onSocialLoaded(List<SocialStateContainer> containers, People people);

  private final String currentProfileUri;

  private static final Log LOG = new Log("GR.Task.FriendsWithBook");

  /**
   * Holds one person's three requests; responses are looked up by these exact request objects.
   * privateCheckRequest holds the friends request built in onSuccess.
   */
  private class SocialTaskRequests {
    GetProfileRequest profileRequest;
    GetProfileStatisticsRequest statsRequest;
    GetSocialRequest privateCheckRequest;

    SocialTaskRequests(GetProfileRequest profileReq,
                       GetProfileStatisticsRequest statsRequest,
                       GetSocialRequest getFriendsRequest) {
      this.profileRequest = profileReq;
      this.statsRequest = statsRequest;
      this.privateCheckRequest = getFriendsRequest;
    }
  }
}
