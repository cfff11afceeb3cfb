/*
 * Shows a static empty-shelf section whose explore button opens the explore section list.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common2.ViewUtils;

import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.ExploreSectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;

public class EmptyBooksOnShelfSection extends StaticViewSection {
    public static EmptyBooksOnShelfSection newInstance() {
        return new EmptyBooksOnShelfSection();
    }
    @Override
    protected View getView(View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_books_on_shelf_section, parent, false);
        // The click handler casts the host activity to NavigationListener, so the hosting activity
        // has to implement it.
        view.findViewById(R.id.explore_button)
                .setOnClickListener(v -> ((NavigationListener) this.getActivity()).navigateTo(ExploreSectionListFragment.newInstance()));
        return view;
    }
}
