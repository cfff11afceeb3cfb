package com.selvivo.android.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.source.ListDataSource;

/**
 * This class takes care of the messy state and fragment management
 * overhead for the DATA_SOURCE. It allows subclasses to focus on
 * creating the actual fragments associated with the different
 * DATA_SOURCE states (loading, empty, content etc)
 *
 * Note: this fragment is itself a listener on the data source, which
 * means that this class can oversee the entire operation process and
 * allows for separation of concerns. Sub classes do not have to worry
 * about keeping their data on retry/refresh etc. The subclasses should
 * however populate their views with the data in the DATA_SOURCE
 */
public abstract class ListDataSourceFragment<DATA_SOURCE extends ListDataSource> extends
        DataSourceFragment<DATA_SOURCE> {
    // Re-check for new items every 10 mins
    private static final long NEW_ITEM_DELAY = 10 * 60 * 1000;

    /**
     * Fetches newer items only if still visible when the delay expires.
     */
    private Runnable mNewItemRunnable = new Runnable() {
        @Override
        public void run() {
            if (isVisible()) {
                getDataSource().getNewItems(getGoodActivity());
            }
        }
    };

    private final ListDataSource.Listener mDataSourceListener = new ListDataSource.Listener() {
        @Override
        public void onError(Throwable throwable) {
            if (isVisible()) {
                // With nothing to show, the error replaces the content; otherwise existing items
                // stay and the error goes to a notification.
                if (getDataSource().isEmpty()) {
                    showError(throwable);
                } else {
                    getNotifier().showNotification(getGoodActivity(), getNotificationTitle(),
                            throwable);
                }
            }
        }

        @Override
        public void onNew(GoodActivity activity, int count) {
            if (count > 0) {
                showNewItemPopup(false);
            }
        }

        @Override
        public void onInconsistent() {
            if (isVisible()) {
                Fragment fragment = getFragment(FragmentType.CONTENT);
                if (fragment instanceof ListFragment) {
                    ListView listView = ((ListFragment)fragment).getListView();
                    // At the top the list can be reloaded in place; elsewhere the user is prompted
                    // instead of losing their position.
                    if (listView.getFirstVisiblePosition() == 0) {
                        reset();
                    } else {
                        showNewItemPopup(true);
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            // Picks the empty or content fragment on every completion, visible or not.
            updateFragmentFromDataSource();

            if (isVisible()) {
                // Each completed load schedules the next check after NEW_ITEM_DELAY, 600000 ms.
                scheduleNewItemCheck();
            }
        }
    };

    /**
     * Registers the listener at construction so completions are handled before the first resume.
     */
    protected ListDataSourceFragment(DATA_SOURCE source) {
        super(source);

        // If we were provided a valid (non-null) data source, register a listener
        if (source != null) {
            source.addListener(mDataSourceListener);
        }
    }

    /**
     * Keeps the listener registered on exactly the current source.
     */
    @Override
    protected void setDataSource(DATA_SOURCE source) {
        DATA_SOURCE oldSource = getDataSource();
        if (oldSource != null) {
            oldSource.removeListener(mDataSourceListener);
        }

        super.setDataSource(source);

        if (source != null) {
            source.addListener(mDataSourceListener);
        }
    }

    private void updateFragmentFromDataSource() {
        FragmentType type = getDataSource().isEmpty() ? FragmentType.EMPTY : FragmentType.CONTENT;
        show(type);
    }

    @Override
    public void retry() {
        // The load is started before the loading fragment is shown.
        getDataSource().getFirstPage(getGoodActivity());

        show(FragmentType.LOADING);
    }

    public void reset() {
        getDataSource().reset(true);

        // Let the content list fragment reset its view
        Fragment fragment = getFragment(FragmentType.CONTENT);
        if (fragment instanceof GrandListFragment) {
            ((GrandListFragment)fragment).reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getDataSource().addListener(mDataSourceListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        getDataSource().removeListener(mDataSourceListener);
    }

    private void scheduleNewItemCheck() {
        View view = getView();
        if (view != null) {
            // Tied to the view, so nothing is posted once the view is gone.
            view.postDelayed(mNewItemRunnable, NEW_ITEM_DELAY);
        }
    }

    protected abstract void showNewItemPopup(boolean hasTopCells);

    protected abstract void dismissNewItemPopup();
}
