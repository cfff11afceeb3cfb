/*
 * Fills a preview screen from its arguments: the labels of the recipient chips, joined with
 * commas, and the state of the publish-activity checkbox. The toolbar's navigation button goes
 * back. The view binding is created in onCreateView and dropped in onDestroyView.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.databinding.PreviewRecommendBookFragmentBinding;
import com.selvivo.kindle.ui.widgets.chip.ChipItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview of a book recommendation: shows the recipients and the publish-activity choice that
 * SelectFriendsFragment passes in its arguments ("book_uri", "recipient_list", "publish_activity").
 */
public class PreviewRecommendBookFragment extends Fragment {
    AnalyticsReporter analyticsReporter;

    private PreviewRecommendBookFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PreviewRecommendBookFragmentBinding.inflate(inflater, container, false);
        // A missing arguments Bundle is replaced by an empty one, which yields no recipients and
        // an unchecked box.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        List<ChipItem> recipients = args.getParcelableArrayList("recipient_list");
        List<String> labels = new ArrayList<>();
        if (recipients != null) {
            for (ChipItem item : recipients) {
                labels.add(item.getLabel());
            }
        }
        // For example, two chips labelled X and Y give "X, Y", and no recipients give an empty
        // string.
        binding.recipientList.setText(TextUtils.join(", ", labels));
        binding.publishActivityCheckbox.setChecked(args.getBoolean("publish_activity"));
        binding.recommendBookToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be released while the fragment itself
        // lives on.
        binding = null;
    }
}
