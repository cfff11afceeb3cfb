package com.selvivo.kindle.utils;

import android.support.annotation.NonNull;

import com.amazon.kindle.grok.UserTargeting;
import com.amazon.kindle.restricted.webservices.grok.GetUserTargetingRequest;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches and holds the UserTargeting data used for custom targeting in ad requests.
 */
@Singleton
public class UserTargetingFetcher {

    private ICurrentProfileProvider currentProfileProvider;
    private AnalyticsReporter analyticsReporter;
    private KcaService kcaService;

    /**
     * Never reset once set.
     */
    private AtomicBoolean fetchAttempted = new AtomicBoolean(false);
    /**
     * Null until the first successful response arrives, so getUserTargeting may return null.
     */
    private UserTargeting userTargeting;

    @Inject
    public UserTargetingFetcher(ICurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter,
                                KcaService kcaService) {
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporter = analyticsReporter;
        this.kcaService = kcaService;
    }

    /**
     * Indicates whether the UserTargeting data should still be fetched. If true, and the fetch is done successfully,
     * the {@link FetchHandler} will be notified. If false, a fetch has already been attempted.
     */
    public boolean shouldFetchUserTargetingData() {
        return !fetchAttempted.get();
    }

    public void fetchAndSetUserTargetingData(@NonNull final FetchHandler handler) {
        final GetUserTargetingRequest userTargetingRequest = new GetUserTargetingRequest();
        userTargetingRequest.skipCache(true);

        kcaService.execute(new KcaSingleTask(userTargetingRequest) {
            public void onSuccess(KcaResponse response) {
                // Only success notifies the handler; failures are reported to analytics and then
                // passed to the default handling.
                userTargeting = (UserTargeting) response.getGrokResource();
                handler.onUserTargetingRefreshed();
            }

            @Override
            public boolean handleException(Exception exception) {
                analyticsReporter.reportException(exception, "UserTargetingFetch", "UserTargetingFetchError");
                return super.handleException(exception);
            }
        });
        // Runs right after queuing, not after the response, so shouldFetchUserTargetingData turns
        // false even if this request later fails.
        fetchAttempted.compareAndSet(false, true);
    }

    UserTargeting getUserTargeting() {
        return userTargeting;
    }

    public String getUid() {
        // Null when there is no provider, profile or profile web URL; otherwise the profile id
        // parsed from that URL.
        return currentProfileProvider != null && currentProfileProvider.getUserProfile() != null
                && currentProfileProvider.getUserProfile().getWebUrl() != null ?
                StringUtils.getProfileId(currentProfileProvider.getUserProfile().getWebUrl()) :
                null;
    }

    /**
     * Interface used for notifying the {@link FetchHandler} that the user targeting data has been fetched successfully.
     */
    public interface FetchHandler {
        void onUserTargetingRefreshed();
    }
}
