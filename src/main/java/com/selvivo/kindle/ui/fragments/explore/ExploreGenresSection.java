/*
 * Shows the current profile's preferred genres as a vertical RecyclerView inside a single-view
 * section. startDataLoad requests the genres and refills the shared genres list with one
 * ExploreGenresModel per genre, from its text and URL. It then signals the section through
 * onSectionDataLoaded. getView builds the RecyclerView only when no view is passed in, and
 * otherwise returns the passed view.
 */
package com.selvivo.kindle.ui.fragments.explore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.restricted.webservices.grok.GetPreferredGenresRequest;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

/**
 * Genres row list on the explore page, one ExploreGenresAdapter row per ExploreGenresModel held.
 */
public class ExploreGenresSection extends SingleViewSection {
    @Inject
    CurrentProfileProvider currentProfileProvider;

    /**
     * The same list object is handed to ExploreGenresAdapter in getView and refilled in
     * startDataLoad.
     */
    private final List<ExploreGenresModel> genres = new ArrayList<>();

    public static ExploreGenresSection newInstance() {
        return new ExploreGenresSection();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A passed-in view is returned unchanged, without a new RecyclerView or adapter.
        if (convertView != null) {
            return convertView;
        }
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ExploreGenresAdapter(genres));
        return list;
    }

    @Override
    protected void startDataLoad(SectionTaskService serviceContext) {
        // The signed-in member's preferred genres, one row each; with none the list shows no row.
        GetPreferredGenresRequest request = new GetPreferredGenresRequest("goodreads", currentProfileProvider.getGoodreadsUserId(), Locale.getDefault().getLanguage());
        // The request takes a fixed source name, the current profile's user id and the device's
        // default language code, such as "en".
        serviceContext.execute(new BookRequestTask(request) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                // Clearing first keeps a reload from appending duplicate rows.
                genres.clear();
                for (Genres.Genre genre : ((Genres) grokResponse.getResource()).getGenres()) {
                    genres.add(new ExploreGenresModel(genre.getText(), genre.getUrl()));
                }
                onSectionDataLoaded(true);
                // Returning null ends the chain, so nothing follows the genres request.
                return null;
            }
        });
    }
}
