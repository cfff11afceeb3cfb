/*
 * Binds a LinearLayout holding one message TextView and exposes the root both through getRoot()
 * and as container.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  private SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    // With a single lookup no label is needed: the id is checked directly and its resource name
    // goes into the NullPointerException.
    int messageTextId = 2131427987;
    TextView messageText = ViewBindings.findChildViewById(rootView, messageTextId);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(messageTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same cast root is passed twice, so container and the private root are one object.
    return new SimpleTextBinding(container, container, messageText);
  }
}
