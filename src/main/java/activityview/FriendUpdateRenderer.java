/*
 * Renders a friend update from the Profile stored under the friend_uri render object.
 * buildActorText produces the title. For the fallback, the <friend> placeholder in the default
 * text is replaced by that profile's stripped display name. Both methods read the inherited
 * stateContainer.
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
 * A @see {@link ActivityViewBuilder} implementation that formats a friend update.
 */
public class FriendUpdateRenderer extends ActivityViewBuilder {

    protected FriendUpdateRenderer(Context context, ImageDownloader store, ActionTaskService platform, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String referrer) {
        super(context, store, platform, clickListener, analytics, source, referrer);
    }

    @Override
    protected CharSequence getTitleText() {
        return buildActorText("friend_uri","<friend>");
    }

    @Override
    protected CharSequence getFallbackText() {
        // The render objects must hold a Profile under friend_uri, since its display name is read
        // without a null check.
        Map<String, Object> objectsForTemplate = new HashMap<>();
        Profile friendProfile = (Profile) stateContainer.getRenderObjects().get("friend_uri");
        objectsForTemplate.put("<friend>", LString.getStrippedSafeDisplay(friendProfile.getDisplayName()));
        return ViewUtils.replaceAll(buildDefaultText().toString(), objectsForTemplate);
    }
}
