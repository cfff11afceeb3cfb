/*
 * Builds one fixed view of six genre buttons and wires each button to open a genre web page.
 * createView inflates the grid layout and looks up each button by id. Each button gets a listener
 * that casts the clicked view's context to NavigationListener and passes it a URL that genreUrl
 * makes from a hard-coded keyword. The hosting context must implement NavigationListener, or a
 * click throws ClassCastException.
 */
package com.selvivo.kindle.ui.fragments.explore;

import com.selvivo.android.recyclerview.SingleViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.NavigationListener;

public class FeaturedGenresAdapter extends SingleViewAdapter {
    private int[] featuredGenres = {
            R.string.genre_title_adventure,
            R.string.genre_title_short_stories,
            R.string.genre_title_reference_nonfiction,
            R.string.genre_title_literature,
            R.string.genre_title_inspirational,
            R.string.genre_title_historical,
    };

    /**
     * Appends the keyword, unencoded, to a fixed genres base URL; for example "short-stories"
     * gives the base followed by short-stories. Each keyword must therefore already be a valid
     * path segment.
     */
    @NonNull
    @SuppressWarnings("StringBufferReplaceableByString")
    private String genreUrl(String keyword){
        return new StringBuilder()
                .append("https://www.selvivo.com/genres/").append(keyword)
                .toString();
    }

    @Override
    protected View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.grid_genre_item, parent, false);
        // findViewById returns null when the layout has no view with this id, and the next call
        // would then throw NullPointerException. The layout and these six ids have to stay in
        // step.
        RelativeLayout adventureButton = view.findViewById(R.id.kindle_genre_adventure_button);
        adventureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(genreUrl("adventure"));
            }
        });
        RelativeLayout shortStroiesButton = view.findViewById(R.id.kindle_genre_short_stories_button);
        shortStroiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(genreUrl("short-stories"));
            }
        });
        // This button passes only the keyword "reference", so that segment alone picks its page.
        RelativeLayout reference_nonFictionButton = view.findViewById(R.id.kindle_genre_reference_nonfiction_button);
        reference_nonFictionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(genreUrl("reference"));
            }
        });
        RelativeLayout literatureButton = view.findViewById(R.id.kindle_genre_literature_button);
        literatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(genreUrl("literature"));
            }
        });
        RelativeLayout inspirationalButton = view.findViewById(R.id.kindle_genre_inspirational_button);
        inspirationalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(genreUrl("inspirational"));
            }
        });
        RelativeLayout historicalButton = view.findViewById(R.id.kindle_genre_historical_button);
        historicalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(genreUrl("historical"));
            }
        });


        // The same inflated view is returned with all six listeners already attached, so nothing
        // is bound per position.
        return view;
    }
}
