/*
 * Collects twenty required children of a LinearLayout-rooted panel into final public fields:
 * ConstraintLayouts, LinearLayouts, ImageViews, TextViews and one Guideline. inflate creates the
 * tree from a layout resource, attaches it to parent on request, and hands the root to bind. bind
 * searches for the children one by one and calls the private constructor only when every search
 * has succeeded. The first failed search ends binding with a NullPointerException carrying that
 * view's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusTitle;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet it is required like every
   * other child. Removing it from the layout makes bind throw even though nothing visible is lost.
   */
  @NonNull
  public final Guideline statusGuideline;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order matches both the field order and the argument order of the call in bind.
   * Many parameters share a type: five ConstraintLayouts, five ImageViews and seven TextViews.
   * Swapping two arguments of the same type still compiles but silently ties fields to the wrong
   * views.
   */
  private DetailPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerIcon,
      @NonNull TextView headerText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView contentIcon, @NonNull TextView contentText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView dateText,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView footerIcon,
      @NonNull TextView footerText, @NonNull LinearLayout infoContainer,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView infoIcon,
      @NonNull TextView infoText, @NonNull ConstraintLayout statusLayout,
      @NonNull TextView statusTitle, @NonNull Guideline statusGuideline,
      @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.contentIcon = contentIcon;
    this.contentText = contentText;
    this.bottomLayout = bottomLayout;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.infoContainer = infoContainer;
    this.infoLayout = infoLayout;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.statusLayout = statusLayout;
    this.statusTitle = statusTitle;
    this.statusGuideline = statusGuideline;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in ascending ID order, and only the first failure is reported. For
      // example, if both headerText and statusText are absent, the break after headerText fires
      // and the message names only headerText's ID. statusText is never searched.
      id = 2131427426;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131427427;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131427428;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131427801;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131427804;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = 2131427805;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131427829;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131427987;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131428237;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131428238;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = 2131428239;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131428405;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131428406;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131428414;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = 2131428416;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131428892;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131428893;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = 2131428894;
      // The generic result of findChildViewById is cast to Guideline when it is assigned. A view
      // of another class under this ID throws ClassCastException here instead of taking the
      // missing-view path.
      Guideline statusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (statusGuideline == null) {
        break missingId;
      }

      id = 2131428895;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131428896;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty children are found. A root of another
      // type therefore fails only when every child is present.
      return new DetailPanelBinding((LinearLayout) rootView, headerLayout, headerIcon, headerText,
          contentLayout, contentIcon, contentText, bottomLayout, dateText, footerLayout,
          footerIcon, footerText, infoContainer, infoLayout, infoIcon, infoText, statusLayout,
          statusTitle, statusGuideline, statusIcon, statusText);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    // NullPointerException is unchecked, so callers of bind need no throws clause or catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters even though the view is not attached during
    // inflation. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(2131624303, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
