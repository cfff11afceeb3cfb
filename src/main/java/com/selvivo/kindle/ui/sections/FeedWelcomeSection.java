/*
 * Shows a welcome header at the top of the feed, gated by two boolean preferences. startDataLoad
 * passes true only when shouldShow finds the show flag set and the dismissed flag unset. The
 * dismiss button writes both flags and hides the inflated view at once.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.Constants;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.databinding.FeedWelcomeHeaderBinding;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

/**
 * The welcome header at the top of the news feed. It shows while the "show feed welcome"
 * preference is set (the dev dashboard sets it; linking friends clears it) and the user has not
 * dismissed it; the dismiss button hides it for good.
 */
public class FeedWelcomeSection extends SingleViewSection {
    PreferenceManager preferenceManager;
    CurrentProfileProvider currentProfileProvider;
    AnalyticsReporter analyticsReporter;

    public static FeedWelcomeSection newInstance() {
        return new FeedWelcomeSection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferenceManager is set only by this injection, and both shouldShow and the dismiss
        // handler read it.
        MyApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Both preferences default to false, so a user who has neither set sees nothing. Only
     * show=true with dismissed=false shows the header; every other pair hides it.
     */
    private boolean shouldShow() {
        return preferenceManager.getBoolean(Constants.Preferences.KEY_SHOW_FEED_WELCOME, false)
                && !preferenceManager.getBoolean(Constants.Preferences.KEY_HAS_DISMISSED_FEED_WELCOME, false);
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        onSectionDataLoaded(shouldShow());
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        final FeedWelcomeHeaderBinding binding = FeedWelcomeHeaderBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.title.setText(R.string.welcome_to_goodreads);
        binding.dismissButton.setOnClickListener(v -> {
            // Both flags are written, so either one alone keeps shouldShow false on later loads.
            preferenceManager.setBoolean(Constants.Preferences.KEY_HAS_DISMISSED_FEED_WELCOME, true);
            preferenceManager.setBoolean(Constants.Preferences.KEY_SHOW_FEED_WELCOME, false);
            // Hides the header that is already on screen right away, without waiting for another
            // load.
            binding.getRoot().setVisibility(View.GONE);
        });
        return binding.getRoot();
    }
}
