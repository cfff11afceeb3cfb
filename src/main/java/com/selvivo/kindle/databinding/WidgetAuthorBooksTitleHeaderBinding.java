/*
 * Binds the widget_author_books_title_header layout, a LinearLayout root with one required header
 * TextView. The inflate overloads inflate the layout, attach it on request and call bind. bind
 * finds the header text or throws a NullPointerException naming its id, and also exposes the root
 * as widgetAuthorBooksTitleHeader.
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

public final class WidgetAuthorBooksTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * The same object as rootView, so changes through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final LinearLayout widgetAuthorBooksTitleHeader;

  private WidgetAuthorBooksTitleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull LinearLayout widgetAuthorBooksTitleHeader) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.widgetAuthorBooksTitleHeader = widgetAuthorBooksTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAuthorBooksTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAuthorBooksTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; adding happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_author_books_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAuthorBooksTitleHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_text;
      // Only descendants of the root are searched; a view with this id that is not a TextView
      // throws ClassCastException here.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Cast after the header is found, so a missing header is reported before a wrong root type.
      LinearLayout widgetAuthorBooksTitleHeader = (LinearLayout) rootView;

      return new WidgetAuthorBooksTitleHeaderBinding((LinearLayout) rootView, headerText,
          widgetAuthorBooksTitleHeader);
    }
    // Produces "Missing required view with ID: <package>:id/header_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
