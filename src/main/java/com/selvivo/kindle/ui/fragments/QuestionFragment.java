/*
 * Shows one question about a book: a header with the book title, asker, asked date, question text
 * and social footer, a paged list of answers beneath it, and a form bar for answering. Header data
 * is fetched once through a question task on a dedicated loading service, and answers are fetched
 * ten per request by an answers task, with an optional highlighted answer requested alongside the
 * first page only. The resulting HeaderData is shared state: the header, form bar, adapter and
 * like-update handler all read it, and unlinking or deleting answers mutates it in place. The
 * first page's cache key is remembered so onResume can reset and refetch when that cache entry has
 * been evicted. Arguments are expected from newInstance, whose bundle keys onCreate reads back.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MutableQuestion;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.restricted.grok.MutableActivityStatsImpl;
import com.amazon.kindle.restricted.webservices.grok.GetAnswerRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAnswersRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaException;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.AnswerAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.AnswersWithMetadataTask;
import com.selvivo.kindle.requests.QuestionWithMetadataTask;
import com.selvivo.kindle.ui.listeners.AnswerQuestionListener;
import com.selvivo.kindle.ui.listeners.FragmentResponseListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.AnswerContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.AbstractQuestionAndAnswerFooter;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.QuestionFooterWidget;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.GoodDateFormat;
import com.selvivo.kindle.utils.UiUtils;
import paging.PageData;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

  /**
   * Header type is HeaderData and each list row is an AnswerContainer; as a
   * FragmentResponseListener it receives a String response that may set the answer to highlight.
   */
  public class QuestionFragment extends HeaderTaskListFragment<QuestionFragment.HeaderData, AnswerContainer> implements
    FragmentResponseListener<String> {

  /**
   * QuestionFragmentHeader view holder object. Stores data {@link Question} and
   * {@link Book} and related information.
   */
  class HeaderData {
    private final MutableQuestion question;
    private final Book book;
    /**
     * Not final because unlinkAsker clears it after the header has been built.
     */
    private Profile askerProfile;
    private final Profile viewerProfile;
    private final ActivityStats questionActivityStats;

    HeaderData(MutableQuestion question, Book book,
        Profile askerProfile, Profile viewerProfile,
        ActivityStats questionActivityStats) {
      this.question = question;
      this.book = book;
      this.askerProfile = askerProfile;
      this.viewerProfile = viewerProfile;
      this.questionActivityStats = questionActivityStats;
    }

    MutableQuestion getQuestion() {
      return question;
    }

    Book getBook() {
      return book;
    }

    Profile getAskerProfile() {
      return askerProfile;
    }

    Profile getViewerProfile() {
      return viewerProfile;
    }

    ActivityStats getQuestionActivityStats() {
      return questionActivityStats;
    }

    /**
     * Both the question's asker link and the cached profile are cleared, so the next header build
     * falls into the unknown-user branch.
     */
    void unlinkAsker() {
      question.unlinkAsker();
      askerProfile = null;
    }
  }

  private static final Log LOG = new Log("GR.Fragment.Question");
  /**
   * Answers requested per page; passed to every GetAnswersRequest.
   */
  private static final int ANSWERS_PAGE_SIZE = 10;

  private String questionURI;
  /**
   * Null unless the arguments carried an "answer" entry or onResponse later supplied an answer
   * URI; only consulted when loading the first page.
   */
  private String highlightedAnswerURI;

  /**
   * Created in onAttach and cancelled in stopTasks alongside the base class tasks.
   */
  private LoadingGktService headerKcaService;
  private View formBar;
  private EditText formBarEditText;
  private CircularProfileProgressView formBarViewerThumbnail;

  /**
   * Stays null until a first page has been requested; onResume skips the eviction check while it
   * is null.
   */
  private String answersCollectionFirstPageKey = null;
  /**
   * -1 means no list row has received accessibility focus yet; the focus listener passes the
   * previous value before overwriting it.
   */
  private int lastFocusedPosition = -1;

  /**
   * Factory method that creates an instance of QuestionFragment with the
   * specified question URI
   *
   * @param questionURI question URI
   * @param answerURI An optional answerURI that when set will scroll the list view
   *                   to the position of this answerURI
   * @return the fragment instance.
   */
  public static QuestionFragment newInstance(String questionURI, String answerURI) {
    Bundle args = new Bundle();
    // The "question" and "answer" keys must match the ones onCreate reads back.
    args.putString("question", questionURI);

    // An empty or null answer URI is left out, so highlightedAnswerURI stays null and no
    // highlighted answer is fetched.
    if (!TextUtils.isEmpty(answerURI)) {
      args.putString("answer", answerURI);
    }

    QuestionFragment fragment = new QuestionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public QuestionFragment() {
    super(R.layout.formbar_fragment_page, R.layout.standard_list, R.layout.standard_list_empty, R.layout.list_footer,
        R.layout.loading_spinner, true, false);
    setInFragmentCaching(true);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Built here because LoadingViewStateManager needs the attached activity.
    headerKcaService = makeLoadingKcaService(new LoadingViewStateManager(getActivity()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();

    // Missing arguments or a missing question URI are only logged; the fields keep their null
    // defaults.
    if (bundle != null) {
      if (bundle.getString("question") != null) {
        this.questionURI = bundle.getString("question");
      } else {
        LOG.e(DataClassification.NONE, false,
            "No Question URI was passed to QuestionFragment");
      }

      if (bundle.getString("answer") != null) {
        highlightedAnswerURI = bundle.getString("answer");
      }
    } else {
      LOG.e(DataClassification.NONE, false,
          "Bundle arguments were null!");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout =  super.onCreateView(inflater, container, savedInstanceState);
    formBar = UiUtils.findViewById(layout, R.id.form_bar);
    formBarEditText = (EditText) UiUtils.findViewById(layout, R.id.form_bar_edit_text);
    formBarViewerThumbnail = (CircularProfileProgressView) UiUtils.findViewById(layout,
        R.id.form_bar_viewer_thumbnail);
    return layout;
  }

  @Override
  public void onResume() {
    // KCA cache for the answers might have been clear in the background. Detect
    // this and reset fragment to refetch data
    if (answersCollectionFirstPageKey != null
        && GrokCacheManager.getResource(answersCollectionFirstPageKey) == null) {
      resetDataState();
    }

    super.onResume();
  }

  @Override
  protected void stopTasks() {
    super.stopTasks();
    // The header service is owned by this fragment, so its tasks must be cancelled here in
    // addition to whatever the base class stops.
    headerKcaService.cancelAll(true);
  }

  @Override
  protected void startHeaderDataLoad(DataRequest kcaService) {
    // One task fetches the question together with its book, asker and viewer profiles and activity
    // stats, keyed on the id parsed from questionURI and the current viewer's URI.
    QuestionWithMetadataTask getQuestionTask =
        new QuestionWithMetadataTask(
            kcaService,
            new GetQuestionRequest(GrokResourceUtils.parseIdFromURI(this.questionURI)),
            currentProfileProvider.getGoodreadsUserUri()) {

      @Override
      protected void onSuccess(Question question, Book book, Profile askerProfile, Profile viewerProfile, ActivityStats activityStats) {
        // The question is stored in mutable form so unlinkAsker and setAnswerCount can later
        // change it in place.
        onLoadedHeaderData(new HeaderData((MutableQuestion) question.getMutable(), book, askerProfile, viewerProfile,
            activityStats));
      }

      @Override
      public boolean handleException(Exception exception) {
        // Stays -1 for anything that is not a KcaException, so such errors always fall through to
        // the default handling.
        int statusCode = -1;
        if (exception instanceof KcaException) {
          statusCode = ((KcaException) exception).getHttpStatusCode();
        }

        boolean result;
        // Both 404 and 410 are treated as a deleted question; returning true marks the error
        // handled so the default handling is skipped.
        if (statusCode == 410 || statusCode == 404) {
          // The question is gone: tell the user and leave the page
          String dialogTitle = getString(R.string.qna_error_question_has_been_deleted_title);
          String dialogButtonText = getString(R.string.qna_error_question_has_been_deleted_button_text);

          GoodDialogBuilderFactory.makeDialogBuilder(getActivity())
              .setTitle(dialogTitle)
              .setMessage(getString(R.string.qna_error_question_has_been_deleted_message))
              .setCancelable(false)
              .setPositiveButton(dialogButtonText,
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // The dialog is not cancelable, so this button is the only way out; it
                      // leaves the page and then dismisses the dialog.
                      getActivity().onBackPressed();
                      dialog.cancel();
                    }
                  })
              .show();
          result = true;
        } else {
          result = super.handleException(exception);
        }

        return result;
      }
    };

    kcaService.execute(getQuestionTask);
  }

  @Override
  protected void loadPage(LoadingTaskService loadingService, String nextPageToken) {
    GetAnswersRequest getRequest = new GetAnswersRequest(questionURI,
        ANSWERS_PAGE_SIZE, nextPageToken);

    // Only the first page asks for the highlighted answer: with a highlighted URI set and a null
    // token a request is built, while any later page with a token gets null.
    GetAnswerRequest highlightedAnswerRequest =
      (highlightedAnswerURI != null && nextPageToken == null)
        ? new GetAnswerRequest(highlightedAnswerURI)
        : null;

    // Only the first page's key is kept, since onResume treats eviction of that entry as the
    // signal to refetch everything.
    if (nextPageToken == null) {
      answersCollectionFirstPageKey = GrokResourceUtils.getKey(getRequest);
    }

    AnswersWithMetadataTask getTask = new AnswersWithMetadataTask(getRequest, highlightedAnswerRequest,
        currentProfileProvider.getGoodreadsUserUri(), highlightedAnswerURI) {

      @Override
      public void onChainSuccess(AnswersWithMetadataTask.AnswersWithMetadataTaskResult result) {
        // The task's containers and next-page token are handed to the base paging logic as one
        // PageData.
        onLoadedData(new PageData<AnswerContainer>(result.containers, result.nextPageToken));
      }
    };

    loadingService.execute(getTask);
  }

  /**
   * Whether the viewer has a non-deleted answer among the given answers.
   * @param answerContainers being displayed
   * @return true if user has already answered returns false otherwise
   */
  private boolean hasUserAlreadyAnswered(List<AnswerContainer> answerContainers) {
    // Returns false when there is no signed-in viewer URI or no loaded data; deleted answers are
    // skipped, so a viewer whose own answer was deleted counts as not having answered. Only
    // answers on pages already loaded are examined.
    String viewerUserURI = currentProfileProvider.getGoodreadsUserUri();
    if (viewerUserURI != null && answerContainers != null) {
      for (AnswerContainer container : answerContainers) {
        Profile answerer = container.getAnswerer();
        if (answerer != null && !container.isDeleted() && viewerUserURI.equals(
            answerer.getURI())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected void onListViewCreated(ListView list) {
    super.onListViewCreated(list);
    // Zero divider height removes the list's default separators between answers.
    list.setDividerHeight(0);
  }

  @Override
  protected View getHeaderView(final HeaderData headerData) {
    // Rebuilt on each updateHeader call, for example after an unlink or a like change; each build
    // also refreshes the form bar.
    final Book book = headerData.getBook();
    final MutableQuestion question = headerData.getQuestion();
    final ActivityStats questionActivityStats = headerData.getQuestionActivityStats();
    View view = View.inflate(getActivity(), R.layout.question_fragment_header, null);

    UiUtils.setText(view, R.id.activity_title,
        getString(R.string.qna_question_page_title, LString.getSafeDisplay(book.getTitle())));

    view.findViewById(R.id.see_all_link).setOnClickListener(createBookQuestionsListener(book, question));

    final TextView askerNameView = (TextView) view.findViewById(R.id.asker_name);
    CircularProfileProgressView askerImageView = (CircularProfileProgressView) view.findViewById(R.id.asker_image);

    CharSequence askerDisplayName;
    Profile askerProfile = headerData.getAskerProfile();
    // A null asker profile means the asker was unlinked: the name falls back to the unknown-user
    // label in black and no click listeners are attached.
    if (askerProfile != null) {
      askerDisplayName = LString.getStrippedSafeDisplay(askerProfile.getDisplayName());
      askerImageView.loadImage(view.getContext(), askerProfile.getImageURL(),
          imageDownloader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
      askerImageView.setOnClickListener(createResourceOnClickListener(askerProfile));
      askerNameView.setOnClickListener(createResourceOnClickListener(askerProfile));
    } else {
      // Question was unlinked
      askerDisplayName = getString(R.string.qna_card_user_unknown);
      askerNameView.setTextColor(getResources().getColor(R.color.gr_black));
    }
    // Set in both branches so the thumbnail is announced with the same name as the text, marked as
    // a link.
    askerImageView.setContentDescription(askerDisplayName);
    AccessibilityUtils.setContentDescriptionAsLink(askerImageView, askerImageView.getContentDescription());
    askerNameView.setText(askerDisplayName);

    TextView createdTimeView = (TextView) view.findViewById(R.id.question_created_time);
    Date createdTime = question.getCreatedTime();
    // Without a creation time the date line is removed from layout rather than left blank.
    if (createdTime != null) {
      createdTimeView.setVisibility(View.VISIBLE);
      GoodDateFormat.FormattedDate formattedDate = GoodDateFormat.format(getActivity(), createdTime);
      createdTimeView.setText(getString(R.string.qna_card_question_asked_date, formattedDate.getDate()));
      createdTimeView.setContentDescription(getString(R.string.qna_card_question_asked_date,
          formattedDate.getDateForAccessibility()));
    } else {
      createdTimeView.setVisibility(View.GONE);
    }

    UiUtils.setText(view, R.id.question_body, LString.getSafeDisplay(question.getText()));


    // Unlinking mutates the shared HeaderData and rebuilds the header so it shows the unknown-user
    // state.
    QuestionFooterWidget.QuestionUnlinkedListener questionUnlinkedListener =
        new QuestionFooterWidget.QuestionUnlinkedListener() {
          @Override
          public void onQuestionUnlinked() {
            headerData.unlinkAsker();
            updateHeader(headerData);
          }
        };

    QuestionFooterWidget questionFooterWidget = ((QuestionFooterWidget) view.findViewById(R.id.question_social_footer));
    // The footer's own "first to answer" link is hidden because the form bar below already offers
    // answering.
    questionFooterWidget.hideFirstToAnswerLink();
    questionFooterWidget.init(actionService, question,
        questionActivityStats, book, currentProfileProvider,
        (AnswerQuestionListener) getActivity(), questionUnlinkedListener, true,
        true);
    // Once the question itself is deleted the page has nothing to show, so the fragment navigates
    // back.
    questionFooterWidget.setDeleteListener(new AbstractQuestionAndAnswerFooter.DeleteListener() {
      @Override
      public void onSuccessfulDelete() {
        getActivity().onBackPressed();
      }
    });
    initFormBar(book, question, view.getContext());
    return view;
  }

  private void initFormBar(Book book, Question question, Context context) {
    String imageUrl = null;
    // The viewer comes from the stored header data rather than a parameter; with no viewer or no
    // image URL the thumbnail is left unloaded.
    Profile viewerProfile = getHeaderData().getViewerProfile();
    if (viewerProfile != null) {
      imageUrl = viewerProfile.getImageURL();
    }
    if (imageUrl != null) {
      formBarViewerThumbnail.loadImage(context, imageUrl, imageDownloader,
          ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
    }
    // Hint depends on the question's answer count: 0 gives the first-to-answer prompt, any other
    // count gives the add-your-answer prompt.
    formBarEditText.setHint(question.getAnswerCount() == 0 ? R.string.qna_be_the_first_to_answer
        : R.string.qna_add_your_answer);
    formBarEditText.setOnClickListener(createAnswerQuestionListener(book, question));
    formBar.setVisibility(View.VISIBLE);
  }

  private void hideFormBar() {
    if (this.formBar != null) {
      formBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onRefresh() {
    // Hidden during refresh; it becomes visible again when the header is rebuilt and initFormBar
    // runs.
    formBar.setVisibility(View.GONE);
    super.onRefresh();
  }

  @Override
  protected AnswerAdapter getAdapter() {
    // Clears the list only when no more pages remain and every shown answer is deleted; on an
    // earlier page unloaded answers could still exist. Setting the count to 0 makes the next form
    // bar build show the first-to-answer hint.
    AnswerAdapter.AnswerDeletedListener answerRemovedListener = new AnswerAdapter.AnswerDeletedListener() {
      @Override
      public void onAnswerDeleted() {
        AnswerAdapter listBackingAdapter = (AnswerAdapter) getListBackingAdapter();
        if (isLastPage() && listBackingAdapter.areAllListViewAnswersMarkedAsDeleted()) {
          listBackingAdapter.clear();
          getHeaderData().getQuestion().setAnswerCount(0L);
          QuestionFragment.this.onShowEmptyListView();
        }
      }
    };

    // Passes the previous and newly focused positions so the helper can scroll the list, then
    // records the new position for the next event.
    AccessibilityUtils.AccessibilityFocusInListener focusInListener = new AccessibilityUtils.AccessibilityFocusInListener() {
      @Override
      public void onFocusIn(int position) {
        AccessibilityUtils.handleListViewScroll(getListView(), getListBackingAdapter(), lastFocusedPosition,
            position, isLastPage());
        lastFocusedPosition = position;
      }
    };
    // Reads the book from getHeaderData, so it relies on header data being loaded when the adapter
    // is created.
    return new AnswerAdapter(actionService, imageDownloader, currentProfileProvider,
        getHeaderData().getBook(), answerRemovedListener, focusInListener, getBaseKcaService(), getAnalyticsPageName());
  }

  @Override
  protected View createEmptyView() {
    return getMessageView(getString(R.string.qna_question_has_no_answer));
  }

  @Override
  protected View createErrorView() {
    // When answers cannot be loaded the form bar is hidden so no answer can be started from the
    // error screen.
    hideFormBar();
    View errorView = super.createErrorView();
    UiUtils.setText(errorView, R.id.how_to_fix_message, R.string.qna_error_cannot_find_question_answers);
    return errorView;
  }

  @Override
  protected List<String> getInvalidationActions() {
    // The only broadcast action this fragment listens for; onFragmentDataInvalidated ignores any
    // other.
    return Arrays.asList("com.selvivo.kindle.update_activity_stats");
  }

  @Override
  protected void onFragmentDataInvalidated(String action, Intent intent) {
    if (!action.equals("com.selvivo.kindle.update_activity_stats")) {
      return;
    }

    // Only intents carrying a "liked" extra are applied; for example liked=true with likeCount=5
    // sets both values on every matching stats object, while an intent without "liked" leaves
    // newLikeValue null and returns early.
    Boolean newLikeValue = null;
    int newLikeCount = 0;
    if (intent.hasExtra("liked")) {
      newLikeValue = intent.getBooleanExtra("liked", false);
      newLikeCount = intent.getIntExtra("likeCount", 0);
    }

    if (newLikeValue == null) {
      // nothing we want to handle for now, return
      return;
    }

    String activityURI = intent.getStringExtra("activityUri");

    HeaderData headerData = getHeaderData();
    // The header's question stats are updated only when their activity URI equals the one in the
    // intent.
    if (headerData != null &&
        headerData.getQuestionActivityStats().getActivityURI().equals(activityURI)) {
      MutableActivityStatsImpl updatedQuestionStats = (MutableActivityStatsImpl)headerData.getQuestionActivityStats().getMutable();
      updatedQuestionStats.setIsLiked(newLikeValue);
      updatedQuestionStats.setLikeCount(newLikeCount);
      updateHeader(headerData);
    }

    // Every loaded answer whose stats share that activity URI is updated, and the list is
    // refreshed once after the loop whether or not any row matched.
    List<AnswerContainer> allPagesData = getAllPagesData();
    if (allPagesData != null) {
      for (AnswerContainer answerContainer : allPagesData) {
        if(answerContainer.getAnswerActivityStatistics().getActivityURI().equals(activityURI)) {
          MutableActivityStatsImpl updatedAnswerStats =
              (MutableActivityStatsImpl) answerContainer.getAnswerActivityStatistics().getMutable();
          updatedAnswerStats.setIsLiked(newLikeValue);
            updatedAnswerStats.setLikeCount(newLikeCount);
            answerContainer.setAnswerActivityStatistics(updatedAnswerStats);
        }
      }

      notifyDataSetChanged();
    }
  }

  /**
   * Return an empty text view to let users know that there is no content
   *
   * @param message a message to show
   * @return the view
   */
  private View getMessageView(String message) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // Inflated without a parent, so the caller decides where the message view is attached.
    View initialView = inflater.inflate(R.layout.no_question_or_answer_message, null, false);
    TextView messageTextView = (TextView) initialView.findViewById(R.id.message_text);
    messageTextView.setText(message);
    messageTextView.setVisibility(View.VISIBLE);
    return initialView;
  }

  private View.OnClickListener createResourceOnClickListener(final GrokResource resource) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks do nothing unless the hosting activity implements ResourceOnClickListener.
        if (getActivity() instanceof ResourceOnClickListener) {
          ((ResourceOnClickListener) getActivity()).onResourceClicked(resource);
        }
      }
    };
  }

  private View.OnClickListener createBookQuestionsListener(final Book book, final Question question) {
    // The cast happens while the header is built, so the hosting activity must implement
    // NavigationListener or building the header throws ClassCastException.
    final NavigationListener navigationListener = (NavigationListener) getActivity();

    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the book's question list, passing this question's URI along with the book URI.
        navigationListener.navigateTo(
          QuestionsFragment.newInstance(book.getURI(), question.getQuestionURI()));
      }
    };
  }

  /**
   * Create the onClickListener which will let a user answer the question
   * provided they haven't already answered. If they have show a prompt saying they can only answer
   * once per question.
   * @param book in question
   * @param question in question
   * @return listener with the described functionality
   */
  private View.OnClickListener createAnswerQuestionListener(final Book book,
      final Question question) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A viewer who already has a non-deleted answer among the loaded pages gets a dialog
        // instead of the answer form.
        if (hasUserAlreadyAnswered(getAllPagesData())) {
          new AlertDialog.Builder(getActivity())
              .setTitle(R.string.app_name)
              .setCancelable(true)
              .setMessage(R.string.qna_error_one_answer_per_user_per_question)
              .setPositiveButton(R.string.ok, null)
              .show();
        } else {
          FragmentActivity activity = getActivity();
          // The answer flow starts only when the activity implements AnswerQuestionListener; it
          // receives the question URI and text plus the book URI and display title.
          if (activity instanceof AnswerQuestionListener) {
            ((AnswerQuestionListener) activity).onAnswerQuestion(
                question.getQuestionURI(), question.getText().toString(),
                book.getURI(), book.getTitle().getDisplay());
          }
        }
      }
    };
  }

  @Override
  public String getAnalyticsPageName() {
    return AnalyticsPage.QUESTIONS.getPageName();
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    // The question URI serves as the page type id, so metrics separate individual questions.
    PageMetricBuilder pageMetricBuilder = new PageMetricBuilder(AnalyticsPage.QUESTIONS)
            .setSubPage(AnalyticsSubPage.QUESTIONS)
            .setPageTypeId(questionURI);
        return pageMetricBuilder.build();
  }

  @Override
  public void onResponse(String response) {
    // Only answer URIs are kept; the stored value is used the next time a first page is loaded,
    // and anything else is only logged.
    if (GrokResourceUtils.isAnswer(response)) {
      highlightedAnswerURI = response;
    } else {
      LOG.w(DataClassification.CONFIDENTIAL, true, "Got unexpected fragment response: %s. " +
          "Only question URIs supported in response.", response);
    }
  }

  @Override
  public String getTopic() {
    // Fixed topic label returned for every question page.
    return "questions and answers";
  }
}
