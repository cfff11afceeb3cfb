/*
 * Binds the folder_list_item layout, a LinearLayout root with four required children, to final
 * fields. The two inflate paths feed bind. bind either returns an instance with every field set or
 * throws an exception naming the first child id it failed to find.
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

public final class FolderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View dotSeparator;

  @NonNull
  public final TextView numComments;

  @NonNull
  public final TextView numTopics;

  @NonNull
  public final TextView topicFolderName;

  private FolderListItemBinding(@NonNull LinearLayout rootView, @NonNull View dotSeparator,
      @NonNull TextView numComments, @NonNull TextView numTopics,
      @NonNull TextView topicFolderName) {
    this.rootView = rootView;
    this.dotSeparator = dotSeparator;
    this.numComments = numComments;
    this.numTopics = numTopics;
    this.topicFolderName = topicFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, which suits callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent contributes only layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.folder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order the fields are declared. The first null breaks out with id
    // still set to that view's resource, so later ids are never searched.
    missingId: {
      id = R.id.dot_separator;
      View dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.num_comments;
      TextView numComments = ViewBindings.findChildViewById(rootView, id);
      if (numComments == null) {
        break missingId;
      }

      id = R.id.num_topics;
      TextView numTopics = ViewBindings.findChildViewById(rootView, id);
      if (numTopics == null) {
        break missingId;
      }

      id = R.id.topic_folder_name;
      TextView topicFolderName = ViewBindings.findChildViewById(rootView, id);
      if (topicFolderName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a LinearLayout.
      return new FolderListItemBinding((LinearLayout) rootView, dotSeparator, numComments,
          numTopics, topicFolderName);
    }
    // Turns the integer id into its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
