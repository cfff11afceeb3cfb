/*
 * Loads one message thread, then a chained batch fetches the other participant's profile and every
 * message in the thread. The messages are reported to onMessagesLoaded, each paired with its
 * sender's profile. The batch list starts with the single profile request, followed by one message
 * request per message URI in thread order. onResponse walks that same list, so the messages keep
 * that order. The batch's result also carries the thread and the message list.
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
import com.selvivo.kindle.ui.statecontainers.MessageStateContainer;

import app.common2.ListUtils;
import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ThreadMessagesTask extends RequestTask {
    /**
     * The viewing user's profile; its id builds the message requests and identifies which messages
     * that user sent.
     */
    private final Profile requesterProfile;

    public ThreadMessagesTask(GetThreadRequest getThreadRequest, Profile requesterProfile) {
        super(getThreadRequest);
        this.requesterProfile = requesterProfile;
    }

    protected abstract void onMessagesLoaded(String threadUri, List<MessageStateContainer> messages);

    @Override
    public TaskResult onSuccess(GrokResponse grokResponse) {
        SingleThread thread = (SingleThread) grokResponse.getResource();
        List<GrokServiceRequest> requests = new ArrayList();

        final String requesterId = this.requesterProfile.getId();

        // Picks the first participant whose URI differs from the requester's own URI, which is
        // rebuilt from the requester's id. In a thread between the requester and one other person,
        // that is the other person.
        String otherPersonUri = ListUtils.firstOtherValue(thread.getParticipantUris(), GrokResourceUtils.createUri("goodreads", requesterId));

        GetProfileRequest getProfileRequest = new GetProfileRequest(otherPersonUri);
        requests.add(getProfileRequest);

        for (String messageUri : thread.getMessageUris()) {
            // Messages are requested by id, extracted from each message URI, on behalf of the
            // requester.
            requests.add(new GetMessageRequest(requesterId, GrokResourceUtils.getIdFromUri(messageUri)));
        }

        final List<GrokServiceRequest> finalRequests = requests;
        final GrokServiceRequest grokServiceRequest = getProfileRequest;
        return new TaskResult(new RequestBatchTask(requests) {
            @Override
            public TaskResult onResponse(Map responsePerRequest, boolean cached) {
                GrokResponse profileResponse = (GrokResponse) responsePerRequest.get(grokServiceRequest);
                // Null when the profile did not load; messages from that person then carry a null
                // profile.
                Profile otherPersonProfile = profileResponse == null ? null : (Profile) profileResponse.getResource();

                List<MessageStateContainer> messages = new ArrayList(responsePerRequest.size());

                // Walking the request list instead of the response map keeps messages in thread
                // order. The profile request is recognised by its type and skipped.
                for (GrokServiceRequest req : finalRequests) {
                    if (!(req instanceof GetProfileRequest)) {//Should be OK to do this since the profile request is first
                        GrokResponse messageResponse = (GrokResponse) responsePerRequest.get(req);
                        // A message that failed (no resource) or was deleted (a NullResource) is skipped.
                        Object resource = messageResponse == null ? null : messageResponse.getResource();
                        if (!(resource instanceof SingleMessage)) {
                            continue;
                        }
                        SingleMessage message = (SingleMessage) resource;
                        // A message whose sender id equals the requester's id gets the requester's
                        // profile; every other message gets the other participant's profile.
                        messages.add(requesterId.equals(GrokResourceUtils.getIdFromUri(message.getSenderUri()))
                                ? new MessageStateContainer(message, requesterProfile)
                                : new MessageStateContainer(message, otherPersonProfile));
                    }
                }

                // The callback runs inside onResponse, before the result is returned.
                onMessagesLoaded(thread.getThreadUri(), messages);
                return new TaskResult(thread, messages);
            }
        });
    }

    static Profile getRequesterProfile(ThreadMessagesTask task) {
        return task.requesterProfile;
    }
}
