/*
 * Binds the fragment_message_thread layout: a RelativeLayout root with a top bar, a
 * CircularProfileProgressView, two text views, and a reply footer holding an EditText. inflate
 * builds the tree and hands it to bind. bind resolves the six children in declaration order and
 * stops at the first missing one with a NullPointerException that names it. Only a complete set
 * reaches the private constructor, so every public field is non-null once a binding exists.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FragmentMessageThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own CircularProfileProgressView, so the layout's actor_image must be that
   * class, or a subclass of it, for the lookup result to fit.
   */
  @NonNull
  public final CircularProfileProgressView actorImage;

  @NonNull
  public final TextView blockedMessage;

  @NonNull
  public final TextView messageSubject;

  @NonNull
  public final EditText replyEditText;

  @NonNull
  public final RelativeLayout replyFooter;

  @NonNull
  public final RelativeLayout topBar;

  private FragmentMessageThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProfileProgressView actorImage, @NonNull TextView blockedMessage,
      @NonNull TextView messageSubject, @NonNull EditText replyEditText,
      @NonNull RelativeLayout replyFooter, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.actorImage = actorImage;
    this.blockedMessage = blockedMessage;
    this.messageSubject = messageSubject;
    this.replyEditText = replyEditText;
    this.replyFooter = replyFooter;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageThreadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Before each search, id is set to the ID being looked up. A null result breaks out past the
    // return, and the error names that ID. Example: if reply_edit_text is absent, actor_image,
    // blocked_message and message_subject are already found, reply_footer and top_bar are never
    // searched, and the message names reply_edit_text.
    missingId: {
      id = R.id.actor_image;
      // findChildViewById returns the view typed to the variable, so a view of an incompatible
      // class under this ID fails with ClassCastException rather than the missing-view error.
      CircularProfileProgressView actorImage = ViewBindings.findChildViewById(rootView, id);
      if (actorImage == null) {
        break missingId;
      }

      id = R.id.blocked_message;
      TextView blockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (blockedMessage == null) {
        break missingId;
      }

      id = R.id.message_subject;
      TextView messageSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.reply_edit_text;
      EditText replyEditText = ViewBindings.findChildViewById(rootView, id);
      if (replyEditText == null) {
        break missingId;
      }

      id = R.id.reply_footer;
      RelativeLayout replyFooter = ViewBindings.findChildViewById(rootView, id);
      if (replyFooter == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other type throws ClassCastException here.
      return new FragmentMessageThreadBinding((RelativeLayout) rootView, actorImage, blockedMessage,
          messageSubject, replyEditText, replyFooter, topBar);
    }
    // Reached only after a break; converts the numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
