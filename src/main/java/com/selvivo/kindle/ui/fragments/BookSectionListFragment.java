/*
 * Builds a book's detail page. onAttach reads the book URI and optional ids from the fragment
 * arguments, and doAddSections uses those fields. doAddSections fetches the book, plus the user's
 * library entry when an account is connected, in one batch. When the batch responds, it appends
 * sections in a fixed order, and some of them depend on the connection state and on the book's
 * hide flags. A cached book whose description is empty is evicted before the batch runs.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.ReviewType;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.BookAuthorBooksSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookDescriptionSection;
import com.selvivo.kindle.ui.sections.BookDetailsSection;
import com.selvivo.kindle.ui.sections.BookInfoSection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookRatingsHistogramSection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookSeriesSection;
import com.selvivo.kindle.ui.sections.BookStatusSection;
import com.selvivo.kindle.ui.sections.BookViewPagerSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection;
import com.selvivo.kindle.ui.sections.ReviewSection;
import com.selvivo.kindle.ui.sections.ShareBookSection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection;
import com.selvivo.kindle.utils.BookExtensionsKt;
import com.selvivo.kindle.utils.ad.StickyBannerAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Book page.
 */
public class BookSectionListFragment extends SectionListFragment {

	public static final String SHARE_DIALOG_TAG = "shareDialog";
    public static final int NUM_BOOKS_IN_CAROUSEL = 10;

	/**
	 * Set by the batch callback. It stays null until a response arrives, and also when the book
	 * could not be fetched.
	 */
	private Book book;

	/**
	 * The only required argument; onAttach throws without it.
	 */
	private String bookUri;
	private String webBookId;
	/**
	 * These two, like webBookId, are read from arguments that newInstance never sets. They stay
	 * null unless a caller puts "book_purchase_referrer" or "ref_token" into the bundle.
	 */
	private String bookPurchaseReferrer;
	private String refToken;

	public BookSectionListFragment() {
		super(new SectionListFragment.Builder().withBannerAd(StickyBannerAdUnit.BOOK_PAGE, true));
	}

	/**
	 * Only the URI and the web id go into the arguments. The URI must be non-null, or onAttach
	 * will throw.
	 */
	public static BookSectionListFragment newInstance(String webBookId, String bookUri) {
		BookSectionListFragment bookSectionListFragment = new BookSectionListFragment();
		Bundle args = new Bundle();
		args.putString("book_uri", bookUri);
		args.putString("web_book_id", webBookId);
		bookSectionListFragment.setArguments(args);
		return bookSectionListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		Bundle args = getArguments();
		// A missing bundle and a missing key both end up as null here.
		bookUri = args != null
				? args.getString("book_uri", null) : null;
		if (bookUri == null) {
			// Fails at attach time, before parseIdFromURI in doAddSections ever sees a null URI.
			throw new IllegalArgumentException("Book Uri is missing for BookSectionListFragment");
		}

		// The bundle is known to be non-null here, because a null bundle would already have thrown
		// above.
		webBookId = args.getString("web_book_id");
		bookPurchaseReferrer = args.getString("book_purchase_referrer");
		refToken = args.getString("ref_token");
	}

	@Override
	protected void doAddSections(final LoadingTaskService loadingTaskService) {
		// The id is derived from the URI. Both the book request and the library request use it.
		final String bookId = GrokResourceUtils.parseIdFromURI(bookUri);

		final GetBookRequest bookRequest = new GetBookRequest(bookId, true);
		// Tags the request with the simple class name, "BookSectionListFragment".
		bookRequest.setSectionName(getClass().getSimpleName());

		final List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>();
		requests.add(bookRequest);
		// The batch holds one request, or two when connected. The callback only reads the book
		// response.
		if (currentProfileProvider.isGoodreadsConnected()) {
			GrokServiceRequest libBookRequest = new GetLibraryBookRequest(
					currentProfileProvider.getGoodreadsUserId(), bookId);
			libBookRequest.setSectionName(getClass().getSimpleName());
			requests.add(libBookRequest);
		}

		// Looks up the cache with the same key the book request produces.
		GrokResource cachedBook = GrokCacheManager.getResource(GrokResourceUtils.getKey(bookRequest));
		if (cachedBook != null) {
			LString description = ((Book) cachedBook).getDescription();
			if (LString.getSafeDisplay(description).isEmpty()) {
				// drop a cached book without description so it is fetched again
				GrokCacheManager.invalidateByKeys(Collections.singletonList(cachedBook.getKey()));
			}
		}

		// The callback receives one response map keyed by the request objects. That is why
		// bookRequest is looked up by identity.
		loadingTaskService.execute(new BatchTask<Void, Void>(requests) {
			@Override
			public BaseTask.TaskChainResult<Void, Void> onResponse(Map<GrokServiceRequest, KcaResponse> responses,
					boolean isOnline) {
				KcaResponse bookResponse = responses.get(bookRequest);
				book = (Book) bookResponse.getGrokResource();
				// On a failed fetch, the HTTP status goes to loadingTaskService. Returning here
				// adds no sections and skips onSectionAddingFinished.
				if (book == null) {
					String errMessage = String.format("Could not fetch book: %s %s",
							bookResponse.getHttpStatusCode(), bookResponse.getHttpStatusString());
					Exception e = new Exception(errMessage);
					loadingTaskService.handleException(e, this);
					return null;
				}

				// The book's own flag decides whether ads show on this page.
				markAdsHidden(book.hideAds());

				LString bookTitle = BookExtensionsKt.getBookTitleOrDefault(book, getContext());

				addSection(BookViewPagerSection.newInstance(book, bookTitle), true);
				addSection(BookInfoSection.newInstance(book, bookTitle.getDisplay()), true);
				addSection(BookStatusSection.newInstance(bookId, refToken, bookUri), true);
				// A self review needs a connected account, and the book must not hide reviews.
				if (currentProfileProvider.isGoodreadsConnected() && !book.hideReviews()) {
					addSection(BookSelfReviewSection.Companion.newInstance(bookUri, bookId), false);
				}
				addSection(
						BookMyHistorySection.newInstance(
								bookUri,
								"kca://work/" + book.getWorkId(),
								book.getThumbnailURL(),
								bookTitle.getDisplay(),
								(ArrayList) book.getAuthors()),
						false);

				LString loggedInUser;
				// With no profile, the buy section gets the localized anonymous title instead of a
				// display name.
				if (currentProfileProvider.getUserProfile() == null) {
					loggedInUser = new LString(getString(R.string.anonymous_user_title));
				} else {
					loggedInUser = currentProfileProvider.getUserProfile().getDisplayName();
				}
				if (!book.hideBuyButtons()) {
					addSection(
							BookBuyPreviewSection.newInstance(bookId, bookPurchaseReferrer, loggedInUser, book.getWebURL()),
							false);
				}
				addSection(BookDescriptionSection.newInstance(LString.getSafeDisplay(book.getDescription())), false);
				addSection(BookDetailsSection.newInstance(book.getWorkId(), book.getNumPages(),
						book.getIsbn13()), false);
				if (!book.hideShareButtons()) {
					addSection(ShareBookSection.newInstance(book), false);
				}
				addSection(BookRatingsHistogramSection.newInstance(book.getNumRatings(),
						book.getAvgRating(), book.getWorkId()), false);
				// Social reviews and activity appear only for connected accounts. Community
				// reviews, below, always appear.
				if (currentProfileProvider.isGoodreadsConnected()) {
					addSection(ReviewSection.newInstance(book.getWorkId(), webBookId, bookUri, ReviewType.SOCIAL_REVIEWS,
							book.hideLikesAndComments()), false);
					addSection(ReviewSection.newInstance(book.getWorkId(), webBookId, bookUri, ReviewType.SOCIAL_ACTIVITY,
							book.hideLikesAndComments()), false);
				}
				addSection(ReviewSection.newInstance(book.getWorkId(), webBookId, bookUri, ReviewType.COMMUNITY,
						book.hideLikesAndComments()), false);
				// Only the first series gets a section. With two series, only index 0 is shown.
				if (0 < book.getSeries().length) {
					String serie = book.getSeries()[0];
					addSection(BookSeriesSection.newInstance(serie, bookPurchaseReferrer, bookUri), false);
				}
				// The first credit's URI is taken as the author for the "more by author" section.
				if (currentProfileProvider.isGoodreadsConnected() && 0 < book.getCredits().length) {
					String authorUri = book.getCredits()[0].getUri();
					addSection(BookAuthorBooksSection.newInstance(authorUri, bookPurchaseReferrer, bookUri), false);
				}
				addSection(BookReadersAlsoEnjoyedSection
						.newInstance(book, bookTitle.getDisplay(), bookPurchaseReferrer), false);
				addSection(ListopiaListsByBookEntryPointSection.Companion.newInstance(bookUri), false);

				// Called only on the success path, after every section has been appended.
				onSectionAddingFinished();

				return null;
			}

		});
	}

	@Override
	public String getAnalyticsPageName() {
		return AnalyticsPage.BOOK.getPageName();
	}

	@Override
	public PageMetric getAnalyticsPageMetric() {
		// Passes webBookId as the page type id, which is null if it was not supplied.
		return new PageMetricBuilder(AnalyticsPage.BOOK).subPage(AnalyticsSubPage.SHOW)
				.pageTypeID(webBookId)
				.build();
	}

	@Override
	public String getTopic() {
		return "book";
	}

	@Override
	public boolean isGoodreadsUserRequired() {
		// The page opens without a connected user. Sections that need one are gated on
		// isGoodreadsConnected in doAddSections.
		return false;
	}
}
