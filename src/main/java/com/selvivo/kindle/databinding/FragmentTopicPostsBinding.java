/*
 * Binds the eight required child views of the fragment_topic_posts layout to typed fields, with a
 * RelativeLayout as the root. inflate creates the view tree and delegates to bind. bind searches
 * the root for each ID in a fixed order and either returns a fully populated holder or throws an
 * exception on the first absent view. Callers reach the header, sorter, reply field, send button
 * and bars through the public final fields and reach the whole tree through getRoot.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FragmentTopicPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProfileProgressView actorImage;

  @NonNull
  public final TextView postHeader;

  @NonNull
  public final View postHeaderDropShadow;

  @NonNull
  public final ImageButton postSorter;

  @NonNull
  public final EditText replyEditText;

  /**
   * replyFooter and topBar are RelativeLayouts found inside the root. They are distinct from
   * rootView, which is the layout's top element.
   */
  @NonNull
  public final RelativeLayout replyFooter;

  @NonNull
  public final ImageButton sendMessageButton;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Private and fed only by bind, so every field of a returned instance refers to a view that was
   * found, and none of the fields can later be reassigned.
   */
  private FragmentTopicPostsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProfileProgressView actorImage, @NonNull TextView postHeader,
      @NonNull View postHeaderDropShadow, @NonNull ImageButton postSorter,
      @NonNull EditText replyEditText, @NonNull RelativeLayout replyFooter,
      @NonNull ImageButton sendMessageButton, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.actorImage = actorImage;
    this.postHeader = postHeader;
    this.postHeaderDropShadow = postHeaderDropShadow;
    this.postSorter = postSorter;
    this.replyEditText = replyEditText;
    this.replyFooter = replyFooter;
    this.sendMessageButton = sendMessageButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so attaching this root places every bound child on
    // screen with it.
    return rootView;
  }

  @NonNull
  public static FragmentTopicPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params come from no container and the caller
    // must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, which is what
    // bind expects; when attaching is requested, addView is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_topic_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicPostsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break always leaves id naming the
    // lookup that failed. For example, if actor_image, post_header, post_header_drop_shadow and
    // post_sorter are all found but reply_edit_text is not, id equals R.id.reply_edit_text and the
    // later three IDs are never checked.
    missingId: {
      id = R.id.actor_image;
      CircularProfileProgressView actorImage = ViewBindings.findChildViewById(rootView, id);
      if (actorImage == null) {
        break missingId;
      }

      id = R.id.post_header;
      TextView postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }

      id = R.id.post_header_drop_shadow;
      View postHeaderDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderDropShadow == null) {
        break missingId;
      }

      id = R.id.post_sorter;
      ImageButton postSorter = ViewBindings.findChildViewById(rootView, id);
      if (postSorter == null) {
        break missingId;
      }

      id = R.id.reply_edit_text;
      EditText replyEditText = ViewBindings.findChildViewById(rootView, id);
      if (replyEditText == null) {
        break missingId;
      }

      id = R.id.reply_footer;
      RelativeLayout replyFooter = ViewBindings.findChildViewById(rootView, id);
      if (replyFooter == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      ImageButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentTopicPostsBinding((RelativeLayout) rootView, actorImage, postHeader,
          postHeaderDropShadow, postSorter, replyEditText, replyFooter, sendMessageButton, topBar);
    }
    // The String local may share the label's name because labels live in a separate namespace from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
