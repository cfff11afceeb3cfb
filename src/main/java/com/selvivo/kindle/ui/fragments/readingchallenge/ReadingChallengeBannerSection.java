/*
 * Shows a challenge banner with the title text on a background color, both stored as strings in
 * the arguments by newInstance and read when the view is built.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;

import ads.ViewFinder;

public class ReadingChallengeBannerSection extends StaticViewSection {

    public static ReadingChallengeBannerSection newInstance(
            final String challengeTitle,
            final String bannerColor) {
        final Bundle arguments = new Bundle();
        arguments.putString("key_challenge_title", challengeTitle);
        arguments.putString("key_challenge_color", bannerColor);
        final ReadingChallengeBannerSection section
                = new ReadingChallengeBannerSection();
        section.setArguments(arguments);
        return section;
    }

    /**
     * Inflates a new view on each call without reusing recycleView. The color string must be one
     * that Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    @Override protected View getView(View recycleView, ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reading_challenge_banner_section, parent, false);
        ViewFinder.setText(root, R.id.challenge_title,
                getArguments().getString("key_challenge_title"));
        root.setBackgroundColor(Color.parseColor(
                getArguments().getString("key_challenge_color"))
        );
        return root;
    }
}
