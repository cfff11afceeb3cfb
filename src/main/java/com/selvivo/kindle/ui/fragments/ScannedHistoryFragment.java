/*
 * Shows the user's scanned-book history as a paged list inside a scanner parent fragment. The
 * scanned-books data layer supplies the stored URIs to a paginator, which builds fetch tasks six
 * books at a time. Fetched pages come back through booksFetched and are handed to the base list
 * through onLoadedData. The page is reloaded whenever it becomes visible or the history reports a
 * change, but change events arrive only between onResume and onPause. onCreate must run before any
 * of this, because it sets both fields.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleKt;

import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.FetchBookAndLibraryBookTask;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.utils.BookListPaginator;
import com.selvivo.util.Paginated;

import paging.PageData;

import javax.inject.Inject;

public class ScannedHistoryFragment extends GoodAbsListFragment<BookStateContainer> implements
        ScannerMainFragment.ScannerFragmentEventListener,
        ScannedBooksDal.OnScannedHistoryChangeListener,
        BookListPaginator.OnBookFetchSuccess {

    private BookListPaginator bookPaginator;
    private ScannedBooksDal booksDal;

    public ScannedHistoryFragment(){
        super(R.layout.standard_abstract_list_page, R.layout.standard_list, false);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        booksDal = MyApplication.getInstance().getComponent().getScannedBooksDal();
        // The URI list is read only once here, so later scans reach the paginator only through
        // reload in pageDataInit.
        bookPaginator = new BookListPaginator(booksDal.getUris(), currentProfileProvider.getGoodreadsUserId(), getAnalyticsPageName(), this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        booksDal.registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here keeps history changes from refreshing the list while the fragment is
        // paused.
        booksDal.unregisterListener(this);
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return "ScannedHistoryFragment";
    }

    @Override
    public void loadPage( LoadingTaskService taskService,  String offset) {
        // A null offset starts from the first page. Any other offset continues after that point.
        // Both paths request six books.
        taskService.execute(offset == null ? getFirstPageTask() : bookPaginator.createFetchTaskWithOffset(offset, 6, getAnalyticsPageName()));
    }

    protected FetchBookAndLibraryBookTask getFirstPageTask() {
        // The cast requires the paginator's first task to be a FetchBookAndLibraryBookTask, or it
        // throws ClassCastException.
        return (FetchBookAndLibraryBookTask) bookPaginator.createFirstFetchTask(6, getAnalyticsPageName());
    }

    @Override
    protected ItemAdapter getAdapter() {
        return new BookshelfAdapter(
                LifecycleKt.getCoroutineScope(getLifecycle()),
                actionService,
                analyticsReporter,
                imageDownloader,
                BookshelfAdapter.ShelfType.MY_SHELVES,
                currentProfileProvider.getGoodreadsUserId(), currentProfileProvider, null, getAnalyticsPageName(), null);
    }

    @Override
    protected void onEmptyList() {
        setEmptyIconResourceId(0);
        setEmptyMessageResourceId(R.string.scan_history_empty_message);
        setEmptyButtonResource(R.string.scan_history_empty_action_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ScannerMainFragment) getParentFragment()).setPage(0);
            }
        });
        super.onEmptyList();
    }

    @Override
    protected boolean shouldReportPageView() {
        return false;
    }

    @Override
    public void onVisible(boolean visible) {
        if(visible){
            pageDataInit();
        }

    }

    @Override
    public void dataChanged(int event) {
        // 1: the scanned history data changed
        if (event == 1){
            pageDataInit();
        }
    }

    @Override
    public void booksFetched(Paginated<BookStateContainer> pageState) {
        // The next-page marker becomes the offset later passed back into loadPage.
        onLoadedData(new PageData<>(pageState.getList(), pageState.getNextPageStartAfter()));
    }

    private void pageDataInit(){
        // Swapping in the current URIs before onRefresh lets the refreshed list show scans added
        // since onCreate.
        bookPaginator.reload(booksDal.getUris());
        onRefresh();
    }
}
