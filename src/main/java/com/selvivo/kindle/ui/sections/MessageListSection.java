/*
 * Shows the messages of one thread as a paged list. newInstance stores the thread id and a
 * broadcast flag in the fragment arguments. onAttach turns off swipe-to-refresh on the host
 * activity and takes the target fragment as the first-page listener. onCreate injects
 * currentProfileProvider, then builds a MessageAdapter over the shared data list and adds it to
 * listAdapter. loadPage requests one page per call: the first page to arrive also notifies the
 * listener and passes a reply message id to MessagesFragment, and every page is appended to data
 * before onPageLoaded gets the next token.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetThreadRequest;
import com.selvivo.kindle.adapters.MessageAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.ThreadMessagesTask;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.listeners.SwipeRefreshEnabledListener;
import com.selvivo.kindle.ui.statecontainers.MessageStateContainer;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

public class MessageListSection extends AutoPaginatingSection {

    /**
     * createListAdapter always returns this same instance; the message adapter is added to it only
     * in onCreate.
     */
    private MergeAdapter listAdapter = new MergeAdapter(getClass().getSimpleName());
    @VisibleForTesting
    public MessageAdapter messagesListAdapter;
    @VisibleForTesting
    public List<MessageStateContainer> data = new ArrayList<>();
    private FirstPageLoadedListener firstPageLoadedListener;
    /**
     * Makes the first-page handling in onMessagesLoaded run only once per section instance.
     */
    private boolean firstPageLoaded;

    static final String KEY_THREAD_ID = "key_thread_id";
    static final String KEY_BROADCAST_MOD_THREAD = "key_broadcast_mod_thread";
    /**
     * Package-private so MessageListSection_MembersInjector can set it; it stays null until the
     * inject call in onCreate.
     */
    CurrentProfileProvider currentProfileProvider;

    public interface FirstPageLoadedListener {
        public void onFirstPageLoaded();
    }

    public static MessageListSection newInstance(String threadId, boolean broadcastModThread) {
        MessageListSection fragment = new MessageListSection();
        Bundle args = new Bundle();
        args.putString(KEY_THREAD_ID, threadId);
        args.putBoolean(KEY_BROADCAST_MOD_THREAD, broadcastModThread);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the new message at index 0, ahead of all loaded pages, then redraws the whole list;
     * messagesListAdapter is only set once onCreate has run.
     */
    public void addMessage(MessageStateContainer message) {
        data.add(0, message);
        messagesListAdapter.notifyDataSetChanged();
    }
    @Override
    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createListAdapter() {
        return listAdapter;
    }

    @Override
    protected void loadPage(String pageToken, int pageSize, final LoadingTaskService task) {
        String threadId = getArguments().getString(KEY_THREAD_ID);
        String profileId = currentProfileProvider.getProfileId();

        GetThreadRequest request = new GetThreadRequest(profileId, threadId, pageToken);
        task.execute(new ThreadMessagesTask(request, currentProfileProvider.getCurrentProfile()) {
            @Override
            protected void onMessagesLoaded(String nextPageToken, List<MessageStateContainer> messages) {
                // On the first page only, the reply id is parsed from the URI of the first message
                // in that page.
                if (!firstPageLoaded) {
                    firstPageLoadedListener.onFirstPageLoaded();
                    firstPageLoaded = true;

                    String replyMessageId = GrokResourceUtils.parseIdFromUri(messages.get(0).getMessage().getUri());
                    // The section list fragment must be a MessagesFragment, or this cast throws
                    // ClassCastException.
                    MessagesFragment messagesFragment = (MessagesFragment)getSectionListFragment();
                    messagesFragment.setReplyMessageId(replyMessageId);
                }
                // Appended after any first-page work; onPageLoaded receives the token for the next
                // request.
                data.addAll(messages);
                onPageLoaded(nextPageToken);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((SwipeRefreshEnabledListener) activity).setSwipeToRefreshEnabled(false);
        // The target fragment must implement FirstPageLoadedListener, and it must be set, because
        // onMessagesLoaded calls the listener without a null check.
        firstPageLoadedListener = (MessageListSection.FirstPageLoadedListener) getTargetFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets currentProfileProvider, which the next lines and loadPage need.
        MyApplication.getInstance().getAppComponent().inject(this);
        boolean broadcastModThread = getArguments().getBoolean(KEY_BROADCAST_MOD_THREAD);
        String currentProfileId = currentProfileProvider.getCurrentProfileId();
        messagesListAdapter= new MessageAdapter(data, ImageConfigFactory.SMALL.imageConfig, getImageDownloader(), currentProfileId, broadcastModThread);
        listAdapter.addAdapter(messagesListAdapter);
    }
}
