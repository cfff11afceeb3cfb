/*
 * Binds the questions screen header layout, rooted in a LinearLayout, to fields for the book
 * author, title, book image view, image container and page title text. inflate builds the view
 * tree and, if asked, attaches it to the given parent; bind then looks up the five children by id
 * and either returns a binding holding all of them or throws naming the first absent id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;

/**
 * A view binding for {@link R.layout#questions_fragment_header}.
 */
public final class QuestionsFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bfBookAuthor;

  @NonNull
  public final BookProgressView bfBookImage;

  @NonNull
  public final TextView bfBookTitle;

  @NonNull
  public final LinearLayout bfImageWtrContainer;

  @NonNull
  public final TextView pageTitleText;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private QuestionsFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bfBookAuthor, @NonNull BookProgressView bfBookImage,
      @NonNull TextView bfBookTitle, @NonNull LinearLayout bfImageWtrContainer,
      @NonNull TextView pageTitleText) {
    this.rootView = rootView;
    this.bfBookAuthor = bfBookAuthor;
    this.bfBookImage = bfBookImage;
    this.bfBookTitle = bfBookTitle;
    this.bfImageWtrContainer = bfImageWtrContainer;
    this.pageTitleText = pageTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching, if requested, follows
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.questions_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsFragmentHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bf_book_author;
      TextView bfBookAuthor = rootView.findViewById(id);
      if (bfBookAuthor == null) {
        break missingId;
      }

      id = R.id.bf_book_image;
      // findViewById infers the BookProgressView type from the assignment, so a view with this id
      // of another class fails here with ClassCastException instead of the missing-view error.
      BookProgressView bfBookImage = rootView.findViewById(id);
      if (bfBookImage == null) {
        break missingId;
      }

      id = R.id.bf_book_title;
      TextView bfBookTitle = rootView.findViewById(id);
      if (bfBookTitle == null) {
        break missingId;
      }

      id = R.id.bf_image_wtr_container;
      // The image container is found by id like the other children rather than taken from the
      // root, so it can sit anywhere in the inflated tree.
      LinearLayout bfImageWtrContainer = rootView.findViewById(id);
      if (bfImageWtrContainer == null) {
        break missingId;
      }

      id = R.id.page_title_text;
      TextView pageTitleText = rootView.findViewById(id);
      if (pageTitleText == null) {
        break missingId;
      }

      return new QuestionsFragmentHeaderBinding((LinearLayout) rootView, bfBookAuthor, bfBookImage,
          bfBookTitle, bfImageWtrContainer, pageTitleText);
    }
    // id holds the lookup that failed, since each step sets it before searching and the block is
    // left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
