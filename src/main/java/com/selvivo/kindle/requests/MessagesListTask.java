/*
 * Loads one message thread, then fetches the other participant's profile and every message in the
 * thread as one batch, and turns the results into message containers. onSuccess reads the thread
 * and picks the participant URI that differs from the requester's own profile URI. It queues one
 * profile request plus one message request per message URI, and returns the batch as the next step
 * of the chain. The batch's onResponse pairs each loaded message with either the requester's
 * profile or the other participant's profile. It reports the thread's next page token and the
 * messages through onMessagesLoaded, then ends the chain with the thread and the messages.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleMessage;
import com.amazon.kindle.grok.SingleThread;
import com.amazon.kindle.restricted.webservices.grok.GetMessageRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetThreadRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.MessageStateContainer;
import com.selvivo.kindle.utils.ArrayAndListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MessagesListTask extends SingleTask<SingleThread, List<MessageStateContainer>> {

  public MessagesListTask(GetThreadRequest getThreadRequest, Profile requesterProfile) {
    super(getThreadRequest);
    this.requesterProfile = requesterProfile;
  }

  /**
   * Subclass hook, called from the batch callback before the chain result is returned. It receives
   * the thread's next page token and only the messages that loaded, in the thread's message order.
   */
  abstract protected void onMessagesLoaded(String nextPageToken,
      List<MessageStateContainer> messages);

  @Override
  public BaseTask.TaskChainResult<SingleThread, List<MessageStateContainer>> onSuccess(
      KcaResponse response) {
    final SingleThread thread = (SingleThread) response.getGrokResource();
    final List<GrokServiceRequest> batchRequests = new ArrayList<GrokServiceRequest>();
    final String sourceId = requesterProfile.getId();
    // The other participant is the first participant URI that does not equal the requester's own
    // profile URI built under the "goodreads" source.
    String otherProfileUri = ArrayAndListUtils.findFirstMismatch(thread.getParticipants(),
        GrokResourceUtils.getProfileURI("goodreads", sourceId));
    // The profile request is kept as a final local so the batch callback can look up its response
    // by this same object and skip it while walking the request list.
    final GetProfileRequest actorProfileRequest = new GetProfileRequest(otherProfileUri);
    batchRequests.add(actorProfileRequest);
    // Message requests follow the order of the thread's message URIs, and the callback walks
    // batchRequests rather than the response map, so output order matches the thread.
    for (String messageUri : thread.getMessageUris()) {
      batchRequests.add(new GetMessageRequest(sourceId,
          GrokResourceUtils.parseIdFromURI(messageUri)));
    }

    BatchTask<SingleThread, List<MessageStateContainer>> task =
        new BatchTask<SingleThread, List<MessageStateContainer>>(batchRequests) {

          @Override
          public BaseTask.TaskChainResult<SingleThread, List<MessageStateContainer>> onResponse(
              Map<GrokServiceRequest, KcaResponse> responses, boolean errorReceived) {
            KcaResponse actorProfileResponse = responses.get(actorProfileRequest);
            // A missing profile response leaves actorProfile null, and messages from anyone other
            // than the requester then get a container with a null profile.
            Profile actorProfile = actorProfileResponse == null ? null
                : (Profile) actorProfileResponse.getGrokResource();
            List<MessageStateContainer> messages = new ArrayList<MessageStateContainer>(
                responses.size());
            for (GrokServiceRequest request : batchRequests) {
              if (request instanceof GetProfileRequest) {
                // This wasn't a request to get a message, so just ignore it.
                continue;
              }
              KcaResponse messageResponse = responses.get(request);
              if (messageResponse == null || messageResponse.getGrokResource() == null) {
                // This message could not be loaded, so skip it.
                continue;
              }
              SingleMessage message = (SingleMessage) messageResponse.getGrokResource();
              MessageStateContainer container;
              // The sender is matched by the id parsed from its URI. An id equal to sourceId gets
              // requesterProfile, and every other sender gets actorProfile.
              if (sourceId.equals(
                  GrokResourceUtils.parseIdFromURI(message.getSenderUri()))) {
                container = new MessageStateContainer(message, requesterProfile);
              } else {
                container = new MessageStateContainer(message, actorProfile);
              }
              messages.add(container);
            }
            onMessagesLoaded(
                thread.getNextPageToken(),
                messages);

            // The thread becomes the chain's first value and the message list its second.
            return new BaseTask.TaskChainResult<SingleThread, List<MessageStateContainer>>(
                thread,
                messages);
          }
        };

    // No final result yet: the chain continues with the batch task, whose onResponse produces the
    // result.
    return new BaseTask.TaskChainResult<SingleThread, List<MessageStateContainer>>(task);
  }

  /**
   * The requester's own profile. Its id is sourceId, which is used both to request messages and to
   * recognise the requester's own messages.
   */
  private final Profile requesterProfile;

}
