/*
 * Fills the three view fields of a friend-list row holder with the views found by id in the row,
 * and sets them back to null on unbind. The constructor must run before the fields are used, and
 * unbind works only once per binding.
 */
package com.selvivo.kindle.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public class SelectFacebookFriendsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectFacebookFriendsAdapter.ItemViewHolder target;

  @UiThread
  public SelectFacebookFriendsAdapter$ItemViewHolder_ViewBinding(SelectFacebookFriendsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up when the row is built.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_thumb, "field 'profilePic'", CircularProfileProgressView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.checkBoxSendRequest = Utils.findRequiredViewAsType(source, R.id.checkbox_send_request, "field 'checkBoxSendRequest'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFacebookFriendsAdapter.ItemViewHolder target = this.target;
    // A second unbind call ends here, because the target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.profileName = null;
    target.checkBoxSendRequest = null;
  }
}
