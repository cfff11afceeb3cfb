/*
 * Supplies the title text for a follow activity, where the title names a followed profile taken
 * from the activity's render objects under the followee_uri key. The visible title comes from the
 * base class helper given that key and the <followee> token; the accessibility title replaces the
 * same token in the base accessibility title with the followee's stripped display name.
 */
package com.selvivo.kindle.feed;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class FollowActivityViewBuilder extends ActivityViewBuilder {
    public static final String RENDER_OBJECT_FOLLOWEE_KEY = "followee_uri";

    protected FollowActivityViewBuilder(Context context, ImageDownloader imageDownloader, ActionTaskService actionService, ICurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter, String vieweeUri, String analyticsPageName) {
        super(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    protected CharSequence getUpdateTitle() {
        final String actorToken = "<followee>";
        return buildTitleContainingActorAndProfile(RENDER_OBJECT_FOLLOWEE_KEY, actorToken);
    }

    @Override
    protected CharSequence getUpdateTitleAccessibility() {
        Map<String, String> substitutionValues = new HashMap<>();
        // Assumes the render object under this key exists and is a Profile; a missing entry throws
        // NullPointerException and another type throws ClassCastException.
        Profile followeeProfile = (Profile) sc.getRenderObjects().get(RENDER_OBJECT_FOLLOWEE_KEY);
        substitutionValues.put("<followee>", LString.getStrippedSafeDisplay(followeeProfile.getDisplayName()));
        return UiUtils.replaceTokensWithValues(getBasicTitleAccessibility().toString(), substitutionValues);
    }
}
