/*
 * Renders a follow update from the Profile stored under the followee_uri render object. The title
 * is built by buildActorText. The fallback text replaces the <followee> placeholder of the default
 * text with that profile's stripped display name. Both methods read the stateContainer field
 * inherited from ActivityViewBuilder.
 */
package activityview;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;

import app.common2.ViewUtils;
import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * A @see {@link ActivityViewBuilder} implementation that formats a Follow update.
 */
public class FolloweeUpdateRenderer extends ActivityViewBuilder{

    protected FolloweeUpdateRenderer(Context context, ImageDownloader store, ActionTaskService platform, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String referrer) {
        super(context, store, platform, clickListener, analytics,source, referrer);
    }

    @Override
    protected CharSequence getTitleText() {
        return buildActorText("followee_uri", "<followee>");
    }

    @Override
    protected CharSequence getFallbackText() {
        // Requires a Profile under followee_uri in the render objects, because the cast and the
        // getDisplayName call have no null check.
        Map<String, Object> objectsForTemplate = new HashMap<>();
        Profile followeeProfile = (Profile) stateContainer.getRenderObjects().get("followee_uri");
        objectsForTemplate.put("<followee>", LString.getStrippedSafeDisplay(followeeProfile.getDisplayName()));

        return ViewUtils.replaceAll(buildDefaultText().toString(), objectsForTemplate);
    }
}
