/*
 * View binding for the Facebook friends fragment layout, whose only required child is an AppCompat
 * Toolbar. bind finds that toolbar by id and pairs it with the LinearLayout root, and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * A view binding for the layout file {@code R.layout.fragment_facebook_friends}.
 */
public final class FragmentFacebookFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar facebookFriendsToolbar;

  private FragmentFacebookFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar facebookFriendsToolbar) {
    this.rootView = rootView;
    this.facebookFriendsToolbar = facebookFriendsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_facebook_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.facebook_friends_toolbar;
      // The view found under this id is cast to the AppCompat Toolbar class, not the platform one.
      Toolbar facebookFriendsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (facebookFriendsToolbar == null) {
        break missingId;
      }

      // Reached only if the toolbar was found. A root that is not a LinearLayout throws on the
      // cast.
      return new FragmentFacebookFriendsBinding((LinearLayout) rootView, facebookFriendsToolbar);
    }
    // id still holds the toolbar's id here, since it is the only lookup, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
