/*
 * Fills in the three hooks of the base feed section for one profile's feed: the adapter that
 * renders items, the request that fetches pages, and the header placed into the merge adapter. All
 * three read from the arguments set in newInstance. The profile URI is used twice, whole by the
 * adapter and reduced to its ID for the request.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ActivityFeedAdapter;
import com.selvivo.kindle.adapters.HeaderDividerAdapter;
import com.selvivo.kindle.application.MyApplication;

import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The recent updates of one profile (ratings, reviews, shelvings...) under a titled header, at
 * the bottom of the profile page; more pages load as the reader scrolls.
 */
public class ProfileFeedSection extends BaseFeedSection {
    private static final String KEY_PROFILE_URI = "profile_uri";
    private static final String KEY_TITLE = "feed_title";
    private static final String KEY_DISPLAY_NAME = "display_name";
    private static final String KEY_PAGE_NAME = "analytics_page_name";

    WeblabManager weblabManager;

    public static ProfileFeedSection newInstance(String profileUri, String title, String displayName,
                                                 String analyticsPageName) {
        Bundle args = new Bundle();
        args.putString(KEY_PROFILE_URI, profileUri);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DISPLAY_NAME, displayName);
        args.putString(KEY_PAGE_NAME, analyticsPageName);
        ProfileFeedSection section = new ProfileFeedSection();
        section.setArguments(args);
        return section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and fills weblabManager from the application
        // component.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected ActivityFeedAdapter createFeedAdapter() {
        // The adapter gets the full profile URI and the analytics page name from the arguments,
        // with null for its eighth argument.
        return new ActivityFeedAdapter(getActionService(),
                getImageDownloader(),
                currentProfileProvider,
                analyticsReporter,
                R.layout.feed_item,
                getArguments().getString(KEY_PROFILE_URI),
                getBaseKcaService(),
                null,
                getArguments().getString(KEY_PAGE_NAME),
                bookViewModel);
    }

    @Override
    protected GetFeedRequest getFeedRequest() {
        // The request wants the bare ID, so it is parsed out of the URI and sent with the "USER"
        // type; the source name is tagged with this class's simple name.
        String profileId = GrokResourceUtils.parseIdFromURI(getArguments().getString(KEY_PROFILE_URI));
        GetFeedRequest request = new GetFeedRequest(profileId, "USER");
        request.setSourceName(getClass().getSimpleName());
        return request;
    }

    @Override
    protected void populateMergeAdapter(MergeAdapter mergeAdapter) {
        mergeAdapter.addAdapter(new HeaderDividerAdapter(getArguments().getString(KEY_TITLE), true));
    }
}
