/*
 * Binds a screen container: a ConstraintLayout root with a Toolbar, two FrameLayouts, a
 * ProgressBar and a ViewStub, plus container for the root itself. A one-argument inflate allows
 * use without a parent by delegating with a null parent and no attach. bind resolves the progress
 * bar, the frames and the stub, takes the root by cast, and resolves the toolbar last.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * This keeps the stub object itself. Once the stub is inflated it removes itself from its
   * parent, so the field then refers to a detached view and the inflated content must be reached
   * another way.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout overlayFrame, @NonNull ViewStub viewStub,
      @NonNull ConstraintLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.viewStub = viewStub;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build layout params. The root's
   * layout_ attributes are therefore not turned into params until the root is added somewhere.
   */
  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624349, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428092;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131428102;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131428273;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131428277;
      // The stub is found only while it is still in the tree; after inflation it is no longer
      // among the root's descendants.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast comes before the toolbar lookup. A root of another class throws
      // ClassCastException before the toolbar is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131428797;
      // This lookup is assigned to the appcompat Toolbar type, so a framework
      // android.widget.Toolbar carrying this ID fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarContainerBinding((ConstraintLayout) rootView, progressBar, contentFrame,
          overlayFrame, viewStub, container, toolbar);
    }
    // This is reached only after a break. id still holds the last ID assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
