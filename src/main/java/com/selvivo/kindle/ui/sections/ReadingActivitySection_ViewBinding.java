/*
 * Extends the year-in-books binding for the reading activity section. The parent constructor first
 * binds the shared year-in-books views, and then four more views get debounced click listeners
 * that call the section's navigation and add-books methods. Unbind reverses this: it removes its
 * own four listeners, then delegates to the parent, which clears the inherited fields and its own
 * listener.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public final class ReadingActivitySection_ViewBinding extends YearInBooksSection_ViewBinding {
  private ReadingActivitySection target;

  private View notesAndHighlightsView;

  private View readingChallengeView;

  private View editGenresView;

  private View addAmazonBooksView;

  @UiThread
  public ReadingActivitySection_ViewBinding(final ReadingActivitySection target, View source) {
    // Must run first, because the parent sets the year-in-books fields and listener on the same
    // target and keeps its own target reference.
    super(target, source);

    // The parent's target field is private, so this class keeps a separately typed target field of
    // its own.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notes_and_highlights, "method 'goToNotesAndHighlights$GoodreadsOnKindleTablet_androidRelease'");
    notesAndHighlightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNotesAndHighlights$GoodreadsOnKindleTablet_androidRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.reading_challenge, "method 'goToReadingChallenge$GoodreadsOnKindleTablet_androidRelease'");
    readingChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReadingChallenge$GoodreadsOnKindleTablet_androidRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_genres, "method 'goToEditGenres$GoodreadsOnKindleTablet_androidRelease'");
    editGenresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEditGenres$GoodreadsOnKindleTablet_androidRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_amazon_books, "method 'addAmazonBooks$GoodreadsOnKindleTablet_androidRelease'");
    addAmazonBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAmazonBooks$GoodreadsOnKindleTablet_androidRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // Only this class's target is checked here; the parent's own check inside super.unbind guards
    // the inherited bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    notesAndHighlightsView.setOnClickListener(null);
    notesAndHighlightsView = null;
    readingChallengeView.setOnClickListener(null);
    readingChallengeView = null;
    editGenresView.setOnClickListener(null);
    editGenresView = null;
    addAmazonBooksView.setOnClickListener(null);
    addAmazonBooksView = null;

    // Called last to honour the parent's @CallSuper contract, so the inherited fields and the
    // year-in-books listener are also cleared.
    super.unbind();
  }
}
