/*
 * Wraps an inflated ratings layout, which has a FrameLayout root. It holds a nested binding for
 * the included footer and a reference to the quality meter. bind looks the views up in field order
 * and throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.databinding.RnrPageFooterBinding;
import com.selvivo.kindle.ui.widgets.QualityMeter;

/**
 * Binds the ratings layout: the new-user footer (an included rnr_page_footer) and the quality
 * meter. Every field is required.
 */
public final class RatingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RnrPageFooterBinding ftueContainer;

  @NonNull
  public final QualityMeter qualityMeter;

  private RatingsBinding(@NonNull FrameLayout rootView, @NonNull RnrPageFooterBinding ftueContainer,
      @NonNull QualityMeter qualityMeter) {
    this.rootView = rootView;
    this.ftueContainer = ftueContainer;
    this.qualityMeter = qualityMeter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added to the parent only when attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(R.layout.ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsBinding bind(@NonNull View rootView) {
    // The views are looked up in field order; id names the first one that is absent.
    int id;
    missingId: {
      id = R.id.ftue_container;
      // Found as a plain View because the footer is an included layout; its own children are bound
      // by RnrPageFooterBinding.bind below.
      View ftueContainer = ViewBindings.findChildViewById(rootView, id);
      if (ftueContainer == null) {
        break missingId;
      }
      // The footer's views are bound at this point, so ftueContainer is already a complete binding
      // before the quality meter is looked up.
      RnrPageFooterBinding binding_ftueContainer = RnrPageFooterBinding.bind(ftueContainer);

      id = R.id.quality_meter;
      QualityMeter qualityMeter = ViewBindings.findChildViewById(rootView, id);
      if (qualityMeter == null) {
        break missingId;
      }

      // The cast requires the ratings layout's root to be a FrameLayout.
      return new RatingsBinding((FrameLayout) rootView, binding_ftueContainer, qualityMeter);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
