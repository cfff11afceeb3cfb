/*
 * Shows a profile's non-exclusive shelves as a wrapping grid of tag chips, with an empty-state
 * message when there are none. The section list calls startDataLoad, which keeps its task service
 * and runs the shelves request; onSuccess appends matching shelves to tagsModels, hands them to
 * tagsAdapter and toggles the views. A broadcast receiver, registered in onAttach and removed in
 * onDetach, clears the adapter and model list and reloads with a forced refresh whenever "update
 * my books and stats" is sent. View fields are set only once getView inflates the layout, so the
 * show/hide logic checks for them and runs again from getView.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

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
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.restricted.webservices.grok.GetShelvesLegacyWebViewRequest;
import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import resources.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

import ads.BroadcastHelper;

/**
 * Class is responsible to display tags (wtr shelves)
 */
public class ViewTagsSection extends SingleViewSection {
    /**
     * Built in onCreate; receives every loaded tag list through addTags and is cleared by the
     * update receiver before each reload.
     */
    @VisibleForTesting
    public BooksTagsAdapter tagsAdapter;
    /**
     * Accumulates across a single load, because onSuccess only appends, so the update receiver
     * replaces it before reloading to avoid duplicate tags.
     */
    @VisibleForTesting
    public List<ShelfModel> tagsModels = new ArrayList<>();
    private RecyclerView tagRecyclerView;
    private TextView emptyTextView;
    private View seeAllView;
    private OnTagSelected onTagSelected;
    private String profileId;
    private boolean isFirstPerson;
    /**
     * Null until startDataLoad runs, so broadcasts arriving earlier are ignored by the receiver.
     */
    private Section<SingleViewAdapter>.SectionTaskService sectionTaskService;
    private BroadcastReceiver shelverUpdateReceiver;
    private View headerView;

    /**
     * Reloads with getTask(false), which forces a server reload and does not report section
     * loading again, since the section has already reported its first load.
     */
    private BroadcastReceiver createUpdateWtrShelfReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (sectionTaskService != null) {
                    tagsAdapter.resetData();
                    tagsModels = new ArrayList<>();
                    sectionTaskService.execute(getTask(false));
                }
            }
        };
    }

    /**
     * Can run before getView (a fast load) or after it (a slow load); whichever comes second finds
     * all views present and applies the state. The header becomes clickable only when tags exist,
     * matching the visible "see all" link.
     */
    private void displayTagsOrEmptyState() {
        if (tagRecyclerView == null || emptyTextView == null || seeAllView == null || headerView == null) {
            return;
        }

        if (tagsModels != null && tagsModels.size() > 0) {
            setupTags();
            tagRecyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            seeAllView.setVisibility(View.VISIBLE);
            headerView.setClickable(true);
        } else {
            tagRecyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            seeAllView.setVisibility(View.GONE);
            headerView.setClickable(false);
        }
    }

    /**
     * onCreate reads both arguments back, so instances must come from here; a bare constructor
     * leaves getArguments() null.
     */
    public static ViewTagsSection newInstance(String profileId, boolean isFirstPerson) {
        ViewTagsSection viewTagsSection = new ViewTagsSection();
        Bundle args = new Bundle();
        args.putString("profile_id", profileId);
        args.putBoolean("is_first_person", isFirstPerson);
        viewTagsSection.setArguments(args);

        return viewTagsSection;
    }

    private void registerReceivers() {
        shelverUpdateReceiver = createUpdateWtrShelfReceiver();
        BroadcastHelper.registerReceiver(getActivity(),
                new IntentFilter("com.selvivo.kindle.update_my_books_and_stats"),
                shelverUpdateReceiver);
    }

    private void unregisterReceivers() {
        BroadcastHelper.unregisterReceiver(getActivity(), shelverUpdateReceiver);
        shelverUpdateReceiver = null;
    }

    /**
     * Header and "see all" both open the same overflow shelf list for this profile.
     */
    private void setupOverflowLinks(View rootView) {
        headerView = rootView.findViewById(R.id.tags_header);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookshelfSectionListFragment.navigateToOverflowState(getActivity(), profileId, isFirstPerson);
            }
        });

        seeAllView = rootView.findViewById(R.id.see_all_tags);
        seeAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookshelfSectionListFragment.navigateToOverflowState(getActivity(), profileId, isFirstPerson);
            }
        });
    }

    /**
     * Rebuilds the layout manager on each call: chips flow left to right, wrap onto new rows and
     * are centred. Nested scrolling is off so the outer section list scrolls as one.
     */
    private void setupTags() {
        if (tagRecyclerView == null) {
            return;
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

        tagRecyclerView.setLayoutManager(flexboxLayoutManager);
        tagRecyclerView.setAdapter(tagsAdapter);
        tagRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        registerReceivers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileId = getArguments().getString("profile_id");
        isFirstPerson = getArguments().getBoolean("is_first_person");

        // Tapping a tag opens that shelf's book list, passing along its id, name and count; the
        // host activity must implement NavigationListener or the cast fails.
        onTagSelected = (shelfId, shelfName, shelfCount) -> ((NavigationListener) getActivity()).navigateTo(BooksOnShelfSectionListFragment.Companion.newInstance(profileId, shelfId, shelfName, false, shelfCount, isFirstPerson));
        tagsAdapter = new BooksTagsAdapter(new ArrayList<>(), onTagSelected);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterReceivers();
    }

    @Override
    protected View getView(View parent, ViewGroup container) {
        // A non-null parent is a view already built for this section and is returned unchanged,
        // skipping inflation.
        if (parent != null) {
            return parent;
        }
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.wtr_shelf_section, container, false);
        tagRecyclerView = rootView.findViewById(R.id.tags_recycler_view);
        emptyTextView = rootView.findViewById(R.id.empty_text_view);

        // The layout's own empty text applies to the viewer's own profile; other profiles get the
        // generic "no tags" string.
        if (!isFirstPerson) {
            emptyTextView.setText(ResourceStrings.getString(R.string.default_no_tags_string));
        }

        setupOverflowLinks(rootView);
        displayTagsOrEmptyState();
        return rootView;
    }

    @Override
    protected void startDataLoad(Section<SingleViewAdapter>.SectionTaskService sectionTaskService) {
        this.sectionTaskService = sectionTaskService;
        // true marks the first load: cached data is allowed and section listeners are told when it
        // succeeds.
        sectionTaskService.execute(getTask(true));
    }

    /**
     * Get user book shelves task
     */
    @VisibleForTesting
    public BookRequestTask getTask(final boolean notifiedListenersOnSuccess) {
        String id = getArguments().getString("profile_id");
        GetShelvesLegacyWebViewRequest getBookShelfLegacyRequest = new GetShelvesLegacyWebViewRequest(id, null);
        // Forced reload only when called from the update receiver (false), so changed shelves are
        // fetched fresh.
        getBookShelfLegacyRequest.setForceReload(!notifiedListenersOnSuccess);
        getBookShelfLegacyRequest.setCallerName(this.getClass().getSimpleName());
        return new BookRequestTask(getBookShelfLegacyRequest) {
            @Override
            public boolean handleException(Exception e) {
                // Reports failure on every error, including reloads started by the receiver.
                onSectionDataLoaded(false);
                return super.handleException(e);
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                ShelvesLegacy shelves = (ShelvesLegacy) grokResponse.getResource();
                if (shelves != null) {
                    for (ShelvesLegacy.ShelfLegacy shelf : shelves.getShelves()) {
                        // Exclusive shelves are left out, so a profile whose shelves are all
                        // exclusive shows the empty state.
                        if (!shelf.isExclusive()) {
                            tagsModels.add(new ShelfModel(shelf.getShelfId(), shelf.getName(), shelf.isExclusive(), shelf.getBookCount(), true));
                        }
                    }
                }
                tagsAdapter.addTags(tagsModels);
                displayTagsOrEmptyState();

                if (notifiedListenersOnSuccess) {
                    onSectionDataLoaded(true);
                }
                return null;
            }
        };
    }
}
