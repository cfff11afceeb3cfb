/*
 * Dialog fragment that shows a shelf's sort options in a RecyclerView. newInstance stores the
 * current option, the shelf name and the first-person flag as arguments. onCreate applies a light
 * dialog theme, injects analyticsReporter and logs a page metric under DIALOG_ANALYTICS_PAGE_NAME.
 * onCreateView inflates the list and wraps a ShelfSortOptionAdapter in an AccessibleAdapter; the
 * option adapter is built from the arguments and gets this picker as the fragment it dismisses.
 * The chosen option goes to this picker's target fragment.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvivo.kindle.adapters.AccessibleAdapter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;

import ui.binding.RecyclerListBinding;

public class ShelfSortOptionPicker extends DialogFragment {
    private RecyclerListBinding binding;

    public static final String DIALOG_ANALYTICS_PAGE_NAME = "ShelfSorterDialog";

    AnalyticsReporter analyticsReporter;

    public static ShelfSortOptionPicker newInstance(String currentSortOption, String shelfName, boolean isFirstPerson) {
        final ShelfSortOptionPicker picker = new ShelfSortOptionPicker();
        Bundle args = new Bundle();
        args.putString("current_shelf_sort_option", currentSortOption);
        args.putString("shelfName", shelfName);
        args.putBoolean("is_first_person",isFirstPerson);
        picker.setArguments(args);
        return picker;
    }

    private void setupPickerAdapter() {
        // The option adapter is nested inside a MergeAdapter subtype named after this class.
        MergeAdapter adapter = new AccessibleAdapter(getClass().getSimpleName());
        ShelfSortOptionAdapter section = new ShelfSortOptionAdapter(
                getArguments().getString("shelfName"),
                getArguments().getString("current_shelf_sort_option"),
                getArguments().getBoolean("is_first_person"),
                this
                );
        adapter.addAdapter(section);
        binding.list.setAdapter(adapter);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, or it does not apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        ((MyApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // analyticsReporter is non-null here only because injection runs on the line before.
        analyticsReporter.logStopAsync(new PageMetricBuilder(DIALOG_ANALYTICS_PAGE_NAME).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This needs binding to be non-null, so it can only run after inflation; the layout
        // manager is already set when the adapter is attached.
        setupPickerAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding reference when the view is destroyed.
        binding = null;
    }
}
