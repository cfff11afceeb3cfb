/*
 * Binds the book_progress_fragment layout, a LinearLayout holding eight required children: a
 * toolbar, a book card preview, a message EditText with a character countdown TextView, a radio
 * group with page and percent buttons, and a divider. bind confirms each of the eight by id before
 * building the object, so every field is non-null afterwards. The root itself also serves as the
 * bookProgressFragment field. Both inflate overloads end in bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookCardView;

public final class BookProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout bookProgressFragment;

  /**
   * The binding does not connect this view to progressMessage; any countdown update has to be
   * wired by the caller.
   */
  @NonNull
  public final TextView messageCharCountdown;

  @NonNull
  public final BookCardView previewBookCard;

  @NonNull
  public final EditText progressMessage;

  @NonNull
  public final Toolbar progressToolbar;

  /**
   * rbPages and rbPercent are looked up on their own, separately from rgProgressType. bind does
   * not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbPages;

  @NonNull
  public final RadioButton rbPercent;

  @NonNull
  public final RadioGroup rgProgressType;

  @NonNull
  public final View staticDivider;

  private BookProgressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookProgressFragment, @NonNull TextView messageCharCountdown,
      @NonNull BookCardView previewBookCard, @NonNull EditText progressMessage,
      @NonNull Toolbar progressToolbar, @NonNull RadioButton rbPages,
      @NonNull RadioButton rbPercent, @NonNull RadioGroup rgProgressType,
      @NonNull View staticDivider) {
    this.rootView = rootView;
    this.bookProgressFragment = bookProgressFragment;
    this.messageCharCountdown = messageCharCountdown;
    this.previewBookCard = previewBookCard;
    this.progressMessage = progressMessage;
    this.progressToolbar = progressToolbar;
    this.rbPages = rbPages;
    this.rbPercent = rbPercent;
    this.rgProgressType = rgProgressType;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. addView does the attaching,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookProgressFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout bookProgressFragment = (LinearLayout) rootView;

    int id;
    // Order is message_char_countdown, preview_book_card, progress_message, progress_toolbar,
    // rb_pages, rb_percent, rg_progress_type, static_divider. For example, if both radio buttons
    // are missing, only rb_pages is reported, since the first failure breaks out with id still
    // set.
    missingId: {
      id = R.id.message_char_countdown;
      TextView messageCharCountdown = ViewBindings.findChildViewById(rootView, id);
      if (messageCharCountdown == null) {
        break missingId;
      }

      id = R.id.preview_book_card;
      BookCardView previewBookCard = ViewBindings.findChildViewById(rootView, id);
      if (previewBookCard == null) {
        break missingId;
      }

      id = R.id.progress_message;
      EditText progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.progress_toolbar;
      Toolbar progressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressToolbar == null) {
        break missingId;
      }

      id = R.id.rb_pages;
      RadioButton rbPages = ViewBindings.findChildViewById(rootView, id);
      if (rbPages == null) {
        break missingId;
      }

      id = R.id.rb_percent;
      RadioButton rbPercent = ViewBindings.findChildViewById(rootView, id);
      if (rbPercent == null) {
        break missingId;
      }

      id = R.id.rg_progress_type;
      RadioGroup rgProgressType = ViewBindings.findChildViewById(rootView, id);
      if (rgProgressType == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      return new BookProgressFragmentBinding((LinearLayout) rootView, bookProgressFragment,
          messageCharCountdown, previewBookCard, progressMessage, progressToolbar, rbPages,
          rbPercent, rgProgressType, staticDivider);
    }
    // The int id left by the failed step is turned into its package:type/entry name, so the thrown
    // message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
