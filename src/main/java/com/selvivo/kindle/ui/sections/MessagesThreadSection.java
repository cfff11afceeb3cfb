/*
 * Lists a profile's message threads with paging, plus a one-row empty-state message. loadPage
 * fills data and notifies the threads adapter with exact ranges. When no threads come back, it
 * sets emptyThreads instead. A receiver registered in onAttach listens for a new thread being
 * created. It then clears the list, hides the empty row and reloads page one with the task service
 * saved from the first load. The receiver is unregistered again in onDetach.
 */
package com.selvivo.kindle.ui.sections;

import app.adapters.ItemViewHolder;
import com.selvivo.android.recyclerview.MergeAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.restricted.webservices.grok.GetMessageThreadsRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ThreadsAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.MessageThreadsLoadRequest;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.statecontainers.ThreadStateContainer;

import java.util.ArrayList;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

import ads.BroadcastHelper;
import ads.ViewFinder;

public class MessagesThreadSection extends AutoPaginatingSection {
    /**
     * Holds the threads adapter first and then EmptyViewAdapter, so the empty row appears after
     * any thread rows.
     */
    private MergeAdapter adapter = new MergeAdapter(getClass().getSimpleName());
    private ThreadsAdapter threadListAdapter;
    /**
     * Created in createListAdapter and shared with threadListAdapter; it is null before that call.
     */
    private List<ThreadStateContainer> data;
    private BroadcastReceiver messageSentReceiver;
    /**
     * Read by EmptyViewAdapter.getItemCount to show zero rows or one.
     */
    private boolean emptyThreads;
    /**
     * Kept from the first-page call (null token) so the broadcast receiver can reload page one
     * through the same service.
     */
    private LoadingTaskService firstPageTaskService;
    AnalyticsReporter analyticsReporter;

    @Override
    protected MergeAdapter createListAdapter() {
        data = new ArrayList<>();
        // The cast holds because data was just created as an ArrayList.
        threadListAdapter = new ThreadsAdapter((ArrayList<ThreadStateContainer>) data, ImageConfigFactory.SMALL.imageConfig, getImageDownloader());
        adapter.addAdapter(threadListAdapter);
        adapter.addAdapter(new EmptyViewAdapter());
        return adapter;
    }
    public static MessagesThreadSection newInstance(String profileId, boolean newUpdates) {
        MessagesThreadSection fragment = new MessagesThreadSection();
        Bundle args = new Bundle();
        args.putString("$PROFILEID", profileId);
        args.putBoolean("key_new_updates", newUpdates);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadPage(String pageToken, int pageSize, final LoadingTaskService task) {
        // A null token marks the first page.
        if (pageToken == null) {
            firstPageTaskService = task;
        }
        String profileId = getArguments().getString("$PROFILEID", null);
        boolean broadcastMod = getArguments().getBoolean("key_new_updates", false);

        GetMessageThreadsRequest request = new GetMessageThreadsRequest(profileId, pageToken);
        // The one flag is set on the request and also passed to MessageThreadsLoadRequest.
        request.setNewUpdates(broadcastMod);
        MessageThreadsLoadRequest getThreadsTask = new MessageThreadsLoadRequest(analyticsReporter, request, broadcastMod) {
            @Override
            protected void onThreadsLoaded(String nextPageToken, List<ThreadStateContainer> threads) {
                // The inserted range is computed from the sizes before and after: 20 existing rows
                // plus 10 new threads gives firstInserted 20 and lastInserted 30, so rows 20 to 29
                // are announced.
                int firstInserted = data.size();
                data.addAll(threads);
                int lastInserted = data.size();
                threadListAdapter.notifyItemRangeInserted(firstInserted, lastInserted - firstInserted);
                onPageLoaded(nextPageToken);
            }

            @Override
            protected void onEmptyThreads() {
                // Flags the empty state and refreshes the merged adapter so EmptyViewAdapter's
                // single row appears; onPageLoaded receives no next token.
                emptyThreads = true;
                adapter.notifyDataSetChanged();
                onPageLoaded(null);
            }
        };
        task.execute(getThreadsTask);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new receiver is made on each attach and registered with the host activity under the
        // new-thread action.
        messageSentReceiver = createMessageSentReceiver();
        IntentFilter messageSentFilter = new IntentFilter("com.selvivo.kindle.new_thread_created");
        BroadcastHelper.registerReceiver(activity, messageSentFilter, messageSentReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregisterReceiver(getActivity(), messageSentReceiver);
    }

    private BroadcastReceiver createMessageSentReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The size is read before clearing, so the removal covers every old row: 30 rows
                // gives notifyItemRangeRemoved(0, 30).
                int size = data.size();
                data.clear();
                threadListAdapter.notifyItemRangeRemoved(0, size);
                // Hides the empty row before the reload, since the new thread may now give
                // results.
                if (emptyThreads) {
                    emptyThreads = false;
                    adapter.notifyDataSetChanged();
                }
                // Starts again from the first page with a null token; the reload appends to the
                // now empty data.
                loadPage(null, getFirstPageSize(), firstPageTaskService);
            }
        };
    }

    /**
     * Has one row while emptyThreads is true and none otherwise. The message text is set when the
     * view is created, so binding has nothing to do.
     */
    public class EmptyViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_header, parent, false);
            final TextView title = (TextView)ViewFinder.findView(view, R.id.header_title);
            title.setText(getString(R.string.empty_message_threads));
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return emptyThreads ? 1 : 0;
        }
    }
}
