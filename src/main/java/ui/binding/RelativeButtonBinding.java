/*
 * Wraps an inflated RelativeLayout whose one required child is a Button under the
 * relative_action_button ID; bind returns the binding when the button is found and otherwise
 * throws NullPointerException naming that ID.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class RelativeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  private RelativeButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relative_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast happens only after the button is found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new RelativeButtonBinding((RelativeLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
