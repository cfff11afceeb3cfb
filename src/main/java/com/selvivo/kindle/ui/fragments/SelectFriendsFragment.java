/*
 * Lets the user pick friends to recommend a book to, showing either a paged friends list or paged
 * friend-search results, and collecting picks as chips in a search field. Typing switches between
 * the two states: non-empty new text searches from the first page, while clearing it during a
 * search returns to the list through a refresh. Both paths build a request, run it as a
 * ProfileChipsTask through the loading service stored by loadPage, and pass the results and next
 * page token to onLoadedData. The enabled done item hands the book URI, chosen chips and flags to
 * PreviewRecommendBookFragment.
 */
package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.restricted.webservices.grok.GetFriendSearchRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.adapters.ProfileChipAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.ProfileChipsTask;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.PopAndPushListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.statecontainers.ProfileChipItem;
import com.selvivo.kindle.ui.widgets.ProfileChipsEditScrollView;
import com.selvivo.kindle.ui.widgets.chip.ChipItem;
import com.selvivo.kindle.ui.widgets.chip.ChipsEditScrollView;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.BundleUtils;
import ads.StringUtils;
import ads.ViewFinder;

public class SelectFriendsFragment extends GoodTaskListFragment<ProfileChipItem> implements UnsavedChangesListener {
    private static final Logger LOG = new Logger("GR.SelectFriendsFragment");
    private String bookUri;
    private MenuItem disabledCheckMark;
    private boolean enableRefreshOnExit;
    private MenuItem enabledCheckMark;
    private LoadingTaskService loadingTaskService;
    private boolean publishActivity;
    private ArrayList<ChipItem> recipientList;
    private ProfileChipsEditScrollView searchField;
    private String searchQuery;
    /**
     * Set only through setUnsavedChangesConfirm and returned by isUnsavedChangesConfirmed; nothing
     * here acts on it.
     */
    private boolean unsaveConfirmed = false;
    /**
     * Set after a successful result for request code 1, and used up by the next friends-list load
     * only.
     */
    private boolean skipCacheOnNextLoad = false;
    /**
     * Chooses which request type is built and which empty message is shown.
     */
    private State currentState = State.FRIENDS_LIST;

    private enum State {
        FRIENDS_LIST,
        FRIENDS_SEARCH
    }

    public SelectFriendsFragment() {
        super(R.layout.select_friend_fragment, R.layout.select_friend_list_item, true, false);
    }

    /**
     * Asks for at most 10 matches per page; pageOffset is passed as is, and onTextChanged passes
     * null for the first page.
     */
    private GetFriendSearchRequest createFriendSearchRequest(String search, String pageOffset) {
        GetFriendSearchRequest request = new GetFriendSearchRequest(currentProfileProvider.getProfileId(), search, pageOffset);
        request.setLimit(10);
        return request;
    }

    /**
     * Asks for the current profile's outgoing "friend" edges, 10 per page. A blank offset leaves
     * startAfter unset, so the list starts from the beginning.
     */
    private GetSocialRequest createSocialRequest(String pageOffset) {
        String profileId = currentProfileProvider.getProfileId();
        GetSocialRequest request = new GetSocialRequest("goodreads", profileId, "outEdges");
        request.setEdgeTypes(Collections.singletonList("friend"));
        request.setPageSize(10);
        if (!StringUtils.isBlank(pageOffset)) {
            request.setStartAfter(pageOffset);
        }
        return request;
    }

    private void internalLoadPage(LoadingTaskService loadingTaskService, final String pageOffset, String searchText) {
        GrokServiceRequest request;
        // The cache skip applies only to list loads and is cleared at once, so one activity result
        // forces exactly one fresh load. Searches are marked user-initiated instead.
        if (this.currentState == State.FRIENDS_LIST) {
            request = createSocialRequest(pageOffset);
            request.setSkipCache(this.skipCacheOnNextLoad);
            this.skipCacheOnNextLoad = false;
        } else {
            request = createFriendSearchRequest(searchText, pageOffset);
            request.setUserInitiated(true);
        }
        loadingTaskService.execute(new ProfileChipsTask(request, this.currentProfileProvider.getCurrentProfileUri(), this.searchField.getChipItemMap()) {
            public void onSocialLoaded(List<ProfileChipItem> profileChipItems, GrokCollection grokCollection) {
                // A blank offset means the first page, so previous results are dropped
                if (StringUtils.isBlank(pageOffset)) {
                    SelectFriendsFragment.this.resetDataState();
                }
                // The next page token returned here becomes the pageOffset of the following
                // loadPage call.
                SelectFriendsFragment.this.onLoadedData(new PageData(profileChipItems, grokCollection.getNextPageToken()));
            }
        });
    }

    public static SelectFriendsFragment newInstance(String bookUri) {
        SelectFriendsFragment fragment = new SelectFriendsFragment();
        // Only book_uri is set, so onCreate finds no recipient_list and defaults both flags to
        // true.
        fragment.setArguments(BundleUtils.bundleOf("book_uri", bookUri));
        return fragment;
    }

    private void setupFriendSearch(View parentView) {
        this.searchField = (ProfileChipsEditScrollView) ViewFinder.findView(parentView, R.id.search_field);
        // Seeds searchQuery with the field's current text, normalized the same way as typed text,
        // so an unchanged query does not start a search.
        String searchText = StringUtils.collapseWhitespace(this.searchField.getEditText().toString());
        this.searchQuery = StringUtils.normalizeApostrophes(searchText);
        this.searchField.setImageDownloader(this.imageDownloader);
        this.searchField.setChipsListener(new ChipsEditScrollView.ChipsChangeListener() {
            public void onTextChanged(CharSequence newText) {
                SelectFriendsFragment.LOG.log(DataClassification.NONE, false, "onTextChanged(): " + newText);
                String newSearchQuery = StringUtils.normalizeApostrophes(StringUtils.collapseWhitespace(newText.toString()));
                // Clearing the query while searching goes back to the full friends list
                if (!(!TextUtils.isEmpty(newSearchQuery) || SelectFriendsFragment.this.currentState == State.FRIENDS_LIST)) {
                    SelectFriendsFragment.this.searchQuery = "";
                    SelectFriendsFragment.this.currentState = State.FRIENDS_LIST;
                    SelectFriendsFragment.this.onRefresh();
                } else if (!newSearchQuery.equals(SelectFriendsFragment.this.searchQuery)) {
                    SelectFriendsFragment.this.searchQuery = newSearchQuery;
                    SelectFriendsFragment.this.currentState = State.FRIENDS_SEARCH;
                    SelectFriendsFragment.this.internalLoadPage(SelectFriendsFragment.this.loadingTaskService, null, SelectFriendsFragment.this.searchQuery);
                }
            }

            public void onChipAdded(ChipItem item) {
                SelectFriendsFragment.LOG.log(DataClassification.NONE, false, "onChipAdded()");
                // The enabled check mark shows only while at least one chip exists. The isVisible
                // guard keeps repeated additions from invalidating the menu again. Needs the menu
                // items found in setupToolbar.
                if (SelectFriendsFragment.this.searchField.getChipItemMap().size() > 0 && !SelectFriendsFragment.this.enabledCheckMark.isVisible()) {
                    SelectFriendsFragment.this.disabledCheckMark.setVisible(false);
                    SelectFriendsFragment.this.enabledCheckMark.setVisible(true);
                    SelectFriendsFragment.this.getActivity().invalidateOptionsMenu();
                }
            }

            public void onChipDeleted(ChipItem item) {
                SelectFriendsFragment.LOG.log(DataClassification.NONE, false, "onChipDeleted()");
                if (SelectFriendsFragment.this.searchField.getChipItemMap().size() == 0 && SelectFriendsFragment.this.enabledCheckMark.isVisible()) {
                    SelectFriendsFragment.this.enabledCheckMark.setVisible(false);
                    SelectFriendsFragment.this.disabledCheckMark.setVisible(true);
                    SelectFriendsFragment.this.getActivity().invalidateOptionsMenu();
                }
                // Unchecks the friend's row and redraws the list, so removing a chip also clears
                // its list selection.
                item.setCheckedInList(false);
                SelectFriendsFragment.this.notifyDataSetChanged();
            }
        });
        // Chips passed in under recipient_list are shown again in the field.
        if (this.recipientList != null && !this.recipientList.isEmpty()) {
            this.searchField.restoreChipsView(this.recipientList);
        }
    }

    private void setupToolbar(View parentView) {
        Toolbar actionbarToolbar = (Toolbar) ViewFinder.findView(parentView, R.id.toolbar);
        actionbarToolbar.setTitle(getString(R.string.select_friends));
        actionbarToolbar.inflateMenu(R.menu.menu_select_done);
        actionbarToolbar.setNavigationContentDescription(R.string.header_nav_back_button_content_desc);
        // The host activity must implement NavigationListener; otherwise the cast throws when the
        // view is created.
        final NavigationListener navigationListener = (NavigationListener) getActivity();
        actionbarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ViewFinder.hideKeyboard(SelectFriendsFragment.this.searchField);
                navigationListener.navigateToPreviousFragment();
            }
        });
        Menu toolbarMenu = actionbarToolbar.getMenu();
        this.disabledCheckMark = toolbarMenu.findItem(R.id.menu_done_disabled);
        this.enabledCheckMark = toolbarMenu.findItem(R.id.menu_done_enabled);
        actionbarToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Taps on the disabled check mark are not handled, so nothing happens until a chip
                // exists.
                if (item.getItemId() != R.id.menu_done_enabled) {
                    return false;
                }
                // The host activity must implement PopAndPushListener. The bundle keys match the
                // ones onCreate reads.
                Bundle bundle = new Bundle();
                bundle.putString("book_uri", SelectFriendsFragment.this.bookUri);
                bundle.putParcelableArrayList("recipient_list", SelectFriendsFragment.this.searchField.getChipItemList());
                bundle.putBoolean("publish_activity", SelectFriendsFragment.this.publishActivity);
                bundle.putBoolean("enableSwipeRefreshOnExit", SelectFriendsFragment.this.enableRefreshOnExit);
                ((PopAndPushListener) SelectFriendsFragment.this.getActivity()).popAndPush(PreviewRecommendBookFragment.class, bundle, true);
                return true;
            }
        });
    }

    protected ItemAdapter getAdapter() {
        if (this.adapter == null) {
            // Built once and reused. The method reference evaluates searchField right away, so
            // this throws NullPointerException if it runs before setupFriendSearch.
            this.adapter = new ProfileChipAdapter(this.imageDownloader, this.searchField::onProfileCheckedChanged);
        }
        return this.adapter;
    }

    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    public String getAnalyticsPageName() {
        return AnalyticsPage.SELECT_FRIENDS.getPageName();
    }

    public boolean hasUnsavedChanges() {
        // Any selected chip counts as an unsaved change.
        return this.searchField.getChipItemMap().size() > 0;
    }

    public boolean isUnsavedChangesConfirmed() {
        return this.unsaveConfirmed;
    }

    protected void loadPage(LoadingTaskService loadingTaskService, String pageOffset) {
        // Stored so that later searches from onTextChanged can run without a new loadPage call.
        this.loadingTaskService = loadingTaskService;
        internalLoadPage(loadingTaskService, pageOffset, this.searchQuery);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request code 1 drops the shown data and makes the next list load
        // bypass the cache.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            resetDataState();
            this.skipCacheOnNextLoad = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // book_uri is required; without it the fragment fails at once with
        // IllegalArgumentException. The recipient list may be null.
        this.bookUri = bundle.getString("book_uri");
        if (this.bookUri == null) {
            throw new IllegalArgumentException("Book Uri is missing.");
        }
        this.recipientList = bundle.getParcelableArrayList("recipient_list");
        this.publishActivity = bundle.getBoolean("publish_activity", true);
        this.enableRefreshOnExit = getArguments().getBoolean("enableSwipeRefreshOnExit", true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, parent, savedInstanceState);
        // The toolbar is set up first because the chip listeners and restored chips rely on the
        // check-mark items it finds.
        setupToolbar(parentView);
        setupFriendSearch(parentView);
        return parentView;
    }

    protected void onEmptyList() {
        setEmptyIconResourceId(R.drawable.ic_empty_friends);
        if (this.currentState == State.FRIENDS_LIST) {
            setEmptyMessageResourceId(R.string.select_friends_empty);
        } else {
            // Icon and message are set before super.onEmptyList. In search state the text is then
            // replaced by the format filled with the query, for example "ann".
            setEmptyMessageResourceId(R.string.search_list_empty_format);
        }
        super.onEmptyList();
        if (this.currentState != State.FRIENDS_LIST) {
            ViewFinder.setText(getView(), R.id.empty_text, getResources().getString(R.string.search_list_empty_format, this.searchQuery));
        }
    }

    protected void onFirstPageLoaded() {
        super.onFirstPageLoaded();
        View headerView = View.inflate(getActivity(), R.layout.search_friends_matches_header, null);
        // The matches header and the click handler are added once the first page has loaded.
        this.listView.addHeaderView(headerView);
        this.listView.setHeaderDividersEnabled(false);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
                ProfileChipAdapter.ChipViewHolder viewHolder = (ProfileChipAdapter.ChipViewHolder) view.getTag();
                if (viewHolder != null) {
                    int inputCount = SelectFriendsFragment.this.getResources().getInteger(R.integer.max_request_input_count);
                    // Selection is allowed only while the chip count is below the
                    // max_request_input_count resource. At the limit, a click that
                    // performClickIfChecked refuses shows the maximum-selection toast.
                    boolean isCheckable = SelectFriendsFragment.this.searchField.getChipCount() < inputCount;
                    if (!viewHolder.performClickIfChecked(isCheckable)) {
                        ViewFinder.showToast(SelectFriendsFragment.this.getActivity(), SelectFriendsFragment.this.getString(R.string.error_max_number_of_selected_friends, Integer.valueOf(inputCount)));
                    }
                }
            }
        });
    }

    public void onPause() {
        // Swipe-to-refresh stays off while this screen is shown, and on pause it is set to the
        // enableSwipeRefreshOnExit value.
        this.swipeToRefreshListener.setSwipeToRefreshEnabled(this.enableRefreshOnExit);
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        this.swipeToRefreshListener.setSwipeToRefreshEnabled(false);
    }

    public void setUnsavedChangesConfirm(boolean confirmed) {
        this.unsaveConfirmed = confirmed;
    }

    protected void startDataLoad(DataRequest dataRequest) {
        // Wraps the load in a loading service tied to the request's loading view state manager.
        super.startDataLoad(makeLoadingTaskService(dataRequest.getLoadingViewStateManager()));
    }
}
