/*
 * Binds a CreateTagOrShelfDialogFragment's view fields to views found under a root view and sends
 * their events back to the fragment. The constructor looks up each required view by id and assigns
 * it to the fragment. It also attaches listeners: both radio buttons forward check changes to
 * onRadioButtonCheckChanged, and the save and cancel buttons forward debounced clicks to save and
 * cancel. The views that carry listeners are kept here so unbind can detach them. unbind nulls the
 * fragment's fields and removes every listener, and a second call throws.
 */
package com.selvivo.kindle.ui.shelving;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class CreateTagOrShelfDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CreateTagOrShelfDialogFragment target;

  /**
   * These four views are held only so unbind can clear their listeners.
   */
  private View radioTagView;

  private View radioShelfView;

  private View saveView;

  private View cancelView;

  @UiThread
  public CreateTagOrShelfDialogFragment_ViewBinding(final CreateTagOrShelfDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source lacks the id or the view has another type, so the
    // layout must contain every id used here.
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.tag_or_shelf_name, "field 'input'", EditText.class);
    View view;
    // Needed both as a field and as a listener host, so the view is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.radio_tag, "field 'tag' and method 'onRadioButtonCheckChanged'");
    target.tag = Utils.castView(view, R.id.radio_tag, "field 'tag'", RadioButton.class);
    radioTagView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both radio buttons share this handler, so the fragment tells them apart by the
        // CompoundButton it receives.
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_shelf, "field 'shelf' and method 'onRadioButtonCheckChanged'");
    target.shelf = Utils.castView(view, R.id.radio_shelf, "field 'shelf'", RadioButton.class);
    radioShelfView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    target.nameLengthHint = Utils.findRequiredViewAsType(source, R.id.name_length_hint, "field 'nameLengthHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    // Debounced, so a quick repeat tap is dropped rather than calling save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(Utils.castParam(p0, "doClick", 0, "save", 0, Button.class));
      }
    });
    // Cancel has no field in the fragment, only a click handler, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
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
    CreateTagOrShelfDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the fragment is no longer reachable from this binding.
    this.target = null;

    target.caption = null;
    target.input = null;
    target.tag = null;
    target.shelf = null;
    target.nameLengthHint = null;
    target.error = null;
    target.warningIcon = null;
    // Leaves the fragment with no references to the bound views.
    target.save = null;

    ((CompoundButton) radioTagView).setOnCheckedChangeListener(null);
    radioTagView = null;
    ((CompoundButton) radioShelfView).setOnCheckedChangeListener(null);
    radioShelfView = null;
    // Each anonymous listener holds the fragment, so removing it drops that reference from the
    // view.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
