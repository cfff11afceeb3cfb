/*
 * Connects a WriteReviewFragment's views to its fields and forwards review-text edits to the
 * fragment's afterTextChanged. The constructor keeps the review text box and its TextWatcher in
 * this binding, because unbind() has to remove that exact watcher instance. unbind() nulls the six
 * fragment fields, detaches the watcher, and throws if it is called a second time.
 */
package com.selvivo.kindle.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookCardView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public class WriteReviewFragment_ViewBinding implements Unbinder {
  private WriteReviewFragment target;

  /**
   * The text box and watcher are retained so unbind() can remove this exact watcher instance.
   */
  private View reviewTextBoxView;

  private TextWatcher reviewTextWatcher;

  @UiThread
  public WriteReviewFragment_ViewBinding(final WriteReviewFragment target, View source) {
    this.target = target;

    View view;
    target.bookCard = Utils.findRequiredViewAsType(source, R.id.book_card_view, "field 'bookCard'", BookCardView.class);
    view = Utils.findRequiredView(source, R.id.review_text_box, "field 'reviewTextBox' and method 'afterTextChanged'");
    // The same view is looked up once and cast to EditText for the field; the watcher is attached
    // to it through the raw view below.
    target.reviewTextBox = Utils.castView(view, R.id.review_text_box, "field 'reviewTextBox'", EditText.class);
    reviewTextBoxView = view;
    // Only afterTextChanged reaches the fragment; the other two callbacks are left empty.
    reviewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(reviewTextWatcher);
    target.spoilerCheckbox = Utils.findRequiredViewAsType(source, R.id.review_spoiler_checkbox, "field 'spoilerCheckbox'", CheckBox.class);
    target.wtrAndRatingWidget = Utils.findRequiredViewAsType(source, R.id.read_status_wrapper, "field 'wtrAndRatingWidget'", WtrAndRatingWidget.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cm_toolbar, "field 'toolbar'", Toolbar.class);
    target.validationError = Utils.findRequiredViewAsType(source, R.id.review_validation_error_text, "field 'validationError'", TextView.class);
    target.validationWarning = Utils.findRequiredViewAsType(source, R.id.review_validation_warning_text, "field 'validationWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCard = null;
    target.reviewTextBox = null;
    target.spoilerCheckbox = null;
    target.wtrAndRatingWidget = null;
    target.toolbar = null;
    target.validationError = null;
    target.validationWarning = null;

    ((TextView) reviewTextBoxView).removeTextChangedListener(reviewTextWatcher);
    // Both references are dropped only after the watcher was removed above; after that, typing no
    // longer reaches the cleared fragment.
    reviewTextWatcher = null;
    reviewTextBoxView = null;
  }
}
