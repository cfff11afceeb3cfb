/*
 * Renders quote updates. The like text is forced to the like icon and its content description.
 * Plain QUOTE rows get no full text, while QUOTE_WITH_NOTE rows still receive the state's full
 * text.
 */
package activityview;

import com.selvivo.kindle.R;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * A @see {@link ActivityViewBuilder} implementation that formats a Quote update.
 */
public class QuoteUpdateRenderer extends ActivityViewBuilder  {
    public QuoteUpdateRenderer(Context context, ImageDownloader store,
                               ActionTaskService platform, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String referrer) {
        super(context, store, platform, clickListener, analytics, source, referrer);
    }

    @Override
    protected void bindLikeText() {
        super.bindLikeText();
        // Runs after the base binding, so these resources replace whatever like text the base set.
        viewHolder.socialFooter.setLikeUnlikeText(R.string.icon_like,R.string.content_desc_btn_like);

    }

    @Override
    protected CharSequence getFullText() {
        return stateContainer.getType() == UpdateType.QUOTE ? null : stateContainer.getFullText();
    }
}
