/*
 * Shows one book's questions as a paged list, with a header holding the book's title, authors and
 * cover, and a bar for asking a new question about that book. The header comes from a batch
 * request for the book plus, when a Goodreads user URI is available, the viewer's profile; the
 * form bar is filled once that header data arrives. Pages are loaded ten at a time by
 * QuestionWithAnswerTask, which pairs each question with an answer; the first page also fetches
 * the highlighted question when one is set. The book URI and highlighted question URI come from
 * arguments and are saved to and restored from instance state. The first page's cache key is
 * remembered so onResume can reset data after eviction, and like broadcasts patch the loaded
 * question and answer statistics in place.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.MutableActivityStatsImpl;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.adapters.QuestionWithAnswerAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.QuestionWithAnswerTask;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.listeners.AskQuestionListener;
import com.selvivo.kindle.ui.listeners.FragmentResponseListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.QuestionWithAnswerContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.UiUtils;
import paging.PageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A list page that shows a given book header at the top, and questions and answers in
 * the main body. Supports paging and caching.
 * <p>
 * Can optionally support displaying a particular question or highlighted question.
 */
public class QuestionsFragment extends HeaderTaskListFragment<QuestionsFragment.HeaderData, QuestionWithAnswerContainer>
                               implements QuestionWithAnswerAdapter.BookProvider, FragmentResponseListener<String> {

    /**
     * Upper bound on questions requested per loadPage call; passed straight into
     * GetQuestionsRequest.
     */
    private static final int QUESTIONS_PAGE_SIZE = 10;
    private static final Log LOG = new Log("GR.Fragment.Questions");

    private String bookURI;
    /**
     * Cache key of the first questions page, set only when a page is loaded with a null token;
     * stays null until then, which makes onResume skip its cache check.
     */
    private String questionsCollectionFirstPageKey = null;

    /**
     * Loading service for the header, built in onAttach with its own LoadingViewStateManager and
     * cancelled in stopTasks, which super.stopTasks does not cover.
     */
    private LoadingGktService headerKcaService;
    /**
     * Stays null unless the hosting activity implements ResourceUriOnClickListener; it is passed
     * as-is to the author styling in getHeaderView.
     */
    private ResourceUriOnClickListener resourceOnUriClickListener;

    /**
     * Question to fetch along with the first page; replaced by onResponse, cleared by
     * resetDataState, and used as the analytics page type id.
     */
    private String highlightedQuestionURI;
    /**
     * Last list position given accessibility focus; -1 means none has been focused yet.
     */
    private int lastFocusedPosition = -1;

    private View formBar;
    private CircularProfileProgressView formBarViewerThumbnail;
    private EditText formBarEditText;

    public QuestionsFragment() {
        super(R.layout.formbar_fragment_page,
              R.layout.standard_list,
              R.layout.standard_list_empty,
              R.layout.list_footer,
              R.layout.loading_spinner);
        // Turns on in-fragment caching as soon as the fragment is constructed, before any
        // lifecycle call.
        setInFragmentCaching(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        headerKcaService = makeLoadingKcaService(new LoadingViewStateManager(activity));
        if (activity instanceof ResourceUriOnClickListener) {
            resourceOnUriClickListener = (ResourceUriOnClickListener) activity;
        }
    }

    /**
     * Gets a new instance of {@link QuestionsFragment}
     *
     * @param bookURI the book uri
     * @param questionURI the question to display from the collection
     * @return QuestionsFragment
     */
    public static QuestionsFragment newInstance(String bookURI, @Nullable String questionURI) {
        // Keys match those read in onCreate and written in onSaveInstanceState; a null or empty
        // questionURI leaves "question" absent, so onCreate reads null and no question is
        // highlighted.
        Bundle args = new Bundle();
        args.putString("book_uri", bookURI);
        if (!TextUtils.isEmpty(questionURI)) {
            args.putString("question", questionURI);
        }
        QuestionsFragment fragment = new QuestionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing book_uri is only logged; bookURI stays null and later requests are built
            // from that null value.
            if (args.getString("book_uri") != null) {
                bookURI = args.getString("book_uri");
            } else {
                LOG.e(DataClassification.NONE, false, "No Book URI was passed to QuestionsFragment");
            }
            highlightedQuestionURI = args.getString("question");
        } else {
            LOG.e(DataClassification.NONE, false, "Bundle arguments were null!");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onActivityCreated runs after onCreate, so these saved values override the arguments,
        // including a highlight changed by onResponse or cleared by resetDataState.
        outState.putString("book_uri", bookURI);
        outState.putString("question", highlightedQuestionURI);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            bookURI = savedInstanceState.getString("book_uri");
            highlightedQuestionURI = savedInstanceState.getString("question");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View formContainer = super.onCreateView(inflater, container, savedInstanceState);
        formBar = UiUtils.findViewById(formContainer, R.id.form_bar);
        formBarEditText = UiUtils.findViewById(formContainer, R.id.form_bar_edit_text);
        formBarViewerThumbnail = UiUtils.findViewById(formContainer, R.id.form_bar_viewer_thumbnail);
        return formContainer;
    }

    @Override
    public void onResume() {
        // If the first page's cache entry is gone, the data state is reset before super.onResume
        // runs, so the superclass resumes from an empty state rather than stale pages; the reset
        // also drops the highlight.
        if (questionsCollectionFirstPageKey != null) {
            Object maybeCachedData = GrokCacheManager.getResource(questionsCollectionFirstPageKey);
            if (maybeCachedData == null) {
                resetDataState();
            }
        }
        super.onResume();
    }

    @Override
    protected void resetDataState() {
        super.resetDataState();
        // Clearing the highlight means the next first-page load does not fetch that question
        // again.
        highlightedQuestionURI = null;
    }

    /**
     * Stops the running tasks, including the header data load.
     */
    @Override
    protected void stopTasks() {
        super.stopTasks();
        headerKcaService.cancelAll(true);
    }

    @Override
    protected void startHeaderDataLoad(final DataRequest kcaService) {
        // Capacity two: the book request always, the profile request only when a Goodreads user
        // URI exists.
        List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(2);
        final GetBookRequest getBookRequest = new GetBookRequest(GrokResourceUtils.parseIdFromURI(bookURI));
        requests.add(getBookRequest);
        String goodreadsUserUri = currentProfileProvider.getGoodreadsUserUri();
        final GetProfileRequest getProfileRequest;
        if (goodreadsUserUri != null) {
            // The cast relies on getRequest returning a GetProfileRequest for a user URI; the
            // viewer is set to that same user, so the profile is fetched as seen by its owner.
            getProfileRequest = (GetProfileRequest) GrokResourceUtils.getRequest(goodreadsUserUri, null);
            getProfileRequest.setViewerURI(goodreadsUserUri);
            requests.add(getProfileRequest);
        } else {
            // A null profile request tells the response handler not to look for or require a
            // profile.
            getProfileRequest = null;
        }
        kcaService.execute(new KcaBatchTask(requests) {
            @Override
            public void onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean isCacheResults) {
                // Responses are keyed by the request objects themselves, which is why the requests
                // are held in final locals captured here.
                Book book = (Book) responses.get(getBookRequest).getGrokResource();
                // Without a book no header can be drawn, so the failure goes to handleException
                // and onLoadedHeaderData is never called.
                if (book == null) {
                    kcaService.handleException(new Exception("Could not fetch book: " +
                                                             responses.get(getBookRequest)), this);
                    return;
                }
                Profile viewerProfile = null;
                if (getProfileRequest != null) {
                    viewerProfile = (Profile) responses.get(getProfileRequest).getGrokResource();
                    // A profile is required only when one was requested; a failed profile fetch
                    // fails the whole header load.
                    if (viewerProfile == null) {
                        kcaService.handleException(new Exception("Could not fetch profile: " +
                                                                 responses.get(getProfileRequest)), this);
                        return;
                    }
                }
                // viewerProfile is null here exactly when no user URI was available; initFormBar
                // then skips the thumbnail.
                onLoadedHeaderData(new HeaderData(book, viewerProfile));
            }
        });
    }

    @Override
    protected void loadPage(LoadingTaskService taskService, @Nullable String nextPageToken) {
        // The QuestionWithAnswerTask is responsible for requesting one page from the questions collection and retrieving an answer for
        // each of those questions as well. When nextPageToken == null we also fetch the question with highlightedQuestionURI.
        final GetQuestionsRequest questionsRequest =
                new GetQuestionsRequest(bookURI, QUESTIONS_PAGE_SIZE, nextPageToken, null);

        // Only the first page (null token) fetches the highlighted question; for example, a token
        // "p2" with a highlight set gives a null request, so the question is not fetched again on
        // later pages.
        final GetQuestionRequest getQuestionRequest =
                (highlightedQuestionURI != null && (nextPageToken == null)) ?
                new GetQuestionRequest(GrokResourceUtils.parseIdFromURI(highlightedQuestionURI)) : null;
        if (nextPageToken == null) {
            // save first fetch key, so we can check if it's still in the cache when we resume from background
            questionsCollectionFirstPageKey = GrokResourceUtils.getKey(questionsRequest);
        }
        // The user URI may be null here, as the header load also allows.
        taskService.execute(new QuestionWithAnswerTask(questionsRequest, getQuestionRequest,
                currentProfileProvider.getGoodreadsUserUri()) {
            @Override
            public void onChainSuccess(QuestionWithAnswerTaskResult result) {
                // The result's nextPageToken is handed on with the containers; it is the token
                // later passed back into loadPage for the next page.
                onLoadedData(new PageData<QuestionWithAnswerContainer>(result.containers, result.nextPageToken));
            }
        });
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);
        listView.setDividerHeight(0);
    }

    @Override
    public Book getBook() {
        // Used by the adapter through the BookProvider interface; valid only after header data has
        // loaded.
        return getHeaderData().getBook();
    }

    @Override
    protected View getHeaderView(HeaderData headerData) {
        final Book book = headerData.getBook();
        View headerView = View.inflate(getActivity(), R.layout.questions_fragment_header, null);

        // The safe display title feeds both the header text and the form bar hint.
        String displayTitle = LString.getSafeDisplay(book.getTitle());
        // Authors are cut to the count in the authors_to_truncate_to integer resource, with the
        // URI listener attached to their links.
        CharSequence byAuthorsStyled = BookUtils.getByAuthorsWithRolesEtAlNoLinkStyled(
                headerView.getContext(), book.getCredits(), resourceOnUriClickListener,
                getResources().getInteger(R.integer.authors_to_truncate_to));

        UiUtils.setText(headerView, R.id.bf_book_title, displayTitle);
        TextView bookAuthorView = UiUtils.findViewById(headerView, R.id.bf_book_author);
        bookAuthorView.setText(byAuthorsStyled);
        // The author view is described as a link using its clickable span count, then its spans
        // are made reachable by accessibility services.
        AccessibilityUtils.setContentDescriptionAsLink(
                bookAuthorView,
                bookAuthorView.getText(),
                AccessibilityUtils.getClickableSpanCount(bookAuthorView));
        AccessibilityUtils.handleViewClickSpansAccessibility(bookAuthorView, getString(R.string.select_spans_link_accessibility));
        // A transparent highlight avoids a colored box when an author link is tapped.
        bookAuthorView.setHighlightColor(Color.TRANSPARENT);

        TextView bookTitleView = UiUtils.findViewById(headerView, R.id.bf_book_title);
        // Title and cover each get their own listener, both opening the same book.
        bookTitleView.setOnClickListener(createBookOnClickListener(book));
        BookProgressView bookImageView = UiUtils.findViewById(headerView, R.id.bf_book_image);
        bookImageView.setBook(book);
        bookImageView.loadImage(headerView.getContext(), book.getThumbnailURL(), imageDownloader,
                ImageConfigFactory.LARGE.imageConfig);
        bookImageView.setContentDescription(BookUtils.getTitleByAuthors(book));
        bookImageView.setOnClickListener(createBookOnClickListener(book));

        initFormBar(book, displayTitle, headerView.getContext());

        return headerView;
    }

    private void initFormBar(final Book book, final String bookTitle, Context context) {
        // Header data must be loaded before this runs, since the profile is read from it.
        final Profile viewerProfile = getHeaderData().getViewerProfile();
        String imageUrl = viewerProfile != null ? viewerProfile.getImageURL() : null;
        if (imageUrl != null) {
            formBarViewerThumbnail.loadImage(context, imageUrl, imageDownloader,
                    ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
        }
        // The title is HTML-encoded before Html.fromHtml, so a title such as "Pride & Prejudice"
        // becomes "Pride &amp; Prejudice" and renders as its own text instead of markup.
        formBarEditText.setHint(Html.fromHtml(getString(R.string.qna_ask_question_about_book, TextUtils.htmlEncode(bookTitle))));
        // The hosting activity must implement AskQuestionListener, as this cast is unchecked.
        final AskQuestionListener listener = (AskQuestionListener)getActivity();
        formBarEditText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the field starts the ask flow with the book's URI and safe title rather
                // than taking inline input.
                listener.onAskQuestion(book.getURI(), LString.getSafeDisplay(book.getTitle()));
            }
        });
        // The bar is shown only here, and hidden again by onRefresh and by the error view.
        formBar.setVisibility(View.VISIBLE);
    }

    private void hideFormBar() {
        // Checks for null so an error view built before the view is bound does not touch a missing
        // bar.
        if (formBar != null)
            formBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Hidden during refresh; getHeaderView shows it again once header data is rebuilt.
        formBar.setVisibility(View.GONE);
        super.onRefresh();
    }

    private View.OnClickListener createBookOnClickListener(final Book book) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is read at click time; if it is not a ResourceOnClickListener the
                // click does nothing. The extras carry this page's analytics name as the purchase
                // referrer.
                FragmentActivity activity = getActivity();
                if (activity instanceof ResourceOnClickListener) {
                    Bundle extras = BundleUtils.singletonBundle("book_purchase_referrer",
                        getAnalyticsPageName());
                    ((ResourceOnClickListener) activity).onResourceClicked(book, extras);
                }
            }
        };
    }

    @Override
    protected ItemAdapter<QuestionWithAnswerContainer> getAdapter() {
        QuestionWithAnswerAdapter.QuestionDeletedListener questionDeletedListener =
            new QuestionWithAnswerAdapter.QuestionDeletedListener() {
                public void onQuestionDeleted() {
                    // The empty view is shown only when no more pages can arrive and every listed
                    // question is marked deleted; otherwise deleted rows stay in the list.
                    QuestionWithAnswerAdapter listAdapter =
                            (QuestionWithAnswerAdapter) QuestionsFragment.this.getListBackingAdapter();
                    // If there are no items in the list and we are on the last page, then we want to show the empty view.
                    if (QuestionsFragment.this.isLastPage() && listAdapter.areAllListViewQuestionsMarkedAsDeleted()) {
                        listAdapter.clear(); // Remove the questions that have been marked deleted.
                        onShowEmptyListView();
                    }
                }
            };
        AccessibilityUtils.AccessibilityFocusInListener accessibilityFocusListener = new AccessibilityUtils.AccessibilityFocusInListener() {
            @Override
            public void onFocusIn(int position) {
                // Compares the previous and new focus positions to decide scrolling, then stores
                // the new one for the next call.
                AccessibilityUtils.handleListViewScroll(getListView(), getListBackingAdapter(), lastFocusedPosition, position, isLastPage());
                lastFocusedPosition = position;
            }
        };
        // This fragment is passed as the adapter's BookProvider, so rows read the book from the
        // loaded header data.
        return new QuestionWithAnswerAdapter(actionService, imageDownloader, currentProfileProvider, this,
                questionDeletedListener, accessibilityFocusListener, getBaseKcaService(),
            getAnalyticsPageName());
    }

    @Override
    protected View createEmptyView() {
        String message = getString(R.string.qna_book_has_no_question);
        return getMessageView(message);
    }

    @Override
    protected View createErrorView() {
        // Hiding the bar first keeps the ask control away from a screen whose questions failed to
        // load.
        hideFormBar();
        View errorView = super.createErrorView();
        UiUtils.setText(errorView, R.id.how_to_fix_message,
                R.string.qna_error_cannot_find_questions_for_book);
        return errorView;
    }

    @Override
    protected List<String> getInvalidationActions() {
        // The only broadcast action this fragment reacts to; onFragmentDataInvalidated handles it.
        return Arrays.asList(new String[] { "com.selvivo.kindle.update_activity_stats" });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFragmentDataInvalidated(String action, Intent intent) {
        // Covers every loaded page; it may be null before any page arrives, which skips the
        // update.
        List<QuestionWithAnswerContainer> questionData = getAllPagesData();
        if (action.equals("com.selvivo.kindle.update_activity_stats") && questionData != null) {
            String activityUri = intent.getStringExtra("activityUri");
            boolean isLiked;
            Boolean maybeIsLiked = null;
            int likeCount = 0;
            // Without a "liked" extra the method returns early and nothing is updated; likeCount
            // falls back to 0 when "likeCount" is absent.
            if (intent.hasExtra("liked")) {
                maybeIsLiked = intent.getBooleanExtra("liked", false);
                likeCount = intent.getIntExtra("likeCount", 0);
            }
            if (maybeIsLiked == null) return;
            isLiked = maybeIsLiked;
            for (QuestionWithAnswerContainer container : questionData) {
                // Containers missing data are skipped before their statistics are read.
                if (container.isMissingData()) continue;
                // Question and answer are checked separately, so either can match; for example,
                // liking an answer with likeCount 3 leaves the question untouched and sets that
                // answer's stats to liked with count 3.
                if (container.getQuestionActivityStatistics().getActivityURI().equals(activityUri)) {
                    MutableActivityStatsImpl mutable = (MutableActivityStatsImpl)
                            container.getQuestionActivityStatistics().getMutable();
                    mutable.setIsLiked(isLiked);
                    mutable.setLikeCount(likeCount);
                    // The edited mutable copy is stored back so the container holds the new
                    // values.
                    container.setQuestionActivityStatistics(mutable);
                }
                if ((container.getAnswer() != null) &&
                    container.getAnswerActivityStatistics().getActivityURI().equals(activityUri)) {
                    MutableActivityStatsImpl mutable = (MutableActivityStatsImpl)
                            container.getAnswerActivityStatistics().getMutable();
                    mutable.setIsLiked(isLiked);
                    mutable.setLikeCount(likeCount);
                    container.setAnswerActivityStatistics(mutable);
                }
            }
            // One notification after the loop covers all patched rows.
            notifyDataSetChanged();
        }
    }

    private View getMessageView(String message) {
        View messageView = LayoutInflater.from(getActivity())
                .inflate(R.layout.no_question_or_answer_message, null, false);
        TextView messageTextView = UiUtils.findViewById(messageView, R.id.message_text);
        // The message is parsed as HTML, so the string resource may carry markup.
        messageTextView.setText(Html.fromHtml(message));
        messageTextView.setVisibility(View.VISIBLE);
        return messageView;
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.QUESTIONS.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The page type id is the highlighted question URI and is null when none is set.
        return new PageMetricBuilder(AnalyticsPage.QUESTIONS)
                .setSubPage(AnalyticsSubPage.QUESTIONS)
                .setPageTypeId(highlightedQuestionURI)
                .build();
    }

    @Override
    public void onResponse(String response) {
        // Only question URIs are taken, becoming the highlight for the next first-page load;
        // anything else is logged as confidential and ignored.
        if (GrokResourceUtils.isQuestion(response)) {
            highlightedQuestionURI = response;
        } else {
            LOG.w(DataClassification.CONFIDENTIAL, true, "Got unexpected fragment response: %s. " +
                    "Only question URIs supported in response.", response);
        }
    }

    @Override
    public String getTopic() {
        return "questions and answers";
    }

    @Override
    public boolean isGoodreadsUserRequired() {
        // No user is needed; the header loads without a profile and the form bar omits the
        // thumbnail.
        return false;
    }

    /**
     * Pairs the loaded book with the optional viewer profile; both fields are final, and the
     * profile is null when no user URI was available.
     */
    class HeaderData {
        private final Book book;
        private final Profile viewerProfile;

        HeaderData(Book book, @Nullable Profile viewerProfile) {
            this.book = book;
            this.viewerProfile = viewerProfile;
        }

        Book getBook() {
            return book;
        }

        @Nullable Profile getViewerProfile() {
            return viewerProfile;
        }
    }
}
