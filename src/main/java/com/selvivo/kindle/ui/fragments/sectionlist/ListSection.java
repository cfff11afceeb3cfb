/*
 * Builds a list section whose adapter is a MergeAdapter holding the subclass's list adapter and
 * then a one-row loading/error adapter. startDataLoad creates both adapters and a
 * LoadingTaskService bound to the error adapter's LoadingViewStateManager, starts the subclass's
 * loadPage, and reports the section as loaded right away. Failures handled by that service store
 * the failed task on the error adapter and switch it to the error state. The retry button runs the
 * stored task again. onDestroy cancels the service's tasks.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

import app.adapters.ItemViewHolder;
import com.selvivo.android.recyclerview.MergeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.CancelableTask;
import grok.tasks.ChainResponse;
import grok.tasks.RequestTask;

import ads.AndroidUtils;
import ads.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * AdapterType is the subclass's own list adapter. The adapter exposed to Section is always the
 * MergeAdapter that wraps it.
 */
public abstract class ListSection<AdapterType extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> extends Section<MergeAdapter> {
    protected LoadingTaskService loadingTaskService;
    /**
     * Named after the runtime subclass. It stays empty until startDataLoad adds the two child
     * adapters.
     */
    private MergeAdapter loadingViewAdapter = new MergeAdapter(getClass().getSimpleName());

    /**
     * Shows at most one row: a loading view while the state manager is LOADING, an error view with
     * a retry button while it is ERROR, and nothing otherwise.
     */
    private static class LoadingErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LoadingTaskService loadingTaskService;
        private final int loadingLayoutId = R.layout.loading_view;
        private final LoadingViewStateManager lvsm;
        private final int errorLayoutId = R.layout.loading_view_error;
        /**
         * Filled and emptied by onAttachedToRecyclerView and onDetachedFromRecyclerView, so it
         * holds only the RecyclerViews currently using this adapter.
         */
        private List<RecyclerView> recyclerViewList = new ArrayList<>();
        /**
         * The last failed ChainResponse. When set, retry runs it in preference to requestTask.
         */
        private ChainResponse task;
        /**
         * The last failed task of RequestTask form, or null when the last default-handled task was
         * of another kind.
         */
        private RequestTask requestTask;

        class ErrorViewHolder extends RecyclerView.ViewHolder {
            private final ImageView errorImage;
            private final TextView errorMessage;
            private final TextView howToFixMessage;
            private final Button retryButton;

            ErrorViewHolder(View view) {
                super(view);
                this.errorImage = (ImageView) ViewFinder.findView(view, R.id.error_image);
                this.errorMessage = (TextView) ViewFinder.findView(view, R.id.error_message);
                this.howToFixMessage = (TextView) ViewFinder.findView(view, R.id.how_to_fix_message);
                this.retryButton = (Button) ViewFinder.findView(view, R.id.retry_button);
                // The how-to-fix text takes no space in this row.
                this.howToFixMessage.setVisibility(View.GONE);
                this.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-run the task that failed last
                        if (LoadingErrorAdapter.this.loadingTaskService != null && LoadingErrorAdapter.this.task != null) {
                            // Any non-batch ChainResponse is cast to BookRequestTask, so only
                            // those two kinds can be stored here without the cast failing.
                            if (LoadingErrorAdapter.this.task instanceof BatchRequest) {
                                LoadingErrorAdapter.this.loadingTaskService.execute((BatchRequest) LoadingErrorAdapter.this.task);
                            } else {
                                LoadingErrorAdapter.this.loadingTaskService.execute((BookRequestTask) LoadingErrorAdapter.this.task);
                            }
                            // Rebinds the single row so it is redrawn after the retry starts.
                            LoadingErrorAdapter.this.notifyItemChanged(0);
                        } else if (LoadingErrorAdapter.this.loadingTaskService != null && LoadingErrorAdapter.this.requestTask != null) {
                            // A failed task of the RequestTask form (the feed's) runs again as such
                            LoadingErrorAdapter.this.loadingTaskService.execute(LoadingErrorAdapter.this.requestTask);
                            LoadingErrorAdapter.this.notifyItemChanged(0);
                        }
                    }
                });
            }
        }

        /**
         * Error rebinds only row 0, because the row count stays at one. Loading and loaded trigger
         * a full refresh, because the count moves between zero and one.
         */
        private LoadingErrorAdapter(Context context) {
            this.lvsm = new LoadingViewStateManager(context);
            this.lvsm.addClient(new LoadingViewStateManager.LoadingViewStateListener() {
                @Override
                public void onError() {
                    LoadingErrorAdapter.this.notifyItemChanged(0);
                }

                @Override
                public void onLoading() {
                    LoadingErrorAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onPageLoaded() {
                    LoadingErrorAdapter.this.notifyDataSetChanged();
                }
            });
        }

        private void bindErrorViewHolder(ErrorViewHolder errorViewHolder) {
            // With connectivity, the generic load-error image and text are shown; without it, the
            // connect-to-the-internet image and text are shown.
            boolean hasInternetAccess = AndroidUtils.hasInternetAccess(errorViewHolder.itemView.getContext());
            errorViewHolder.errorImage.setImageResource(hasInternetAccess ? R.drawable.ic_small_strikie : R.drawable.ic_small_sleepie);
            errorViewHolder.errorMessage.setText(hasInternetAccess ? R.string.loading_error_message : R.string.connect_to_the_internet_message);
        }

        /**
         * Posts the same runnable to each attached RecyclerView and skips null entries.
         */
        private void postToRecyclerViews(Runnable runnable) {
            Iterator<RecyclerView> it = this.recyclerViewList.iterator();
            while (it.hasNext()) {
                RecyclerView recyclerView = it.next();
                if (recyclerView != null) {
                    recyclerView.post(runnable);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Only the LOADING and ERROR states produce a row.
            switch (this.lvsm.getCurrentState()) {
                case LOADING:
                case ERROR:
                    return 1;
                default:
                    return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the layout resource id itself, so onCreateViewHolder can inflate it
            // directly. Any state other than LOADING maps to the error layout.
            return this.lvsm.getCurrentState() == LoadingViewStateManager.State.LOADING ? R.layout.loading_view : R.layout.loading_view_error;
        }

        public LoadingViewStateManager getLvsm() {
            return this.lvsm;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            this.recyclerViewList.add(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ErrorViewHolder) {
                bindErrorViewHolder((ErrorViewHolder) viewHolder);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
            // The loading row uses a plain ItemViewHolder, which onBindViewHolder leaves unbound.
            return viewType == R.layout.loading_view ? new ItemViewHolder(itemView) : new ErrorViewHolder(itemView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerViewList.remove(recyclerView);
        }

        public void setLoadingTaskService(LoadingTaskService loadingTaskService) {
            this.loadingTaskService = loadingTaskService;
        }
    }

    protected abstract AdapterType createListAdapter();

    @Override
    public MergeAdapter getAdapter() {
        return this.loadingViewAdapter;
    }

    private String getParentAnalyticsPageName() {
        GoodFragment sectionListFragment = getSectionListFragment();
        // Falls back to "ListSection" when the section has no SectionListFragment.
        return sectionListFragment != null ? sectionListFragment.getAnalyticsPageName() : "ListSection";
    }

    /**
     * Passes the service created in startDataLoad. Before startDataLoad runs, loadPage receives
     * null.
     */
    protected void loadData() {
        loadPage(this.loadingTaskService);
    }

    protected abstract void loadPage(LoadingTaskService loadingTaskService);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is null if startDataLoad never ran.
        if (this.loadingTaskService != null) {
            this.loadingTaskService.cancelAll(true);
        }
        cancelAllTasks();
    }

    @Override
    protected void startDataLoad(final Section<MergeAdapter>.SectionTaskService sectionTaskService) {
        // The list adapter is added to the merge adapter first and the loading/error adapter
        // second.
        final AdapterType listAdapter = createListAdapter();
        if (listAdapter != null) {
            this.loadingViewAdapter.addAdapter(listAdapter);
            final LoadingErrorAdapter loadingErrorAdapter = new LoadingErrorAdapter(getActivity());
            this.loadingViewAdapter.addAdapter(loadingErrorAdapter);
            final String parentAnalyticsPageName = getParentAnalyticsPageName();
            // The service is given the error adapter's state manager, so the state it reports
            // drives whether the loading or error row is shown.
            this.loadingTaskService = new LoadingTaskService(getBaseKcaService(), getActivity(), loadingErrorAdapter.getLvsm(), parentAnalyticsPageName) {
                @Override
                protected void defaultHandleException(Exception exception, CancelableTask task) {
                    // Stores a failed RequestTask for retry, clears it for any other task kind,
                    // and then leaves the rest to the default handling.
                    loadingErrorAdapter.requestTask = task instanceof RequestTask ? (RequestTask) task : null;
                    super.defaultHandleException(exception, task);
                }

                @Override
                protected void defaultHandleException(Exception exception, ChainResponse chainResponse) {
                    // Keep the failed task so the error view can retry it
                    loadingErrorAdapter.task = chainResponse;
                    loadingErrorAdapter.getLvsm().onPageError();
                    loadingErrorAdapter.notifyItemChanged(0);
                }
            };
            // Until this runs, the null check in the retry listener makes a click do nothing.
            loadingErrorAdapter.setLoadingTaskService(this.loadingTaskService);
            loadData();
            // Reports the section as loaded as soon as the load starts. The page's own progress is
            // shown through the loading row instead.
            onSectionDataLoaded(true);
            return;
        }
        // A null list adapter leaves nothing to merge, so it is treated as a programming error.
        throw new RuntimeException("createListAdapter() returned null");
    }
}
