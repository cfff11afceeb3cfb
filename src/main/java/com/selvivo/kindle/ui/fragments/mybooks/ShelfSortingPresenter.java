/*
 * Drives a sort-option picker for one shelf: initializeData chooses the option list by the shelf's
 * server name and pushes it to the controller, the tick methods compare each option with the
 * previously chosen one, and the click listeners send the picked option back through the
 * controller, which applies it and closes the dialog.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;

import java.util.List;

public class ShelfSortingPresenter {
    private String previousSortOption;
    private String shelfServerName;
    private ShelfSortOptionController sortOptionController;

    public interface ShelfSortOptionController {
        void updateData(List<String> data);

        void setShelfSortOptionAndDismissDialog(String sortOption);
    }

    public ShelfSortingPresenter(String shelfServerName, String previousSortOption, ShelfSortOptionController sortOptionController) {
        this.shelfServerName = shelfServerName;
        this.previousSortOption = previousSortOption;
        this.sortOptionController = sortOptionController;
    }

    public int getVisibilityOfTick(String sortOption) {
        // Throws NullPointerException if previousSortOption is null; with previous "a", option "a"
        // gives VISIBLE and "b" gives GONE.
        return previousSortOption.equals(sortOption) ? View.VISIBLE : View.GONE;
    }

    public boolean sortOptionSelected(String sortOption) {
        return previousSortOption.equals(sortOption);
    }

    public View.OnClickListener getOnClickListener(String sortOption) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener captures its own row's option string.
                sortOptionController.setShelfSortOptionAndDismissDialog(sortOption);
            }
        };
    }

    public void initializeData() {
        List<String> data;
        // Matching is exact and case-sensitive, and a null server name throws
        // NullPointerException; any unmatched name, such as "Read", uses the custom-shelf list.
        switch (shelfServerName) {
            case "to-read":
                data = MyBooksShelfUtils.SORT_OPTIONS_WTR_SHELF;
                break;
            case "currently-reading":
                data = MyBooksShelfUtils.SORT_OPTIONS_CURRENTLY_READING_SHELF;
                break;
            case "read":
                data = MyBooksShelfUtils.SORT_OPTIONS_READ_SHELF;
                break;
            default:
                data = MyBooksShelfUtils.SORT_OPTIONS_CUSTOM_SHELF;
        }
        sortOptionController.updateData(data);
    }
}
