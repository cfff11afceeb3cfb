/*
 * Renders native ad rows by giving the base ActivityViewBuilder an empty title and empty fallback
 * text. Social text, the book-product check and state binding all pass straight through to the
 * base behavior. UpdateRenderers registers it for NATIVE_AD only.
 */
package activityview;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * A @see {@link ActivityViewBuilder} implementation for native ad updates, with empty title and fallback text.
 */
public class EmptyUpdateRenderer extends ActivityViewBuilder {

    /**
     * Hands every dependency to the base builder and stores nothing of its own.
     */
    protected EmptyUpdateRenderer(Context context, ImageDownloader store, ActionTaskService platform, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String referrer) {
        super(context, store, platform, clickListener, analytics, source, referrer);
    }

    @Override
    protected CharSequence getTitleText() {
        // Returns a zero-length string, so the row gets no title text from this renderer.
        return "";
    }

    @Override
    protected CharSequence getFallbackText() {
        return "";
    }

    @Override
    protected CharSequence buildSocialText() {
        return super.buildSocialText();
    }

    @Override
    protected boolean isBookProduct() {
        return super.isBookProduct();
    }

    @Override
    public void bindState(ActivityStateContainer stateContainer, UpdateViewHolder viewHolder, boolean enableBookZoomTransition, String postButtonText) {
        super.bindState(stateContainer, viewHolder, enableBookZoomTransition, postButtonText);
    }
}
