/*
 * Loads one page of the user's purchases for a row that offers them for import, using a two-step
 * chain. The purchases request returns a library of item references, and its onSuccess wraps one
 * book request per item in a batch. The batch's onResponse builds the page of books. The finished
 * page reaches onChainSuccess, which hands it to the inherited processLoadedSimpleBooks, and any
 * failure goes to handleRowLoadingException. The title and empty-row text are parsed from HTML
 * resources once in the constructor and returned unchanged afterwards.
 */
package com.selvivo.kindle.ui.statecontainers;

import grok.tasks.ChainResponse;

import logging.Logger;

import android.content.Context;
import android.content.res.Resources;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetPurchasesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.adapters.DeferredLoadingStateManager;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.ui.Html;

import paging.PageData;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * State container handling the loading of purchases which can be imported in Goodreads.
 */
public class AmazonImportsRowStateContainer extends RnRRowStateContainer {

    private static final Logger LOG = new Logger("GR.RnR.AmazonImportsRowStateContainer");
    private final String amazonUserId;
    private final CharSequence emptyText;
    private final CharSequence rowTitle;

    public AmazonImportsRowStateContainer(CurrentProfileProvider currentProfileProvider,
                                          ActionTaskService actionService,
                                          Context context) {
        super(currentProfileProvider, actionService, context);
        // The user id is read only once, so every page this instance requests uses the profile
        // that was current at construction.
        amazonUserId = currentProfileProvider.getAmazonUserId();
        Resources resources = context.getResources();
        rowTitle = Html.fromHtml(resources.getString(R.string.import_amazon_library));
        emptyText = Html.fromHtml(resources.getString(R.string.empty_import_amazon_library));
    }

    static Logger getLogger() {
        return LOG;
    }

    @Override
    public CharSequence createTitle() {
        return rowTitle;
    }

    @Override
    public String getAnalyticsComponentName() {
        return "import_amazon_books";
    }

    @Override
    public CharSequence getEmptyRowText() {
        return emptyText;
    }

    @Override
    protected void loadPage(LoadingViewStateTask loadingViewStateTask, final String pageAfter,
                            int pageSize, DeferredLoadingStateManager deferredLoadingStateManager) {
        // pageAfter is the token carried over from the previous page, so the service continues
        // after it, and pageSize caps how many purchases one page holds.
        GetPurchasesRequest req = new GetPurchasesRequest("customer", amazonUserId);
        req.setLimit(pageSize);
        req.setPageAfterToken(pageAfter);

        // Simple request which loads the user's purchases metadata
        loadingViewStateTask.executeChain(new BookRequestTask<PageData<SimpleBook>>(req) {

            @Override
            public void onChainSuccess(PageData<SimpleBook> response) {
                // Purchases carry no reasons, so an empty list goes along with the books.
                processLoadedSimpleBooks(response, Collections.<Reason>emptyList());
            }

            @Override
            public boolean handleException(Exception e) {
                // The exception itself is not inspected: the token of the page that failed is
                // passed to the shared row handler, and its answer is returned as is.
                return handleRowLoadingException(pageAfter);
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                // The purchases library only holds book IDs, so every book is loaded with its own request.
                final Library purchaseLibrary = (Library) response.getResource();
                int size = purchaseLibrary.getSize();
                List<GrokServiceRequest> bookRequests = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    final String bookId = GrokResourceUtils.getBookId(purchaseLibrary.getLibraryItem(i));
                    bookRequests.add(new GetBookRequest(bookId));
                }
                BatchRequest bookRequest = new BatchRequest(bookRequests) {

                    @Override
                    public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse>
                                                             responses, boolean hasFailures) {
                        // The list is sized for every response, but entries without a book are
                        // dropped below.
                        final List<SimpleBook> simpleProfiles = new ArrayList<>(responses.size());
                        for (Map.Entry<GrokServiceRequest, GrokResponse> typedRequest : responses.entrySet()) {
                            SimpleBook simpleBook = (SimpleBook) typedRequest.getValue().getResource();
                            // A response without a book is logged under the CONFIDENTIAL
                            // classification and skipped instead of failing the page, so 5
                            // purchases with one missing book give a page of 4 books in the order
                            // the responses map iterates.
                            if (simpleBook == null) {
                                GetBookRequest bookRequest = (GetBookRequest) typedRequest.getKey();
                                getLogger().log(DataClassification.CONFIDENTIAL, true,
                                        "No book found for book ID %s", bookRequest.getBookId());
                                continue;
                            }
                            simpleProfiles.add(simpleBook);
                        }
                        // The page-after token comes from the purchases library, not from the
                        // batch, so paging follows the purchase list even when some books were
                        // dropped.
                        PageData<SimpleBook> nextPage = new PageData<>(simpleProfiles,
                                purchaseLibrary.getPageAfterToken());
                        return new ChainResponse.ChainResult(null, nextPage);
                    }
                };
                // The batch is handed back in the chain result, so the book lookups follow the
                // purchases request, and its own result carries the finished page.
                return new ChainResponse.ChainResult(bookRequest);
            }
        }, deferredLoadingStateManager);
    }
}
