/*
 * Binds a QualityMeter's rated-books TextView and its five meter-step ImageViews, kept as a list,
 * to children found by id in a source view. unbind nulls both fields and may run only once.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class QualityMeter_ViewBinding implements Unbinder {
  private QualityMeter target;

  @UiThread
  public QualityMeter_ViewBinding(QualityMeter target) {
    this(target, target);
  }

  @UiThread
  public QualityMeter_ViewBinding(QualityMeter target, View source) {
    this.target = target;

    target.booksRatedTextView = Utils.findRequiredViewAsType(source, R.id.rated_books_text_view, "field 'booksRatedTextView'", TextView.class);
    // The list follows step order one to five; every lookup is required, so nothing is filtered
    // out and it always holds five views.
    target.meterViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.meter_step_one, "field 'meterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.meter_step_two, "field 'meterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.meter_step_three, "field 'meterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.meter_step_four, "field 'meterViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.meter_step_five, "field 'meterViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityMeter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw here.
    this.target = null;

    target.booksRatedTextView = null;
    target.meterViews = null;
  }
}
