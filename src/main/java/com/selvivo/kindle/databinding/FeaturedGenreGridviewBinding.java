/*
 * Binds the featured genre grid layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up six genre tiles by ID and wraps them, with
 * the root, in one holder of final fields. The root also serves as featuredGenresContainer, so
 * both fields refer to the same LinearLayout. A missing tile aborts binding with a
 * NullPointerException that names the absent ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FeaturedGenreGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adventure;

  /**
   * Not looked up by ID: bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout featuredGenresContainer;

  @NonNull
  public final RelativeLayout historical;

  @NonNull
  public final RelativeLayout inspirational;

  @NonNull
  public final RelativeLayout literature;

  @NonNull
  public final RelativeLayout reference;

  @NonNull
  public final RelativeLayout shortStories;

  private FeaturedGenreGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adventure, @NonNull LinearLayout featuredGenresContainer,
      @NonNull RelativeLayout historical, @NonNull RelativeLayout inspirational,
      @NonNull RelativeLayout literature, @NonNull RelativeLayout reference,
      @NonNull RelativeLayout shortStories) {
    this.rootView = rootView;
    this.adventure = adventure;
    this.featuredGenresContainer = featuredGenresContainer;
    this.historical = historical;
    this.inspirational = inspirational;
    this.literature = literature;
    this.reference = reference;
    this.shortStories = shortStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedGenreGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedGenreGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout params. The add below runs
    // only on request, which means passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.featured_genre_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedGenreGridviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first ID that was not
    // found. Tiles are checked in field order, and later ones are never searched once one is
    // missing.
    missingId: {
      id = R.id.adventure;
      RelativeLayout adventure = ViewBindings.findChildViewById(rootView, id);
      if (adventure == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a LinearLayout.
      LinearLayout featuredGenresContainer = (LinearLayout) rootView;

      id = R.id.historical;
      RelativeLayout historical = ViewBindings.findChildViewById(rootView, id);
      if (historical == null) {
        break missingId;
      }

      id = R.id.inspirational;
      RelativeLayout inspirational = ViewBindings.findChildViewById(rootView, id);
      if (inspirational == null) {
        break missingId;
      }

      id = R.id.literature;
      RelativeLayout literature = ViewBindings.findChildViewById(rootView, id);
      if (literature == null) {
        break missingId;
      }

      id = R.id.reference;
      RelativeLayout reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.short_stories;
      RelativeLayout shortStories = ViewBindings.findChildViewById(rootView, id);
      if (shortStories == null) {
        break missingId;
      }

      return new FeaturedGenreGridviewBinding((LinearLayout) rootView, adventure,
          featuredGenresContainer, historical, inspirational, literature, reference, shortStories);
    }
    // getResourceName gives the package:type/entry form; for example, a missing short_stories tile
    // yields a message ending in id/short_stories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
