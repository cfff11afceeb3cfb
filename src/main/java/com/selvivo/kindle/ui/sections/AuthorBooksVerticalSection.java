/*
 * Lists an author's books as a paginated vertical section. The list is a header, then the loaded
 * books, then an AuthorBooksAdapter only when hasAuthorProfile is true. Each page requests the
 * author's books after the page token. It maps the returned book URIs to book and library-book
 * requests for the current profile and chains a PagedBookStateTask. Its PageData is appended to
 * the shelf and its next token goes to onPageLoaded. onCreate must run before loadPage because it
 * builds bookshelfAdapter. hasAuthorProfile also turns off ads: no AdSettings and no page ad unit.
 */
package com.selvivo.kindle.ui.sections;

import app.adapters.ListAdapterBridge;
import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleKt;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorsBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kindle.adapters.AuthorBooksAdapter;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.PagedBookStateTask;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.fragments.sectionlist.TextAdapter;
import com.selvivo.kindle.utils.ad.PageAdUnit;

import paging.PageData;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.Map;

import adsettings.AdSettings;

public class AuthorBooksVerticalSection extends AutoPaginatingSection<MergeAdapter> {

  /**
   * Size of the first page only. Later page sizes come from the paginating base class.
   */
  private static final int FIRST_PAGE_SIZE = 5;
  private static final String KEY_HEADER_TEXT = "header_text";
  /**
   * newInstance stores its useDivider argument under this key, and onCreate reads it into
   * hasAuthorProfile.
   */
  private static final String KEY_HAS_AUTHOR_PROFILE = "use_divider";
  /**
   * createListAdapter always returns this one instance, so the adapters added to it in onCreate
   * are what the list shows.
   */
  private final MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
  private boolean hasAuthorProfile = false;
  AnalyticsReporter analyticsReporter;
  CurrentProfileProvider currentProfileProvider;
  UserTargetingFetcher userTargetingFetcher;
  private BookshelfAdapter bookshelfAdapter;

  public static AuthorBooksVerticalSection newInstance(String authorUri, String titleText,
                                                       String refString, boolean useDivider) {
    AuthorBooksVerticalSection section = new AuthorBooksVerticalSection();
    Bundle arguments = new Bundle();
    arguments.putString("author_uri", authorUri);
    arguments.putString(KEY_HEADER_TEXT, titleText);
    arguments.putString("ref_token", refString);
    arguments.putBoolean(KEY_HAS_AUTHOR_PROFILE, useDivider);
    section.setArguments(arguments);
    return section;
  }

  @Override
  protected MergeAdapter createListAdapter() {
    return mergeAdapter;
  }

  @Override
  protected int getFirstPageSize() {
    return FIRST_PAGE_SIZE;
  }

  @Override
  protected void loadPage(final String pageToken, int pageSize, LoadingTaskService loadingTaskService) {
    // The argument holds a full URI. Only the parsed id goes into the request.
    String authorUri = GrokResourceUtils.parseIdFromURI(getArguments().getString("author_uri"));
    final String sectionName = getClass().getSimpleName();

    GetAuthorsBooksRequest getAuthorsBooksRequest = new GetAuthorsBooksRequest(authorUri);
    getAuthorsBooksRequest.setStartAfter(pageToken);
    getAuthorsBooksRequest.setLimit(pageSize);
    getAuthorsBooksRequest.setTag(sectionName);

    loadingTaskService.execute(new BookRequestTask(getAuthorsBooksRequest) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse result) {
        BookUris bookUris = (BookUris) result.getResource();
        String nextPageId = bookUris.getNextPageToken();

        // map each book request to its library book request for the current profile
        Map<GetBookRequest, GetLibraryBookRequest> bookRequestMap =
            PagedBookStateTask.createBooktoLibraryBookMap(
                bookUris,
                currentProfileProvider.getCurrentProfileUri(),
                sectionName);

        String analyticsPageName = getSectionListFragment().getAnalyticsPageName();
        boolean autoLoadImages = false;
        PagedBookStateTask bookRequestBatch =
            new PagedBookStateTask(bookRequestMap, nextPageId, analyticsPageName, autoLoadImages);

        // Hands the batch on as the next chained task. Its PageData result returns through
        // onChainSuccess.
        return new ChainResponse.ChainResult(bookRequestBatch.asChainTask());
      }

      @Override
      public void onChainSuccess(Object result) {
        // Casts the chained result to PageData and passes it to the typed overload.
        onChainSuccess((PageData) result);
      }

      public void onChainSuccess(PageData bookItemPageData) {
        // The ad unit is added only while the shelf is empty, so it sits above the first page. For
        // example, the first page adds the ad and then 5 books, making a count of 6. The next page
        // sees 6 and adds no ad. An empty first page still leaves a count of 1, so the ad never
        // repeats.
        if (bookshelfAdapter.getCount() == 0 && !hasAuthorProfile) {
          bookshelfAdapter.add(PageAdUnit.AUTHOR_PAGE);
        }

        bookshelfAdapter.addAll(bookItemPageData.getItems());
        // Passes the next token to the base class so it can request the following page.
        onPageLoaded(bookItemPageData.getNextPageToken());
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MyApplication.getInstance().getComponent().inject(this);

    Bundle arguments = getArguments();
    // Without arguments the section acts as if there were no author profile, so ads stay on and
    // the AuthorBooksAdapter is not added.
    hasAuthorProfile = (arguments != null) && arguments.getBoolean(KEY_HAS_AUTHOR_PROFILE, false);

    // Needs getActionService, getImageDownloader and the injected fields, so it is built only
    // after inject above. AdSettings is passed only when there is no author profile.
    bookshelfAdapter =
        new BookshelfAdapter(
            LifecycleKt.getCoroutineScope(getLifecycle()),
            getActionService(),
            analyticsReporter,
            getImageDownloader(),
            BookshelfAdapter.ShelfType.AUTHOR_BOOKS, /* layoutStyle */
            null,
            currentProfileProvider, /* currentProfileProvider */
            null,
            arguments != null ? arguments.getString("ref_token") : null, /* refToken */
            !hasAuthorProfile ? new AdSettings(
                userTargetingFetcher,
                getSectionListFragment(),
                getSectionListFragment().getAnalyticsPageName()) : null /* userTargetingHelper */);

    // Adapter order gives the list layout: header first, then the books, then the optional author
    // adapter.
    String headerText = arguments != null ? arguments.getString(KEY_HEADER_TEXT) : "";
    mergeAdapter.addAdapter(new TextAdapter(2131624383, headerText));
    mergeAdapter.addAdapter(new ListAdapterBridge(bookshelfAdapter));
    if (hasAuthorProfile) {
      AuthorBooksAdapter authorBooksAdapter =
          new AuthorBooksAdapter(arguments != null ? arguments.getString("author_uri") : "");
      mergeAdapter.addAdapter(authorBooksAdapter);
    }
  }
}
