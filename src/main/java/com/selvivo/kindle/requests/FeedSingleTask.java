package com.selvivo.kindle.requests;

import app.common2.FeedUtils;
import logging.Logger;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RequestTask for performing a feed of activities and the requests
 * for the resources within those activities.
 */
public abstract class FeedSingleTask extends RequestTask {
    /**
     * Feed task: loads the feed, then loads the resources each activity needs before calling
     * onFeedLoaded.
     */
    private static final Logger LOG = new Logger("GR.Task.FeedSingleTask");

    private final String viewerProfileUri;
    private final boolean isReviewPage;
    private final boolean skipCache;
    
    private String sectionName;
    
    /**
     * Constructs a FeedSingleTask that does not skip the cache.
     * @param request GetFeedRequest.
     * @param viewerProfileUri the profile id.
     * @param isReviewPage whether or not we're viewing a review page.
     */
    public FeedSingleTask(GetFeedRequest request, String viewerProfileUri, boolean isReviewPage, String sectionName) {
        this(request, viewerProfileUri, isReviewPage, false, sectionName);
    }

    /**
     * @param request GetFeedRequest.
     * @param viewerProfileUri the profile id.
     * @param isReviewPage whether or not we're viewing a review page.
     * @param skipCache whether or not to skip the cache, forcing the request to the server.
     */
    public FeedSingleTask(GetFeedRequest request, String viewerProfileUri, boolean isReviewPage, boolean skipCache, String sectionName) {
        super(request);
        this.viewerProfileUri = viewerProfileUri;
        this.isReviewPage = isReviewPage;
        this.skipCache = skipCache;
        this.sectionName = sectionName;
    }
    
    /**
     * Called when the feed has been successfully loaded along with all
     * associated requests.
     * 
     * @param feed The feed that was loaded.
     */
    public abstract void onFeedLoaded(Feed feed);
    
    /**
     * Called when the Feed is null or empty. 
     */
    public abstract void onEmptyFeed();
    
    /**
     * Callback to be implemented to handle an Exceptions during feed request execution.
     * @param e Exception generated during feed request execution.
     */
    public boolean onFeedError(Exception e){
    	// By default returns false.
    	return false;
    }

    /**
     * Implementation of handleException that delegates to onFeedError.
     * This method is final so that subclasses use onFeedError instead.
     * @param e Exception generated during feed request execution.
     */
	@Override
	public final boolean handleException(Exception e){
		// Final so that subclasses handle errors in onFeedError.
		return onFeedError(e);
	}
    
    @Override
    public CancelableTask.TaskResult onSuccess(GrokResponse result) {
        final Feed feed = (Feed) result.getResource();
        
        // Check for null or empty feed.
        if (feed == null || feed.getSize() == 0) {
        	// An empty or null feed never reaches onFeedLoaded and issues no follow-up requests.
        	onEmptyFeed();
        	return null;
        }

        // Generate a list of requests for each of the activities in the feed.
        List<GrokServiceRequest> requestList = new ArrayList<GrokServiceRequest>(feed.getSize() * 6);
        
        List<GrokServiceRequest> activityRequests = null;
        for (int x = 0; x < feed.getSize(); ++x) {
            // Activities come from the local cache, not the response; any not cached are logged
            // and skipped rather than failing the feed.
            Activity activity = (Activity) GrokCacheManager.getResource(feed.getURIAt(x));
            if (activity == null) {
                LOG.log(DataClassification.PUBLIC, true, "Activity missing: %s", feed.getURIAt(x));
                continue;
            }

            // The boolean flag is true exactly when a viewer profile is given.
            activityRequests = FeedUtils.buildRequests(activity, viewerProfileUri, (viewerProfileUri != null), isReviewPage);
            if (activityRequests != null){
                for(GrokServiceRequest request : activityRequests){
                    // Tags each follow-up request with the section name passed in.
                    request.setTag(sectionName);
                    
                }
                requestList.addAll(activityRequests);
            }
        }
        
        //If we want to skip the cache, we want to update the list of requests
        if (skipCache){
        	for(GrokServiceRequest request: requestList){
        		request.setHeaderEvictCache();
        		request.setSkipCache(true);
        	}
        }
        // Create a RequestBatchTask from the entire list of requests.
        // Empty lists are handled properly by the batchtask.
        return new CancelableTask.TaskResult(new RequestBatchTask(requestList) {

            @Override
            public CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean fromCache) {
                // The feed itself is passed on, not the follow-up responses; those are presumably
                // consumed through the cache.
                onFeedLoaded(feed);
                return null;
            }
        });
    }
}
