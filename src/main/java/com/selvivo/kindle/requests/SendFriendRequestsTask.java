/*
 * Sends a batch of friend requests and reports the overall outcome through one of two callbacks.
 * constructBatchFriendRequests builds one "request_friend" PostSocialRequest per selected target
 * id, and that list is passed to the constructor. onResponse calls onError if any response failed
 * and onSuccess otherwise. An exception during the batch also goes to onError.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.SocialActionInput;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates a {@link BatchTask} for sending multiple friend requests.
 */
public abstract class SendFriendRequestsTask extends BatchTask<Void, Void> {

  @Override
  public BaseTask.TaskChainResult<Void, Void> onResponse(
      Map<GrokServiceRequest, KcaResponse> responses, boolean errorReceived) {
    List<String> failedRequestProfileIds = new ArrayList<String>();
    for (Map.Entry<GrokServiceRequest, KcaResponse> entry : responses.entrySet()) {
      KcaResponse kcaResponse = entry.getValue();
      // Only an exact 200 status counts as success. For example, a 201 or 204 response, or no
      // response at all, is counted as a failure.
      if (kcaResponse == null || kcaResponse.getHttpStatusCode() != 200) {
        // The cast holds because the constructor accepts only PostSocialRequest instances.
        failedRequestProfileIds.add(((PostSocialRequest) entry.getKey()).getTargetProfileId());
      }
    }
    // One failed request is enough to report the whole batch through onError.
    if (failedRequestProfileIds.size() > 0) {
      onError();
    } else {
      onSuccess();
    }
    // No chain result is produced; the outcome reaches callers only through onError or onSuccess.
    return null;
  }

  public abstract void onError();

  public abstract void onSuccess();

  protected SendFriendRequestsTask(List<PostSocialRequest> individualRequests) {
    super(individualRequests);
  }

  /**
   * One request per id, in the set's iteration order. Because the input is a Set, no target is
   * requested twice.
   */
  public static List<PostSocialRequest> constructBatchFriendRequests(Set<String> selectedIds,
      String sourceProfileId) {
    List<PostSocialRequest> batchFriendRequest = new ArrayList<PostSocialRequest>();
    for (String targetId : selectedIds) {
      batchFriendRequest.add(new PostSocialRequest("request_friend", 
          new SocialActionInput(sourceProfileId, targetId)));
    }
    return batchFriendRequest;
  }

  @Override
  public boolean handleException(Exception e) {
    // Exceptions are reported through the same onError callback used for failed responses.
    onError();
    return true;
  }

}
