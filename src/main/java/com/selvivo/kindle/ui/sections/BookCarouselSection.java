/*
 * Turns a subclass's list of book URIs into a horizontal carousel. startDataLoad asks the subclass
 * for the URIs, loadBooks sends one GetBookRequest per URI as a single batch and keeps the
 * returned books in URI order, and showBooks passes them to the adapter. The view and the data can
 * be ready in either order: getView builds the adapter and shows whatever is already loaded, and a
 * batch that finishes later shows its books only if the adapter exists. onSectionDataLoaded gets
 * false for a failed URI fetch, an empty URI list, or a batch in which no book loaded.
 */
package com.selvivo.kindle.ui.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.adapters.BookAdapter;
import com.selvivo.kindle.adapters.BookCarouselBuilder;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.statecontainers.BookContainer;
import com.selvivo.kindle.ui.widgets.HeaderTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import paging.PageData;

/**
 * A section showing one horizontal row of books under a clickable title. A subclass says which
 * book URIs to show; this class fetches those books in one batch and shows them in the order of
 * the URIs. A carousel without books reports that it has nothing to show.
 */
public abstract class BookCarouselSection extends SingleViewSection {

    /**
     * Created in getView and null until the view exists, which is why loadBooks checks it.
     */
    private BookAdapter adapter;
    /**
     * Books from the last batch response in URI order, replaced as a whole on each response.
     */
    private final List<BookContainer> books = new ArrayList<>();

    /**
     * Fetches the book URIs to show and hands them to the receiver.
     */
    protected abstract void fetchBookUrisAsync(String pageToken, int numPages,
                                               Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService,
                                               BookUrisReceiver bookUrisReceiver);

    /** Layout inflated as the container of the carousel. */
    protected abstract int getLayoutId();

    protected abstract String getTitle(int position);

    protected abstract View.OnClickListener getTitleClickListener();

    /**
     * The adapter of the row; by default a plain carousel titled with getTitle(0).
     */
    protected BookAdapter getListAdapter() {
        // Subclasses may override this to build a different adapter.
        return new BookCarouselBuilder(getImageDownloader()).setTitle(getTitle(0)).build();
    }

    @Override
    protected void startDataLoad(final SectionTaskService sectionTaskService) {
        // Asks for the first page only, with a null token and one page. Both a BookUris answer and
        // a page of URIs lead to loadBooks.
        fetchBookUrisAsync(null, 1, sectionTaskService, new BookUrisReceiver() {
            @Override
            public void bookUrisResponse(BookUris bookUris) {
                loadBooks(sectionTaskService, bookUris.getUris());
            }

            @Override
            public void bookUrisException(Exception exc) {
                onSectionDataLoaded(false);
            }

            @Override
            public void paginatedBookUris(PageData pageData) {
                // The page's items are treated as URI strings.
                loadBooks(sectionTaskService, (List<String>) pageData.getItems());
            }
        });
    }

    private void loadBooks(SectionTaskService sectionTaskService, List<String> bookUris) {
        // A null or empty URI list marks the section as empty without sending any request.
        if (bookUris == null || bookUris.isEmpty()) {
            onSectionDataLoaded(false);
            return;
        }
        final List<GrokServiceRequest> requests = new ArrayList<>(bookUris.size());
        for (String bookUri : bookUris) {
            // Each request asks for the bare id parsed from its URI.
            GrokServiceRequest request = new GetBookRequest(GrokResourceUtils.parseIdFromURI(bookUri));
            request.setCallerTag(getClass().getSimpleName());
            requests.add(request);
        }
        sectionTaskService.execute(new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean stale) {
                // Cleared first, so each response replaces the list instead of adding to it.
                books.clear();
                // Walking the request list instead of the map keeps URI order. For example, URIs
                // A, B and C with B failing give the books A and C.
                for (GrokServiceRequest request : requests) {
                    GrokResponse response = responseMap.get(request);
                    // Books that failed to load are left out; the others keep their order.
                    if (response != null && response.getResource() instanceof Book) {
                        books.add(new BookContainer((Book) response.getResource()));
                    }
                }
                // Before getView has run there is no adapter, and getView shows the books when it
                // creates one.
                if (adapter != null) {
                    showBooks();
                }
                // A batch in which no book loaded counts as nothing to show.
                onSectionDataLoaded(!books.isEmpty());
                return null;
            }
        });
    }

    private void showBooks() {
        // A copy is passed, so clearing books for a later response does not change the list the
        // adapter was given.
        adapter.addBooks(new ArrayList<>(books));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        // The subclass's layout is the outer container; the title and the list go into a vertical
        // column that is added to it.
        ViewGroup root = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        LinearLayout column = new LinearLayout(container.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new HeaderTextView(container.getContext());
        // The header always uses getTitle(0), the same title the default adapter gets.
        title.setText(getTitle(0));
        title.setOnClickListener(getTitleClickListener());
        column.addView(title);
        RecyclerView list = new RecyclerView(container.getContext());
        list.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = getListAdapter();
        list.setAdapter(adapter);
        // Fills the new adapter with any books already loaded. If there are none yet, the row
        // starts empty and loadBooks fills it later.
        showBooks();
        column.addView(list);
        root.addView(column);
        return root;
    }
}
