/*
 * Gives typed access to the views of one answer row without repeated findViewById calls. Both
 * inflate overloads build the row from the list_item_answer layout and pass its root to bind. bind
 * looks up fourteen child views by id in a fixed order and stops at the first one that is absent.
 * A successful bind yields a holder whose final public fields reference those children and whose
 * getRoot returns the LinearLayout root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.AnswerFooterWidget;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;

public final class ListItemAnswerBinding implements ViewBinding {
  /**
   * Row root, kept private and exposed only through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout answer;

  @NonNull
  public final ImageSupportingTextView answerBody;

  @NonNull
  public final TextView answerCreatedTime;

  @NonNull
  public final RelativeLayout answerFooter;

  @NonNull
  public final LinearLayout answerReadMoreBlock;

  @NonNull
  public final TextView answerReadMoreLink;

  @NonNull
  public final AnswerFooterWidget answerSocialFooter;

  @NonNull
  public final TextView answerSpoilerLink;

  @NonNull
  public final RelativeLayout answerSpoilerStub;

  @NonNull
  public final TextView answerSpoilerText;

  @NonNull
  public final LinearLayout answerTextAndSpoilerStub;

  @NonNull
  public final CircularProfileProgressView answererImage;

  @NonNull
  public final TextView answererName;

  @NonNull
  public final View staticDivider;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ListItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout answer,
      @NonNull ImageSupportingTextView answerBody, @NonNull TextView answerCreatedTime,
      @NonNull RelativeLayout answerFooter, @NonNull LinearLayout answerReadMoreBlock,
      @NonNull TextView answerReadMoreLink, @NonNull AnswerFooterWidget answerSocialFooter,
      @NonNull TextView answerSpoilerLink, @NonNull RelativeLayout answerSpoilerStub,
      @NonNull TextView answerSpoilerText, @NonNull LinearLayout answerTextAndSpoilerStub,
      @NonNull CircularProfileProgressView answererImage, @NonNull TextView answererName,
      @NonNull View staticDivider) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerBody = answerBody;
    this.answerCreatedTime = answerCreatedTime;
    this.answerFooter = answerFooter;
    this.answerReadMoreBlock = answerReadMoreBlock;
    this.answerReadMoreLink = answerReadMoreLink;
    this.answerSocialFooter = answerSocialFooter;
    this.answerSpoilerLink = answerSpoilerLink;
    this.answerSpoilerStub = answerSpoilerStub;
    this.answerSpoilerText = answerSpoilerText;
    this.answerTextAndSpoilerStub = answerTextAndSpoilerStub;
    this.answererImage = answererImage;
    this.answererName = answererName;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the XML root's layout params are not resolved against any parent, and the
   * row is left detached.
   */
  @NonNull
  public static ListItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root's layout_ attributes produce params suited to
   * that parent type, then binds the result.
   */
  @NonNull
  public static ListItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below keeps the return value the inflated
    // root itself. Inflating with attach set to true would return the parent instead, which bind
    // could not cast.
    View root = inflater.inflate(R.layout.list_item_answer, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the fourteen ids, including one inflated elsewhere, but
   * rootView itself must be a LinearLayout.
   */
  @NonNull
  public static ListItemAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so after a break the code below the block knows which
    // view was not found. For example, if answer_spoiler_link is absent, id still holds
    // R.id.answer_spoiler_link and the checks after it never run.
    missingId: {
      id = R.id.answer;
      RelativeLayout answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_body;
      ImageSupportingTextView answerBody = rootView.findViewById(id);
      if (answerBody == null) {
        break missingId;
      }

      id = R.id.answer_created_time;
      TextView answerCreatedTime = rootView.findViewById(id);
      if (answerCreatedTime == null) {
        break missingId;
      }

      id = R.id.answer_footer;
      RelativeLayout answerFooter = rootView.findViewById(id);
      if (answerFooter == null) {
        break missingId;
      }

      id = R.id.answer_read_more_block;
      LinearLayout answerReadMoreBlock = rootView.findViewById(id);
      if (answerReadMoreBlock == null) {
        break missingId;
      }

      id = R.id.answer_read_more_link;
      TextView answerReadMoreLink = rootView.findViewById(id);
      if (answerReadMoreLink == null) {
        break missingId;
      }

      id = R.id.answer_social_footer;
      AnswerFooterWidget answerSocialFooter = rootView.findViewById(id);
      if (answerSocialFooter == null) {
        break missingId;
      }

      id = R.id.answer_spoiler_link;
      TextView answerSpoilerLink = rootView.findViewById(id);
      if (answerSpoilerLink == null) {
        break missingId;
      }

      id = R.id.answer_spoiler_stub;
      RelativeLayout answerSpoilerStub = rootView.findViewById(id);
      if (answerSpoilerStub == null) {
        break missingId;
      }

      id = R.id.answer_spoiler_text;
      TextView answerSpoilerText = rootView.findViewById(id);
      if (answerSpoilerText == null) {
        break missingId;
      }

      id = R.id.answer_text_and_spoiler_stub;
      LinearLayout answerTextAndSpoilerStub = rootView.findViewById(id);
      if (answerTextAndSpoilerStub == null) {
        break missingId;
      }

      id = R.id.answerer_image;
      CircularProfileProgressView answererImage = rootView.findViewById(id);
      if (answererImage == null) {
        break missingId;
      }

      id = R.id.answerer_name;
      TextView answererName = rootView.findViewById(id);
      if (answererName == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = rootView.findViewById(id);
      if (staticDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the supplied root is not a LinearLayout.
      return new ListItemAnswerBinding((LinearLayout) rootView, answer, answerBody, answerCreatedTime,
          answerFooter, answerReadMoreBlock, answerReadMoreLink, answerSocialFooter, answerSpoilerLink,
          answerSpoilerStub, answerSpoilerText, answerTextAndSpoilerStub, answererImage, answererName,
          staticDivider);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time rather than later, when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
