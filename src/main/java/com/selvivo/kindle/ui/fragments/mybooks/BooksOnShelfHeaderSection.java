package com.selvivo.kindle.ui.fragments.mybooks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;
import com.selvivo.kindle.ui.listeners.FragmentResponseListener;

import ui.binding.ImageButtonBinding;

/**
 * Header row that shows the current sort option and lets the user change it. Tapping the title
 * opens ShelfSortOptionPicker with this section as its target fragment, and the pick comes back
 * through onResponse. The close button flips the sort order. Both paths write a preference and
 * then ask the owning section list fragment to refresh. The fields are filled by Dagger in
 * onCreate, and the click handlers depend on preferenceManager being set by then.
 */
public class BooksOnShelfHeaderSection extends StaticViewSection implements FragmentResponseListener<String> {

    private ImageButtonBinding binding;

    AnalyticsReporter analyticsReporter;

    PreferenceManager preferenceManager;

    /**
     * The bundle keys must match the getArguments() lookups below; the picker and the sort-order
     * flip both read their current values from these arguments.
     */
    public static BooksOnShelfHeaderSection newInstance(String sortOption, String sortOrder, String shelfName, boolean firstPerson) {
        Bundle args = new Bundle();
        args.putString("books_shelf_sort_option", sortOption);
        args.putString("books_shelf_sort_order", sortOrder);
        args.putString("shelfName", shelfName);
        args.putBoolean("is_first_person", firstPerson);

        BooksOnShelfHeaderSection booksOnShelfHeaderSection = new BooksOnShelfHeaderSection();
        booksOnShelfHeaderSection.setArguments(args);
        return booksOnShelfHeaderSection;
    }

    /**
     * The picked value is stored with the shelf name as the preference key.
     */
    @Override
    public void onResponse(String response) {
        saveSortPreferencesAndRefreshPage(getArguments().getString("shelfName"),
                /* sortOrder= */ response);
    }

    /**
     * Stores sortOrder under the preference key sortOption, then calls onRefresh on the enclosing
     * section list fragment so the list reloads.
     */
    private void saveSortPreferencesAndRefreshPage(String sortOption, String sortOrder) {
        String currentSortOption = getArguments().getString("books_shelf_sort_option");
        String currentSortOrder = getArguments().getString("books_shelf_sort_order");

        preferenceManager.setString(sortOption, sortOrder);
        getSectionListFragment().onRefresh();
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A recycled view is returned untouched, so the title and listeners are set only when the
        // view is first inflated.
        if (convertView != null) {
            return convertView;
        } else {
            binding = ImageButtonBinding.inflate(
                    LayoutInflater.from(getActivity()), parent, /* attachToRoot= */ false);

            // Turns the server sort value into a display string resource; the wording depends on
            // whether the shelf belongs to the viewer (first person).
            int stringRes = MyBooksShelfUtils.getStylizedSortOption(getArguments().getString("books_shelf_sort_option"),
                    /* isFirstPerson= */ getArguments().getBoolean("is_first_person"));
            String sortOption = getResources().getString(stringRes);

            binding.titleText.setText(sortOption);
            // The content description joins the generic change-sort text and the visible option
            // with a space, so screen readers announce both.
            binding.getRoot().setContentDescription(getString(R.string.change_sort_content_description) + " " + sortOption);
            binding.titleText.setOnClickListener(view -> {
                ShelfSortOptionPicker shelfSortOptionPicker = ShelfSortOptionPicker.newInstance(
                        /* sortOption= */ getArguments().getString("books_shelf_sort_option"),
                        /* shelfName= */ getArguments().getString("shelfName"),
                        /* isFirstPerson= */ getArguments().getBoolean("is_first_person"));

                // Request code 1 and the target fragment let the picker deliver its choice back
                // through onResponse.
                shelfSortOptionPicker.setTargetFragment(BooksOnShelfHeaderSection.this, 1);
                shelfSortOptionPicker.show(
                        getFragmentManager().beginTransaction(), "ShelfSorterDialog");
            });

            binding.closeButton.setOnClickListener(view -> {
                // The new order is the opposite of the one held in the arguments, sent back as its
                // server string and saved under the sort-order key.
                String updatedShelfSortOrder = MyBooksShelfUtils.flipShelfSortOrder(MyBooksShelfUtils.getShelfSortOrder(
                        /* shelfSortOrder= */ getArguments().getString("books_shelf_sort_order")))
                        .getServerValue();
                saveSortPreferencesAndRefreshPage("books_shelf_sort_order", updatedShelfSortOrder);
            });
            return binding.getRoot();
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Injection fills preferenceManager and analyticsReporter, which the click handlers built
        // in getView need.
        MyApplication.getInstance().getComponent().inject(this);
    }
}
