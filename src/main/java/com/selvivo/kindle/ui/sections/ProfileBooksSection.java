/*
 * Shows a profile's books as a header with the public book count, an optional import button, and
 * either an empty-state message or a shoveler of shelf rows. startDataLoad sends one batch for
 * three library shelves (currently-reading, to-read, read), the profile and its statistics. Its
 * callback then sends a second batch of book requests built from the libraries. That callback
 * groups the books by shelf into the bookshelves field and signals that the data is loaded.
 * getView reads profile, stats and bookshelves, and currentProfileProvider must already be
 * injected by onCreate before getView or startDataLoad runs.
 */
package com.selvivo.kindle.ui.sections;

import resources.ResourceStrings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.BundleUtils;
import ads.RatingSpans;
import ads.ShelfUtils;
import ads.ViewFinder;

import com.selvivo.R;
import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.adapters.BookshelfAdapter.ShelfType;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.fragments.ImportBookListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.BooksPageListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.requests.BookLibraryRequests;

import grok.tasks.BatchRequest;
import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse.ChainResult;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

public class ProfileBooksSection extends SingleViewSection {

    /**
     * Passed to setMaxItems on each of the three library requests in startDataLoad, which caps the
     * books asked for per shelf row.
     */
    private static final int BOOKS_PER_SHOVELER_SHELF = 4;

    /**
     * Package-private so ProfileBooksSection_MembersInjector, in the same package, can assign it
     * when onCreate injects this section; used throughout to decide whether the viewed profile is
     * the signed-in one.
     */
    CurrentProfileProvider currentProfileProvider;

    /**
     * Builds one shelf row. ShelfUtils maps the raw shelf name to a string resource for the title,
     * and each BookAndRating becomes a rated tile, appended in list order. The resolved title, not
     * the raw name, is what the tiles use in their accessibility text.
     */
    private View createBookShovelerBookshelfView(
        ViewGroup bookShoveler,
        String bookshelfName,
        List<BookAndRating> books,
        final ResourceOnClickListener bookOnClickListener) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // attachToRoot is false because the caller adds the row to bookShoveler; the parent is
        // only used for layout params.
        View shelfView = inflater.inflate(R.layout.profile_book_shoveler_shelf, bookShoveler, false);

        String bookshelfId = getString(ShelfUtils.getShelfIdForName(bookshelfName));
        ViewFinder.setText(shelfView, R.id.book_shelf_title, bookshelfId);

        ViewGroup book_shelf_list = ViewFinder.find(shelfView, R.id.book_shelf_list);
        for (final BookAndRating bookAndRating : books) {
            View bookItemView = createRatedBookItemView(book_shelf_list, bookAndRating.book, bookAndRating.starRating, bookshelfId, bookOnClickListener);
            book_shelf_list.addView(bookItemView);
        }

        return shelfView;
    }

    /**
     * Builds the trailing row that holds the single "see more" tile, reusing the shelf layout
     * without setting its title.
     */
    private View createBookShovelerSeeMoreShelfView(ViewGroup bookShoveler,
        final View.OnClickListener onClickListener) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View shelfView = inflater.inflate(R.layout.profile_book_shoveler_shelf, bookShoveler, false);
        ViewGroup book_shelf_list =  ViewFinder.find(shelfView, R.id.book_shelf_list);

        // With attachToRoot true the see-more layout is added into the list, so getChildAt(0)
        // picks it up as the tile that gets the click listener.
        inflater.inflate(R.layout.profile_book_shoveler_see_more, book_shelf_list, true);
        View tile = book_shelf_list.getChildAt(0);
        // Re-applies the tile's own layout description through AccessibilityUtils, the same helper
        // that sets descriptions on the book tiles.
        AccessibilityUtils.setContentDescription(tile, tile.getContentDescription());

        tile.setOnClickListener(onClickListener);
        return shelfView;
    }

    /**
     * Groups books by the shelf name of the first LibraryBook in each entry. Each list must be
     * non-empty, or get(0) throws, and shelf names must be non-null, since a naturally ordered
     * TreeMap rejects null keys. Books keep bookMap's iteration order within a shelf. For example,
     * A with [shelf "read", rating 4] and B with [shelf "read", rating 0] give {"read": [A/4,
     * B/0]}. TreeMap sorting does not set display order; populateBookShovelerView does.
     */
    private Map<String, List<BookAndRating>> createBookshelfInfo(Map<Book, List<LibraryBook>> bookMap) {
        Map<String, List<BookAndRating>> shelfNameToBooksMap = new TreeMap<String, List<BookAndRating>>();
        for (Map.Entry<Book, List<LibraryBook>> bookMapEntry : bookMap.entrySet()) {
            Book book = bookMapEntry.getKey();
            LibraryBook libraryBook = bookMapEntry.getValue().get(0);
            String bookshelfName = libraryBook.getShelfName();
            List<BookAndRating> booksInShelf = shelfNameToBooksMap.get(bookshelfName);
            if (booksInShelf == null) {
                booksInShelf = new ArrayList<BookAndRating>();
                shelfNameToBooksMap.put(bookshelfName, booksInShelf);
            }
            booksInShelf.add(new BookAndRating(book,  libraryBook.getStarRating()));
        }
        return shelfNameToBooksMap;
    }

    /**
     * Builds one book tile: the cover is loaded at the LARGE config, and a click hands the book to
     * the single-argument onResourceClicked. Only a rating above zero sets the RatingBar and picks
     * the "with rating" text; zero or below leaves the stars untouched and uses the plain text.
     */
    private View createRatedBookItemView(
        ViewGroup book_shelf_list,
        final Book book,
        final int rating,
        String bookshelfName,
        final ResourceOnClickListener bookOnClickListener) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View bookItem = inflater.inflate(R.layout.profile_book_shoveler_rated_book, book_shelf_list, false);

        BookProgressView bookProgressView = ViewFinder.find(bookItem, R.id.book);
        bookProgressView.setBook(book);
        bookProgressView.loadImage(book_shelf_list.getContext(), book.getImageUrl(),
            getImageDownloader(), ImageConfigFactory.LARGE.imageConfig);

        bookProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookOnClickListener.onResourceClicked(book);
            }
        });
        String bookAndAuthors = BookUtils.getTitleByAuthors(book);
        String accessibilityTitle;

        if (rating > 0) {
            RatingBar bookRatingWidget = (RatingBar) ViewFinder.findRequired(bookItem, R.id.profile_star_rating);
            bookRatingWidget.setRating(rating);

            // A separate string resource is used when the viewed profile belongs to the signed-in
            // user.
            boolean currentProfile = currentProfileProvider.isCurrentProfile(getArguments().getString("profile_uri"));
            int stringRes = (currentProfile) ? R.string.book_shelf_with_rating_current_user : R.string.book_shelf_with_rating;

            String titleWithStarText = getString(stringRes, bookshelfName, bookAndAuthors);
            // For a rating of 3, the bar is set to 3 and RatingSpans.replaceStars gets the
            // formatted text with 3 to build the spoken description.
            accessibilityTitle = RatingSpans.replaceStars(getActivity(), titleWithStarText, rating);
        } else {
            accessibilityTitle = getString(R.string.book_shelf_without_rating, bookshelfName, bookAndAuthors);
        }
        AccessibilityUtils.setContentDescription(bookItem, accessibilityTitle);
        return bookItem;
    }

    /**
     * Pairs a book with its LibraryBook star rating; createRatedBookItemView treats values of zero
     * or below as unrated.
     */
    private static class BookAndRating {
        Book book;
        int starRating;

        BookAndRating(Book book, int starRating) {
            this.book = book;
            this.starRating = starRating;
        }
    }

    /**
     * Gives 0 while stats is null, i.e. before the first batch returns or when the statistics
     * response has no resource; getView then leaves the header without a click listener.
     */
    private int getBookCount() {
        return (stats == null) ? 0 : stats.getPublicBookCount();
    }

    /**
     * onCreate throws unless the activity implements BooksPageListener, so this cast holds once
     * creation has passed.
     */
    private BooksPageListener getBooksPageListener() {
        return ((BooksPageListener) getActivity());
    }

    /**
     * profile and stats are set in the first batch callback and bookshelves in the chained one;
     * getView and updateBookCount dereference profile, so a view must not be built before loading
     * sets it.
     */
    private Profile profile;
    private ProfileStats stats;
    private Map<String, List<BookAndRating>>bookshelves;

    /**
     * Stores the two arguments read later through getArguments: "profile_uri" for every request
     * and ownership check, and "ref_token", which book clicks forward as "book_purchase_referrer".
     */
    public static ProfileBooksSection newInstance(String profileUri, String bookPurchaseRefToken) {
        ProfileBooksSection section = new ProfileBooksSection();
        Bundle bundle = new Bundle();
        bundle.putString("profile_uri", profileUri);
        bundle.putString("ref_token", bookPurchaseRefToken);
        section.setArguments(bundle);
        return section;
    }

    /**
     * When the profile description is empty after getSafeDisplay, the plural resource is used with
     * the count as both quantity and format argument (count 1 gives getQuantityString(id, 1, 1)).
     * Otherwise the text uses the count and the stripped display name.
     */
    private void updateBookCount(int bookCount, TextView view) {
        if (view == null || getActivity() == null) {
            // Fragment is no longer attached
            return;
        }
        String bookCountText;
        if (TextUtils.isEmpty(LString.getSafeDisplay(profile.getDescription()))) {
            bookCountText = ResourceStrings.getQuantityString(R.plurals.book_count_only, bookCount, bookCount);

        } else {
            bookCountText = getString(R.string.book_count_with_description_pluralized, bookCount, LString.getStrippedSafeDisplay(profile.getDisplayName()));
        }
        view.setText(bookCountText);
        AccessibilityUtils.setContentDescription(view, bookCountText);
    }

    /**
     * One click listener is shared by all book tiles. Rows are added in a fixed shelf order, with
     * absent shelves skipped, and the see-more row is always added last.
     */
    private void populateBookShovelerView(
            ViewGroup bookShoveler,
            Map<String, List<BookAndRating>> bookshelvesToBooks) {
        // Wraps the activity's listener so the single-argument click adds the referrer bundle;
        // tiles only call that form, and the two-argument form throws.
        final ResourceOnClickListener bookOnClickListener = new ResourceOnClickListener() {
            // The activity is read and cast once, when populateBookShovelerView runs from getView.
            ResourceOnClickListener delegate = (ResourceOnClickListener) getActivity();

            @Override
            public void onResourceClicked(GrokResource resource) {
                Bundle extras = BundleUtils.singleStringBundle("book_purchase_referrer", getArguments().getString("ref_token"));
                delegate.onResourceClicked(resource, extras);
            }

            @Override
            public void onResourceClicked(GrokResource resource, Bundle extras) {
                throw new UnsupportedOperationException();
            }
        };

        // Fixed order: currently-reading, to-read, read. Don't show other shelves.
        String[] DISPLAYED_SHELF_NAMES = new String[] { "currently-reading", "to-read", "read" };
        // Shelves in the map but not in this array are not shown; shelves in the array but not in
        // the map are skipped.
        for (String bookshelfName : DISPLAYED_SHELF_NAMES) {
            List<BookAndRating> booksInShelf = bookshelvesToBooks.get(bookshelfName);
            if (booksInShelf != null) {
                View bookShelfView = createBookShovelerBookshelfView(bookShoveler, bookshelfName, booksInShelf, bookOnClickListener);
                bookShoveler.addView(bookShelfView);
            }
        }

        // Add the 'see more' shelf
        View seeMoreShelfView = createBookShovelerSeeMoreShelfView(bookShoveler, new View.OnClickListener() {
            // The delegate is read once, when this row is built.
            BooksPageListener delegate = (BooksPageListener) getActivity();

            @Override
            public void onClick(View v) {
                // Uses the same rule as getView's header: MY_SHELVES for the signed-in user's
                // profile, THIRD_PERSON otherwise.
                String profileUri = getArguments().getString("profile_uri");
                boolean currentProfile = currentProfileProvider.isCurrentProfile(profileUri);
                ShelfType bookListItemType = (currentProfile) ? ShelfType.MY_SHELVES : ShelfType.THIRD_PERSON;
                delegate.onGotoBooksPage(profileUri, bookListItemType);
            }
        });
        bookShoveler.addView(seeMoreShelfView);
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {

        // A supplied convertView is returned unchanged and not rebound, so data loaded after it
        // was built appears only in a freshly built view.
        if (convertView != null) {
            return convertView;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.profile_books_section, parent, false);

        TextView book_count = (TextView)ViewFinder.find(view, R.id.profile_book_count_header);
        String profileUri = getArguments().getString("profile_uri");

        // This one flag drives the header's target list type, whether the import button shows, and
        // which empty-state text is used.
        final boolean isFirstPerson = currentProfileProvider.isCurrentProfile(profileUri);
        final ShelfType bookListType = isFirstPerson ? ShelfType.MY_SHELVES : ShelfType.THIRD_PERSON;

        // The header is clickable only when the public count is positive; setting null clears any
        // listener.
        if (getBookCount() > 0) {
            book_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBooksPageListener().onGotoBooksPage(profileUri, bookListType);
                }
            });
        } else {
            book_count.setOnClickListener(null);
        }
        updateBookCount(getBookCount(), book_count);

        Button import_book_button = (Button)ViewFinder.find(view, R.id.import_book_button);

        // The import button stays only for the signed-in user's own profile with a connected
        // Amazon account; otherwise it is set to GONE.
        if (isFirstPerson && currentProfileProvider.isAmazonConnected()) {
            import_book_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NavigationListener)getActivity()).navigateTo(ImportBookListFragment.newInstance());
                }
            });
            CharSequence description = import_book_button.getContentDescription();
            AccessibilityUtils.setContentDescription(import_book_button, description);
        } else {
            import_book_button.setVisibility(View.GONE);
        }

        View bookshelfContainer = ViewFinder.find(view, R.id.bookshelf_container);

        // null covers "not loaded yet" and the case where all three libraries were null, since
        // that path never assigns bookshelves; an empty map means the book responses produced no
        // shelves.
        if (bookshelves == null || bookshelves.size() == 0) {
            View emptyShelf = ((ViewStub) bookshelfContainer.findViewById(R.id.bookshelf_empty)).inflate();
            TextView message = (TextView) emptyShelf.findViewById(R.id.empty_message);
            String displayName = LString.getStrippedSafeDisplay(profile.getDisplayName());
            String emptyText = isFirstPerson ? getString(R.string.book_list_empty_for_me) : getString(R.string.book_list_empty, displayName);
            message.setText(emptyText);
            message.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_profile_no_books), null, null);
        } else {
            ViewGroup bookShoveler = ViewFinder.find(bookshelfContainer, R.id.book_shoveler);
            populateBookShovelerView(bookShoveler, bookshelves);
        }
        return view;
    }

    /**
     * Injection has to run first because every later path uses currentProfileProvider. The
     * instanceof checks make the later BooksPageListener and NavigationListener casts fail at
     * creation instead of on a click.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);

        if (!(getActivity() instanceof BooksPageListener)) {
            throw new IllegalStateException("Activity must implement BooksPageListener");
        }
        if (!(getActivity() instanceof NavigationListener)) {
            throw new IllegalStateException("Activity must implement NavigationListener");
        }
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService) {
        // Capacity 5 matches the three library requests, profile request and statistics request
        // added below, all tagged with the simple class name.
        List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(5);

        String profileUri = getArguments().getString("profile_uri");
        final String profileId = GrokResourceUtils.getProfileIdFromUri(profileUri);
        final String tag = getClass().getSimpleName();

        final GetLibraryRequest currentlyReadingRequest = new GetLibraryRequest(profileId);
        currentlyReadingRequest.setMaxItems(BOOKS_PER_SHOVELER_SHELF);
        List<String> currentlyReadingShelves = new ArrayList<String>();
        currentlyReadingShelves.add("currently-reading");
        currentlyReadingRequest.setShelves(currentlyReadingShelves);
        currentlyReadingRequest.setRequestTag(tag);
        requests.add(currentlyReadingRequest);

        final GetLibraryRequest toReadRequest = new GetLibraryRequest(profileId);
        toReadRequest.setMaxItems(BOOKS_PER_SHOVELER_SHELF);
        List<String> toReadShelves = new ArrayList<String>();
        toReadShelves.add("to-read");
        toReadRequest.setShelves(toReadShelves);
        toReadRequest.setRequestTag(tag);
        requests.add(toReadRequest);

        final GetLibraryRequest readRequest = new GetLibraryRequest(profileId);
        readRequest.setMaxItems(BOOKS_PER_SHOVELER_SHELF);
        List<String> readShelves = new ArrayList<String>();
        readShelves.add("read");
        readRequest.setShelves(readShelves);
        readRequest.setRequestTag(tag);
        requests.add(readRequest);

        final GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.getProfileRequestFromUri(profileUri, null);
        // The profile is requested on behalf of the signed-in user's URI.
        profileRequest.setRequesterUri(currentProfileProvider.getCurrentProfileUri());
        profileRequest.setRequestTag(tag);
        requests.add(profileRequest);

        final GetProfileStatisticsRequest statisticsRequest = new GetProfileStatisticsRequest("goodreads", profileId);
        statisticsRequest.setRequestTag(getClass().getSimpleName());
        requests.add(statisticsRequest);

        // The first callback stores profile and stats, then chains a book batch built from the
        // three libraries. If all three are null, it signals loaded and returns no ChainResult,
        // leaving bookshelves as it was.
        taskService.execute(new BatchRequest(requests) {
            @Override
            public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSuccessful) {
                profile = (Profile) responses.get(profileRequest).getResource();
                stats = (ProfileStats) responses.get(statisticsRequest).getResource();

                final Library currentlyReadingLibrary = (Library) responses.get(currentlyReadingRequest).getResource();
                final Library toReadLibrary = (Library) responses.get(toReadRequest).getResource();
                final Library readLibrary = (Library) responses.get(readRequest).getResource();

                // Only the all-null case stops here; if only some are null, the null entries still
                // go into the list passed to createRequestPair.
                if (currentlyReadingLibrary == null && toReadLibrary == null && readLibrary == null) {
                    onSectionDataLoaded(true);
                    return null;
                }

                List<Library> libraries = new ArrayList<Library>();
                libraries.add(currentlyReadingLibrary);
                libraries.add(toReadLibrary);
                libraries.add(readLibrary);
                // first holds the book requests to send, and second is the Map later handed to
                // organizeResponses together with their responses.
                final Pair bookRequestInfo =
                    BookLibraryRequests.createRequestPair(libraries, profileId, null);

                // The chained requests get the same tag as the first batch.
                for (GrokServiceRequest bookRequest : (Collection<GrokServiceRequest>) bookRequestInfo.first) {
                    bookRequest.setRequestTag(tag);
                }
                // The chained batch's callback builds bookshelves from the organized responses and
                // only then signals that the section data is loaded.
                return new ChainResult(new BatchRequest((Collection) bookRequestInfo.first) {
                    @Override
                    public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSuccessful) {

                        Map<Book, List<LibraryBook>> bookMap = BookLibraryRequests.organizeResponses(responses, (Map) bookRequestInfo.second);
                        bookshelves = createBookshelfInfo(bookMap);
                        onSectionDataLoaded(true);
                        return null;
                    }
                });
            }
        });
    }
}
