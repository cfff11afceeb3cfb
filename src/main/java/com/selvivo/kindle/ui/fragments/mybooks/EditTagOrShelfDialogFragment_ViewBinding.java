/*
 * Binds a dialog fragment's layout to its fields and click handlers. The constructor looks up each
 * required view in the given root, assigns it to the target, and installs debounced listeners that
 * forward save and cancel clicks as Buttons. unbind reverses this once, clearing the fields and
 * listeners; a second call throws.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class EditTagOrShelfDialogFragment_ViewBinding implements Unbinder {
  private EditTagOrShelfDialogFragment target;

  /**
   * Keeps the save view so unbind can detach its listener.
   */
  private View view7f0b04a3;

  /**
   * Keeps the cancel view; the target has no field for it, only a click method.
   */
  private View view7f0b012b;

  @UiThread
  public EditTagOrShelfDialogFragment_ViewBinding(EditTagOrShelfDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.input = Utils.findRequiredViewAsType(source, R.id.tag_or_shelf_name, "field 'input'", EditText.class);
    target.nameLengthHint = Utils.findRequiredViewAsType(source, R.id.name_length_hint, "field 'nameLengthHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIcon'", ImageView.class);
    // One lookup serves both the save field and its click listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    view7f0b04a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam fails if the clicked view is not a Button.
        target.save(Utils.castParam(p0, "doClick", 0, "save", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f0b012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(Utils.castParam(p0, "doClick", 0, "cancel", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTagOrShelfDialogFragment target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.nameLengthHint = null;
    target.error = null;
    target.warningIcon = null;
    target.save = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbind.
    view7f0b04a3.setOnClickListener(null);
    view7f0b04a3 = null;
    view7f0b012b.setOnClickListener(null);
    view7f0b012b = null;
  }
}
