/*
 * Binds a share-section layout whose root is a LinearLayout holding one required button. inflate
 * builds the view tree and passes its root to bind. bind looks up the button, checks that it
 * exists, and stores it with the root in a holder of final references that callers read through
 * the public fields and getRoot.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ShareBookSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shareBookButton;

  @NonNull
  public final LinearLayout shareBookContainer;

  private ShareBookSectionBinding(@NonNull LinearLayout rootView, @NonNull Button shareBookButton,
      @NonNull LinearLayout shareBookContainer) {
    this.rootView = rootView;
    this.shareBookButton = shareBookButton;
    this.shareBookContainer = shareBookContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here and done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_book_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.share_book_button;
      Button shareBookButton = ViewBindings.findChildViewById(rootView, id);
      if (shareBookButton == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than searched for among the
      // children. A root of any other type throws ClassCastException.
      LinearLayout shareBookContainer = (LinearLayout) rootView;

      return new ShareBookSectionBinding((LinearLayout) rootView, shareBookButton,
          shareBookContainer);
    }
    // id still holds the ID whose lookup failed, so the message names that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
