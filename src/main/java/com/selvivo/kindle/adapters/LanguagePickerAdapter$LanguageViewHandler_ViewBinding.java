/*
 * Looks up a language row's three views by id inside the given root view, stores them in the
 * holder's fields, and later nulls those fields again on unbind.
 */
package com.selvivo.kindle.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class LanguagePickerAdapter$LanguageViewHandler_ViewBinding implements Unbinder {
  private LanguagePickerAdapter.LanguageViewHandler target;

  @UiThread
  public LanguagePickerAdapter$LanguageViewHandler_ViewBinding(
      LanguagePickerAdapter.LanguageViewHandler target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source; the quoted field name is used
    // in that error message.
    target.view = Utils.findRequiredView(source, R.id.option_item, "field 'view'");
    target.sortOptionTitle = Utils.findRequiredViewAsType(source, R.id.option, "field 'sortOptionTitle'", TextView.class);
    target.chosenSortingOption = Utils.findRequiredViewAsType(source, R.id.chosen_option, "field 'chosenSortingOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagePickerAdapter.LanguageViewHandler target = this.target;
    // A second unbind call fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the binding no longer keep the holder reachable.
    this.target = null;

    target.view = null;
    target.sortOptionTitle = null;
    target.chosenSortingOption = null;
  }
}
