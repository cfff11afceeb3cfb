/*
 * Shows a book description that is passed in at creation, so it sends no request. startDataLoad
 * passes true only when the trimmed text is non-empty. getView inflates the layout and binds the
 * view fields. It then ties an ExpandingReadMoreListener to both the text view and the read-more
 * link, so the link and the text share one state, starting at READ_MORE.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

/**
 * The book page's description: a "Description" header over the book's description (HTML), cut
 * after a few lines with a "read more" link that opens the whole text. A book without a
 * description shows no section.
 */
public class BookDescriptionSection extends SingleViewSection {
    private static final String KEY_DESCRIPTION = "book_description";

    EllipsizingTextView description;
    TextView headerText;
    TextView readMoreView;

    public static BookDescriptionSection newInstance(String description) {
        Bundle args = new Bundle();
        args.putString(KEY_DESCRIPTION, description);
        BookDescriptionSection section = new BookDescriptionSection();
        section.setArguments(args);
        return section;
    }

    /**
     * A missing arguments bundle and a missing key both give an empty string, and surrounding
     * whitespace is trimmed. A description of "  \n " therefore counts as empty, and startDataLoad
     * passes false.
     */
    private String getDescription() {
        String text = getArguments() == null ? null : getArguments().getString(KEY_DESCRIPTION);
        return text == null ? "" : text.trim();
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // The description came with the book, so there is nothing to fetch.
        onSectionDataLoaded(!getDescription().isEmpty());
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.bookpage_description, container, false);
        // Binds description, headerText and readMoreView from the view just inflated; it has to
        // run before any of those fields is touched below.
        ButterKnife.bind(this, view);
        headerText.setText(R.string.book_description_header);
        GenericExpandingTextContainer textContainer =
                new GenericExpandingTextContainer(Html.fromHtmlWithNullImageGetter(getDescription()));
        // One listener serves both sides: the text view reports to it through setReadMoreListener,
        // and a tap on the link calls onReadMoreClicked with null.
        final ExpandingReadMoreListener readMoreListener = new ExpandingReadMoreListener(readMoreView, description);
        readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
        description.setReadMoreListener(readMoreListener);
        readMoreView.setOnClickListener(v -> readMoreListener.onReadMoreClicked(null));
        // The text is set last, after the listener and its READ_MORE state are attached to the
        // view.
        description.setText(textContainer);
        return view;
    }
}
