/*
 * Binds the header text and the option list of LanguagePickerDialogFragment to their layout views
 * on construction, and nulls both fields on unbind.
 */
package com.selvivo.kindle.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class LanguagePickerDialogFragment_ViewBinding implements Unbinder {
  private LanguagePickerDialogFragment target;

  @UiThread
  public LanguagePickerDialogFragment_ViewBinding(LanguagePickerDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.picker_header, "field 'headerText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.option_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagePickerDialogFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.mRecyclerView = null;
  }
}
