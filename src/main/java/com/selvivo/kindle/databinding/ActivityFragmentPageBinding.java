/*
 * Binds the activity_fragment_page layout to typed fields: a comment entry row (edit field, submit
 * button, its own spinner and a commenter thumbnail), a page-wide loading spinner, a main content
 * container and three ViewStubs for list, empty and error content. Callers either call inflate,
 * which builds the tree and hands its root to bind, or call bind on a tree they already have. bind
 * looks up every view before it builds the object, so an instance either holds all ten views or is
 * never created. The root must be a RelativeLayout, because bind casts it.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ActivityFragmentPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addCommentContainer;

  @NonNull
  public final EditText addCommentEditField;

  @NonNull
  public final ProgressBar addCommentSpinner;

  @NonNull
  public final ImageButton addCommentSubmitButton;

  @NonNull
  public final CircularProfileProgressView commentorThumbnail;

  /**
   * Holds the stub object itself, not the view it later inflates. ViewStub.inflate removes the
   * stub from its parent, so after inflation this field no longer points into the visible tree,
   * and a fresh bind on that tree would fail on this ID.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ViewStub listStub;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewStub pageError;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found.
   */
  private ActivityFragmentPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addCommentContainer, @NonNull EditText addCommentEditField,
      @NonNull ProgressBar addCommentSpinner, @NonNull ImageButton addCommentSubmitButton,
      @NonNull CircularProfileProgressView commentorThumbnail, @NonNull ViewStub emptyStub,
      @NonNull ViewStub listStub, @NonNull ProgressBar loadingSpinner,
      @NonNull LinearLayout mainContent, @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.addCommentContainer = addCommentContainer;
    this.addCommentEditField = addCommentEditField;
    this.addCommentSpinner = addCommentSpinner;
    this.addCommentSubmitButton = addCommentSubmitButton;
    this.commentorThumbnail = commentorThumbnail;
    this.emptyStub = emptyStub;
    this.listStub = listStub;
    this.loadingSpinner = loadingSpinner;
    this.mainContent = mainContent;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to build layout
   * parameters from, and the root stays detached.
   */
  @NonNull
  public static ActivityFragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, so the parent only supplies layout parameters;
   * attaching is then done by hand. If attachToParent is true, parent must be non-null, or addView
   * throws NullPointerException. bind gets the inflated root, not the parent, so the lookups stay
   * inside this layout.
   */
  @NonNull
  public static ActivityFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in a fixed order. Each step stores its ID in id before the lookup, so a break
   * leaves id naming the first missing view. For example, if only list_stub is absent, the message
   * ends with its full resource name in package:id/list_stub form.
   */
  @NonNull
  public static ActivityFragmentPageBinding bind(@NonNull View rootView) {
    int id;
    // The success path ends in a return, so control reaches the code after this labeled block only
    // through a break, that is, after a failed lookup.
    missingId: {
      id = R.id.add_comment_container;
      RelativeLayout addCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCommentContainer == null) {
        break missingId;
      }

      id = R.id.add_comment_edit_field;
      EditText addCommentEditField = ViewBindings.findChildViewById(rootView, id);
      if (addCommentEditField == null) {
        break missingId;
      }

      id = R.id.add_comment_spinner;
      ProgressBar addCommentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addCommentSpinner == null) {
        break missingId;
      }

      id = R.id.add_comment_submit_button;
      ImageButton addCommentSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentSubmitButton == null) {
        break missingId;
      }

      id = R.id.commentor_thumbnail;
      CircularProfileProgressView commentorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (commentorThumbnail == null) {
        break missingId;
      }

      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.list_stub;
      ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
      if (listStub == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.page_error;
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups succeed. A root of another type
      // then throws ClassCastException, not the NullPointerException below.
      return new ActivityFragmentPageBinding((RelativeLayout) rootView, addCommentContainer,
          addCommentEditField, addCommentSpinner, addCommentSubmitButton, commentorThumbnail,
          emptyStub, listStub, loadingSpinner, mainContent, pageError);
    }
    // Only a break reaches this line, so id always holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
