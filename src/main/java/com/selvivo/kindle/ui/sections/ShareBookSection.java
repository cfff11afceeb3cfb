/*
 * List section showing one share button for a book. newInstance stores the book's URI, thumbnail
 * URI, ASIN, title and credits in the arguments. getView inflates the layout once and wires the
 * button so that a click passes those values, plus the section list's analytics page name, to the
 * hosting activity. The analytics reporter is injected in onCreate.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;
import com.selvivo.kindle.ui.listeners.ShareBookListener;

import ads.TouchAreaKt;
import ads.ViewFinder;

/**
 * Section displaying the button that shares a book
 */
public class ShareBookSection extends StaticViewSection {
    AnalyticsReporter analyticsReporter;

    /**
     * Title and credits are stored as Serializable, so getView must cast them back to LString and
     * Credit[].
     */
    public static ShareBookSection newInstance(@NonNull Book book) {
        ShareBookSection friendListSection = new ShareBookSection();

        Bundle bundle = new Bundle();
        bundle.putString("book_uri", book.getUri());
        bundle.putString("book_thumbnail_uri", book.getThumbnailUri());
        bundle.putString("book_web_url", book.getAsin());
        bundle.putSerializable("book_title", book.getTitle());
        bundle.putSerializable("book_credits", book.getCredits());
        friendListSection.setArguments(bundle);

        return friendListSection;
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A view passed in is returned unchanged. Inflation, argument reading and click wiring
        // happen only the first time.
        if (convertView != null) {
            return convertView;
        }

        convertView = LayoutInflater.from(getActivity()).
                inflate(R.layout.share_book_section, parent, false);
        Button shareViaBtn = ViewFinder.findView(convertView, R.id.share_via_button);
        TouchAreaKt.extendTouchableArea(shareViaBtn, 5); // extending the touchable area

        Bundle args = getArguments();
        final String bookUri = args.getString("book_uri");
        final LString bookTitle = (LString) args.getSerializable("book_title");
        final Credit[] credits = (Credit[]) args.getSerializable("book_credits");
        final String bookUrl = args.getString("book_web_url");

        // The host activity must implement ShareBookListener, or this cast throws when the view is
        // first built.
        final ShareBookListener listener = (ShareBookListener) getActivity();

        shareViaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page name is read on each click, not when the view is built.
                listener.onShareBookClicked(getSectionListFragment().getAnalyticsPageName(),
                                            bookUri, bookTitle, credits, bookUrl);
            }
        });

        return convertView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }
}
