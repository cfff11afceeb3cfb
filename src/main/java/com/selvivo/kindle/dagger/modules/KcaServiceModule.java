/*
 * Configures the graph's KCA stack: URL lookup, response processing, an executor, and a KcaService
 * built as a chain of wrappers. Device and build details and two flags are read once from
 * MyApplication when the module is constructed, and they stay fixed for its lifetime.
 * provideKcaService starts from an HttpKcaService that receives those details and the injected
 * request helpers, then wraps it again and again, so the last wrapper applied is what callers
 * receive. The two stored flags alone decide whether the mocking, timing and debug layers are
 * present.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazon.kindle.grok.platform.GrokResponseProcessor;
import com.selvivo.android.kca.HttpKcaService;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.TimingKcaService;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.AndroidAuthenticationCheckingService;
import com.selvivo.kindle.platform.AsyncKcaService;
import com.selvivo.kindle.platform.CachingKcaService;
import com.selvivo.kindle.platform.DebugKcaService;
import com.selvivo.kindle.platform.KcaUrlService;
import com.selvivo.kindle.platform.MockingKcaService;
import com.selvivo.kindle.platform.PiggybackKcaService;

import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class KcaServiceModule {
    private boolean isDevEnabled;
    private boolean isDevTimingEnabled;
    private String appVersionCode;
    private String osVersionCode;
    private String hardwareMake;
    private String hardwareModel;

    /**
     * Initializes the properties of this KcaService provider.
     */
    public KcaServiceModule() {
        // Every field is copied from MyApplication.getInstance() here and never refreshed, so
        // later changes to these settings do not reach services this module has built.
        isDevEnabled = MyApplication.getInstance().isMocksEnabled();
        isDevTimingEnabled = MyApplication.getInstance().isFeatureEnabled();
        appVersionCode = MyApplication.getInstance().getVersionCode();
        osVersionCode = MyApplication.getInstance().getOsVersion();
        hardwareMake = MyApplication.getInstance().getManufacturer();
        hardwareModel = MyApplication.getInstance().getModel();
    }

    /**
     * @param context                 app context
     * @param iAppConfig              configuration settings
     * @return grok url service       service that handles the grok urls
     */
    @Singleton
    @Provides
    public KcaUrlService provideGrokUrlService(Context context, IAppConfig iAppConfig) {
        return new KcaUrlService(context, iAppConfig, R.raw.grok_urls);
    }

    /**
     * @return response processor used in kca service
     */
    @Singleton
    @Provides
    public GrokResponseProcessor provideGrokResponseProcessor() {
        GrokResponseProcessor grokResponseProcessor = new GrokResponseProcessor();
        // The processor is a singleton, so this limit of 50 cached feed items applies to every
        // consumer that shares it.
        grokResponseProcessor.setNumFeedItemsToCache(50);
        return grokResponseProcessor;
    }

    /**
     * Builds a KcaService.
     *
     * @param context                           to create the broadcast manager
     * @param currentProfileProvider            the user
     * @param kcaUrlService                     the url service
     * @return a KcaService.
     */
    @Singleton
    @Provides
    public KcaService provideKcaService(Context context, ICurrentProfileProvider currentProfileProvider,
                                        KcaUrlService kcaUrlService,
                                        @Named("KcaExecutorService") ExecutorService kcaExecutorService,
                                        VolleyRequestService requestService, RequestFactory requestFactory,
                                        GrokResponseProcessor responseProcessor, IAppConfig appConfig,
                                        AnalyticsReporter analyticsReporter) {
        KcaService rtn = new HttpKcaService(appVersionCode, osVersionCode, hardwareMake, hardwareModel, requestService,
                requestFactory, kcaUrlService, responseProcessor, appConfig, analyticsReporter);
        if (isDevEnabled) {
            // Mocking sits directly around the HTTP service, beneath every other wrapper, so the
            // piggyback, caching, authentication-checking and async layers added next still
            // enclose it.
            rtn = new MockingKcaService(rtn);
        }

        // One LocalBroadcastManager is obtained and handed, with the same profile provider, to
        // both the piggyback and the authentication-checking wrappers.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        rtn = new PiggybackKcaService(rtn, currentProfileProvider, localBroadcastManager);
        rtn = new CachingKcaService(rtn);
        rtn = new AndroidAuthenticationCheckingService(rtn, currentProfileProvider, localBroadcastManager);
        // Each assignment encloses the chain built so far. From the outside in, the result is
        // async, authentication checking, caching, piggyback, then the HTTP service, which may
        // itself be wrapped by mocking.
        rtn = new AsyncKcaService(rtn, kcaExecutorService);

        // Timing is added only when isDevEnabled and isDevTimingEnabled are both true, and it
        // always sits inside DebugKcaService. When isDevEnabled is false, the async wrapper is the
        // outermost layer returned.
        if (isDevEnabled) {
            if (isDevTimingEnabled) {
                rtn = new TimingKcaService(rtn);
            }

            rtn = new DebugKcaService(rtn, kcaUrlService);
        }
        return rtn;
    }

    /**
     * Provides an async executor service for KcaService async processing
     *
     * @param appConfig will provide max executor threads
     */
    @Provides
    @Named("KcaExecutorService")
    public ExecutorService provideExecutorService(IAppConfig appConfig) {
        // This binding is unscoped, so each request creates a new fixed pool sized by
        // getMaxResourceManagerThreads(), and a zero or negative size makes newFixedThreadPool
        // throw IllegalArgumentException.
        return Executors.newFixedThreadPool(appConfig.getMaxResourceManagerThreads());
    }
}
