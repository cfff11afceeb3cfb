/*
 * Builds the text shown about a book from its title and its authors' names. Plain strings come
 * from display() and joinNames(), which turn missing names into empty text and skip them. Styled
 * text is built in a SpannableStringBuilder: it starts with "by ", puts a separator between names,
 * and gives each name either a click span or a bold span. The Credit[] overloads share
 * byAuthorsSpanned, which can cap the number of names and then append " et al.". All members are
 * static and share no mutable state.
 */
package com.selvivo.kindle.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text about a book for rows and content descriptions: "Title by Author, Author", and author
 * lists whose names can open the author's page.
 */
public final class BookUtils {
    /**
     * The trailing space lets the first name follow directly; the plain builders and the span
     * builders both use this constant.
     */
    private static final String BY = "by ";
    private static final String SEPARATOR = ", ";
    private static final String ET_AL = " et al.";

    private BookUtils() {
    }

    /** "Title by A, B"; just the title when the book has no authors. */
    public static String getTitleByAuthors(SimpleBook book) {
        return getTitleByAuthorsWithParams(book.getTitle(), book.getAuthors());
    }

    /**
     * Both the title and the names pass through display(), so a null title becomes "". Title "T"
     * with no usable names returns just "T", while names ["A", "B"] give "T by A, B".
     */
    public static String getTitleByAuthorsWithParams(LString title, List<LString> authors) {
        String titleText = display(title);
        String byAuthors = joinNames(authors);
        return byAuthors.isEmpty() ? titleText : titleText + " " + BY + byAuthors;
    }

    /** "by A, B", or an empty text when there are no authors. */
    public static CharSequence getByAuthors(Author[] authors) {
        return getByAuthors(namesOfAuthors(authors));
    }

    /**
     * Returns "" rather than a bare "by " when no name has display text.
     */
    public static CharSequence getByAuthors(List<LString> authorNames) {
        String names = joinNames(authorNames);
        return names.isEmpty() ? "" : BY + names;
    }

    /** As {@link #getByAuthorsLinked(Context, Credit[], ResourceUriOnClickListener)}, each name opening its profile. */
    public static CharSequence getByAuthorsLinked(Context context, Author[] authors,
                                                  final ResourceUriOnClickListener listener) {
        // The builder is returned even when empty, so callers always get a non-null CharSequence.
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (authors == null || authors.length == 0) {
            return text;
        }
        text.append(BY);
        for (int i = 0; i < authors.length; i++) {
            final Author author = authors[i];
            if (i > 0) {
                text.append(SEPARATOR);
            }
            // start is read after the separator is appended, so the click span covers only the
            // name and tapping ", " does nothing.
            int start = text.length();
            text.append(display(author.getName()));
            // An author without a profile uri, or any author when the listener is null, still
            // appears in the list but as plain text.
            if (listener != null && author.getProfileUri() != null) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The uri is parsed from the captured author when the name is tapped, not
                        // while the text is built.
                        listener.onResourceUriClicked(Uri.parse(author.getProfileUri()));
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * "by A, B" where each name opens its author through the listener; with a null listener the
     * names are plain text.
     */
    public static CharSequence getByAuthorsLinked(Context context, Credit[] authors,
                                                  ResourceUriOnClickListener listener) {
        // Integer.MAX_VALUE lifts the cap, so every credit is listed and " et al." is never
        // appended.
        return byAuthorsSpanned(authors, listener, Integer.MAX_VALUE, false);
    }

    /**
     * "by A, B et al.": at most maxAuthors names, each followed by its role in parentheses when it
     * has one, in bold and without links.
     */
    public static CharSequence getByAuthorsWithRolesEtAlNoLinkStyled(Context context, Credit[] authors,
                                                                     ResourceUriOnClickListener listener,
                                                                     int maxAuthors) {
        return byAuthorsSpanned(authors, null, maxAuthors, true);
    }

    /** The title in bold, then "by A, B" on the next line. */
    public static CharSequence getTitleAuthorsStyled(LString title, List<LString> authors) {
        SpannableStringBuilder text = new SpannableStringBuilder(display(title));
        // The bold span is set before the authors line is appended, and an exclusive span does not
        // grow over appended text, so only the title is bold.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String byAuthors = joinNames(authors);
        if (!byAuthors.isEmpty()) {
            text.append('\n').append(BY).append(byAuthors);
        }
        return text;
    }

    private static CharSequence byAuthorsSpanned(Credit[] authors, final ResourceUriOnClickListener listener,
                                                 int maxAuthors, boolean withRolesStyled) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (authors == null || authors.length == 0) {
            return text;
        }
        text.append(BY);
        // At least one name is always shown, even for a maxAuthors of zero or below. Five credits
        // with maxAuthors 2 give shown = 2 and "by A, B et al."; maxAuthors 0 gives "by A et al.".
        int shown = Math.min(authors.length, Math.max(1, maxAuthors));
        for (int i = 0; i < shown; i++) {
            final Credit credit = authors[i];
            if (i > 0) {
                text.append(SEPARATOR);
            }
            int start = text.length();
            text.append(display(credit.getName()));
            // Styled mode takes precedence: because the link branch is an else, a bolded credit
            // never gets a click span.
            if (withRolesStyled) {
                String role = credit.getRole();
                if (role != null && !role.isEmpty()) {
                    text.append(" (").append(role).append(')');
                }
                // The bold span runs from the start of the name to the end of the role, so a
                // credit with role "Editor" is bold across "Name (Editor)", parentheses included.
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (listener != null && credit.getURI() != null) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onResourceUriClicked(Uri.parse(credit.getURI()));
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // " et al." is added only when the cap actually dropped credits.
        if (shown < authors.length) {
            text.append(ET_AL);
        }
        return text;
    }

    /**
     * A null array yields an empty list, which joinNames turns into "".
     */
    private static List<LString> namesOfAuthors(Author[] authors) {
        List<LString> names = new ArrayList<>();
        if (authors != null) {
            for (Author author : Arrays.asList(authors)) {
                names.add(author.getName());
            }
        }
        return names;
    }

    private static String joinNames(List<LString> names) {
        StringBuilder joined = new StringBuilder();
        if (names != null) {
            for (LString name : names) {
                String text = display(name);
                // Empty names are skipped before the separator check, so ["A", null, "B"] joins to
                // "A, B" rather than "A, , B".
                if (text.isEmpty()) continue;
                if (joined.length() > 0) joined.append(SEPARATOR);
                joined.append(text);
            }
        }
        return joined.toString();
    }

    private static String display(LString text) {
        // A null LString and one whose display is null both map to "", which the callers treat as
        // an absent name.
        return text == null || text.getDisplay() == null ? "" : text.getDisplay();
    }
}
