/*
 * Binds the fragment_book_series layout, a LinearLayout holding four required text views, to final
 * fields. The inflate overloads funnel into bind. bind finds each child by id, returns the
 * populated instance, or throws naming the first id it could not locate.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class FragmentBookSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readMoreButton;

  /**
   * Typed as the custom EllipsizingTextView, so its own methods are reachable without a cast. A
   * plain TextView under this id fails in bind.
   */
  @NonNull
  public final EllipsizingTextView seriesDescription;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final TextView worksSubtitle;

  private FragmentBookSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView readMoreButton, @NonNull EllipsizingTextView seriesDescription,
      @NonNull TextView seriesTitle, @NonNull TextView worksSubtitle) {
    this.rootView = rootView;
    this.readMoreButton = readMoreButton;
    this.seriesDescription = seriesDescription;
    this.seriesTitle = seriesTitle;
    this.worksSubtitle = worksSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; attaching is a separate addView call below, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSeriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id first, so when a view is absent the break exits with id naming that view.
    // The lookups after it are skipped.
    missingId: {
      id = R.id.read_more_button;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.series_description;
      EllipsizingTextView seriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (seriesDescription == null) {
        break missingId;
      }

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.works_subtitle;
      TextView worksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (worksSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after every child was found.
      return new FragmentBookSeriesBinding((LinearLayout) rootView, readMoreButton,
          seriesDescription, seriesTitle, worksSubtitle);
    }
    // Converts the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
