package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.AuthorActivity;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.Quote;
import com.selvivo.android.util.BookUtils;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;
import com.selvivo.util.UpdateUtils;

/**
 * Displays a quote which may be from a book or author. Displayed quotes are made up of a body,
 * and either the book with its author credits or the author.
 */
public class QuoteWidget extends LinearLayout {
    private GoodActivity mActivity;

    /**
     * Inflates the layout straight into this view, so the findViewById calls in update resolve
     * against children of this widget.
     */
    public QuoteWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.quote_widget, this, true);
    }

    /**
     * Must be called before update; the image widgets, the title and author links and the credits
     * text all take this activity, and it is null until set.
     */
    public void setGoodActivity(GoodActivity activity) {
        mActivity = activity;
    }

    private GoodActivity getGoodActivity() {
        return mActivity;
    }

    /**
     * A book takes precedence over an author: when both are present only the book container is
     * shown. With neither, the whole widget is hidden.
     */
    public void update(Quote quote) {
        // Views common to author and book visibilities
        View bookContainer = findViewById(R.id.quote_widget_book_container);
        // Both containers are looked up on every call because each branch shows one and hides the
        // other, so a reused widget never shows both.
        View authorContainer = findViewById(R.id.quote_widget_author_container);

        // Use the helper methods to extract the book and author of the quote
        // and deal with them appropriately below.
        Book book = UpdateUtils.getBook(quote);
        Author author = UpdateUtils.getAuthor(quote);

        // Display the quote widget if we have an author or book.
        if (book != null) {
            // Display the quote from the perspective of a book.
            setVisibility(View.VISIBLE);
            bookContainer.setVisibility(View.VISIBLE);
            authorContainer.setVisibility(View.GONE);

            // Display the quote body wrapped in quotes.
            TextView text = (TextView) findViewById(R.id.quote_widget_book_text);
            text.setText(StringUtils.addQuotes(quote.getBody()));

            // Display the book cover image.
            AsyncImageWidget image
                    = (AsyncImageWidget) findViewById(R.id.quote_widget_book_image);
            image.setGoodActivity(getGoodActivity());
            image.update(book);

            // Display the title as a tappable link.
            TextView title = (TextView) findViewById(R.id.quote_widget_book_title);
            title.setText(book.get_Title());
            title.setOnClickListener(
                    BookShowActivity.createOnClickListenerForBook(getGoodActivity(), book));

            // Display the author credits.
            TextView credits = (TextView) findViewById(R.id.quote_widget_book_credits);
            // Credits come from the quote's author rather than from the book.
            credits.setText(BookUtils.generateCreditsString(getGoodActivity(), quote.getAuthor()));
        } else if (author != null) {
            // Display the quote from the perspective of an author.
            setVisibility(View.VISIBLE);
            bookContainer.setVisibility(View.GONE);
            authorContainer.setVisibility(View.VISIBLE);

            // Display the quote body wrapped in quotes.
            TextView text = (TextView) findViewById(R.id.quote_widget_author_text);
            text.setText(StringUtils.addQuotes(quote.getBody()));

            // Display the author thumbnail image.
            AsyncImageWidget image
                    = (AsyncImageWidget) findViewById(R.id.quote_widget_author_image);
            image.setGoodActivity(getGoodActivity());
            image.update(author);

            // Display the author name as a tappable link.
            TextView name = (TextView) findViewById(R.id.quote_widget_author_name);
            name.setText(author.get_Name());
            name.setOnClickListener(
                    AuthorActivity.createOnClickListenerForAuthor(getGoodActivity(), author));
        } else {
            // Child views keep their previous text and listeners; only the outer visibility
            // changes.
            setVisibility(View.GONE);
        }
    }
}
