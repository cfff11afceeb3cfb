/*
 * Gives typed access to the three views of a reporting_reason_item row under its LinearLayout
 * root. inflate builds the row and passes it to bind. bind finds the description, radio button and
 * title by id in that order and throws, naming the first one absent. A caller that puts several
 * rows in a list creates one binding per inflated row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * Binds the reporting_reason_item layout, one reason of the report form: title, description and
 * the radio button that selects it.
 */
public final class ReportingReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reasonDescription;

  @NonNull
  public final RadioButton reasonRadioButton;

  @NonNull
  public final TextView reasonTitle;

  private ReportingReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reasonDescription, @NonNull RadioButton reasonRadioButton,
      @NonNull TextView reasonTitle) {
    this.rootView = rootView;
    this.reasonDescription = reasonDescription;
    this.reasonRadioButton = reasonRadioButton;
    this.reasonTitle = reasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportingReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportingReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the row is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.reporting_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportingReasonItemBinding bind(@NonNull View rootView) {
    // The views are looked up in field order; id names the first one that is absent.
    int id;
    missingId: {
      // The lookup order matches the field order, so a row missing both the description and the
      // title reports reason_description.
      id = R.id.reason_description;
      TextView reasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (reasonDescription == null) {
        break missingId;
      }

      id = R.id.reason_radio_button;
      RadioButton reasonRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioButton == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a LinearLayout.
      return new ReportingReasonItemBinding((LinearLayout) rootView, reasonDescription,
          reasonRadioButton, reasonTitle);
    }
    // Runs only after a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
