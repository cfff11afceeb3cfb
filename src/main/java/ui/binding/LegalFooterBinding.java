/*
 * Binds a LinearLayout-rooted view holding four TextViews, a Button, a RelativeLayout, two
 * LinearLayouts, a LegalLabel and an included section wrapped in HeaderBinding. bind looks up all
 * ten children in a fixed order, builds the header's nested binding as soon as its root is found,
 * and constructs the instance only after the last lookup. Two inflate overloads feed bind: one
 * takes an explicit parent and attach flag, and the one-argument form forwards with no parent and
 * no attaching.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.views.LegalLabel;

public final class LegalFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the nested binding for the included section, not the section's raw view. The children
   * inside it come from HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LegalLabel label;

  @NonNull
  public final TextView legalNotice;

  @NonNull
  public final LinearLayout leftLabel;

  @NonNull
  public final LinearLayout rightLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  /**
   * bind assigns this child to a Button variable, so the view under its ID must be a Button or a
   * subclass. Otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final Button title;

  private LegalFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull RelativeLayout container, @NonNull TextView subtitle, @NonNull TextView summary,
      @NonNull HeaderBinding header, @NonNull Button title, @NonNull LegalLabel label,
      @NonNull TextView legalNotice, @NonNull LinearLayout leftLabel,
      @NonNull LinearLayout rightLabel) {
    this.rootView = rootView;
    this.caption = caption;
    this.container = container;
    this.subtitle = subtitle;
    this.summary = summary;
    this.header = header;
    this.title = title;
    this.label = label;
    this.legalNotice = legalNotice;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalFooterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131427452;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131427457;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131427458;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131427459;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = 2131427701;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the included section lacks one of its own children, HeaderBinding.bind throws its own
      // exception. The remaining lookups, from title through rightLabel, then never run.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = 2131427939;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131428064;
      // The lookup's generic result is checked against LegalLabel at assignment. A plain view
      // declared under this ID fails with ClassCastException rather than a missing-view error.
      LegalLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131428074;
      TextView legalNotice = ViewBindings.findChildViewById(rootView, id);
      if (legalNotice == null) {
        break missingId;
      }

      id = 2131428094;
      LinearLayout leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = 2131428095;
      LinearLayout rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      return new LegalFooterBinding((LinearLayout) rootView, caption, container, subtitle, summary,
          headerBinding, title, label, legalNotice, leftLabel, rightLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LegalFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off. The root's own layout attributes therefore become
    // no LayoutParams, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached afterward, so bind receives the inflated
    // LinearLayout rather than parent. parent is required whenever attachToParent is true.
    View root = inflater.inflate(2131624185, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
