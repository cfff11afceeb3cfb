/*
 * Holds typed references to the views of the reading activity section, inflated from
 * R.layout.reading_activity_section. That section has a header, an empty placeholder and five
 * rows, each made of a ConstraintLayout with an icon and a label; the year-in-books row also has a
 * book count and a Guideline. inflate builds the view tree and hands its root to bind. bind looks
 * up all twenty children, stopping at the first one missing, and either returns an immutable
 * holder or throws a NullPointerException naming that id. Adding a view to the section means
 * adding a field, a constructor parameter and a lookup in bind, all three in matching order.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingActivitySectionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first row's container, its icon and its label are three separate references, each found by
   * its own id rather than reached through the container.
   */
  @NonNull
  public final ConstraintLayout addAmazonBooks;

  @NonNull
  public final ImageView addAmazonBooksIcon;

  @NonNull
  public final TextView addAmazonBooksLabel;

  /**
   * The genres row follows the same container, icon and label pattern as the other rows.
   */
  @NonNull
  public final ConstraintLayout editGenres;

  @NonNull
  public final ImageView editGenresIcon;

  @NonNull
  public final TextView editGenresLabel;

  /**
   * Found by id like any other child, so it must exist in the layout even though nothing else here
   * uses it.
   */
  @NonNull
  public final LinearLayout emptyViewNoHeight;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout notesAndHighlights;

  @NonNull
  public final ImageView notesAndHighlightsIcon;

  @NonNull
  public final TextView notesAndHighlightsLabel;

  /**
   * The section header container and headerText are looked up separately, so the text can be
   * changed without walking the header's children.
   */
  @NonNull
  public final LinearLayout readingActivitySectionHeader;

  @NonNull
  public final ConstraintLayout readingChallenge;

  @NonNull
  public final ImageView readingChallengeIcon;

  @NonNull
  public final TextView readingChallengeLabel;

  /**
   * The year-in-books row is the only one with more than an icon and a label: it also holds a
   * book-count TextView and a Guideline.
   */
  @NonNull
  public final ConstraintLayout yearInBooks;

  @NonNull
  public final TextView yearInBooksBookCount;

  /**
   * Guideline is a ConstraintLayout helper view; it is still a required lookup, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline yearInBooksGuideline;

  @NonNull
  public final ImageView yearInBooksIcon;

  @NonNull
  public final TextView yearInBooksLabel;

  /**
   * Private, so every instance is built by bind after all twenty views are found; the parameters
   * follow the same order as the lookups in bind.
   */
  private ReadingActivitySectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addAmazonBooks, @NonNull ImageView addAmazonBooksIcon,
      @NonNull TextView addAmazonBooksLabel, @NonNull ConstraintLayout editGenres,
      @NonNull ImageView editGenresIcon, @NonNull TextView editGenresLabel,
      @NonNull LinearLayout emptyViewNoHeight, @NonNull TextView headerText,
      @NonNull ConstraintLayout notesAndHighlights, @NonNull ImageView notesAndHighlightsIcon,
      @NonNull TextView notesAndHighlightsLabel,
      @NonNull LinearLayout readingActivitySectionHeader, @NonNull ConstraintLayout readingChallenge,
      @NonNull ImageView readingChallengeIcon, @NonNull TextView readingChallengeLabel,
      @NonNull ConstraintLayout yearInBooks, @NonNull TextView yearInBooksBookCount,
      @NonNull Guideline yearInBooksGuideline, @NonNull ImageView yearInBooksIcon,
      @NonNull TextView yearInBooksLabel) {
    // Plain field assignments with no checks, because bind passes only non-null views.
    this.rootView = rootView;
    this.addAmazonBooks = addAmazonBooks;
    this.addAmazonBooksIcon = addAmazonBooksIcon;
    this.addAmazonBooksLabel = addAmazonBooksLabel;
    this.editGenres = editGenres;
    this.editGenresIcon = editGenresIcon;
    this.editGenresLabel = editGenresLabel;
    this.emptyViewNoHeight = emptyViewNoHeight;
    this.headerText = headerText;
    this.notesAndHighlights = notesAndHighlights;
    this.notesAndHighlightsIcon = notesAndHighlightsIcon;
    this.notesAndHighlightsLabel = notesAndHighlightsLabel;
    this.readingActivitySectionHeader = readingActivitySectionHeader;
    this.readingChallenge = readingChallenge;
    this.readingChallengeIcon = readingChallengeIcon;
    this.readingChallengeLabel = readingChallengeLabel;
    this.yearInBooks = yearInBooks;
    this.yearInBooksBookCount = yearInBooksBookCount;
    this.yearInBooksGuideline = yearInBooksGuideline;
    this.yearInBooksIcon = yearInBooksIcon;
    this.yearInBooksLabel = yearInBooksLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingActivitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the section is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingActivitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the section root rather than the parent,
    // which bind must receive to search the section's children.
    View root = inflater.inflate(R.layout.reading_activity_section, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when attachToParent is true, otherwise this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingActivitySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the alphabetical order of their id names, and id is set before each one, so
    // when several views are absent the exception names the one that sorts first.
    missingId: {
      id = R.id.add_amazon_books;
      ConstraintLayout addAmazonBooks = ViewBindings.findChildViewById(rootView, id);
      if (addAmazonBooks == null) {
        break missingId;
      }

      id = R.id.add_amazon_books_icon;
      ImageView addAmazonBooksIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAmazonBooksIcon == null) {
        break missingId;
      }

      id = R.id.add_amazon_books_label;
      TextView addAmazonBooksLabel = ViewBindings.findChildViewById(rootView, id);
      if (addAmazonBooksLabel == null) {
        break missingId;
      }

      id = R.id.edit_genres;
      ConstraintLayout editGenres = ViewBindings.findChildViewById(rootView, id);
      if (editGenres == null) {
        break missingId;
      }

      id = R.id.edit_genres_icon;
      ImageView editGenresIcon = ViewBindings.findChildViewById(rootView, id);
      if (editGenresIcon == null) {
        break missingId;
      }

      id = R.id.edit_genres_label;
      TextView editGenresLabel = ViewBindings.findChildViewById(rootView, id);
      if (editGenresLabel == null) {
        break missingId;
      }

      // A required lookup like the rest: if this placeholder is missing, bind throws before
      // checking header_text and the later ids.
      id = R.id.empty_view_no_height;
      LinearLayout emptyViewNoHeight = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoHeight == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.notes_and_highlights;
      ConstraintLayout notesAndHighlights = ViewBindings.findChildViewById(rootView, id);
      if (notesAndHighlights == null) {
        break missingId;
      }

      id = R.id.notes_and_highlights_icon;
      ImageView notesAndHighlightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesAndHighlightsIcon == null) {
        break missingId;
      }

      id = R.id.notes_and_highlights_label;
      TextView notesAndHighlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesAndHighlightsLabel == null) {
        break missingId;
      }

      // The header container is checked after the notes row, following id order rather than the
      // order the views appear on screen.
      id = R.id.reading_activity_section_header;
      LinearLayout readingActivitySectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (readingActivitySectionHeader == null) {
        break missingId;
      }

      id = R.id.reading_challenge;
      ConstraintLayout readingChallenge = ViewBindings.findChildViewById(rootView, id);
      if (readingChallenge == null) {
        break missingId;
      }

      id = R.id.reading_challenge_icon;
      ImageView readingChallengeIcon = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeIcon == null) {
        break missingId;
      }

      id = R.id.reading_challenge_label;
      TextView readingChallengeLabel = ViewBindings.findChildViewById(rootView, id);
      if (readingChallengeLabel == null) {
        break missingId;
      }

      // The year-in-books row's four views follow in id order; a missing guideline is reported
      // before a missing icon or label.
      id = R.id.year_in_books;
      ConstraintLayout yearInBooks = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooks == null) {
        break missingId;
      }

      id = R.id.year_in_books_book_count;
      TextView yearInBooksBookCount = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksBookCount == null) {
        break missingId;
      }

      id = R.id.year_in_books_guideline;
      Guideline yearInBooksGuideline = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksGuideline == null) {
        break missingId;
      }

      id = R.id.year_in_books_icon;
      ImageView yearInBooksIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksIcon == null) {
        break missingId;
      }

      id = R.id.year_in_books_label;
      TextView yearInBooksLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ReadingActivitySectionBinding((LinearLayout) rootView, addAmazonBooks,
          addAmazonBooksIcon, addAmazonBooksLabel, editGenres, editGenresIcon, editGenresLabel,
          emptyViewNoHeight, headerText, notesAndHighlights, notesAndHighlightsIcon,
          notesAndHighlightsLabel, readingActivitySectionHeader, readingChallenge,
          readingChallengeIcon, readingChallengeLabel, yearInBooks, yearInBooksBookCount,
          yearInBooksGuideline, yearInBooksIcon, yearInBooksLabel);
    }
    // Example: if reading_challenge_icon is absent, id still holds R.id.reading_challenge_icon,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
