/*
 * Lists a book's reading sessions as an auto-paginating section and lets the user delete one.
 * createListAdapter builds a MergeAdapter that holds a text header and a ReadDatesAdapter.
 * loadPage fetches sessions for the work_uri argument, appends them to that adapter and passes the
 * next page token to onPageLoaded. A successful delete sets a static flag and refreshes the
 * section list fragment, so the next loadPage waits one second before fetching. onCreate injects
 * analyticsReporter and currentProfileProvider, which loadPage and a failed delete then use.
 */
package com.selvivo.kindle.ui.sections;

import grok.tasks.ChainResponse;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;
import android.os.Handler;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ReadingSession;
import com.amazon.kindle.grok.ReadingSessions;
import com.amazon.kindle.restricted.webservices.grok.DeleteReadingSessionRequest;
import com.amazon.kindle.restricted.webservices.grok.GetReadingSessionRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.adapters.ReadDatesAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ExceptionHandler;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.fragments.sectionlist.TextAdapter;
import com.selvivo.kindle.ui.listeners.OnReadDatesModified;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicBoolean;

public class ReadDateAutopaginatingSection extends AutoPaginatingSection<MergeAdapter> {
    /**
     * Page size for reading-session requests: 10 sessions, the same count loadPage sends.
     */
    private static final int READING_SESSIONS_TO_REQUEST = 10;
    /**
     * Static, so it is shared by every instance in the process rather than held per section. A
     * successful delete sets it, and the delayed runnable in loadPage clears it.
     */
    private static AtomicBoolean isRefreshingAfterDeleteOperation = new AtomicBoolean();
    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentProfileProvider;
    /**
     * Named after this class's simple name; it holds the header adapter and readDatesAdapter in
     * the order createListAdapter adds them.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
    /**
     * Created in createListAdapter; loadPage appends to it, so it must exist before the first page
     * arrives.
     */
    private ReadDatesAdapter readDatesAdapter;

    protected MergeAdapter createListAdapter() {
        // The adapter is keyed by the id parsed from book_uri, while loadPage fetches by work_uri.
        // The host activity is cast to OnReadDatesModified, so it must implement that interface or
        // a ClassCastException is thrown here.
        readDatesAdapter = new ReadDatesAdapter(
            GrokResourceUtils.getIdFromUri(getArguments().getString("book_uri")),
                (OnReadDatesModified)getActivity(),
                new ReadDatesAdapter.ReadDateDeleteListener() {
                    public void onDatesDeleted(ReadingSession readingSession) {
                        GrokServiceRequest request = new DeleteReadingSessionRequest(readingSession);
                        final String pageName = getArguments().getString(
                                "analytics_page_name", null);
                        // Reports the failure with a referrer of "_" plus the request's URL key
                        // when the failed item is a BookRequestTask, and with a fixed default
                        // referrer otherwise.
                        Function2<Exception, ChainResponse<?>, Unit> errorCallback = (e, r) -> {
                            String pageReferrer = "GoodFragment";
                            if (r instanceof BookRequestTask) {
                                pageReferrer = "_" + ((BookRequestTask) r).getRequest().getURLKey();
                            }
                            analyticsReporter.reportException(
                                    e,
                                    "ReadDateAutoPaginatingExceptionSection",
                                    pageReferrer);
                            return Unit.INSTANCE;
                        };
                        // Runs the delete with a loading indicator; pageName is null when the
                        // analytics_page_name argument was never set.
                        new ExceptionHandler(getBaseKcaService(), getActivity(), pageName, errorCallback)
                            .executeWithLoading(new BookRequestTask(request) {
                                @Override
                                public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                                    // Set before the refresh, so the reload that follows goes
                                    // through the one-second delay in loadPage.
                                    isRefreshingAfterDeleteOperation.set(true);
                                    getSectionListFragment().onRefresh();
                                    return null;
                                }
                            }, null);
                    }
                });
        // The text header is added first, then the read dates.
        mergeAdapter.addAdapter(new TextAdapter(2131624385, 2132083141));
        mergeAdapter.addAdapter(readDatesAdapter);
        return mergeAdapter;
    }

    /**
     * Stores the three strings as fragment arguments. book_uri feeds the delete adapter, work_uri
     * the page requests and analytics_page_name the error handler.
     */
    public static ReadDateAutopaginatingSection newInstance(String bookUri, String workUri, String analyticsPageName) {
        Bundle args = new Bundle();
        args.putString("book_uri", bookUri);
        args.putString("work_uri", workUri);
        args.putString("analytics_page_name", analyticsPageName);
        ReadDateAutopaginatingSection section = new ReadDateAutopaginatingSection();
        section.setArguments(args);
        return section;
    }

    protected void loadPage(String pageToken, int offset, final LoadingTaskService loadingTaskService) {
        GrokServiceRequest request = new GetReadingSessionRequest(currentProfileProvider.getProfileId(), GrokResourceUtils.getIdFromUri(getArguments().getString("work_uri")), 10, pageToken);
        // Each page bypasses the cache, so a reload after a delete does not reuse a page that
        // still holds the removed session.
        request.setBypassCache(true);
        final BookRequestTask requestTask = new BookRequestTask(request) {
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                // The sessions are appended to readDatesAdapter, and the next page token is handed
                // to onPageLoaded.
                ReadingSessions sessions = (ReadingSessions)response.getResource();
                readDatesAdapter.addAll(sessions.getReadingSessions());
                onPageLoaded(sessions.getNextPageToken());
                return null;
            }
        };
        // After a delete, the reload is started with a one second delay.
        if (isRefreshingAfterDeleteOperation.get()) {
            // The flag is cleared only when the runnable fires, so a second loadPage within that
            // second also takes the delayed path. new Handler() posts to the looper of the thread
            // that calls loadPage.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefreshingAfterDeleteOperation.set(false);
                    loadingTaskService.execute(requestTask);
                }
            }, 1000l);
        } else {
            loadingTaskService.execute(requestTask);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills analyticsReporter and currentProfileProvider after super.onCreate, before any page
        // load reads currentProfileProvider.
        MyApplication.getInstance().getComponent().inject(this);
    }
}
