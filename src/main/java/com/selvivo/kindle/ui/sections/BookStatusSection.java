/*
 * Shows one list row for a book: a shelf and star-rating widget, plus a reading-progress bar with
 * an update button when the book is on the currently-reading shelf. startDataLoad runs a batch of
 * book, library-entry and, only if a current profile exists, latest progress update requests. Its
 * response handler stores the results in fields that onBindViewHolder later reads. A progress
 * broadcast overwrites the stored position directly, while a shelf broadcast re-runs the whole
 * batch and refreshes the row. Both receivers are registered in onAttach and unregistered in
 * onDetach, and the injected currentProfileProvider must be set in onCreate before any load or
 * bind.
 */
package com.selvivo.kindle.ui.sections;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProgressUpdate;
import com.amazon.kindle.grok.ProgressUpdates;
import com.amazon.kindle.restricted.webservices.grok.GetBookProgressUpdatesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger;

import ads.BroadcastHelper;
import ads.ShelfUtils;
import ads.StringUtils;
import ads.ViewFinder;

/**
 * The section owns a single-row Adapter whose binding depends on the fields filled by the
 * data-loading batch.
 */
public class BookStatusSection extends Section<BookStatusSection.Adapter> {
    static {
        // The logger is tagged with the class's simple name.
        LOG = new Logger(BookStatusSection.class.getSimpleName());
    }

    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentProfileProvider;
    private static final Logger LOG;
    /**
     * Stored when no progress update comes back; onBindViewHolder treats any position of zero or
     * less as having no progress and hides the bar.
     */
    private static final int NO_PROGRESS = -1;
    private Adapter adapter = new Adapter();
    private Book book;
    private LibraryBook libraryBook;
    /**
     * Set from the newest progress update or from a progress broadcast; read as a page number when
     * progressType is Page, otherwise as a percentage.
     */
    private int progressPosition;
    private String progressType;
    /**
     * These keep their defaults unless the library entry loads, in which case onResponse copies
     * the entry's rating and shelf name into them.
     */
    private int currentRating = -1;
    private String currentShelf = "unshelved";
    private BroadcastReceiver updateReadingProgressReceiver;
    private BroadcastReceiver updateWtrShelfReceiver;
    /**
     * Built only after the book fetch succeeds; binding reads the owner library book from this
     * container rather than from the libraryBook field.
     */
    private BookStateContainer bookContainer;

    public class Adapter extends RecyclerView.Adapter<BookStatusSection.BookStatusSectionViewHolder> {
        @Override
        public int getItemCount() {
            // The section always renders exactly one row.
            return 1;
        }

        @Override
        public BookStatusSection.BookStatusSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book_status, parent, false);
            return new BookStatusSection.BookStatusSectionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BookStatusSection.BookStatusSectionViewHolder vh, int position) {
            String profileType = BookStatusSection.this.currentProfileProvider.getAmazonUserId();
            String profileId = BookStatusSection.this.currentProfileProvider.getProfileId();
            WtrAndRatingWidget wtrAndRatingWidget = BookStatusSection.BookStatusSectionViewHolder.getWtrAndRatingWidget(vh);
            // The widget receives the action service, the profile ids and the book state so it can
            // make its own shelf and rating calls.
            wtrAndRatingWidget.setFieldsForApi(BookStatusSection.this.getActionService(), BookStatusSection.this.analyticsReporter, profileType, profileId, BookStatusSection.this.book, BookStatusSection.this.libraryBook, BookStatusSection.this.bookContainer, BookStatusSection.this.getSectionListFragment().getAnalyticsPageName());
            LibraryBook libraryBook = BookStatusSection.this.bookContainer.getOwnerLibraryBook();
            String shelfName = ShelfUtils.getShelfName2(libraryBook);
            // With no library entry, the widget shows the shelf name ShelfUtils gives for null and
            // a rating of 0.
            int starRating = libraryBook != null ? libraryBook.getStarRating() : 0;
            wtrAndRatingWidget.updateWidget(shelfName, starRating);
            ProgressBar progressBar = BookStatusSection.BookStatusSectionViewHolder.getProgressBar(vh);
            TextView progressPercent = BookStatusSection.BookStatusSectionViewHolder.getProgressPercent(vh);
            View updateButton = BookStatusSection.BookStatusSectionViewHolder.getUpdateProgressButton(vh);
            TextView onPageUpdate = BookStatusSection.BookStatusSectionViewHolder.getOnPageProgressUpdate(vh);
            // Progress controls appear only for a library entry whose shelf is currently-reading,
            // compared ignoring case.
            if (libraryBook != null && "currently-reading".equalsIgnoreCase(libraryBook.getShelfName())) {
                updateButton.setVisibility(View.VISIBLE);
                int pagesTotal;
                // Positions of 0 or less, including NO_PROGRESS, hide the whole progress
                // container.
                if (BookStatusSection.this.progressPosition > 0) {
                    // For Page progress the denominator is the book's page count; for any other
                    // type it is 100, so the position already is a percent.
                    if ("Page".equalsIgnoreCase(BookStatusSection.this.progressType)) {
                        pagesTotal = BookStatusSection.this.book.getNumPages();
                    } else {
                        pagesTotal = 100;
                    }
                    // A page count of 0 cannot give a percentage, so the raw page is shown as text
                    // and the bar is hidden, which also avoids dividing by zero.
                    if (pagesTotal == 0) {
                        onPageUpdate.setText(BookStatusSection.this.getString(R.string.on_page_update_string, new Object[]{BookStatusSection.this.progressPosition}));
                        onPageUpdate.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        progressPercent.setVisibility(View.GONE);
                    } else {
                        // Integer math truncates: page 150 of 300 gives 150*100/300 = 50, page 1
                        // of 3 gives 33, and a percent-type position of 42 over 100 stays 42.
                        int percentage = BookStatusSection.this.progressPosition * 100 / pagesTotal;
                        BookStatusSection.BookStatusSectionViewHolder.getProgressContainer(vh).setVisibility(View.VISIBLE);
                        progressBar.setMax(100);
                        onPageUpdate.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressPercent.setVisibility(View.VISIBLE);
                        progressBar.setProgress(percentage);
                        progressPercent.setText(BookStatusSection.this.getString(R.string.progress_percent_string, new Object[]{String.valueOf(percentage)}));
                    }
                } else {
                    BookStatusSection.BookStatusSectionViewHolder.getProgressContainer(vh).setVisibility(View.GONE);
                    //hide the progress bar
                }
                // The click opens the progress overlay using the id extracted from the book's web
                // URL; the hosting activity must implement NavigationListener or the cast fails.
                updateButton.setOnClickListener(v -> {
                    String bookId =  StringUtils.extractBookId(BookStatusSection.this.book.getWebUrl());
                    NavigationListener messageListener = (NavigationListener)BookStatusSection.this.getActivity();
                    messageListener.navigateToOverlayWithAnimation(BookProgressFragment.newInstance(bookId, BookStatusSection.this.book.getUri(), true, BookStatusSection.this.getSectionListFragment().getAnalyticsPageName()));
                });
            } else {
                // Off the currently-reading shelf, or with no library entry, neither the update
                // button nor the progress container is shown.
                updateButton.setVisibility(View.GONE);
                BookStatusSection.BookStatusSectionViewHolder.getProgressContainer(vh).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the six child views once per inflated row so that binding only reads cached
     * references.
     */
    private class BookStatusSectionViewHolder extends RecyclerView.ViewHolder {
        private WtrAndRatingWidget wtrAndRatingWidget;
        private LinearLayout progressContainer;
        private ProgressBar progressBar;
        private TextView progressPercent;
        private Button updateProgressButton;
        private TextView onPageProgressUpdate;

        public BookStatusSectionViewHolder(View itemView) {
            super(itemView);
            this.wtrAndRatingWidget = (WtrAndRatingWidget) ViewFinder.findView(itemView, R.id.bookLibraryRatingWidget);
            this.progressContainer = (LinearLayout)ViewFinder.findView(itemView, R.id.progressbar_wrapper);
            this.progressBar = (ProgressBar)ViewFinder.findView(itemView, R.id.progressbar);
            this.progressPercent = (TextView)ViewFinder.findView(itemView, R.id.progress_percent_textview);
            this.updateProgressButton = (Button)ViewFinder.findView(itemView, R.id.book_progress_update_button);
            this.onPageProgressUpdate = (TextView)ViewFinder.findView(itemView, R.id.on_page_progress_update);
        }

        static TextView getOnPageProgressUpdate(BookStatusSectionViewHolder holder) {
            return holder.onPageProgressUpdate;
        }

        static ProgressBar getProgressBar(BookStatusSectionViewHolder holder) {
            return holder.progressBar;
        }

        static LinearLayout getProgressContainer(BookStatusSectionViewHolder holder) {
            return holder.progressContainer;
        }

        static TextView getProgressPercent(BookStatusSectionViewHolder holder) {
            return holder.progressPercent;
        }

        static Button getUpdateProgressButton(BookStatusSectionViewHolder holder) {
            return holder.updateProgressButton;
        }

        static WtrAndRatingWidget getWtrAndRatingWidget(BookStatusSectionViewHolder holder) {
            return holder.wtrAndRatingWidget;
        }
    }

    /**
     * These static accessors let other classes in the package read and write the section's private
     * state.
     */
    static Adapter getAdapterOf(BookStatusSection section) {
        return section.adapter;
    }

    static Book getBook(BookStatusSection section) {
        return section.book;
    }

    static BookStateContainer getBookContainer(BookStatusSection section) {
        return section.bookContainer;
    }

    static LibraryBook getLibraryBook(BookStatusSection section) {
        return section.libraryBook;
    }

    static int getProgressPosition(BookStatusSection section) {
        return section.progressPosition;
    }

    static String getProgressType(BookStatusSection section) {
        return section.progressType;
    }

    static Logger getLogger() {
        return LOG;
    }

    static void setBook(BookStatusSection section, Book book) {
        section.book = book;
    }

    static void setBookContainer(BookStatusSection section, BookStateContainer bookContainer) {
        section.bookContainer = bookContainer;
    }

    static void setCurrentRating(BookStatusSection section, int currentRating) {
        section.currentRating = currentRating;
    }

    static void setCurrentShelf(BookStatusSection section, String currentShelf) {
        section.currentShelf = currentShelf;
    }

    static void setLibraryBook(BookStatusSection section, LibraryBook libraryBook) {
        section.libraryBook = libraryBook;
    }

    static void setProgressPosition(BookStatusSection section, int progressPosition) {
        section.progressPosition = progressPosition;
    }

    static void setProgressType(BookStatusSection section, String progressType) {
        section.progressType = progressType;
    }

    /**
     * The three argument keys are read later: book_id by the loader, ref_token when the state
     * container is built, and book_uri by the progress receiver.
     */
    public static BookStatusSection newInstance(String bookId, String refToken, String bookUri) {
        Bundle arguments = new Bundle();
        arguments.putString("book_id", bookId);
        arguments.putString("ref_token", refToken);
        arguments.putString("book_uri", bookUri);
        BookStatusSection instance = new BookStatusSection();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Builds one batch of service requests; isFirstTime chooses between signalling the section's
     * first load and just refreshing row 0.
     */
    private BatchRequest createDataLoadingTask(final boolean isFirstTime) {
        String bookId = this.getArguments().getString("book_id");
        String action = this.getClass().getSimpleName();
        final GetBookRequest bookRequest = new GetBookRequest(bookId, true);
        bookRequest.setCallerName(action);
        final GetLibraryBookRequest libraryBookRequest = new GetLibraryBookRequest(this.currentProfileProvider.getProfileId(), bookId);
        libraryBookRequest.setCallerName(action);
        List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>();
        requests.add(bookRequest);
        Profile currentProfile = this.currentProfileProvider.getCurrentProfile();
        // Stays null when there is no current profile, so the batch then holds only the book and
        // library-entry requests.
        GetBookProgressUpdatesRequest progressRequest = null;
        if (currentProfile != null) {
            progressRequest = new GetBookProgressUpdatesRequest(currentProfile.getType(), currentProfile.getId(), bookId, 1, null);
            progressRequest.setCallerName(action);
            requests.add(progressRequest);
        }
        requests.add(libraryBookRequest);
        // The anonymous batch needs a final reference to look up the progress response.
        final GetBookProgressUpdatesRequest finalProgressRequest = progressRequest;
        return new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean cached) {
                // If the fragment has lost its activity, the load is reported as failed and no
                // view state is touched.
                if (BookStatusSection.this.getActivity() == null) {
                    BookStatusSection.this.onSectionDataLoaded(false);
                    return null;
                }
                GrokResponse bookResponse = responseMap.get(bookRequest);
                BookStatusSection.this.book = (Book)bookResponse.getResult();
                GrokResource ownEntry = responseMap.get(libraryBookRequest).getResult(); // a NullResource (404): not on a shelf
                // Any result that is not a LibraryBook, such as the not-found resource, is stored
                // as null.
                BookStatusSection.this.libraryBook = ownEntry instanceof LibraryBook ? (LibraryBook) ownEntry : null;
                ProgressUpdates progressUpdates;
                // A missing book is logged with the HTTP status and error message and reported as
                // a failed load; bookContainer and progress are left unchanged.
                if (BookStatusSection.this.book == null) {
                    String errorString = String.format("Could not fetch book: %s %s", bookResponse.getHttpStatusCode(), bookResponse.getErrorMessage());
                    BookStatusSection.LOG.error(DataClassification.NONE, false, errorString);
                    BookStatusSection.this.onSectionDataLoaded(false);
                } else {
                    BookStatusSection.this.bookContainer = new BookStateContainer(BookStatusSection.this.book, BookStatusSection.this.libraryBook, null, BookStatusSection.this.getArguments().getString("ref_token"));
                    if (BookStatusSection.this.libraryBook != null) {
                        BookStatusSection.this.currentRating = BookStatusSection.this.libraryBook.getStarRating();
                        BookStatusSection.this.currentShelf = BookStatusSection.this.libraryBook.getShelfName();
                    }
                    // The progress result is used only when the response exists and holds
                    // ProgressUpdates; any other result counts as no progress.
                    progressUpdates = responseMap.get(finalProgressRequest) != null && responseMap.get(finalProgressRequest).getResult() instanceof ProgressUpdates ? (ProgressUpdates)responseMap.get(finalProgressRequest).getResult() : null;
                    ProgressUpdate update = null;
                    List<ProgressUpdate> updateList = progressUpdates != null ? progressUpdates.getProgressUpdates() : null;
                    if (updateList != null) {
                        // Only the first update in the list is used, and an empty list leaves
                        // update null.
                        if (updateList.size() > 0) {
                            update = updateList.get(0);
                        }
                    }
                    if (update != null) {
                        BookStatusSection.this.progressPosition = update.getCurrentPosition();
                        BookStatusSection.this.progressType = update.getProgressType();
                    } else {
                        BookStatusSection.this.progressPosition = NO_PROGRESS;
                        BookStatusSection.this.progressType = null;
                    }

                    // The first load hands the row to the section list; later reloads from the
                    // shelf broadcast only rebind row 0.
                    if (isFirstTime) {
                        BookStatusSection.this.onSectionDataLoaded(true);
                    } else {
                        BookStatusSection.this.adapter.notifyItemChanged(0);
                    }
                }
                return null;
            }
        };
    }

    /**
     * The progress receiver matches on the book_uri argument, not the loaded book, so it works
     * before the book response arrives.
     */
    private BroadcastReceiver createUpdateReadingProgressReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BookStatusSection.this.getArguments().getString("book_uri").equals(intent.getStringExtra("book_uri"))) {
                    Bundle extras = intent.getExtras();
                    // A missing position extra defaults to -1, which binding treats as no progress
                    // and hides the bar.
                    BookStatusSection.this.progressPosition = extras.getInt("progress_position", -1);
                    BookStatusSection.this.progressType = extras.getString("progress_type", "wut");
                    BookStatusSection.this.adapter.notifyDataSetChanged();
                }

            }
        };
    }

    /**
     * The shelf receiver ignores broadcasts until a book has loaded, then reloads book, entry and
     * progress with isFirstTime false.
     */
    private BroadcastReceiver createUpdateWtrShelfReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (BookStatusSection.this.book != null && BookStatusSection.this.book.getUri().equals(intent.getStringExtra("book_uri"))) {
                    (new TaskService(BookStatusSection.this.getBaseKcaService(), BookStatusSection.this.getActivity(), true, BookStatusSection.this.getSectionListFragment().getAnalyticsPageName()) {
                        @Override
                        protected void defaultHandleException(Exception e, ChainResponse response) {
                            // Reload failures are only logged, so the row keeps its previous
                            // state.
                            BookStatusSection.LOG.warn(DataClassification.NONE, false, "Failed to fetch updated shelf status after broadcast");
                        }

                        @Override
                        public void execute(BatchRequest batchRequest) {
                            super.execute(batchRequest);
                        }
                    }).execute(BookStatusSection.this.createDataLoadingTask(false));
                }

            }
        };
    }

    /**
     * The receiver instances are kept in fields so that unregisterReceivers can pass the same
     * objects back.
     */
    private void registerReceivers() {
        this.updateReadingProgressReceiver = this.createUpdateReadingProgressReceiver();
        BroadcastHelper.registerReceiver(this.getActivity(), new IntentFilter("com.selvivo.kindle.update_reading_progress"), this.updateReadingProgressReceiver);
        this.updateWtrShelfReceiver = this.createUpdateWtrShelfReceiver();
        BroadcastHelper.registerReceiver(this.getActivity(), new IntentFilter("com.selvivo.kindle.update_wtr_shelf"), this.updateWtrShelfReceiver);
    }

    /**
     * Clearing the fields after unregistering lets the next onAttach register fresh receivers.
     */
    private void unregisterReceivers() {
        BroadcastHelper.unregisterReceiver(this.getActivity(), this.updateReadingProgressReceiver);
        this.updateReadingProgressReceiver = null;
        BroadcastHelper.unregisterReceiver(this.getActivity(), this.updateWtrShelfReceiver);
        this.updateWtrShelfReceiver = null;
    }

    @Override
    public Adapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.registerReceivers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets currentProfileProvider and analyticsReporter, which both data loading and
        // binding dereference.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.unregisterReceivers();
    }

    @Override
    protected void startDataLoad(final Section<BookStatusSection.Adapter>.SectionTaskService taskService) {
        // The initial load passes isFirstTime true, so success is reported through
        // onSectionDataLoaded.
        taskService.execute(this.createDataLoadingTask(true));
    }
}
