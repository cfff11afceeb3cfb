/*
 * Holds typed references to the views of the book_list_entrypoint_section layout: a section title,
 * a RecyclerView of lists, a see-all button, a border, a bottom divider and a ConstraintLayout
 * container. The inflate overloads inflate the layout and pass the root to bind, and bind can also
 * wrap a root inflated elsewhere. bind checks six children in field order and throws a
 * NullPointerException naming the first one it cannot find. The section LinearLayout is exposed
 * both through getRoot and as bookListsByBookSection.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BookListEntrypointSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookListEntrypointSectionRecyclerview;

  @NonNull
  public final ConstraintLayout bookListsByBookLayout;

  @NonNull
  public final LinearLayout bookListsByBookSection;

  @NonNull
  public final TextView bookListsByBookTitle;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id; bottomDivider works
   * the same way.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button seeAllLists;

  private BookListEntrypointSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookListEntrypointSectionRecyclerview,
      @NonNull ConstraintLayout bookListsByBookLayout,
      @NonNull LinearLayout bookListsByBookSection, @NonNull TextView bookListsByBookTitle,
      @NonNull View border, @NonNull View bottomDivider, @NonNull Button seeAllLists) {
    this.rootView = rootView;
    this.bookListEntrypointSectionRecyclerview = bookListEntrypointSectionRecyclerview;
    this.bookListsByBookLayout = bookListsByBookLayout;
    this.bookListsByBookSection = bookListsByBookSection;
    this.bookListsByBookTitle = bookListsByBookTitle;
    this.border = border;
    this.bottomDivider = bottomDivider;
    this.seeAllLists = seeAllLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListEntrypointSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListEntrypointSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout params. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.book_list_entrypoint_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListEntrypointSectionBinding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    // Any break leaves this block with id set to the last lookup attempted, which is the missing
    // one.
    missingId: {
      id = R.id.book_list_entrypoint_section_recyclerview;
      RecyclerView bookListEntrypointSectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookListEntrypointSectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.book_lists_by_book_layout;
      ConstraintLayout bookListsByBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookListsByBookLayout == null) {
        break missingId;
      }

      // bookListsByBookSection is the root itself, taken by a cast between two lookups. It does
      // not change id, so a missing title is still reported under its own id.
      LinearLayout bookListsByBookSection = (LinearLayout) rootView;

      id = R.id.book_lists_by_book_title;
      TextView bookListsByBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookListsByBookTitle == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.see_all_lists;
      Button seeAllLists = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLists == null) {
        break missingId;
      }

      // The root cast is unchecked, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new BookListEntrypointSectionBinding((LinearLayout) rootView,
          bookListEntrypointSectionRecyclerview, bookListsByBookLayout, bookListsByBookSection,
          bookListsByBookTitle, border, bottomDivider, seeAllLists);
    }
    // For example, if every child but see_all_lists is present, id is R.id.see_all_lists and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
