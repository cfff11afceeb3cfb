/*
 * Maps each UpdateType to one renderer instance and hands a feed row to the renderer for its type.
 * All renderers are created eagerly in the constructor with the same shared dependencies, so one
 * instance serves every row of its type. The nested Builder caches the last container it built and
 * rebuilds only when given a different Context. pageSource is not given to renderers at
 * construction; it is passed on each bind in the postButtonText position.
 */
package activityview;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import com.selvivo.kindle.application.CurrentProfileProvider;
import app.reviews.ReviewViewModel;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.HashMap;
import java.util.Map;

/**
* A Container for the different types of Update Renderers
**/
public class UpdateRenderers {
    /**
     * Raw map from UpdateType to ActivityViewBuilder; lookups cast the value back.
     */
    private Map renderers;
    private Context context;
    private ActionTaskService platform;
    private ImageDownloader store;
    private CurrentProfileProvider clickListener;
    private String source;
    private AnalyticsReporter analytics;
    /**
     * Forwarded on every render call, whereas source goes to the renderer constructors.
     */
    private final String pageSource;
    private final String referrer;



    private UpdateRenderers(Context context, ActionTaskService platform, ImageDownloader store,
                            CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String pageSource, String referrer) {
        this.context = context;
        this.platform = platform;
        this.store = store;
        this.clickListener = clickListener;
        this.source = source;
        this.pageSource =pageSource;
        this.analytics = analytics;
        this.referrer = referrer;

        initRenderers();
    }

    private void initRenderers() {
        // Sized for every UpdateType, but only 14 of the 16 types get an entry: COMMENT and LIKE
        // have none. Types that share a class still get separate instances, such as QUOTE and
        // QUOTE_WITH_NOTE, or the two READING_PROGRESS types.
        renderers = new HashMap(UpdateType.values().length);

        renderers.put(UpdateType.BOOK_RATING, new RatingUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        // The three book-status types and NOTE use the base ActivityViewBuilder without
        // type-specific overrides.
        renderers.put(UpdateType.BOOK_STATUS_READING, new ActivityViewBuilder(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.BOOK_STATUS_WANT_TO_READ, new ActivityViewBuilder(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.BOOK_STATUS_READ, new ActivityViewBuilder(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.GOODREADS_REVIEW, new ReviewUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.QUOTE, new QuoteUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.QUOTE_WITH_NOTE, new QuoteUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.NOTE, new ActivityViewBuilder(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.READING_PROGRESS, new ReadingProgressUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.READING_PROGRESS_WITH_NOTE, new ReadingProgressUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.RECOMMEND, new RecommendUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.FRIEND, new FriendUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.FOLLOW, new FolloweeUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
        renderers.put(UpdateType.NATIVE_AD, new EmptyUpdateRenderer(context,store,platform,clickListener,analytics,source,referrer));
    }

    public void render(ActivityStateContainer updateData, UpdateViewHolder viewHolder,boolean enableBookZoomTransition) {
        // The type must have a registered renderer; for COMMENT, LIKE or a null type the lookup
        // yields null and the bind call throws.
        ActivityViewBuilder renderer = (ActivityViewBuilder) renderers.get(updateData.getType());
        renderer.bindState(updateData,viewHolder,enableBookZoomTransition, pageSource);
    }

    public void renderWithCallback(ActivityStateContainer activityStateContainer, UpdateViewHolder updateViewHolder, boolean transitionOn, ReviewViewModel reviewViewModel) {
        ActivityViewBuilder renderer = (ActivityViewBuilder) renderers.get(activityStateContainer.getType());
        // Only GOODREADS_REVIEW rows receive the ReviewViewModel, through bindWithSocialData.
        // Every other type goes through bindState, and the view model is ignored.
        if (activityStateContainer.getType() == UpdateType.GOODREADS_REVIEW) {
            renderer.bindWithSocialData(activityStateContainer, updateViewHolder, transitionOn, pageSource, reviewViewModel);
        } else {
            renderer.bindState(activityStateContainer, updateViewHolder, transitionOn, pageSource);
        }
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        /**
         * Kept so that each rebuild uses the same dependencies; only the Context changes between
         * built containers.
         */
        private final ActionTaskService platform;
        private final ImageDownloader store;
        private final CurrentProfileProvider clickListener;
        private final AnalyticsReporter analytics;
        private final String source;
        private final String pageSource;
        private final String referrer;
        private UpdateRenderers cachedRenderers;

        public Builder(ActionTaskService platform, ImageDownloader store, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String pageSource, String referrer, Boolean isB2CBuild) {
            this.platform = platform;
            this.store = store;
            this.clickListener = clickListener;
            this.analytics = analytics;
            this.source = source;
            this.pageSource = pageSource;
            this.referrer = referrer;

        }

        public UpdateRenderers build(Context context) {
            // Compared by reference: the same Context object returns the cached container with its
            // existing renderers. Any other Context object builds a fresh set and replaces the
            // cache.
            if(cachedRenderers==null || context!=cachedRenderers.getContext()){
                cachedRenderers =new UpdateRenderers(context,platform,store,clickListener,analytics,source, pageSource, referrer);
            }
            return cachedRenderers;
        }
    }
}
