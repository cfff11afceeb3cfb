/*
 * Shows the books on one shelf for a profile: either an empty-state section, or a header section
 * plus a book-list section, built from the fragment's arguments and the saved sort preferences.
 * The shelf name, id, book count, owner flag, profile id and exclusive flag all live in the
 * argument bundle written by newInstance, and every later method reads them back from there. For
 * the owner's non-default shelves an overflow menu offers delete and edit. Delete asks for
 * confirmation, then runs a backend request through ActionTaskService. Edit opens a dialog whose
 * callback rewrites the stored shelf name. After either change, broadcasts and a cache
 * invalidation signal that shelf data changed.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.DeleteShelfRequestLegacy;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.ShelfUtils;

import java.lang.ref.WeakReference;

/**
 * Fragment to show the list of book on a shelf
 */
public class BooksOnShelfSectionListFragment extends SectionListFragment
        implements DeleteTagConfirmationDialog.DeleteTagDialogListener,
        EditTagOrShelfPresenter.EditShelfDialogListener {
    /**
     * Stores every input in the argument bundle rather than in fields, so the values come back
     * when the fragment is recreated; each key here must match the key read by the methods below.
     */
    public static BooksOnShelfSectionListFragment newInstance(@NonNull String profileId, @NonNull ShelfModel.ShelfName shelfName, @NonNull String shelfId,
                                                              boolean isExclusive, int shelfBookCount, boolean isFirstPerson) {
        BooksOnShelfSectionListFragment fragment = new BooksOnShelfSectionListFragment();
        Bundle args = new Bundle();
        args.putSerializable("shelfName", shelfName);
        args.putString("shelfId", shelfId);
        args.putInt("shelf_book_count", shelfBookCount);
        args.putBoolean("is_first_person", isFirstPerson);
        args.putString("profile_id", profileId);
        args.putBoolean("exclusive_shelf", isExclusive);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Listener registered with EditTagOrShelfPresenter when the edit dialog opens, so
     * onShelfUpdated is called back on this fragment; it is held through a weak reference to this
     * instance.
     */
    final WeakReference<EditTagOrShelfPresenter.EditShelfDialogListener> editShelfDialogListener = new WeakReference<>(this);

    public BooksOnShelfSectionListFragment() {
    }

    /**
     * Returning false turns off the base class's page-view reporting for this fragment.
     */
    @Override
    protected boolean shouldReportPageView() {
        return false;
    }

    /**
     * The menu appears only when the viewer owns the shelf and ShelfUtils says its backend name is
     * not a default shelf, so default shelves offer no delete or edit here.
     */
    public boolean showOverflowMenu() {
        return getArguments().getBoolean("is_first_person") && ShelfUtils.isNotDefaultShelf(getShelfName().getBackendShelfName());
    }

    /**
     * Removes the title set in onResume; the hosting activity must implement ToolbarController or
     * the cast throws.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    /**
     * The title is read from the bundle on each resume, so after onShelfUpdated has rewritten the
     * stored name, a later resume shows the new name.
     */
    @Override public void onResume() {
        super.onResume();
        String shelfName = getShelfName().getFrontEndShelfName();
        ((ToolbarController) getActivity()).setToolbarTitle(shelfName);
        setHasOptionsMenu(true);
    }

    @SuppressLint("RestrictedApi") @Override public void onCreateOptionsMenu(Menu menu,
            MenuInflater inflater) {
        // Items are cleared first so none remain from an earlier pass; when showOverflowMenu is
        // false the menu is left empty.
        menu.clear();
        if (showOverflowMenu()) {
            inflater.inflate(R.menu.menu_shelf_overflow, menu);

            // Show the icons of the overflow menu options
            if (menu instanceof MenuBuilder) {
                ((MenuBuilder) menu).setOptionalIconsVisible(true);
            }
        }
    }

    /**
     * Both handled ids consume the event by returning true; any other item falls through to the
     * base class.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_shelf:
                deleteShelf();
                return true;
            case R.id.edit_details:
                editShelf();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The sort option is saved per shelf under its backend name, while the sort order shares one
     * key for all shelves; both fall back to the MyBooksShelfUtils defaults.
     */
    @Override protected void doAddSections(LoadingTaskService loadingTaskService) {
        String backEndShelfName = getShelfName().getBackendShelfName();
        String sortOption = preferenceManager.getString(backEndShelfName, MyBooksShelfUtils.DEFAULT_SORT_OPTION);
        String sortOrder = preferenceManager.getString("books_shelf_sort_order", MyBooksShelfUtils.DEFAULT_SORT_ORDER);
        boolean isFirstPerson = getArguments().getBoolean("is_first_person");
        int bookCount = getArguments().getInt("shelf_book_count");
        // The empty state is chosen only for the owner with a count of zero or less; for example,
        // count 0 with isFirstPerson false still adds the header and the list.
        if (bookCount <= 0 && isFirstPerson) {
            addSection(EmptyBooksOnShelfSection.newInstance(), true);
        } else {
            addSection(
                    BooksOnShelfHeaderSection.newInstance(sortOption, sortOrder, getShelfName().getBackendShelfName(), isFirstPerson),
                    true);
            addSection(BooksOnShelfSection.newInstance(
                    getArguments().getString("profile_id"),
                    getShelfName().getBackendShelfName(),
                    sortOption,
                    sortOrder,
                    getAnalyticsPageName(),
                    getArguments().getBoolean("exclusive_shelf"),
                    isFirstPerson),
                    true);
        }
        // Called on both branches to tell the base class that section adding is done.
        onSectionAddingFinished();
    }

    @Override public String getAnalyticsPageName() {
        return AnalyticsPage.SHELF.getPageName();
    }

    /**
     * pageTypeID carries the backend shelf name, so metrics from different shelves can be told
     * apart.
     */
    @Override public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.SHELF)
                .subPage(AnalyticsSubPage.SHOW)
                .pageTypeID(getShelfName().getBackendShelfName())
                .build();
    }

    /**
     * Read from the bundle on every call because onShelfUpdated replaces the stored value.
     */
    private ShelfModel.ShelfName getShelfName() {
        return (ShelfModel.ShelfName) getArguments().getSerializable("shelfName");
    }

    /**
     * Passes this fragment as the dialog's listener, so confirming calls onDialogPositiveClick
     * below.
     */
    private void deleteShelf() {
        DeleteTagConfirmationDialog deleteShelfConfirmationDialog = DeleteTagConfirmationDialog.newInstance(
                BooksOnShelfSectionListFragment.this,
                getShelfName().getFrontEndShelfName(),
                getArguments().getBoolean("exclusive_shelf"));
        deleteShelfConfirmationDialog.show(getFragmentManager(), null);
    }

    /**
     * Runs after the user confirms; the request uses the shelf id and profile id from the
     * arguments, not the shelf name.
     */
    @Override public void onDialogPositiveClick(DialogFragment dialog) {
        DeleteShelfRequestLegacy deleteShelfRequest = new DeleteShelfRequestLegacy(
                getArguments().getString("shelfId"), getArguments().getString("profile_id"));
        ActionTaskService.newInstance(
                getBaseKcaService(),
                getActivity(),
                this,
                getAnalyticsPageName()).execute(
                    new SingleTask(deleteShelfRequest) {
            // The delete event is always reported, but the snackbar, broadcasts and navigation run
            // only while the fragment is not stopped; returning null chains no further task.
            @Override public BaseTask.TaskChainResult<Object, Object> onSuccess(KcaResponse response) {
                BooksOnShelfSectionListFragment.this.analyticsReporter.reportEvent(new PageMetricBuilder("shelf").build(), "delete_shelf");
                if (!BooksOnShelfSectionListFragment.this.isStopped()) {
                    ((SnackbarPresenter) BooksOnShelfSectionListFragment.this.getActivity()).showSnackbarWithDismissWidget(
                            BooksOnShelfSectionListFragment.this.getString(R.string.delete_shelf_success,
                                    getShelfName().getFrontEndShelfName()), true, 0);
                    // Sends the broadcasts before navigating back, since the shelf screen is left
                    // once its shelf is gone.
                    broadcastShelfUpdate();
                    ((NavigationListener) BooksOnShelfSectionListFragment.this.getActivity()).navigateToPreviousFragment();
                }
                return null;
            }

            @Override public boolean handleException(Exception e) {
                if (!BooksOnShelfSectionListFragment.this.isStopped()) {
                    ((MainActivity) BooksOnShelfSectionListFragment.this.getActivity()).showSnackbarWithDismissWidget(
                            BooksOnShelfSectionListFragment.this.getString(R.string.delete_shelf_error), true, 0);
                }
                // Returns true after the error path, whether or not the snackbar was shown.
                return true;
            }
        });
    }

    /**
     * The listener is registered before the dialog is shown, so the update callback can reach this
     * fragment.
     */
    public void editShelf() {
        DialogFragment dialogFragment = EditTagOrShelfDialogFragment.newInstance(
                getArguments().getString("shelfId"),
                getShelfName().getFrontEndShelfName(),
                getArguments().getBoolean("exclusive_shelf"));
        EditTagOrShelfPresenter.addListener(editShelfDialogListener);
        dialogFragment.show(getFragmentManager(), /* tag= */ null);
    }

    /**
     * The success message uses the old name, captured before the bundle entry is overwritten;
     * reversing these steps would show the new name instead.
     */
    @Override
    public void onShelfUpdated(String newName) {
        String existingName = getShelfName().getFrontEndShelfName();
        ((SnackbarPresenter) getActivity()).showSnackbarWithDismissWidget(
                getString(R.string.edit_shelf_success, existingName), true, 0);
        ShelfModel.ShelfName shelfName = new ShelfModel.ShelfName(newName);
        // Overwriting the bundle entry makes getShelfName, the menu check and later resumes use
        // the new name.
        getArguments().putSerializable("shelfName", shelfName);
        ((ToolbarController) getActivity()).setToolbarTitle(newName);
        broadcastShelfUpdate();
    }

    /**
     * Sends two app broadcasts, then invalidates the cached entries that match the library book
     * key format, so later loads fetch fresh shelf data.
     */
    private void broadcastShelfUpdate() {
        BroadcastUtils.sendBroadcast(getActivity(), "com.selvivo.kindle.request_updated_library_stats");
        BroadcastUtils.sendBroadcast(getActivity(), "com.selvivo.kindle.update_my_books_and_stats");
        GrokCacheManager.invalidateByFormat(GrokResourceUtils.LIBRARY_BOOK_KEY_FORMAT, 2);
    }

    /**
     * Parcelable contract: 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
