/*
 * Fetches a series by the URI stored at creation and builds its header from the response.
 * startDataLoad sends a GetBookSeriesRequest through the section task service and keeps the
 * resource in bookSeries, passing true only when that resource is non-null. getView reads the
 * field to fill the title, the two work counts and the description. When a description exists, the
 * description text and its read-more button share one ExpandingReadMoreListener.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.databinding.FragmentBookSeriesBinding;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

/**
 * The head of a book series page: the series title, how many works it has (all, and primary), and
 * its description with a "read more" link.
 */
public class BookSeriesHeaderSection extends SingleViewSection {
    private static final String KEY_SERIES_URI = "series_uri";

    /**
     * Set only by the request callback. getView dereferences it without a check, so it expects a
     * load to have reported a non-null series first.
     */
    private BookSeries bookSeries;

    public static BookSeriesHeaderSection newInstance(String seriesUri) {
        Bundle args = new Bundle();
        args.putString(KEY_SERIES_URI, seriesUri);
        BookSeriesHeaderSection section = new BookSeriesHeaderSection();
        section.setArguments(args);
        return section;
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // Every load sends a new request, since the arguments hold only the URI and the series
        // itself is never stored there.
        GetBookSeriesRequest request = new GetBookSeriesRequest(getArguments().getString(KEY_SERIES_URI));
        // The caller tag is this class's simple name, BookSeriesHeaderSection.
        request.setCallerTag(getClass().getSimpleName());
        sectionTaskService.execute(new BookRequestTask(request) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                bookSeries = (BookSeries) grokResponse.getResource();
                onSectionDataLoaded(bookSeries != null);
                return null;
            }
        });
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        FragmentBookSeriesBinding binding = FragmentBookSeriesBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.seriesTitle.setText(getString(R.string.book_series_title, LString.getSafeDisplay(bookSeries.getTitle())));
        // Passes two counts in order, all works first and then primary works: a series with 12
        // works, 7 of them primary, passes 12 and 7.
        binding.worksSubtitle.setText(getString(R.string.book_series_works,
                bookSeries.getAllWorks().size(), bookSeries.getPrimaryWorks().size()));
        // A null description hides both the text and its button, so no read-more link is left with
        // nothing to expand.
        if (bookSeries.getDescription() == null) {
            binding.seriesDescription.setVisibility(View.GONE);
            binding.readMoreButton.setVisibility(View.GONE);
        } else {
            GenericExpandingTextContainer description = new GenericExpandingTextContainer(
                    Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(bookSeries.getDescription())));
            // The listener ties the button to the description view. It starts in READ_MORE, and a
            // tap on the button calls onReadMoreClicked with null.
            final ExpandingReadMoreListener readMoreListener =
                    new ExpandingReadMoreListener(binding.readMoreButton, binding.seriesDescription);
            readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
            binding.seriesDescription.setReadMoreListener(readMoreListener);
            binding.readMoreButton.setOnClickListener(v -> readMoreListener.onReadMoreClicked(null));
            // The text is set after the listener and its state are attached, in the same order
            // BookDescriptionSection uses.
            binding.seriesDescription.setText(description);
        }
        return binding.getRoot();
    }
}
