/*
 * Lets the user write, edit or clear a text review of one book, with a spoiler flag and a
 * reading-status and rating widget. newInstance packs the book URI and options into arguments, and
 * onAttach reads them, registers a rating broadcast receiver and builds the view model.
 * getPageLoadingTask batches three requests (book, library entry, the user's existing review) into
 * a WriteReviewStateContainer that doDisplayData uses to fill the form and set the baselines for
 * hasUnsavedChanges. Typing runs length checks in afterTextChanged, and the toolbar action calls
 * postReview, which broadcasts the update and pops back on success.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.UserReview;
import com.amazon.kindle.restricted.grok.UserReviews;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetObjectRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostReviewRequest;
import com.amazon.kindle.restricted.webservices.grok.PostReviewsByUserBookPairs;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.LatencyMetric;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.statecontainers.WriteReviewStateContainer;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;
import com.selvivo.kindle.ui.widgets.BookCardView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.kindle.viewmodel.WriteReviewViewModel;
import com.selvivo.util.ResUtils;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class WriteReviewFragment extends GoodFragment<WriteReviewStateContainer> implements UnsavedChangesListener {
  /**
   * Default for the rating extra in ratingUpdateListener; a broadcast without "currUserRating"
   * reads back as this value and leaves the widget unchanged.
   */
  private static final int NO_RATING_FOUND = -2;

  @BindView(R.id.review_text_box) protected EditText reviewTextBox;
  @BindView(R.id.review_validation_error_text) protected TextView validationError;
  @BindView(R.id.review_validation_warning_text) protected TextView validationWarning;
  @BindView(R.id.review_spoiler_checkbox) protected CheckBox spoilerCheckbox;

  @BindView(R.id.book_card_view) protected BookCardView bookCard;
  @BindView(R.id.cm_toolbar) protected Toolbar toolbar;
  @BindView(R.id.read_status_wrapper) protected WtrAndRatingWidget wtrAndRatingWidget;

  @Inject SiriusApolloClient siriusApolloClient;

  private NavigationListener navigationListener;
  @Nullable WriteReviewViewModel viewModel;

  private String bookUri;
  private LibraryBook libraryBook;
  private Book book;
  private int maxReviewLength;
  private String preexistingReview; /* This is the original review from Goodreads, not the local WIP edits. */
  /**
   * Analytics source of the review, taken from the arguments on first creation or from saved state
   * after recreation; it is attached to submission events.
   */
  private PageMetric sourcePage;
  /**
   * Guards reportPageView so one fragment reports its page view only once, including across
   * recreation via onSaveInstanceState.
   */
  private AtomicBoolean alreadyReportedPageView;
  private boolean allowEmptyReview;

  private Unbinder unbinder;
  /**
   * Spoiler flag loaded with the existing review; hasUnsavedChanges compares the checkbox against
   * it.
   */
  private boolean wasSpoiler;
  private boolean hasCheckboxChanged = false;
  /**
   * Set true after a successful post and by setUnsavedChangesConfirm; read back through
   * isUnsavedChangesConfirmed.
   */
  private boolean unsavedConfirmed = false;

  public WriteReviewFragment() {
    super(true, false);
  }

  /**
   * Convenience overload for a standalone screen that never auto-shelves and allows empty text,
   * which postReview treats as a deletion.
   */
  public static WriteReviewFragment newInstance(String bookUri, String reviewUriForEdit, PageMetric reviewSource) {
    return newInstance(bookUri, reviewUriForEdit, reviewSource, false /* boundToParentFragment */, false /* autoShelveAsRead */, true /* allowEmptyReview */);
  }

  public static WriteReviewFragment newInstance(String bookUri, String reviewUriForEdit, PageMetric reviewSource, boolean boundToParentFragment, boolean autoShelveAsRead, boolean allowEmptyReview) {
    Bundle arguments = new Bundle();
    arguments.putString("book_uri", bookUri);
    // The optional review URI and source are stored only when non-null, so absent keys read back
    // as null later.
    if (reviewUriForEdit != null) {
      arguments.putString("review_uri", reviewUriForEdit);
    }
    if (reviewSource != null) {
      arguments.putParcelable("review_source", reviewSource);
    }
    arguments.putBoolean("bound_to_parent_fragment", boundToParentFragment);
    arguments.putBoolean("auto_shelve_as_read", autoShelveAsRead);
    arguments.putBoolean("allow_empty_review", allowEmptyReview);
    WriteReviewFragment fragment = new WriteReviewFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    // The arguments are read before the view model is built because it needs bookUri, and
    // injection must run first so siriusApolloClient is set. The host activity must implement
    // NavigationListener, or the cast throws.
    super.onAttach(activity);
    navigationListener = (NavigationListener) getActivity();
    maxReviewLength = getResources().getInteger(R.integer.max_review_length);
    bookUri = getArguments().getString("book_uri");
    allowEmptyReview = getArguments().getBoolean("allow_empty_review");
    BroadcastUtils.registerBroadcastReceiver(activity, new IntentFilter("com.selvivo.kindle.update_wtr_shelf"), ratingUpdateListener);

    MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
    viewModel = new WriteReviewViewModel(siriusApolloClient, bookUri, analyticsReporter, activity.getApplication());
  }

  @Override public void onDetach() {
    // Mirrors onAttach: the receiver is unregistered, and the listener is cleared so a post
    // finishing after detach skips navigation in onSuccess.
    super.onDetach();
    navigationListener = null;
    BroadcastUtils.unregisterBroadcastReceiver(getActivity(), ratingUpdateListener);
  }

  @Override public void onPause() {
    super.onPause();
    swipeToRefreshListener.setSwipeToRefreshEnabled(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Views must be bound before the checkbox listener and setupToolbar run, since both use bound
    // fields.
    View view = inflater.inflate(R.layout.write_review_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Any user change in checked state sets this flag for the rest of the fragment's life.
    spoilerCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      hasCheckboxChanged = true;
    });
    setupToolbar(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Restore state
    if (savedInstanceState != null) {
      sourcePage = savedInstanceState.getParcelable("review_source");
      alreadyReportedPageView = new AtomicBoolean(savedInstanceState.getBoolean("already_reported"));
      return;
    }
    // Initialize state
    alreadyReportedPageView = new AtomicBoolean(false);
    if (getArguments() != null) {
      sourcePage = getArguments().getParcelable("review_source");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding releases the view references; the null check covers a view that was never created
    // or already unbound.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the two values that onViewCreated restores.
    outState.putParcelable("review_source", sourcePage);
    outState.putBoolean("already_reported", alreadyReportedPageView.get());
  }

  /**
   * Called after {@link #reviewTextBox} is updated.
   */
  @OnTextChanged(value = R.id.review_text_box, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  protected void afterTextChanged(Editable s) {
    // With a maximum of 10 and a threshold of 3: 12 trimmed chars shows an error of 2 over; 8
    // chars (at least 7) shows a warning of 2 remaining; exactly 10 warns with 0 remaining; 6
    // chars hides both messages.
    Resources resources = getResources();
    int charNearLimitThreshold = resources.getInteger(R.integer.review_show_chars_remaining_threshold);
    String reviewText = getTrimmedReview();

    // A spoiler flag only makes sense on non-empty text, so the checkbox is disabled while the
    // trimmed review is empty.
    spoilerCheckbox.setEnabled(!isReviewEmpty(reviewText));

    if (isReviewTooLong(reviewText)) {
      int charsOverLimit = reviewText.length() - maxReviewLength;
      String errorMessage = resources.getQuantityString(
              R.plurals.review_post_form_chars_over, charsOverLimit, charsOverLimit);
      UiUtils.setTextAndVisibility(validationError, errorMessage);
      validationWarning.setVisibility(View.GONE);
    } else if (reviewText.length() >= maxReviewLength - charNearLimitThreshold) {
      int remainingChars = maxReviewLength - reviewText.length();
      String warningMessage = resources.getQuantityString(
              R.plurals.post_form_chars_remaining, remainingChars, remainingChars);
      UiUtils.setTextAndVisibility(validationWarning, warningMessage);
      validationError.setVisibility(View.GONE);
    } else {
      validationWarning.setVisibility(View.GONE);
      validationError.setVisibility(View.GONE);
    }
  }

  private boolean isReviewTooLong(String reviewText) {
    // Length is measured on trimmed text, so leading and trailing whitespace never counts toward
    // the limit.
    return reviewText.length() > maxReviewLength;
  }

  private boolean isReviewEmpty(String reviewText) {
    return reviewText.isEmpty();
  }

  private String getTrimmedReview() {
    return reviewTextBox.getText().toString().trim();
  }

  @VisibleForTesting static String getReviewTooLongText(Resources resources, int reviewLength, int maxReviewLength) {
    // The format string receives the current length as {0} and the limit as {1}.
    return MessageFormat.format(resources.getString(R.string.review_too_long), reviewLength, maxReviewLength);
  }

  private void postReview() {
    final String reviewText = getTrimmedReview();

    // The menu action can fire while the over-limit error is showing, so an oversized review gets
    // a dialog and no request is sent or timer started.
    if (isReviewTooLong(reviewText)) {
      Resources resources = getResources();
      GoodDialogBuilderFactory.makeDialogBuilder(getActivity()).setMessage(getReviewTooLongText(resources, reviewText.length(), maxReviewLength)).setNegativeButton(R.string.ok, null).show();
      return;
    }

    // The timer is finished in onSuccess and aborted in handleException, so each started timer
    // ends on one of the two paths.
    final LatencyMetric latencyMetric = LatencyMetric.create(getAnalyticsPageName(), LatencyMetric.PriorityState.NORMAL, LatencyMetric.Type.PAGE_LOAD);
    analyticsReporter.startTimer(latencyMetric);

    PostReviewRequest postReviewRequest =
        new PostReviewRequest(bookUri, currentProfileProvider.getGoodreadsUserUri(), reviewText, libraryBook,
            spoilerCheckbox.isChecked());

    BroadcastUtils.sendBroadcast(getActivity(), "com.selvivo.kindle.notify_progress_fragment");

    // Blank text means the review is being removed; this is captured before the async task so the
    // broadcast reflects what was sent.
    final boolean isReviewDeleted = StringUtils.isBlank(getTrimmedReview());

    SingleTask<Void, Void> task = new SingleTask<Void, Void>(postReviewRequest, false) {
      @Override
      public TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
        // The success snackbar and submission analytics apply only to non-empty text; a deletion
        // skips them but still broadcasts and navigates back.
        if (!reviewText.isEmpty()) {
          SnackbarPresenter presenter = (SnackbarPresenter) getActivity();
          Resources resources = getResources();

          presenter.showSnackbar(resources.getString(R.string.review_publish_success));
          reportReviewSubmissionAction(isNewReview());
        }

        // Marks the state confirmed so the unsaved-changes check does not interrupt the navigation
        // that follows.
        unsavedConfirmed = true;
        analyticsReporter.finishTimer(latencyMetric);
        BroadcastUtils.sendBroadcast(getActivity(), "com.selvivo.kindle.update_self_review",
            new Pair<String, Serializable>("book_uri", bookUri),
            new Pair<String, Serializable>("review_deleted", isReviewDeleted));
        if (navigationListener != null) {
          // When bound to a parent fragment, two levels are popped so the parent closes too;
          // otherwise only this fragment.
          int depth = getArguments().getBoolean("bound_to_parent_fragment") ? 2 : 1;
          navigationListener.navigateToPreviousFragment(depth);
        }
        return null;
      }

      @Override
      public boolean handleException(Exception e) {
        analyticsReporter.abortTimer(latencyMetric);
        return super.handleException(e);
      }
    };
    actionService.execute(task, null, getAnalyticsPageName());
  }

  private void reportReviewSubmissionAction(boolean isNew) {
    String action = isNew ? "write_text_review" : "update_text_review";
    // Dereferences book, so this needs doDisplayData to have run first.
    analyticsReporter.reportEvent(sourcePage, action, StringUtils.getBookId(book.getWebURL()));
  }

  private void reportPageView(boolean isNew) {
    AnalyticsSubPage subPage = isNew ? AnalyticsSubPage.NEW : AnalyticsSubPage.UPDATE;
    PageMetric pageMetric = new PageMetricBuilder(AnalyticsPage.WRITE_REVIEW)
        .subPage(subPage).pageTypeID(StringUtils.getBookId(book.getWebURL())).build();
    analyticsReporter.reportPageChange(pageMetric);
  }

  @Override
  protected BaseTask<List<GrokServiceRequest>, WriteReviewStateContainer> getPageLoadingTask() {
    // Builds one batch of three requests; onResponse needs all three responses keyed by the same
    // request objects.
    String bookHash = GrokResourceUtils.parseIdFromURI(bookUri);
    String userId = currentProfileProvider.getGoodreadsUserId();

    // Get Book Info
    final GetBookRequest bookRequest = new GetBookRequest(bookHash, true);

    // Get Library Book Info
    final GetLibraryBookRequest libraryBookRequest = new GetLibraryBookRequest(userId, bookHash);

    // Get Review
    final PostReviewsByUserBookPairs postReviewsByUserBookPairs = new PostReviewsByUserBookPairs(currentProfileProvider.getGoodreadsUserUri(), bookUri);
    // The review request skips the local cache so an edit starts from the latest server text.
    postReviewsByUserBookPairs.skipCache(true);  // Avoids stale reviews from the cache.

    List<GrokServiceRequest> requests = new ArrayList<>(2);
    requests.add(bookRequest);
    requests.add(libraryBookRequest);
    requests.add(postReviewsByUserBookPairs);

    return new BatchTask<List<GrokServiceRequest>, WriteReviewStateContainer>(requests) {
      @Override
      public TaskChainResult<List<GrokServiceRequest>, WriteReviewStateContainer> onResponse(Map<GrokServiceRequest, KcaResponse> batchResponse, boolean isFromLocalCache) {
        KcaResponse bookResponse = batchResponse.get(bookRequest);
        Book book = (Book) bookResponse.getGrokResource();
        // A missing book is the only fatal case: it reports an error and returns without calling
        // onLoadedData, so nothing is displayed. The library book and review may be null.
        if (book == null) {
          String errorMessage = String.format("Could not fetch book: %s %s", bookResponse.getHttpStatusCode(), bookResponse.getHttpStatusString());
          handleException(new Exception(errorMessage));
          return null;
        }

        KcaResponse libraryBookResponse = batchResponse.get(libraryBookRequest);
        LibraryBook libraryBook = (LibraryBook) libraryBookResponse.getGrokResource();

        KcaResponse postReviewByUserResponse = batchResponse.get(postReviewsByUserBookPairs);
        UserReviews userReviews = (UserReviews) postReviewByUserResponse.getGrokResource();
        
        String currentReview = null;
        boolean isSpoiler = false;
        // Only the first returned review is used; with none, the review stays null and the spoiler
        // flag false, which marks the form as a new review.
        if (userReviews != null && userReviews.getReviews().size() > 0) {
            UserReview userReview = (UserReview)userReviews.getReviews().get(0);
            currentReview = userReview.getReviewText().getText();
            isSpoiler = userReview.isSpoiler();
        }

        onLoadedData(new WriteReviewStateContainer(currentReview, book, libraryBook, getAnalyticsPageName(), isSpoiler));
        return null;
      }
    };
  }

  private boolean reviewUriIsValid(String uri) {
    // A plain substring test on the URI; any non-null string containing the review prefix passes.
    return uri != null && uri.contains("review:goodreads");
  }

  /**
   * @param reviewUri The review uri for edit mode, or null for new reviews.
   * @param userId The current user id.
   * @return A request for the user's review in edit mode, latest feed otherwise.
   */
  private GrokServiceRequest getReviewRequest(String reviewUri, String userId) {
    if (reviewUriIsValid(reviewUri)) {
      // Edit mode fetches the review object directly by the id parsed from its URI.
      String reviewId = GrokResourceUtils.parseIdFromURI(reviewUri);
      return new GetObjectRequest("review:goodreads", reviewId);
    }

    return GetFeedRequest.getMyReviewRequest(bookUri, userId,
            currentProfileProvider.getGoodreadsUserUri(), getAnalyticsPageName());
  }

  @Override
  protected void doDisplayData(WriteReviewStateContainer stateContainer) {
    // These fields are the baselines for hasUnsavedChanges and isNewReview and the data postReview
    // sends, so they are set before anything else reads them.
    preexistingReview = stateContainer.getReview();
    libraryBook = stateContainer.getLibraryBook();
    book = stateContainer.getBook();
    wasSpoiler = stateContainer.isSpoiler();
    bookCard.updateUI(book, imageDownloader);
    String amazonUserId = currentProfileProvider.getAmazonUserId();
    String goodreadsUserId = currentProfileProvider.getGoodreadsUserId();

    // WtrAndRatingWidget
    WtrContainer wtrContainer = stateContainer.getBookStateContainer();
    wtrAndRatingWidget.setFieldsForApi(actionService, analyticsReporter, amazonUserId, goodreadsUserId, book, libraryBook, wtrContainer, getAnalyticsPageName());
    wtrAndRatingWidget.updateWidget(wtrContainer.getShelfName(), wtrContainer.getUserRating());

    // The loaded text fills the box only while it is empty, so a repeat display does not overwrite
    // edits the user has already typed.
    if (preexistingReview != null && reviewTextBox.getText().length() == 0) {
      reviewTextBox.setText(preexistingReview);
    }

    // setChecked fires the change listener when the state actually changes, which would set the
    // flag; resetting it keeps this restore from counting as a user edit.
    if (!hasCheckboxChanged) {
      spoilerCheckbox.setChecked(wasSpoiler);
      hasCheckboxChanged = false;
    }

    // Runs on each display when the argument is set, shelving the book as read through the view
    // model.
    if (getArguments() != null && getArguments().getBoolean("auto_shelve_as_read")) {
      if (viewModel != null) {
        viewModel.shelveBookAsRead();
      }
    }

    // getAndSet lets only the first display report, and isNewReview reads preexistingReview that
    // was just set above.
    if (!alreadyReportedPageView.getAndSet(true)) {
      reportPageView(isNewReview());
    }

    UiUtils.showKeyboard(reviewTextBox);
  }

  // When an existing review is present, we are editing an existing one (Update Review),
  // otherwise, we are creating a new one (Write Review).
  private boolean isNewReview() {
    // A missing or whitespace-only original review counts as new, so the analytics report a write
    // rather than an update.
    return StringUtils.isBlank(preexistingReview);
  }

  @Override
  public String getAnalyticsPageName() {
    return AnalyticsPage.WRITE_REVIEW.getPageName();
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    return new PageMetricBuilder(AnalyticsPage.WRITE_REVIEW).pageTypeID(bookUri).build();
  }

  @Override
  protected boolean shouldReportPageView() {
    // Log this page view manually in doDisplayData
    return false;
  }

  private void setupToolbar(View view) {
    toolbar.setTitle(getString(R.string.write_review));
    toolbar.inflateMenu(R.menu.menu_write_review);
    toolbar.setNavigationIcon(R.drawable.ic_close);
    toolbar.setNavigationContentDescription(R.string.close);

    // This listener is captured when the view is created, separate from the field that onDetach
    // clears; closing navigates back without posting.
    final NavigationListener navigationListener = (NavigationListener) getActivity();
    toolbar.setNavigationOnClickListener((View clickedView) -> {
        UiUtils.hideKeyboard(reviewTextBox);
        navigationListener.navigateToPreviousFragment();
    });

    toolbar.setOnMenuItemClickListener(item -> {
      UiUtils.hideKeyboard(reviewTextBox);

      // Empty text is posted only when allowEmptyReview is set; otherwise a snackbar explains and
      // nothing is sent. The click handler returns false on both paths.
      if (allowEmptyReview || !isReviewEmpty(getTrimmedReview())) {
        postReview();
      } else {
        ((MainActivity)getActivity()).showSnackbar(ResUtils.getResources().getString(R.string.review_empty));
        return false;
      }

      return false;
    });
  }

  @Override
  public void setUnsavedChangesConfirm(boolean isDialogConfirmed) {
    unsavedConfirmed = isDialogConfirmed;
  }

  @Override
  public boolean isUnsavedChangesConfirmed() {
    return unsavedConfirmed;
  }

  @Override
  public boolean hasUnsavedChanges() {
    // Text is compared after trimming: an original "Great" against a box holding "Great " is
    // unchanged, and with no original review a box of spaces is unchanged too. Toggling the
    // spoiler flag alone counts as a change.
    String reviewText = getTrimmedReview();
    boolean hasSpoilerChanged = wasSpoiler != spoilerCheckbox.isChecked();
    boolean hasTextChanged = (preexistingReview != null) ? !preexistingReview.equals(reviewText) : reviewText.length() != 0;
    return hasSpoilerChanged || hasTextChanged;
  }

  private final BroadcastReceiver ratingUpdateListener = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Broadcasts for other books are ignored, as are all broadcasts while bookUri is still null.
      if ((bookUri == null) || !bookUri.equals(intent.getStringExtra("book_uri"))) {
        return;
      }

      final int currUserRating = intent.getIntExtra("currUserRating", NO_RATING_FOUND);
      final String shelfName = intent.getStringExtra("shelfName");
      // Both extras must be present; a partial update is dropped rather than applied with
      // defaults.
      if ((currUserRating != NO_RATING_FOUND) && (shelfName != null)) {
        // The receiver lives from attach to detach, but the widget reference is cleared when the
        // view is unbound, hence the null check.
        if (wtrAndRatingWidget != null) wtrAndRatingWidget.updateWidget(shelfName, currUserRating);
      }
    }
  };
}
