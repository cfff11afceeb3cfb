/*
 * Renders a native ad item in the feed by reusing the base activity card unchanged, except that
 * the visible and spoken update titles are both empty strings. The overrides of buildView,
 * getSocialActionTitle and isBookProduct only delegate to the superclass, so every other part of
 * the card is built as it is for any other activity.
 */
package com.selvivo.kindle.feed;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

public class NativeAdActivityViewBuilder extends ActivityViewBuilder {


    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * builder.
     */
    protected NativeAdActivityViewBuilder(
            Context ctx,
            ImageDownloader imageDownloader,
            ActionTaskService actionTaskService,
            ICurrentProfileProvider currentProfileProvider,
            AnalyticsReporter analyticsReporter,
            String vieweeUri,
            String analyticsPageName) {
        super(ctx, imageDownloader, actionTaskService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    public void buildView(ActivityStateContainer stateContainer, ActivityItemViewHolder vh, boolean showCapDivider, String bookPurchaseReferrer) {
        super.buildView(stateContainer, vh, showCapDivider, bookPurchaseReferrer);
    }

    @Override
    protected CharSequence getSocialActionTitle() {
        return super.getSocialActionTitle();
    }

    @Override
    protected boolean isBookProduct() {
        return super.isBookProduct();
    }

    @Override
    protected CharSequence getUpdateTitle() {
        // NOTE: This view renders the ads, so we don't display a title.
        return "";
    }

    @Override
    protected CharSequence getUpdateTitleAccessibility() {
        // NOTE: This view renders the ads, so we don't display a title.
        return "";
    }

}
