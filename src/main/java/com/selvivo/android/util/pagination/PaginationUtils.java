package com.selvivo.android.util.pagination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.util.UiUtils;

import java.util.List;

/**
 * Static helpers that fill a ListView from paginated loads and keep its footer paginator current.
 */
public final class PaginationUtils {
    /**
     * Populate the paginated list with the first loaded page passed in. Contains default behavior
     * for populating the paginator, the 'loading' dialog, fetching the next page of data, etc.
     * 
     * @param <I> the model type that was previously loaded
     * @param activity the activity to display contents within
     * @param loaded a Paginated, the paginated list. null or empty passed in will show empty
     *            screen.
     * @param allItems the list of all items ( {@code loaded} would be a subset of these items)
     * @param adapter an ArrayAdapter or derivative which will populate your view with the contents
     *            of {@code loaded}
     * @param loader a method for paginating through the list of your items
     * @param emptyListString an empty-list string to indicate your list was empty (e.g.
     *            "You don't have any shelves.")
     * @param loadingPageString a loading string to display when a page is loading (e.g.
     *            "Loading page..." or "Loading shelves...")
     * @param suppressPaginator determines whether or not a paginator at the bottom of the list will
     *            be displayed
     * @param suppressBookStack determines whether or not a book stack will be displayed at the
     *            bottom of the list.
     * @param paginatorView The ViewGroup for the previously displayed paginator, or null if no
     *            paginator has been displayed yet.
     * @return the ViewGroup in your layout which implements the paginator. Keep track of the
     *         paginator for further refreshes.
     */
    public static <I> ViewGroup handleFirstPage(final GoodActivity activity,
            final Paginated<I> loaded, final List<I> allItems, final ArrayAdapter<I> adapter,
            final LoadPageInBackground<I> loader, final String emptyListString,
            final String loadingPageString, final boolean suppressPaginator,
            final boolean suppressBookStack, ViewGroup paginatorView) {
        final TextView emptyLabel = (TextView) UiUtils.findViewById(activity,
                android.R.id.empty);
        // Cleared first so a repeated first-page load replaces the earlier items instead of adding
        // to them.
        allItems.clear();
        // A null load or a total of 0 shows the empty label and hides the list; total, not the
        // page size, decides emptiness.
        if (loaded == null || loaded.total == 0) {
            // empty-list
            emptyLabel.setText(emptyListString);
            emptyLabel.setVisibility(View.VISIBLE);
            UiUtils.makeGone(activity, android.R.id.list);
        }
        else {
            allItems.addAll(loaded.itemsOnPage);

            final ListView listView = (ListView) UiUtils.findViewById(activity,
                    android.R.id.list);
            final LayoutInflater inflater = activity.getLayoutInflater();
            // The footer is inflated and added only once; later calls reuse the paginatorView
            // passed back in.
            if (!suppressPaginator && paginatorView == null) {
                // Stick around a ViewGroup for the paginator so we don't have to recreate it
                paginatorView = (ViewGroup) inflater.inflate(
                        R.layout.paginator_list_footer, null);
                // Put the paginator at the end of the list, rather than the beginning
                listView.addFooterView(paginatorView);
            }
            // The adapter is set after the footer is added, since the footer must already be in
            // place when the adapter is attached.
            listView.setAdapter(adapter);
            // The first page counts as page 1, so its click handler asks for page 2.
            if (paginatorView != null) updatePaginator(activity, loaded, paginatorView, adapter,
                    allItems, loader, loadingPageString, 1);

            if (!suppressBookStack) {
                // Only add the book stack footer once, and only if the list doesn't fit the screen
                if (listView.findViewById(R.id.book_stack_footer) == null) listView
                        .post(new Runnable() {

                            @Override
                            public void run() {
                                // If the last visible row is before the end of this page, the list
                                // overflows the screen and the book stack footer is added.
                                if (listView.getLastVisiblePosition() < loaded.itemsOnPage.size()) {
                                    final View bookStackFooter = inflater.inflate(
                                            R.layout.book_stack_footer, null);
                                    listView.addFooterView(bookStackFooter);
                                }
                            }
                        });
            }

            adapter.notifyDataSetChanged();
            emptyLabel.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        return paginatorView;
    }

    /**
     * Shows either a clickable "show more" footer or an "all shown" note, based on paginated.end
     * versus total.
     */
    static <I> void updatePaginator(final GoodActivity activity,
            final Paginated<I> paginated, final ViewGroup paginatorView,
            final ArrayAdapter<I> adapter, final List<I> allItems,
            final LoadPageInBackground<I> loader, final String loadingPageString,
            final int thisPageNum) {

        if (paginated.end < paginated.total) {
            // There are more elements, show a clickable paginator
            final TextView paginationText = (TextView) UiUtils.findViewById(
                    paginatorView, R.id.paginator_more_elements_text);
            // Always begins at 1 because pages accumulate; example: end 40, total 1250 gives "1
            // through 40 of 1,250".
            paginationText.setText(String.format("1 through %,d of %,d", paginated.end,
                    paginated.total));

            final TextView paginationAction = (TextView) UiUtils.findViewById(
                    paginatorView, R.id.paginator_more_elements_action);
            paginationAction.setText("show more...");
            // Replaces any earlier listener, so each click requests the page after thisPageNum.
            paginatorView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    final GoodRetryableAsyncTaskExecutor<Paginated<I>> asyncTaskExecutor = new GoodRetryableAsyncTaskExecutor<Paginated<I>>(
                            activity, new LoadNextPageTask<I>(activity, adapter, allItems,
                                    loader, loadingPageString, thisPageNum + 1, paginatorView));
                    asyncTaskExecutor.setProgressDialogString(loadingPageString);
                    // Cancelling the progress dialog interrupts the running page load.
                    asyncTaskExecutor.setInterruptOnCancel(true);
                    activity.executeGoodTask(asyncTaskExecutor);
                }
            });

            UiUtils.makeVisible(paginatorView, R.id.paginator_more_elements_group);
            UiUtils.makeGone(paginatorView, R.id.paginator_all_elements_group);
        }
        else {
            // All elements are on the current page, show a note saying "all elements"
            final TextView paginationText = (TextView) UiUtils.findViewById(
                    paginatorView, R.id.paginator_all_elements_text);
            // Uses allItems, the accumulated count, rather than the size of the last page.
            paginationText.setText("all " + allItems.size() + " shown");
            // Stops the footer from still firing the earlier "show more" listener once everything
            // is loaded.
            paginatorView.setClickable(false);

            UiUtils.makeVisible(paginatorView, R.id.paginator_all_elements_group);
            UiUtils.makeGone(paginatorView, R.id.paginator_more_elements_group);
        }
    }
}
