package com.selvivo.kindle.requests;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass this if you have an async action to perform after the request is loaded
 */
public abstract class FetchLibraryRequestTask extends KcaSingleTask {

    /**
     * Profile identifiers used to build LibraryBook requests once the library has loaded;
     * showingProfileId may be null, which drops the second LibraryBook request per book.
     */
    private final String viewerProfileId;
    private final String showingProfileId;
    private LoadingKcaService kcaService;

    public FetchLibraryRequestTask(GetLibraryRequest libraryRequest,
                                   LoadingKcaService kcaService,
                                   String viewerProfileId,
                                   String showingProfileId) {
        super(libraryRequest);
        this.kcaService = kcaService;
        this.viewerProfileId = viewerProfileId;
        this.showingProfileId = showingProfileId;
    }

    /**
     * Runs a second round of requests: the Library response only carries book URIs, so each book
     * and its LibraryBook entries are fetched as a follow-up task on the same service.
     */
    @Override
    public void onSuccess(final KcaResponse libraryResponse) {
        // A null resource here is allowed; getBookToLibraryRequest returns an empty map for it, so
        // onLibraryLoaded still runs with no books.
        final Library library = (Library) libraryResponse.getGrokResource();
        Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests =
                getBookToLibraryRequest(library, viewerProfileId, showingProfileId);
        // The library is captured so onLibraryLoaded receives both the fetched books and the
        // library they came from.
        BookRequestTask bookRequestTask = new BookRequestTask(bookToLibraryRequests) {
            @Override
            public void onBooksLoaded(Map<Book, List<LibraryBook>> bookToLibraryBooks) {
                FetchLibraryRequestTask.this.onLibraryLoaded(bookToLibraryBooks, library);
            }
        };
        kcaService.execute(bookRequestTask);
    }

    /**
     * Implement this to perform the async work once the request is loaded
     *
     * @param bookToLibraryBooks  The bookToLibraryBooks results of the request
     * @param library  The library parsed from the request
     */
    public abstract void onLibraryLoaded(Map<Book, List<LibraryBook>> bookToLibraryBooks, Library library);

    /**
     * Build a map of Book GrokServiceRequests to LibraryBook grok services.
     *
     * Ultimately, this method takes a series of book uri and user id pairings and turns them into
     * individual elements. The ultimate goal is to create 2 or 3 GrokServiceRequests for each
     * book and map.
     *
     * For example, for a book we will end up with the following mapping:
     *   /book/url/id -> [
     *                    url to viewer's library/book/url/id,
     *                    optional url to links user's library/book/url/id
     *                   ]
     * @param library  The Library to use, may be null
     * @param currentUserProfileUri  viewing user
     * @param viewProfileUri optional. can be null.
     */
    private static Map<GetBookRequest, List<GetLibraryBookRequest>> getBookToLibraryRequest(Library library, String currentUserProfileUri,
                                                                                            String viewProfileUri) {
        if (library == null) {
            return Collections.emptyMap();
        }

        // The list capacity is 2 when a second profile is given and 1 otherwise, matching the
        // number of LibraryBook requests added below.
        int librarySize = library.getSize();
        int requestPerBook = 2;
        if (viewProfileUri == null) {
            requestPerBook = 1;
        }
        // LinkedHashMap keeps the library's book order, so results can be organized in shelf
        // order. A duplicate URI replaces the earlier entry and keeps its first position.
        Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests = new LinkedHashMap<>(librarySize);
        for (int i = 0; i < librarySize; i++) {
            // Store the parallel lists of book and library requests
            GetBookRequest bookRequest = (GetBookRequest) GrokResourceUtils.getRequest(library.getURIAt(i), null);
            List<GetLibraryBookRequest> libraryBookRequests = new ArrayList<>(requestPerBook);
            // The viewer's LibraryBook is always first in the list; callers read index 0 as the
            // viewer and index 1 as the shown profile.
            libraryBookRequests.add(new GetLibraryBookRequest(currentUserProfileUri, bookRequest.getBookId()));
            if (viewProfileUri != null) {
                libraryBookRequests.add(new GetLibraryBookRequest(viewProfileUri, bookRequest.getBookId()));
            }
            bookToLibraryRequests.put(bookRequest, libraryBookRequests);
        }
        return bookToLibraryRequests;
    }

    /**
     * Return a Collection of GrokServiceRequests (which can be directly passed to a KCAService)
     * from a library. A Library only contains pointers and no nested data, so the KCAService
     * returns two or three distinct responses for each pointer, letting each resource be
     * cached distinctly.
     * This method will return the list of GrokServiceRequests. To decipher the response,
     * use {@link #organizeResponses(Map, Map)}.
     *
     * @param library  The Library to use
     * @param currentUserProfileUri  User for which we want BookState visibility info
     * @param viewProfileUri  Target user. If exists, extra LibraryBooks will be fetched for this user.
     * @return  Collection of GrokServiceRequests
     */
    public static Pair<Collection<GrokServiceRequest>, Map<GetBookRequest,List<GetLibraryBookRequest>>> createBookshelfRequests(Library library, String currentUserProfileUri, String viewProfileUri) {
        // The returned pair holds the flat request list to send and the mapping needed later to
        // regroup the responses.
        Map<GetBookRequest,List<GetLibraryBookRequest>> bookToLibraryRequests = getBookToLibraryRequest(library, currentUserProfileUri, viewProfileUri);
        Collection<GrokServiceRequest> bookAndLibraryRequests = BookRequestTask.createBookAndLibraryRequestList(bookToLibraryRequests);
        return new Pair<Collection<GrokServiceRequest>, Map<GetBookRequest,List<GetLibraryBookRequest>>>(bookAndLibraryRequests, bookToLibraryRequests);
    }

    /**
     * Refer to the {@link #createBookshelfRequests(Library, String, String)} description.
     * This is a variation of that which takes a list of libraries to fetch all at once.
     * The returned bookToLibraryRequests map contains an element for each book of all libraries.
     */
    public static Pair<Collection<GrokServiceRequest>, Map<GetBookRequest,List<GetLibraryBookRequest>>> createBookshelfRequests(List<Library> libraries,
    		String currentUserProfileUri, String viewProfileUri) {
    	// A HashMap drops shelf order across libraries, and a book on several shelves keeps only
    	// the request entry from the last library that holds it.
    	Map<GetBookRequest,List<GetLibraryBookRequest>> bookToLibraryRequests = new HashMap<>();
    	// A null library contributes nothing because getBookToLibraryRequest returns an empty map
    	// for it.
    	for (Library lib : libraries) { // Collect all of the bookToLibrary requests for each shelf
    		bookToLibraryRequests.putAll(getBookToLibraryRequest(lib, currentUserProfileUri, viewProfileUri));
    	}

    	Collection<GrokServiceRequest> bookAndLibraryRequests = BookRequestTask.createBookAndLibraryRequestList(bookToLibraryRequests);
        return new Pair<Collection<GrokServiceRequest>, Map<GetBookRequest,List<GetLibraryBookRequest>>>(bookAndLibraryRequests, bookToLibraryRequests);
    }


    /**
     * Regroups a flat response map into books and their LibraryBooks, using the mapping returned
     * by createBookshelfRequests or getBookAndLibraryBooksRequests.
     */
    public static Map<Book, List<LibraryBook>> organizeResponses(Map<GrokServiceRequest, KcaResponse> responses,
                                                                 Map<GetBookRequest, List<GetLibraryBookRequest>> bookLibraryRequests) {
        return BookRequestTask.organizeResponses(responses,bookLibraryRequests);
    }

    /**
     *
     * Given a List of book URIs, create the requests to fetch the book, LibraryBook and
     * optionally, fetch the showingUserId's LibraryBook.
     *
     * @param bookUris  books URI
     * @param viewerProfileUri  viewing User's profile URI
     * @param showingProfileUri  showing User's profile URI. Optional.
     * @param sectionName  Section Name to stamp on generated GrokServiceRequests
     * @return  all requests and the mapping of book requests to their LibraryBook requests
     */
    @NonNull
    public static Pair<Collection<GrokServiceRequest>, Map<GetBookRequest, List<GetLibraryBookRequest>>> getBookAndLibraryBooksRequests(
            @NonNull List<String> bookUris,
            @NonNull String viewerProfileUri,
            String showingProfileUri,
            String sectionName) {
        // Collect all requests, book and libraryBook as well as their mappings

        Collection<GrokServiceRequest> allRequests = new ArrayList<>(bookUris.size() * (showingProfileUri == null ? 2 : 3));
        // Insertion order follows bookUris, so the mapping stays in the caller's order.
        Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests = new LinkedHashMap<>(bookUris.size());
        for (int i = 0; i < bookUris.size(); i++) {
            String bookId = GrokResourceUtils.parseIdFromURI(bookUris.get(i));
            GetBookRequest bookRequest = new GetBookRequest(bookId);
            // Every request gets the same section name so all requests from one call are tagged
            // with that section.
            bookRequest.setSectionName(sectionName);
            allRequests.add(bookRequest);

            // A capacity of 1 only covers the viewer; the list grows when the showing profile's
            // request is added.
            List<GetLibraryBookRequest> libraryBookRequests = new ArrayList<>(1);
            GetLibraryBookRequest currentUserLibraryBookRequest = new GetLibraryBookRequest(viewerProfileUri, bookId);
            currentUserLibraryBookRequest.setSectionName(sectionName);
            libraryBookRequests.add(currentUserLibraryBookRequest);
            allRequests.add(currentUserLibraryBookRequest);
            // The showing user's request goes second, after the viewer's, which is the order
            // getBookStateContainers relies on.
            if (showingProfileUri != null) {
                GetLibraryBookRequest showingUserLibraryBookRequest = new GetLibraryBookRequest(showingProfileUri, bookId);
                showingUserLibraryBookRequest.setSectionName(sectionName);
                libraryBookRequests.add(showingUserLibraryBookRequest);
                allRequests.add(showingUserLibraryBookRequest);
            }
            bookToLibraryRequests.put(bookRequest, libraryBookRequests);
        }
        return new Pair<Collection<GrokServiceRequest>, Map<GetBookRequest, List<GetLibraryBookRequest>>>(allRequests, bookToLibraryRequests);
    }

    /**
     * Using the information from a response, getBookAndLibraryBooksRequests, and some local
     * data, create BookStateContainer objects for further processing/caching.
     * @param responses - responses from getBookAndLibraryBooksRequests
     * @param requests - book to LibraryBook request mapping from getBookAndLibraryBooksRequests
     * @param sectionName - section name passed to each BookStateContainer
     * @param bookUriIndexMap - mapping from book Uris to list index for positioning
     * @return list of BookStateContainers
     */
    @NonNull
    public static List<BookStateContainer> getBookStateContainers(@NonNull Map<GrokServiceRequest, KcaResponse> responses,
                                                                  @NonNull Map<GetBookRequest, List<GetLibraryBookRequest>> requests,
                                                                  String sectionName, Map<String, Integer> bookUriIndexMap) {
        // Each value list has the viewer's LibraryBook at index 0 and, when requested, the showing
        // user's at index 1.
        Map<Book, List<LibraryBook>> bookLibraryBooks = FetchLibraryRequestTask.organizeResponses(responses, requests);
        List<BookStateContainer> books = new ArrayList<>();
        for (Map.Entry<Book, List<LibraryBook>> book : bookLibraryBooks.entrySet()) {
            List<LibraryBook> libraryBooks = book.getValue();
            // The index is null for a URI missing from bookUriIndexMap and is passed on as null.
            Integer index = bookUriIndexMap.get(book.getKey().getURI());
            BookStateContainer bsc = new BookStateContainer(book.getKey(),
                            libraryBooks.get(0),
                            libraryBooks.size() > 1 ? libraryBooks.get(1) : null,
                            sectionName, index, null);
            books.add(bsc);
        }
        return books;
    }
}
