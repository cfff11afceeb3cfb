/*
 * Renders quote activity items with the base feed card, replacing the like and unlike labels with
 * quote-specific strings and dropping the update text for items of type QUOTE.
 */
package com.selvivo.kindle.feed;

import android.content.Context;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;

public class QuoteActivityViewBuilder extends ActivityViewBuilder {

    public QuoteActivityViewBuilder(Context ctx,
                                    ImageDownloader imageDownloader,
                                    ActionTaskService actionTaskService,
                                    ICurrentProfileProvider currentProfileProvider,
                                    AnalyticsReporter analyticsReporter,
                                    String vieweeUri,
                                    String analyticsPageName) {
        super(ctx, imageDownloader, actionTaskService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    protected void setLikeUnlikeText() {
        // The base call runs first, so the quote-specific labels set after it replace whatever
        // labels it set.
        super.setLikeUnlikeText();
        vh.socialFooterWidget.setLikeUnlikeText(R.string.like_quote, R.string.unlike_quote);
    }

    @Override
    protected CharSequence getUpdateText() {
        // Items of type QUOTE return null for the update text, while any other type routed to this
        // builder gets the container's full text.
        return sc.getType() == ActivityType.QUOTE? null : sc.getFullText();
    }
}
