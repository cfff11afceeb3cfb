/*
 * Shows a fixed set of navigation buttons in a sectioned list and routes each click through the
 * hosting activity, which must implement NavigationListener. getView inflates the layout and binds
 * the click handlers with ButterKnife, and onDestroyView releases that binding.
 */
package com.selvivo.kindle.ui.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selvivo.kindle.R;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import javax.inject.Inject;

//This Section is really just a collection of buttons with no dynamic content. The
//buttons for navigation are inflated lazily in getView.
public class ReadingActivitySection extends StaticViewSection {
    /**
     * Path passed to the signed-in web view navigation, with null as the second argument.
     */
    private static final String NOTES_AND_HIGHLIGHTS_WEB_SUFFIX = "/notes";

    @Inject
    IAppConfig appConfig;

    @Inject
    ICurrentProfileProvider currentProfileProvider;

    private Unbinder unbinder;

    public static ReadingActivitySection newInstance() {
        return new ReadingActivitySection();
    }

    @OnClick(R.id.notes_and_highlights)
    void goToNotesAndHighlights() {
        // The cast throws ClassCastException if the host activity does not implement
        // NavigationListener.
        NavigationListener listener = (NavigationListener) getActivity();
        listener.navigateToSignedInGoodreadsWebView(NOTES_AND_HIGHLIGHTS_WEB_SUFFIX, null);
    }

    @OnClick(R.id.reading_challenge)
    void goToReadingChallenge() {
        NavigationListener listener = (NavigationListener) getActivity();
        // The profile is read at click time, so the challenge opens for whichever profile is
        // current then.
        String profileUri = currentProfileProvider.getUserProfile().getURI();
        listener.navigateTo(MyChallengeSectionedFragment.newInstance(profileUri, true));
    }

    @OnClick(R.id.edit_genres)
    void goToEditGenres() {
        NavigationListener listener = (NavigationListener) getActivity();
        listener.navigateTo(GenreSelectionFragment.newInstance());
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A recycled view was already inflated and bound, so returning it skips both steps.
        if (convertView != null) {
            return convertView;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // attachToRoot is false because the list adds the returned view to its parent itself.
        View part = inflater.inflate(R.layout.reading_activity_section, parent, false);
        // The Unbinder is kept so onDestroyView can release the bound click listeners.
        unbinder = ButterKnife.bind(this, part);
        return part;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view that was never created, and clearing the field makes a repeated
        // call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
