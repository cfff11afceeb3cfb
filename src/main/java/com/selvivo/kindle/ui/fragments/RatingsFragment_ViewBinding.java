/*
 * Connects the quality meter and the page footer of a RatingsFragment layout to the fragment's
 * fields, and nulls them again in unbind(). A missing id makes construction throw, and unbind()
 * throws if it is called twice.
 */
package com.selvivo.kindle.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.QualityMeter;

public class RatingsFragment_ViewBinding implements Unbinder {
  private RatingsFragment target;

  @UiThread
  public RatingsFragment_ViewBinding(RatingsFragment target, View source) {
    this.target = target;

    target.qualityMeter = Utils.findRequiredViewAsType(source, R.id.rnr_quality_meter, "field 'qualityMeter'", QualityMeter.class);
    // The footer is fetched without a type check, unlike the meter above.
    target.pageFooter = Utils.findRequiredView(source, R.id.rnr_page_footer, "field 'pageFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityMeter = null;
    target.pageFooter = null;
  }
}
