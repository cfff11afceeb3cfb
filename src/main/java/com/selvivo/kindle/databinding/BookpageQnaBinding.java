/*
 * Binds the questions-and-answers block on a book page: a section header, one question with its
 * asker and profile picture, dividers above and below, and a call-to-action link, all inside a
 * LinearLayout. inflate creates the layout, and bind resolves each child by ID in a fixed order,
 * returning a holder or throwing with the name of the first missing ID. The header is wrapped in
 * its own binding. The root is exposed twice, as the root and as the section field.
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
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class BookpageQnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookpageQna;

  @NonNull
  public final BookpageSectionHeaderBinding bookpageQnaHeader;

  @NonNull
  public final TextView callToActionLink;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final CircularProfileProgressView profilePic;

  @NonNull
  public final TextView questionAsker;

  @NonNull
  public final TextView questionText;

  private BookpageQnaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookpageQna,
      @NonNull BookpageSectionHeaderBinding bookpageQnaHeader, @NonNull TextView callToActionLink,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull CircularProfileProgressView profilePic, @NonNull TextView questionAsker,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.bookpageQna = bookpageQna;
    this.bookpageQnaHeader = bookpageQnaHeader;
    this.callToActionLink = callToActionLink;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.profilePic = profilePic;
    this.questionAsker = questionAsker;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns the layout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.bookpage_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageQnaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any lookup, because this field is the root itself and the
      // child search does not examine the root. A root that is not a LinearLayout fails here
      // before any ID is checked.
      LinearLayout bookpageQna = (LinearLayout) rootView;

      id = R.id.bookpage_qna_header;
      View bookpageQnaHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookpageQnaHeader == null) {
        break missingId;
      }
      BookpageSectionHeaderBinding bookpageQnaHeaderBinding = BookpageSectionHeaderBinding.bind(bookpageQnaHeader);

      id = R.id.call_to_action_link;
      TextView callToActionLink = ViewBindings.findChildViewById(rootView, id);
      if (callToActionLink == null) {
        break missingId;
      }

      // Both dividers are required even though they are held as plain View, so a layout without
      // either one throws rather than binding.
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircularProfileProgressView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.question_asker;
      TextView questionAsker = ViewBindings.findChildViewById(rootView, id);
      if (questionAsker == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new BookpageQnaBinding((LinearLayout) rootView, bookpageQna,
          bookpageQnaHeaderBinding, callToActionLink, dividerBottom, dividerTop, profilePic,
          questionAsker, questionText);
    }
    // Only reached through a break, with id still holding the failed lookup. For example, if a
    // layout has both dividers but no profile_pic, the message names profile_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
