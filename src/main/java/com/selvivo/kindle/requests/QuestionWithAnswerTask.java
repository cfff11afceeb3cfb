/*
 * Loads a page of questions for a book, each with its first answer, through a chain of three
 * batched service rounds that fill display containers. The first round fetches the book's question
 * list plus an optional highlighted question, and builds one answers request per question. The
 * second round reads those answers and queues activity-stats and answerer-profile requests. The
 * third round attaches those stats and profiles to the containers. Each round hands the next a
 * data object carrying the same container list, the next-page token and request maps keyed by URI,
 * so a later round finds its responses by looking up the request objects built earlier. When a
 * container's data fails to load in a later round, the container is flagged as missing data and
 * the chain goes on.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Answers;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.grok.Questions;
import com.amazon.kindle.restricted.grok.MutableActivityStatsImpl;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAnswersRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.ui.statecontainers.QuestionWithAnswerContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encapsulates the logic of retrieving spoiler questions with answers and
 * updating the UI when data is returned.
 */
public abstract class QuestionWithAnswerTask extends BatchTask<QuestionWithAnswerTask.AnswersData, QuestionWithAnswerTask.QuestionWithAnswerTaskResult> {

    /**
     * Final output of the chain: the containers in display order, with any highlighted question
     * first, and the token for fetching the next page of questions, which is null when the first
     * round produced no containers.
     */
    public static class QuestionWithAnswerTaskResult {
        public final List<QuestionWithAnswerContainer> containers;
        public final String nextPageToken;

        QuestionWithAnswerTaskResult(List<QuestionWithAnswerContainer> containers,
                String nextPageToken) {
            this.containers = containers;
            this.nextPageToken = nextPageToken;
        }
    }
    
    /**
     * Output of the first round; it maps each question URI to the answers request built for it, so
     * the second round can find each container's response. The map is null when there are no
     * containers.
     */
    static class AnswersData extends QuestionWithAnswerTaskResult {
        public final Map<String, GrokServiceRequest> getAnswersRequests;
        
        public AnswersData(List<QuestionWithAnswerContainer> containers,
                String nextPageToken,
                Map<String, GrokServiceRequest> getAnswersRequests) {
            super(containers, nextPageToken);
            this.getAnswersRequests = getAnswersRequests;
        }
    }
    
    /**
     * Output of the second round; profile requests are keyed by answerer profile URI and stats
     * requests by activity URI, one request per distinct URI, so containers that share an answerer
     * or an activity share one request and one response.
     */
    static class ProfilesAndActivitiesData extends QuestionWithAnswerTaskResult {
        public final Map<String, GrokServiceRequest> getProfileRequests;
        public final Map<String, GrokServiceRequest> getActivityStatsRequests;

        public ProfilesAndActivitiesData(List<QuestionWithAnswerContainer> containers,
                String nextPageToken,
                Map<String, GrokServiceRequest> getProfileRequests,
                Map<String, GrokServiceRequest> getActivityStatsRequests) {
            super(containers, nextPageToken);
            this.getProfileRequests = getProfileRequests;
            this.getActivityStatsRequests = getActivityStatsRequests;
        }
    }
    
    private static final Log LOG = new Log("GR.Task.QuestionWithAnswer");
    /**
     * May be null; when set, it is attached to the stats and profile requests and used to reveal
     * the viewer's own spoiler questions and answers.
     */
    private final String viewerProfileUri;
    private final GetQuestionsRequest getQuestionsForBookRequest;
    /**
     * Null when no question is to be highlighted; then only the book's question list is requested.
     */
    private final GetQuestionRequest getHighlightedQuestionRequest;
    
    public QuestionWithAnswerTask(GetQuestionsRequest getQuestionsForBookRequest,
            GetQuestionRequest getHighlightedQuestionRequest,
                                  String viewerProfileUri) {
        super(buildRequests(getQuestionsForBookRequest, getHighlightedQuestionRequest));
        this.viewerProfileUri = viewerProfileUri;
        this.getQuestionsForBookRequest = getQuestionsForBookRequest;
        this.getHighlightedQuestionRequest = getHighlightedQuestionRequest;
    }
        
    /**
     * Create the KCA request. Will fetch the list of questions for the book,
     * plus an optional highlighted question.
     * @param getHighlightedQuestion Can be null.
     */
    private static Collection<GrokServiceRequest> buildRequests(final GetQuestionsRequest getQuestionsForBookRequest,
            final GetQuestionRequest getHighlightedQuestion) {
        final Collection<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>();
        if (getHighlightedQuestion != null) {
            requests.add(getHighlightedQuestion);
        }
        
        requests.add(getQuestionsForBookRequest);
        
        return requests;
    }

    @Override
    public BaseTask.TaskChainResult<AnswersData, QuestionWithAnswerTaskResult> onResponse(
            Map<GrokServiceRequest, KcaResponse> requestResponseMap,
            boolean isOnline) {
        final List<QuestionWithAnswerContainer> containers = new ArrayList<QuestionWithAnswerContainer>();
        
        final Map<String, GrokServiceRequest> getAnswersRequests = new HashMap<String, GrokServiceRequest>();
        Question highlightedQuestion = null;
        // A failure here is only logged, so the page still loads without the highlighted question.
        if (getHighlightedQuestionRequest != null) {
        
        	// The highlighted question goes first; it is skipped below if it is also in the book's list.
	        try {
	            highlightedQuestion = KcaRequestUtils.getGrokResourceFromResponses(requestResponseMap,
	                getHighlightedQuestionRequest);
	        } catch(GrokResourceException e) {
	            LOG.w(DataClassification.CONFIDENTIAL, false, e, "Error retrieving question for highlight, pressing on...");
	        }
            if (highlightedQuestion != null) {
            	processQuestion(highlightedQuestion, containers, getAnswersRequests);
            }
        }
        
        Questions questions = null;
        try {
            questions = KcaRequestUtils.getGrokResourceFromResponses(requestResponseMap,
                    getQuestionsForBookRequest);
        } catch (GrokResourceException e) {
            // Unlike the highlighted question, the book's list is required, so a failure here
            // aborts the task with an unchecked exception.
            throw new RuntimeException("Error getting questions from responses", e);
        }

        for (Question question : questions.getQuestions()) {		
        	// Compares by getURI so the highlighted question, already placed first, is not shown
        	// twice; if it failed to load, nothing is skipped.
        	if(highlightedQuestion != null && highlightedQuestion.getURI().equals(question.getURI())) {
        		continue;
        	}
        	
        	processQuestion(question, containers, getAnswersRequests);
        }

        // With no questions the chain ends here: halfResult is passed as both values and no
        // answers round is run, so its token and request map are null.
        if (containers.isEmpty()) {
            AnswersData halfResult = new AnswersData(containers, null, null);
            return new BaseTask.TaskChainResult<QuestionWithAnswerTask.AnswersData, QuestionWithAnswerTask.QuestionWithAnswerTaskResult>(halfResult, halfResult);
        } else {
            // Otherwise the next step is an AnswersTask that sends every answers request built
            // above, with furtherInfo carrying the containers it will fill.
            final AnswersData furtherInfo = new AnswersData(containers, questions.getNextPageToken(), getAnswersRequests);
            return new BaseTask.TaskChainResult<QuestionWithAnswerTask.AnswersData, QuestionWithAnswerTask.QuestionWithAnswerTaskResult>(furtherInfo,
                    new AnswersTask(furtherInfo.getAnswersRequests.values(), furtherInfo));
        }
    }
    
    /**
     * Builds the container for one question, appends it to containers in call order and registers
     * an answers request under the question's URI. A repeated URI overwrites the earlier request,
     * so both containers later read the same response.
     */
    private void processQuestion(final Question question, final List<QuestionWithAnswerContainer> containers,
        final Map<String, GrokServiceRequest> getAnswersRequests) {
        final QuestionWithAnswerContainer container = new QuestionWithAnswerContainer(question);
        // The viewer's own spoiler question is not hidden from them.
        if (question.getContainsSpoiler() && viewerProfileUri != null
                && viewerProfileUri.equals(question.getAskerProfileURI())) {
            container.setQuestionSpoilerHidden(false);
        }
        // Starts as not missing; the later rounds set this back to true if a fetch for this
        // container fails.
        container.setMissingData(false);
        containers.add(container);
        final String questionUri = question.getQuestionURI();
        // Only the first answer in the response is used later, by AnswersTask.
        getAnswersRequests.put(questionUri,
                    new GetAnswersRequest(questionUri, 1, null) );
    }
    

    /**
     * Second round: reads each question's answers and decides which activity stats and profiles
     * the third round must fetch.
     */
    private class AnswersTask extends BatchTask<ProfilesAndActivitiesData, QuestionWithAnswerTaskResult> {

        private AnswersData requestData;

        public AnswersTask(Collection<GrokServiceRequest> requests, AnswersData requestData) {
            super(requests);
            this.requestData = requestData;
        }

        @Override
        public BaseTask.TaskChainResult<ProfilesAndActivitiesData, QuestionWithAnswerTaskResult> onResponse(
                Map<GrokServiceRequest, KcaResponse> requestResponseMap, boolean isOnline) {
            // Both maps dedupe by URI. For example, three questions answered by the same person
            // yield one profile request, but three answer stats requests if their activity URIs
            // differ.
            final Map<String, GrokServiceRequest> getProfileRequests = new HashMap<String, GrokServiceRequest>();
            final Map<String, GrokServiceRequest> getActivityRequests = new HashMap<String, GrokServiceRequest>();
            for (QuestionWithAnswerContainer container : requestData.containers) {
                final Question question = container.getQuestion();
                // Might as well fetch the question's activity stats while we're at it.
                final String questionActivityUri = question.getActivityURI();
                // The question's stats request is queued before its answers are read, so it is
                // still fetched when the answers below fail.
                if (!getActivityRequests.containsKey(questionActivityUri)) {
                    final GetActivityStatsRequest getQuestionActivityRequest =
                            new GetActivityStatsRequest(GrokResourceUtils.parseIdFromURI(questionActivityUri));
                    if (viewerProfileUri != null) {
                        getQuestionActivityRequest.setProfileURI(viewerProfileUri);
                    }
                    getActivityRequests.put(questionActivityUri, getQuestionActivityRequest);
                }
                
                // Looks up by getQuestionURI, the same key that processQuestion used when building
                // the map.
                final GrokServiceRequest answersRequest = requestData.getAnswersRequests.get(question.getQuestionURI());
                            
                List<Answer> answers = null;
                try {
                    final Answers answersResponse = KcaRequestUtils.getGrokResourceFromResponses(
                            requestResponseMap, answersRequest);
                    if (answersResponse != null) {
                        answers = answersResponse.parseAnswers();
                    }
                } catch (GrokResourceException e) {
                    // We don't know if the question has answers or not.
                    container.setMissingData(true);
                    // Skips this container's answer, answer stats and profile; the third round
                    // still looks up its question stats, because that request was queued above.
                    continue;
                }

                // A null Answers resource and an empty list both leave the question unanswered,
                // and then no answer stats or profile request is added.
                final Answer answer = (answers == null || answers.isEmpty()) ? null : answers.get(0);

                if (answer != null) {
                    container.setAnswer(answer);
                    if (answer.getContainsSpoiler() && viewerProfileUri != null
                            && viewerProfileUri.equals(answer.getAnswererProfileURI())) {
                        container.setAnswerSpoilerHidden(false);
                    }
                    final String answerActivityUri = answer.getActivityURI();
                    if (!getActivityRequests.containsKey(answerActivityUri)) {
                        final GetActivityStatsRequest getAnswerActivityRequest = new GetActivityStatsRequest(
                                GrokResourceUtils.parseIdFromURI(answerActivityUri));
                        if (viewerProfileUri != null) {
                            getAnswerActivityRequest.setProfileURI(viewerProfileUri);
                        }
                        getActivityRequests.put(answerActivityUri, getAnswerActivityRequest);
                    }
                    final String answererURI = answer.getAnswererProfileURI();
                    // Profile requests are keyed by answerer URI, so one profile response serves
                    // every answer by the same person.
                    if (!getProfileRequests.containsKey(answererURI)) {
                        final GetProfileRequest getAnswererProfileRequest = (GetProfileRequest)
                                GrokResourceUtils.getRequest(answererURI, null);
                        if (viewerProfileUri != null) {
                            getAnswererProfileRequest.setViewerURI(viewerProfileUri);
                        }
                        getProfileRequests.put(answererURI, getAnswererProfileRequest);
                    }
                }
            }
            
            // Profile requests come first in the batch, then stats requests; the initial capacity
            // only sizes the list.
            final List<GrokServiceRequest> profilesAndActivitiesRequests = new ArrayList<GrokServiceRequest>(getProfileRequests.size()
                    + getActivityRequests.size());
            profilesAndActivitiesRequests.addAll(getProfileRequests.values());
            profilesAndActivitiesRequests.addAll(getActivityRequests.values());
            
            // When nothing is queued, the chain ends here with both request maps null.
            if (profilesAndActivitiesRequests.isEmpty()) {
                final ProfilesAndActivitiesData informationFilledIn = new ProfilesAndActivitiesData(
                        requestData.containers, requestData.nextPageToken, null, null);
                return new BaseTask.TaskChainResult<ProfilesAndActivitiesData, QuestionWithAnswerTaskResult>(
                        informationFilledIn, informationFilledIn);
            } else {
                final ProfilesAndActivitiesData pendingInformation = new ProfilesAndActivitiesData(
                        requestData.containers, requestData.nextPageToken, getProfileRequests,
                        getActivityRequests);
                return new BaseTask.TaskChainResult<ProfilesAndActivitiesData, QuestionWithAnswerTaskResult>(
                        pendingInformation, new ProfilesAndActivitiesTask(
                                profilesAndActivitiesRequests, pendingInformation));
            }
        }

    }

    /**
     * Third round: copies activity stats and answerer profiles from the responses onto the
     * containers, filling them in place.
     */
    private class ProfilesAndActivitiesTask extends BatchTask<QuestionWithAnswerTaskResult, QuestionWithAnswerTaskResult> {

        private ProfilesAndActivitiesData requestData;

        public ProfilesAndActivitiesTask(Collection<GrokServiceRequest> requests,
                ProfilesAndActivitiesData requestData) {
            super(requests);
            this.requestData = requestData;
        }

        @Override
        public BaseTask.TaskChainResult<QuestionWithAnswerTaskResult, QuestionWithAnswerTaskResult> onResponse(
                Map<GrokServiceRequest, KcaResponse> requestResponseMap, boolean isOnline) {
            for (QuestionWithAnswerContainer container : requestData.containers) {
                // The braced blocks below scope activityStats, so the same name can be reused for
                // the answer's stats.
                final String questionActivityUri = container.getQuestion().getActivityURI();
                {
                    final GrokServiceRequest getActivityRequest = requestData.getActivityStatsRequests
                            .get(questionActivityUri);
                    ActivityStats activityStats = null;
                    try {
                        activityStats = KcaRequestUtils.getGrokResourceFromResponses(requestResponseMap,
                                getActivityRequest);
                    } catch (GrokResourceException e) {
                        container.setMissingData(true);
                        // A failure marks the container and also skips its answer stats and
                        // profile.
                        continue;
                    }
                    if (activityStats == null) {
                        // An absent stats resource is replaced by a new stats object built from
                        // the same URI, rather than leaving the container's question stats unset.
                        activityStats = new MutableActivityStatsImpl(questionActivityUri);
                    }
                    container.setQuestionActivityStatistics(activityStats);
                }

                final Answer answer = container.getAnswer();
                // Containers without an answer, including those whose answers failed in the second
                // round, get only question stats.
                if (answer != null) {
                    {
                        final String answerActivityUri = answer.getActivityURI();
                        ActivityStats activityStats = null;
                        final GrokServiceRequest getActivityRequest = requestData.getActivityStatsRequests
                                .get(answerActivityUri);
                        try {
                            activityStats = KcaRequestUtils.getGrokResourceFromResponses(requestResponseMap,
                                    getActivityRequest);
                        } catch (GrokResourceException e) {
                            container.setMissingData(true);
                            // Skips the profile too, so the answerer stays unset.
                            continue;
                        }
                        if (activityStats == null) {
                            activityStats = new MutableActivityStatsImpl(answerActivityUri);
                        }
                        container.setAnswerActivityStatistics(activityStats);
                    }
                    {
                        Profile profile = null;
                        final String answererProfileUri = answer.getAnswererProfileURI();
                        final GrokServiceRequest getProfileRequest = requestData.getProfileRequests
                                .get(answererProfileUri);
                        try {
                            profile = KcaRequestUtils.getGrokResourceFromResponses(requestResponseMap,
                                    getProfileRequest);
                        } catch (GrokResourceException e) {
                            container.setMissingData(true);
                            continue;
                        }
                        // Unlike stats, no placeholder is made here, so a null profile is stored
                        // as it is.
                        container.setAnswerer(profile);
                    }
                }
            }

            // The containers were filled in place; this result ends the chain, with the same
            // object passed as both values.
            final QuestionWithAnswerTaskResult informationFilledIn = new QuestionWithAnswerTaskResult(
                    requestData.containers, requestData.nextPageToken);
            return new BaseTask.TaskChainResult<QuestionWithAnswerTaskResult, QuestionWithAnswerTaskResult>(
                    informationFilledIn, informationFilledIn);
        }

    }

}
