/*
 * Shows a dialog with a header and a list of languages. onCreate injects the analytics reporter,
 * and onCreateView hands it to a LanguagePickerAdapter together with the currently displayed
 * locale and dismissAllowingStateLoss as the close callback. ButterKnife binds the header and list
 * views when the view is created, and the binding is released when the view is destroyed.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.LanguagePickerAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.utils.LocaleUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog of the settings screen that lists the app's languages. Choosing one sets the app locale
 * (LanguagePickerAdapter) and closes the dialog.
 */
public class LanguagePickerDialogFragment extends DialogFragment {
    public static final String DIALOG_ANALYTICS_PAGE_NAME = "LanguagePickerDialog";

    /**
     * Set by the injection in onCreate and null before it.
     */
    AnalyticsReporter analyticsReporter;

    TextView headerText;
    RecyclerView mRecyclerView;

    /**
     * Keeps the ButterKnife binding made in onCreateView so that onDestroyView can release the
     * bound view fields.
     */
    private Unbinder unbinder;

    public static LanguagePickerDialogFragment newInstance() {
        return new LanguagePickerDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // Injection has to come before the next line, which uses analyticsReporter.
        MyApplication.getInstance().getComponent().inject(this);
        // Runs on every onCreate, including after the dialog is recreated.
        analyticsReporter.logStopAsync(new PageMetricBuilder(DIALOG_ANALYTICS_PAGE_NAME).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        headerText.setText(R.string.language_picker_header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dismissAllowingStateLoss is passed as the callback, so a choice closes the dialog even
        // after the host has saved its state.
        mRecyclerView.setAdapter(new LanguagePickerAdapter(
                analyticsReporter, LocaleUtils.getAppDisplayedLocale(), this::dismissAllowingStateLoss));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears headerText and mRecyclerView for the destroyed view. Setting unbinder
        // to null leaves no binder from an old view behind.
        unbinder.unbind();
        unbinder = null;
    }
}
