/*
 * Connects seven views of an inflated layout to fields of a MessagesFragment, and later clears
 * them. The constructor finds each view by id with Butter Knife's required-view helpers and writes
 * it straight into the fragment. Those helpers throw when the id is absent or, for typed lookups,
 * the view has another class. unbind() nulls the same seven fields and can succeed only once per
 * binding.
 */
package com.selvivo.kindle.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public class MessagesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null afterwards, which is how a repeated unbind() is
   * detected.
   */
  private MessagesFragment target;

  @UiThread
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    // Untyped lookup: no cast is applied, so any view class with this id is accepted.
    target.replyFooter = Utils.findRequiredView(source, R.id.reply_footer, "field 'replyFooter'");
    target.replyField = Utils.findRequiredViewAsType(source, R.id.reply_edit_text, "field 'replyField'", EditText.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.actor_image, "field 'profileImage'", CircularProfileProgressView.class);
    target.blocked = Utils.findRequiredViewAsType(source, R.id.blocked_message, "field 'blocked'", TextView.class);
    target.validationWarning = Utils.findRequiredViewAsType(source, R.id.review_validation_warning_text, "field 'validationWarning'", TextView.class);
    target.validationError = Utils.findRequiredViewAsType(source, R.id.review_validation_error_text, "field 'validationError'", TextView.class);
    target.messageSubjectHeader = Utils.findRequiredViewAsType(source, R.id.message_subject, "field 'messageSubjectHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // A second unbind() lands here and throws, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyFooter = null;
    target.replyField = null;
    target.profileImage = null;
    target.blocked = null;
    target.validationWarning = null;
    target.validationError = null;
    target.messageSubjectHeader = null;
  }
}
