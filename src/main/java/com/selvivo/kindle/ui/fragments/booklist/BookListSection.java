package com.selvivo.kindle.ui.fragments.booklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.databinding.BookListSectionBinding;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.ad.AdConfig;

/**
 * Section of a list's books under ListInfoSection in BookListFragment. It keeps the list id and ad
 * config its caller passes ("list_id", "ad") and shows the book_list_section container.
 */
public class BookListSection extends SingleViewSection {
    CurrentProfileProvider currentProfileProvider;
    AnalyticsReporter analyticsReporter;
    UserTargetingFetcher userTargetingFetcher;

    public static BookListSection newInstance(@NonNull String listId, @Nullable AdConfig adConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("list_id", listId);
        bundle.putParcelable("ad", adConfig);
        BookListSection section = new BookListSection();
        section.setArguments(bundle);
        return section;
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        if (convertView != null) {
            return convertView;
        }
        return BookListSectionBinding.inflate(LayoutInflater.from(getActivity()), parent, false).getRoot();
    }

    @Override
    protected void startDataLoad(SectionTaskService serviceContext) {
        onSectionDataLoaded(true);
    }
}
