package com.selvivo.kindle.ui.fragments.explore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Genres row list on the explore page, one ExploreGenresAdapter row per ExploreGenresModel held.
 */
public class ExploreGenresSection extends SingleViewSection {
    CurrentProfileProvider currentProfileProvider;

    private final List<ExploreGenresModel> genres = new ArrayList<>();

    public static ExploreGenresSection newInstance() {
        return new ExploreGenresSection();
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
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
        onSectionDataLoaded(true);
    }
}
