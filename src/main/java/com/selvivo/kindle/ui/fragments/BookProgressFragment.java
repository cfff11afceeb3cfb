/*
 * Shows a form for posting reading progress on one book, as a page number or a percentage, with an
 * optional message. getPageLoadingTask fetches the book and, when a profile exists, its latest
 * progress update; doDisplayData then fills the form, and validateProgress runs on each edit to
 * check the range and toggle the post button. The page and percent entries are held apart in
 * pagesInput and percentInput, so switching the radio group brings back the other value, and both
 * go through the saved-state bundle. postUpdate sends the update, broadcasts it, invalidates the
 * cached progress list and navigates back. A receiver registered from onAttach to onDetach marks
 * the book finished, which stops hasUnsavedChanges from reporting edits.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.selvivo.android.util.BundleSizeReporter;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProgressUpdate;
import com.amazon.kindle.grok.ProgressUpdates;
import com.amazon.kindle.restricted.webservices.grok.GetBookProgressUpdatesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostProgressUpdateRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.BookCardView;
import com.selvivo.kindle.ui.widgets.Toast;

import resources.ResourceStrings;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import ads.BroadcastHelper;
import app.common2.IcingDialogs;
import app.common2.ShelfUtils;
import ads.StringUtils;
import ads.ViewFinder;

public class BookProgressFragment extends GoodFragment<ProgressUpdate> implements UnsavedChangesListener {
    private static final String KEY_NUM_BOOK_PAGES = "numBookPages";
    private static final String KEY_PROGRESS_PAGE = "progressPage";
    private static final String KEY_PROGRESS_PERCENT = "progressPercent";
    /**
     * Filled with the loaded book in doDisplayData.
     */
    private BookCardView bookPreviewCard;
    /**
     * Required argument; onCreate throws if it is missing. It is used for every request, broadcast
     * and navigation target in this fragment.
     */
    private String bookUri;

    CurrentProfileProvider currentProfileProvider;

    BundleSizeReporter bundleSizeReporter;

    Fragment fragment;

    /**
     * Set when the page load responds; stays null until then, which the finished-view click
     * handler checks for.
     */
    Book book;

    WeblabManager weblabManager;

    private RadioGroup.OnCheckedChangeListener checkChangeListener;
    private boolean enableRefreshOnExit;
    /**
     * Read from resources in onCreateView; it caps the message through a LengthFilter, drives the
     * countdown and is checked again before posting.
     */
    private int messageCharLimit;
    /**
     * Page count of the loaded book. Zero turns off the upper range check and hides the "your book
     * has x pages" hint.
     */
    private int numBookPages;
    /**
     * Last raw text typed while each type was selected, written by validateProgress and read back
     * when the radio selection changes or state is restored.
     */
    private String pagesInput;
    private String percentInput;
    private EditText progressInput;
    private TextView progressInputError;
    private TextWatcher progressInputWatcher;
    private TextView progressMessage;
    private TextView progressMessageCountdown;
    private TextView progressPostfix;
    private TextView progressPrefix;
    private RadioGroup radioGroupType;
    private Toolbar toolbar;
    private String webBookId;
    private String workId;
    private String pageReferrer;
    /**
     * Set once the post succeeds; saved in the bundle so onResume can still leave the screen after
     * recreation.
     */
    private boolean progressUpdateSubmitted;
    /**
     * Set by reviewSubmittedListener; once true, hasUnsavedChanges always returns false.
     */
    private boolean markedAsFinished;
    /**
     * Type restored from saved state or chosen by setDefaultProgressType; once non-null, later
     * page loads keep it.
     */
    private String progressType;
    /**
     * Set only by user edits to the progress field, because setProgress detaches the watcher while
     * it writes text.
     */
    private boolean progressEdited;
    private boolean unsaveConfirmed = false;
    private int originalSoftInputMode;

     /**
      * Listens for the notify_progress_fragment broadcast registered in onAttach and marks the
      * book finished.
      */
     private final BroadcastReceiver reviewSubmittedListener = new BroadcastReceiver() {
        @Override
                public void onReceive(Context context, Intent intent) {
                    markedAsFinished = true;
        }
    };

    public BookProgressFragment() {
        super(true, false);
    }

    /**
     * Packs the arguments that onCreate reads back under the same keys; refreshOnExit is applied
     * to swipe-to-refresh in onPause.
     */
    public static BookProgressFragment newInstance(String webBookId, String bookUri, boolean refreshOnExit, String pageReferrer) {
        BookProgressFragment fragment = new BookProgressFragment();

        Bundle args = new Bundle();
        args.putString("web_book_id", webBookId);
        args.putString("book_uri", bookUri);
        args.putBoolean("enableSwipeRefreshOnExit", refreshOnExit);
        args.putString("page_referrer", pageReferrer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // Metric keyed by webBookId, reused for the post-success event, the review fragment and
        // the bundle size report.
        return new PageMetricBuilder(AnalyticsPage.UPDATE_READING_PROGRESS)
                .setSubPage(AnalyticsSubPage.HOME)
                .setPageTypeId(webBookId)
                .build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.UPDATE_READING_PROGRESS.getPageName();
    }

    @Override
    protected ChainResponse getPageLoadingTask() {
        // Batches the book request with an optional progress-updates request; only the first
        // update returned is used.
        List<GrokServiceRequest> requests = new ArrayList<>(2);

        final GrokServiceRequest bookRequest = new GetBookRequest(GrokResourceUtils.getIdFromUri(bookUri));
        requests.add(bookRequest);

        GetBookProgressUpdatesRequest progressRequest = null;
        Profile profile = currentProfileProvider.getCurrentProfile();
        // Without a current profile only the book is fetched, and the form then starts empty.
        if (profile != null) {
            progressRequest = new GetBookProgressUpdatesRequest(profile.getType(), profile.getId(), GrokResourceUtils.getIdFromUri(bookUri), 1, null);
        }
        if (progressRequest != null) {
            requests.add(progressRequest);
        }

        final GrokServiceRequest progressRequestFinal = progressRequest;
        return new BatchRequest(requests) {

            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean immediate) {
                // Stores the book details first, because setDefaultProgressType and later displays
                // depend on numBookPages.
                GrokResponse bookResponse = responses.get(bookRequest);
                book = (Book) bookResponse.getData();
                workId = book.getWorkId();
                numBookPages = book.getNumPages();
                setDefaultProgressType(numBookPages);

                GrokResponse progressResponse = null;
                if (progressRequestFinal != null) {
                    progressResponse = responses.get(progressRequestFinal);
                }
                ProgressUpdates updates = null;
                if (progressResponse != null) {
                    updates = (ProgressUpdates) progressResponse.getData();
                }

                List<ProgressUpdate> progressUpdates = null;
                if (updates != null) {
                    progressUpdates = updates.getProgressUpdates();
                }
                // Hands the newest update, or null when none came back, to the base class for
                // display.
                onLoadedData(progressUpdates != null && progressUpdates.size() > 0 ? progressUpdates.get(0) : null);
                return null;
            }
        };
    }

    @Override
    protected void doDisplayData(ProgressUpdate progressUpdate) {
        // Prefills the form only when nothing has been entered yet, so restored or typed values
        // are not overwritten on reload.
        bookPreviewCard.updateUI(book, imageDownloader);
        if (TextUtils.isEmpty(pagesInput) && TextUtils.isEmpty(percentInput)) {
            if (progressUpdate != null) {
                String progressType = progressUpdate.getProgressType();
                setProgress(Integer.toString(progressUpdate.getCurrentPosition()), progressType);

                // remove listener so it doesn't get looped, then recheck
                radioGroupType.setOnCheckedChangeListener(null);
                if (isPageType(progressType)) {
                    radioGroupType.check(R.id.modal_type_radio_pages);
                } else {
                    radioGroupType.check(R.id.modal_type_radio_percents);
                }
                radioGroupType.setOnCheckedChangeListener(checkChangeListener);
            } else {
                // No earlier update: clear the field under whichever type the radio group
                // currently shows.
                setProgress("", getProgressType());
            }

            // Validating records the prefilled text into pagesInput or percentInput and sets the
            // post button state.
            validateProgress();
        } else {
            validateProgress();
        }
    }

    private void setupToolbar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.ab_modal_header));
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setNavigationIcon(R.drawable.ic_close_24px);
        toolbar.setNavigationContentDescription(R.string.ab_cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving or posting so it does not stay open over
                // the next screen.
                ViewFinder.hideKeyboard(progressMessage);
                getActivity().onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() != R.id.menu_post_update_button) {
                    return false;
                }
                ViewFinder.hideKeyboard(progressMessage);
                // The message is trimmed before measuring, so surrounding spaces do not count
                // against messageCharLimit.
                if (progressMessage.getText().toString().trim().length() > messageCharLimit) {
                    ViewFinder.showMessage(getActivity(), getString(R.string.review_char_limit, messageCharLimit));
                } else {
                    postUpdate();
                }
                return true;
            }
        });
        // Starts disabled; validateProgress enables it once the field holds valid input.
        updatePostButton(false);
    }

    private boolean isPageType(String type) {
        // Matches "Page" in any case; every other value, including null, is treated as a
        // percentage.
        return "Page".equalsIgnoreCase(type);
    }

    private void postUpdate() {
        // Disabled while the request runs; only the exception handler turns it back on.
        updatePostButton(false);
        int position;
        String type;
        // Reads the stored text for the checked type, relying on validateProgress having accepted
        // it before the button was enabled.
        if (radioGroupType.getCheckedRadioButtonId() == R.id.modal_type_radio_pages) {
            position = Integer.parseInt(pagesInput);
            type = "Page";
        } else {
            position = Integer.parseInt(percentInput);
            type = "Percent";
        }

        GrokServiceRequest postUpdate = new PostProgressUpdateRequest(GrokResourceUtils.parseNamespaceFromURI(currentProfileProvider.getCurrentProfileUri()), GrokResourceUtils.parseIdFromURI(currentProfileProvider.getCurrentProfileUri()), bookUri,
                type, position, new com.amazon.ebook.util.text.LString(progressMessage.getText().toString()));
        // Copied into finals so the anonymous task below can put them in the broadcast.
        final int progress = position;
        final String progressType = type;

        BookRequestTask requestTask = new BookRequestTask(postUpdate) {
            @Override
            public boolean handleException(Exception e) {
                updatePostButton(true);
                return false;
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                // Recorded before the broadcast so onResume and the saved state see the post as
                // done.
                progressUpdateSubmitted = true;

                Map<String, Object> intentParams = new HashMap<>();
                intentParams.put("book_uri", bookUri);
                intentParams.put("progress_position", progress);
                intentParams.put("progress_type", progressType);
                BroadcastHelper.sendBroadcast(getActivity(), "com.selvivo.kindle.update_reading_progress", intentParams);

                Profile profile = currentProfileProvider.getCurrentProfile();
                // Drops the cached latest-update list for this profile and book so the next load
                // fetches the new progress.
                if (profile != null) {
                    GrokCacheManager.invalidate(Collections.singletonList(GrokResourceUtils.buildProgressUpdatesUri(
                            profile.getType(), profile.getId(), GrokResourceUtils.getIdFromUri(bookUri), null, 1)));
                }
                analyticsReporter.trackEvent(getAnalyticsPageMetric(), "status_update", webBookId);
                Toast.show(getActivity(), getString(R.string.updated_status_message));
                return null;
            }
        };

        ProgressViewStateManager handler = new ProgressViewStateManager(new ProgressViewStateManager.ProgressDialogProgressCallback(getActivity(), 0, R.string.post_progress_error) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                // Marks changes as confirmed before navigating back, so the unsaved-changes check
                // passes.
                setUnsavedChangesConfirm(true);
                ((NavigationListener) getActivity()).navigateToPreviousFragment();
            }
        });

        ActionService.create(getBaseKcaService(), getActivity(), this, getAnalyticsPageName())
                .execute(requestTask, handler, ActionType.UPDATE_PROGRESS.getAnalyticsValue());
    }

    private void setProgress(String progress, String progressType) {
        // Page mode shows the prefix and, when the page count is known, the total; percent mode
        // hides the prefix and shows the percent suffix.
        if (isPageType(progressType)) {
            progressPrefix.setVisibility(View.VISIBLE);
            if (numBookPages == 0) {
                progressPostfix.setVisibility(View.GONE);
            } else {
                progressPostfix.setText(getString(R.string.your_book_has_x_pages, numBookPages));
            }
        } else {
            progressPrefix.setVisibility(View.GONE);
            progressPostfix.setText(R.string.percent_progress);
            progressPostfix.setVisibility(View.VISIBLE);
        }
        // The watcher is removed around setText so writing text from code does not set
        // progressEdited or re-run validation.
        progressInput.removeTextChangedListener(progressInputWatcher);
        progressInput.setText(progress);
        progressInput.addTextChangedListener(progressInputWatcher);
    }

    private void updatePostButton(boolean enabled) {
        toolbar.getMenu().findItem(R.id.menu_post_update_button).setEnabled(enabled);
    }

    private void validateProgress() {
        progressInputError.setVisibility(View.INVISIBLE);
        // Each failing check below turns the button back off.
        updatePostButton(true); //optimistically enable

        String rawInput = progressInput.getText().toString();
        int maxValue;
        // Picks the limit and the slot for the raw text by the checked type: numBookPages for
        // pages, 100 for percent.
        if (isPageType(getProgressType())) {
            maxValue = numBookPages;
            pagesInput = rawInput;
        } else {
            maxValue = 100;
            percentInput = rawInput;
        }

        if (StringUtils.isBlank(rawInput)) {
            updatePostButton(false);
            return;
        }

        // If parsing fails the value stays 0 and the error text is set here.
        int progressInput = 0;
        try {
            progressInput = Integer.parseInt(rawInput);
        } catch(NumberFormatException e) {
            progressInputError.setVisibility(View.VISIBLE);
            progressInputError.setText(R.string.progress_number_invalid);
            updatePostButton(false);
        }

        // The range check is skipped when maxValue is 0, so with an unknown page count any page
        // number is accepted; with 300 pages, 301 shows the range error and 300 passes.
        if ((progressInput < 0 || progressInput > maxValue) && maxValue > 0) {
            progressInputError.setVisibility(View.VISIBLE);
            progressInputError.setText(getString(R.string.progress_invalid_range, maxValue));
            updatePostButton(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_progress, container, false);

        setupToolbar(view);
        bookPreviewCard = (BookCardView) view.findViewById(R.id.shelvesModal_bookPreview);

        progressInput = ViewFinder.findView(view, R.id.modal_progress);
        // Every user edit marks the form as edited and revalidates.
        progressInputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                progressEdited = true;
                validateProgress();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        progressInput.addTextChangedListener(progressInputWatcher);

        progressPrefix = ViewFinder.findView(view, R.id.modal_progress_prefix);
        progressPostfix = ViewFinder.findView(view, R.id.modal_progress_postfix);
        progressInputError = ViewFinder.findView(view, R.id.progress_error_text);

        radioGroupType = ViewFinder.findView(view, R.id.modal_type_radio);
        // Switching type swaps in the value last typed for that type, then validates it.
        checkChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.modal_type_radio_pages) {
                    setProgress(pagesInput, "Page");
                } else if (checkedId == R.id.modal_type_radio_percents) {
                    setProgress(percentInput, "Percent");
                }
                validateProgress();
            }
        };
        radioGroupType.setOnCheckedChangeListener(checkChangeListener);

        messageCharLimit = getResources().getInteger(R.integer.max_review_length);
        progressMessageCountdown = ViewFinder.findView(view, R.id.progress_message_countdown);
        // Shows the full limit before anything is typed; the watcher below shows what remains.
        progressMessageCountdown.setText(getString(R.string.review_char_countdown, messageCharLimit));
        progressMessage = ViewFinder.findView(view, R.id.progress_message);
        progressMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(messageCharLimit)});

        progressMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                progressMessageCountdown.setText(getString(R.string.review_char_countdown, messageCharLimit - s.length()));
            }
        });
        initProgressFinishedView(view);
        return view;
    }

    /**
     * With the icing dialog on and a downloadable book, tapping shelves the book to read, goes
     * back one step and broadcasts the work id; otherwise it opens WriteReviewFragment as an
     * overlay. Before the book loads, book is null, so the review path is taken.
     */
    void initProgressFinishedView(View view) {
        View progressFinishedView = ViewFinder.findView(view, R.id.progressFinished_view);

        progressFinishedView.setOnClickListener((v) -> {
            Book book = BookProgressFragment.this.book;
            if (IcingDialogs.INSTANCE.isIcingDialogEnabled(weblabManager) && book != null && book.isDownloadable()) {
                ShelfUtils.shelveBookToRead(bookUri,
                        ResourceStrings.getContext(),
                        currentProfileProvider.getCurrentProfileId(),
                        currentProfileProvider.getAmazonUserId(),
                        actionService,
                        analyticsReporter,
                        null);

                Map<String, Object> intentParams = new HashMap<>();
                intentParams.put("work_id", book.getWorkId());
                ((NavigationListener) requireActivity()).navigateToPreviousFragment(1);
                BroadcastHelper.sendBroadcast(requireActivity(), "com.selvivo.kindle.update_my_books_and_stats", intentParams);
            } else {
                fragment = WriteReviewFragment.newInstance(bookUri, workId, null, getAnalyticsPageMetric(), true, true, true);
                ((NavigationListener) requireActivity()).navigateToOverlayWithAnimation(fragment);
            }
        });
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return unsaveConfirmed;
    }

    @Override
    public void setUnsavedChangesConfirm(boolean b) {
        unsaveConfirmed = b;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered on attach and unregistered in onDetach, so the receiver lives as long as the
        // activity holds this fragment.
        BroadcastHelper.registerReceiver(activity, new IntentFilter("com.selvivo.kindle.notify_progress_fragment"), reviewSubmittedListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before getPageLoadingTask or onSaveInstanceState use the profile
        // provider and bundle reporter.
        MyApplication.getInstance().getComponent().inject(this);
        Bundle args = getArguments();
        bookUri = args.getString("book_uri");
        if (bookUri == null) {
            throw new IllegalArgumentException("Book Uri is missing.");
        }
        webBookId = args.getString("web_book_id");
        // Defaults to true when the argument is absent.
        enableRefreshOnExit = getArguments().getBoolean("enableSwipeRefreshOnExit", true);
        pageReferrer = getArguments().getString("page_referrer", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregisterReceiver(getActivity(), reviewSubmittedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        swipeToRefreshListener.setSwipeToRefreshEnabled(enableRefreshOnExit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves the screen once an update has been posted, including after the fragment is
        // rebuilt from saved state.
        if (progressUpdateSubmitted) {
            ((NavigationListener) getActivity()).navigateToPreviousFragment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both typed values and the type are saved so onViewStateRestored can show the right one
        // after recreation.
        outState.putInt(KEY_NUM_BOOK_PAGES, numBookPages);
        outState.putString(KEY_PROGRESS_PAGE, pagesInput);
        outState.putString(KEY_PROGRESS_PERCENT, percentInput);
        outState.putString("progress_type", getProgressType());
        outState.putBoolean("progress_update", progressUpdateSubmitted);

        bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }
        numBookPages = savedInstanceState.getInt(KEY_NUM_BOOK_PAGES, 0);
        progressUpdateSubmitted = savedInstanceState.getBoolean("progress_update", false);

        pagesInput = savedInstanceState.getString(KEY_PROGRESS_PAGE, "");
        percentInput = savedInstanceState.getString(KEY_PROGRESS_PERCENT, "");

        progressType = savedInstanceState.getString("progress_type");
        // Restoring progressType here also stops setDefaultProgressType from overriding the user's
        // choice when the page reloads.
        String progress = isPageType(progressType) ? pagesInput : percentInput;
        setProgress(progress, progressType);
    }

    @VisibleForTesting
    protected void setDefaultProgressType(int numBookPages) {
        // Keeps a restored or earlier choice; only the first load picks a default.
        if (progressType != null) {
            return;
        }

        // A book with a page count defaults to pages; for example numBookPages 0 falls back to
        // percent.
        if (numBookPages > 0) {
            progressType = "Page";
            radioGroupType.check(R.id.modal_type_radio_pages);
        } else {
            progressType = "Percent";
            radioGroupType.check(R.id.modal_type_radio_percents);
        }
    }

    @VisibleForTesting
    protected String getProgressType() {
        // Read from the radio group, not from the progressType field, so it follows what the user
        // currently has selected.
        if (radioGroupType.getCheckedRadioButtonId() == R.id.modal_type_radio_pages) {
            return "Page";
        } else {
            return "Percent";
        }
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Counts either a non-empty message or an edited progress value, unless a review broadcast
        // has marked the book finished.
        return !markedAsFinished && (!TextUtils.isEmpty(progressMessage.getText()) || progressEdited);
    }
}
