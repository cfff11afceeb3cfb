/*
 * Binds the quality_meter layout: a LinearLayout root with five step images and a rated-books text
 * view. Callers obtain the holder through inflate, which always ends in bind, or call bind on an
 * inflated view. bind looks up all six children by id and builds the holder only when none is
 * missing; otherwise it throws with the first missing id's resource name. Because the fields are
 * public and final, callers update the step images and text through these references.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class QualityMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five step fields are separate references, not an array, so code that walks the steps must
   * name each field.
   */
  @NonNull
  public final ImageView meterStepFive;

  @NonNull
  public final ImageView meterStepFour;

  @NonNull
  public final ImageView meterStepOne;

  @NonNull
  public final ImageView meterStepThree;

  @NonNull
  public final ImageView meterStepTwo;

  @NonNull
  public final TextView ratedBooksTextView;

  private QualityMeterBinding(@NonNull LinearLayout rootView, @NonNull ImageView meterStepFive,
      @NonNull ImageView meterStepFour, @NonNull ImageView meterStepOne,
      @NonNull ImageView meterStepThree, @NonNull ImageView meterStepTwo,
      @NonNull TextView ratedBooksTextView) {
    this.rootView = rootView;
    this.meterStepFive = meterStepFive;
    this.meterStepFour = meterStepFour;
    this.meterStepOne = meterStepOne;
    this.meterStepThree = meterStepThree;
    this.meterStepTwo = meterStepTwo;
    this.ratedBooksTextView = ratedBooksTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the quality_meter LinearLayout; attaching is left to the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.quality_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityMeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical field order (five, four, one, three, two, then the text view),
    // not in numeric step order. If meter_step_four and meter_step_two are both missing, the error
    // names meter_step_four.
    missingId: {
      id = R.id.meter_step_five;
      ImageView meterStepFive = ViewBindings.findChildViewById(rootView, id);
      if (meterStepFive == null) {
        break missingId;
      }

      id = R.id.meter_step_four;
      ImageView meterStepFour = ViewBindings.findChildViewById(rootView, id);
      if (meterStepFour == null) {
        break missingId;
      }

      id = R.id.meter_step_one;
      ImageView meterStepOne = ViewBindings.findChildViewById(rootView, id);
      if (meterStepOne == null) {
        break missingId;
      }

      id = R.id.meter_step_three;
      ImageView meterStepThree = ViewBindings.findChildViewById(rootView, id);
      if (meterStepThree == null) {
        break missingId;
      }

      id = R.id.meter_step_two;
      ImageView meterStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (meterStepTwo == null) {
        break missingId;
      }

      id = R.id.rated_books_text_view;
      TextView ratedBooksTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratedBooksTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed, so a wrong root type
      // with missing children reports the missing id first.
      return new QualityMeterBinding((LinearLayout) rootView, meterStepFive, meterStepFour,
          meterStepOne, meterStepThree, meterStepTwo, ratedBooksTextView);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
