/*
 * Shows a carousel of the books in a series, limited to the first ten. newInstance stores the
 * series URI and a category in the arguments. fetchBookUrisAsync reads the series URI, requests
 * the series and passes at most ten book URIs to the receiver as one page with no next token.
 * Tapping the title opens a full series list screen for the same series URI through the host
 * activity's navigation.
 */
package com.selvivo.kindle.ui.sections;

import paging.PageData;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import java.util.List;

public class BookSeriesSection extends BookCarouselSection {

  public static BookSeriesSection newInstance(String bookSeriesUri, String category,
                                              String bookUri) {
    Bundle args = new Bundle();
    args.putString("series_uri", bookSeriesUri);
    // The category is stored under the "ref_token" key.
    args.putString("ref_token", category);
    args.putString("book_uri", bookUri);

    BookSeriesSection section = new BookSeriesSection();
    section.setArguments(args);
    return section;
  }

  @Override
  protected void fetchBookUrisAsync(String pageToken, int numPages,
                                    Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService,
                                    final BookUrisReceiver bookUrisReceiver) {
    // The page token and page count are not used; every fetch requests the whole series again.
    String bookSeriesUri = getArguments().getString("series_uri");

    GrokServiceRequest grokServiceRequest = new GetBookSeriesRequest(bookSeriesUri);
    grokServiceRequest.setCallerTag(this.getClass().getSimpleName());
    taskService.execute(new BookRequestTask(grokServiceRequest) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
        BookSeries bookSeries = (BookSeries) grokResponse.getResource();
        List<String> uris = bookSeries.getSeriesBooks().getUris();

        // Only the first 10 books of the series are shown.
        List<String> urisToRender = uris.subList(0, Math.min(uris.size(), 10));

        // A null next token marks this as the only page.
        bookUrisReceiver.paginatedBookUris(new PageData<String>(urisToRender, null));
        return null;
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.series_carousel_section;
  }

  @Override
  protected String getTitle(int position) {
    return getString(R.string.book_details_series_carousel_header);
  }

  @Override
  protected View.OnClickListener getTitleClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The host activity must implement NavigationListener, otherwise the cast throws.
        NavigationListener activity = (NavigationListener) getActivity();
        String bookSeriesUri = getArguments().getString("series_uri");
        Fragment bookSeriesFragmentFragment =
                BookSeriesSectionListFragment.Companion.newInstance(bookSeriesUri);
        activity.navigateTo(bookSeriesFragmentFragment);
      }
    };
  }
}
