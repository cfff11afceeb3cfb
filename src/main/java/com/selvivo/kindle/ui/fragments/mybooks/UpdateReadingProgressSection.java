/*
 * Supplies a section whose view is inflated once and then reused, and whose edit control opens an
 * AddUpdateDialog carrying the update-reading-progress analytics page name.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog;

public class UpdateReadingProgressSection extends StaticViewSection {
    public static UpdateReadingProgressSection newInstance() {
        return new UpdateReadingProgressSection();
    }

    @Override
    protected View getView(View cachedView, ViewGroup container) {
        // A view from an earlier call comes back unchanged, so inflation and listener setup run
        // only once.
        if (cachedView != null) {
            return cachedView;
        }

        View ret = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.update_reading_progress_section, container, false);
        ret.findViewById(R.id.edit_update_reading_progress)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click shows a new dialog tagged with the dialog's class name.
                        AddUpdateDialog.newInstance(true, false, AnalyticsPage.UPDATE_READING_PROGRESS.getPageName())
                                .show(getFragmentManager(),
                                        AddUpdateDialog.class.getName());

                    }
                });

        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
