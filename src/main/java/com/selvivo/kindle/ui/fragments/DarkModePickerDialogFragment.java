/*
 * Injects its reporter and preference store in onCreate, then fills the shared picker layout with
 * three named options and marks the stored choice. When the adapter reports a picked position,
 * MODES maps it to an AppCompatDelegate constant. That constant is saved under KEY_DARK_MODE
 * before the dialog closes.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.DarkModePickerAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.Constants;
import com.selvivo.kindle.application.MyApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog of the settings screen that lists the dark mode options (light, dark, as the system).
 * The adapter applies the chosen mode; this dialog keeps it in the preferences and closes.
 */
public class DarkModePickerDialogFragment extends DialogFragment {
    public static final String DIALOG_ANALYTICS_PAGE_NAME = "DarkModePickerDialog";

    /** The options in the adapter's order: light, dark, as the system. */
    private static final int[] MODES = {
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    };

    /**
     * Filled by the component's inject call in onCreate; null before that call.
     */
    AnalyticsReporter analyticsReporter;
    PreferenceManager preferenceManager;

    public static DarkModePickerDialogFragment newInstance() {
        return new DarkModePickerDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // Injection runs before onCreateView, which reads both injected fields.
        MyApplication.getInstance().getComponent().inject(this);
        analyticsReporter.logStopAsync(new PageMetricBuilder(DIALOG_ANALYTICS_PAGE_NAME).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker, container, false);
        TextView headerText = view.findViewById(R.id.picker_header);
        RecyclerView recyclerView = view.findViewById(R.id.option_list);
        headerText.setText(R.string.dark_mode_picker_header);
        // The names are in the same order as MODES, so list position i and MODES[i] describe the
        // same option.
        List<String> displayNames = Arrays.asList(
                getString(R.string.dark_mode_light),
                getString(R.string.dark_mode_dark),
                getString(R.string.dark_mode_system));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new DarkModePickerAdapter(displayNames, selectedPosition(), analyticsReporter,
                position -> {
                    // Stores the constant itself rather than the position, so the stored value
                    // does not depend on list order.
                    preferenceManager.setInt(Constants.KEY_DARK_MODE, MODES[position]);
                    // Allows dismissal after the state is saved, where a plain dismiss would
                    // throw.
                    dismissAllowingStateLoss();
                    // The adapter takes a Kotlin function type, so this Java lambda must return
                    // Unit.
                    return kotlin.Unit.INSTANCE;
                }));
        return view;
    }

    /** The stored mode's position; following the system when none is stored. */
    private int selectedPosition() {
        // With no stored value the default is following the system. For example, a stored
        // MODE_NIGHT_YES matches index 1.
        int mode = preferenceManager.getInt(Constants.KEY_DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i] == mode) {
                return i;
            }
        }
        // An unknown stored value falls back to the last option, following the system.
        return MODES.length - 1;
    }
}
