package com.selvivo.kindle.feed;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;

/**
 * Builds views for recommendation activities: the title names the actor and the profile the
 * recommendation went to (the "to_uri" render object, which the base class's accessibility title
 * also reads for RECOMMEND).
 */
public class RecommendationActivityViewBuilder extends ActivityViewBuilder {
    public static final String RENDER_OBJECT_RECIPIENT_KEY = "to_uri";

    protected RecommendationActivityViewBuilder(Context context, ImageDownloader imageDownloader, ActionTaskService actionService, ICurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter, String vieweeUri, String analyticsPageName) {
        super(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    protected CharSequence getUpdateTitle() {
        return buildTitleContainingActorAndProfile(RENDER_OBJECT_RECIPIENT_KEY, TOKEN_FRIEND);
    }
}
