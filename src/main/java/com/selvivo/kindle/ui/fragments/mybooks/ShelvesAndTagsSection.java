/*
 * Loads a profile's shelves one page at a time from the shelves service. For each shelf it also
 * fetches that shelf's books, sorted by date updated in descending order, to build up to three
 * preview covers and titles. loadPage runs a task that requests a page of shelves and then chains
 * a batch with one books-on-shelf request per shelf. The batch callback appends models to
 * shelvesModels, which the BookShelvesAdapter inside the MergeAdapter displays, and then reports
 * the next page token. A broadcast received while attached clears the list and reloads from the
 * first page.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.BooksOnShelfLegacy;
import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.restricted.grok.ShelfSortOption;
import com.amazon.kindle.restricted.grok.ShelfSortOrder;
import com.amazon.kindle.restricted.webservices.grok.GetBooksOnShelfLegacy;
import com.amazon.kindle.restricted.webservices.grok.GetShelvesRequestLegacy;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.utils.BroadcastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Section that shows shelf with preview cover images.
 * A pagingDataView for displaying shelves and tags
 */
public class ShelvesAndTagsSection extends AutoPaginatingSection<MergeAdapter> {
    /**
     * Shared by reference with bookShelvesAdapter; each loaded page appends its shelves here
     * rather than replacing the list.
     */
    private List<MyBooksShelfModel> shelvesModels = new ArrayList<>();
    /**
     * Upper bound on the preview images and titles kept per shelf.
     */
    private final Integer PREVIEW_COUNT = 3;
    private MergeAdapter mergeAdapter;
    private BookShelvesAdapter bookShelvesAdapter;
    /**
     * Set by loadPage, so it stays null until the first page is requested and the receiver ignores
     * broadcasts before then.
     */
    private LoadingTaskService taskService;

    @Inject ICurrentProfileProvider currentProfileProvider;
    private BroadcastReceiver shelfUpdateReceiver;

    /**
     * Arguments stored here are read later in onCreate and in every getTask call.
     */
    public static ShelvesAndTagsSection newInstance(final String profileId, boolean isFirstPerson) {
        final Bundle bundle = new Bundle();
        bundle.putString("profile_id", profileId);
        bundle.putBoolean("is_first_person", isFirstPerson);
        final ShelvesAndTagsSection section = new ShelvesAndTagsSection();
        section.setArguments(bundle);
        return section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookShelvesAdapter =
                new BookShelvesAdapter(
                        getArguments().getString("profile_id"),
                        getArguments().getBoolean("is_first_person"),
                        shelvesModels,
                        getImageDownloader());
        // mergeAdapter already exists because the constructor creates it before onCreate runs.
        mergeAdapter.addAdapter(bookShelvesAdapter);
    }

    // Life-cycle methods for the receiver
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so a fresh receiver exists only while attached.
        registerReceivers();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterReceivers();
    }

    private void registerReceivers() {
        shelfUpdateReceiver = createShelfUpdateReceiver();
        BroadcastUtils.registerBroadcastReceiver(getActivity(),
                new IntentFilter("com.selvivo.kindle.update_my_books_and_stats"), this.shelfUpdateReceiver);
    }

    private void unregisterReceivers() {
        BroadcastUtils.unregisterBroadcastReceiver(getActivity(), this.shelfUpdateReceiver);
        // Cleared so the next attach registers a new receiver instance.
        this.shelfUpdateReceiver = null;
    }

    private BroadcastReceiver createShelfUpdateReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (taskService != null) {
                    // The adapter gets a new empty list so the old rows disappear; the reload task
                    // then appends to this new list through the field. getTask(false, null)
                    // requests the first page with the cache skipped.
                    shelvesModels = new ArrayList<>();
                    bookShelvesAdapter.setData(shelvesModels);
                    taskService.execute(getTask(false, null));
                }
            }
        };
    }

    public ShelvesAndTagsSection() {
        super();
        mergeAdapter = new MergeAdapter("ShelvesAndTagsAdapter");
    }

    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    @Override
    protected void loadPage(String nextPageToken, int count, LoadingTaskService service) {
        this.taskService = service;
        service.execute(getTask(true, nextPageToken));
    }

    /**
     * isPaging is true for pages requested by the section and false for the broadcast-driven
     * reload; only the reload skips the cache.
     */
    private SingleTask<Void, Void> getTask(boolean isPaging, String nextPageToken) {
        final GrokServiceRequest shelvesRequest = new GetShelvesRequestLegacy(
                getArguments().getString("profile_id"), nextPageToken);
        shelvesRequest.skipCache(!isPaging);
        return new SingleTask<Void, Void>(shelvesRequest) {
            @Override
            public TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
                // The shelves request is expected to yield a ShelvesLegacy resource; a null
                // resource ends the chain below.
                final ShelvesLegacy grokResource = (ShelvesLegacy) response.getGrokResource();
                if (grokResource != null) {
                    final List<ShelvesLegacy.ShelfLegacy> shelves = grokResource.getShelves();
                    final List<GrokServiceRequest> booksOnShelfRequests = new ArrayList<>();
                    // One books request per shelf on this page, each identified by the shelf name.
                    for (ShelvesLegacy.ShelfLegacy shelf : shelves) {
                        booksOnShelfRequests.add(new GetBooksOnShelfLegacy(
                            getArguments().getString("profile_id"), shelf.getName(),
                            "1", ShelfSortOption.DATE_UPDATED, ShelfSortOrder.DESC));
                    }

                    final HashMap<String, ArrayList<String>> bookImagesOnShelfMap = new HashMap<>(); //ShelfName, (FirstBookImageUrl,SecondBookImageUrl)
                    final HashMap<String, ArrayList<String>> bookTitlesOnShelfMap = new HashMap<>(); //ShelfName, (FirstbookTitle,SecondbookTitle)

                    return new TaskChainResult<>(new BatchTask<Void, Void>(
                            booksOnShelfRequests) {
                        @Override
                        public TaskChainResult<Void, Void> onResponse(Map<GrokServiceRequest, KcaResponse> data, boolean isCache) {
                            // Walks the request list and looks up each response in the map, so
                            // results are matched to the shelf that asked for them.
                            for (GrokServiceRequest request : booksOnShelfRequests) {
                                BooksOnShelfLegacy booksOnShelf = (BooksOnShelfLegacy)data.get(request).getGrokResource();
                                if (booksOnShelf != null) {
                                    final List<BooksOnShelfLegacy.BookOnShelfLegacy> bookLists = booksOnShelf.getBooksOnShelf();
                                    // Takes the smaller of the book count and the cap: a shelf
                                    // with 5 books gives 3 previews, a shelf with 2 gives 2, and
                                    // an empty shelf gives empty lists.
                                    int previewCount = bookLists.size() < PREVIEW_COUNT ? bookLists.size() : PREVIEW_COUNT;
                                    ArrayList<String> bookImages = new ArrayList<>();
                                    ArrayList<String> bookTitles = new ArrayList<>();
                                    for (int i = 0; i < previewCount; i++) {
                                        bookImages.add(bookLists.get(i).getImageUrl());
                                        bookTitles.add(bookLists.get(i).getTitle());
                                    }
                                    // Keyed by shelf name, so if two shelves share a name, the
                                    // later response overwrites the earlier one.
                                    bookImagesOnShelfMap.put(((GetBooksOnShelfLegacy) request).getShelfName(), bookImages);
                                    bookTitlesOnShelfMap.put(((GetBooksOnShelfLegacy) request).getShelfName(), bookTitles);
                                }
                            }

                            for (ShelvesLegacy.ShelfLegacy shelf: shelves) {
                                // A shelf whose books response had no resource gets null preview
                                // lists from these map lookups.
                                shelvesModels.add(new MyBooksShelfModel(shelf.getShelfId(), shelf.getName(), shelf.isExclusive(), shelf.getBookCount(), true, bookImagesOnShelfMap.get(shelf.getName()),
                                        bookTitlesOnShelfMap.get(shelf.getName())));
                            }
                        // Called only after this page's models are appended, so the paginating
                        // base class continues from the returned token.
                        onPageLoaded(grokResource.getNextPageToken());
                            return null;
                        }
                    });
                }
                // Reached when the shelves resource is null; no batch is chained and onPageLoaded
                // is not called for this page.
                return null;
            }

            @Override
            public boolean handleException(final Exception exception) {
                // Delegates unchanged to the base task's exception handling.
                return super.handleException(exception);
            }
        };
    }
}
