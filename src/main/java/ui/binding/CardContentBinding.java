/*
 * Binds a ConstraintLayout-rooted tree made of a card, a divider, an inner container and four
 * included sections, each section wrapped in its own binding class. bind searches the children in
 * a fixed order. For each included section it first finds the section's root view by ID, then
 * passes that view to the nested class's bind, which resolves the section's own children. inflate
 * builds the tree from a layout resource and calls bind, so a caller receives every nested binding
 * ready at once.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressOverlayBinding overlay;

  @NonNull
  public final TitleRowBinding titles;

  @NonNull
  public final ProfileProgressBinding progress;

  @NonNull
  public final ImageCardBinding image;

  private CardContentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull View divider, @NonNull ConstraintLayout container,
      @NonNull ProgressOverlayBinding overlay, @NonNull TitleRowBinding titles,
      @NonNull ProfileProgressBinding progress, @NonNull ImageCardBinding image) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.container = container;
    this.overlay = overlay;
    this.titles = titles;
    this.progress = progress;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131427630;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131427829;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428412;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131428418;
      // Only the section's root is needed here, so it is fetched as a plain View.
      // ProgressOverlayBinding.bind casts it and finds its inner views.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // If the section lacks one of its own children, the nested bind throws its own
      // NullPointerException naming that inner ID. The lookups that follow here, for titles,
      // progress and image, then never run.
      ProgressOverlayBinding overlayBinding = ProgressOverlayBinding.bind(overlay);

      id = 2131428419;
      View titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }
      TitleRowBinding titlesBinding = TitleRowBinding.bind(titles);

      id = 2131428420;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProfileProgressBinding progressBinding = ProfileProgressBinding.bind(progress);

      id = 2131428421;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      ImageCardBinding imageBinding = ImageCardBinding.bind(image);

      // overlay, titles, progress and image receive binding objects, not raw views, so callers
      // reach inner views through paths such as overlay.progress or titles.text.
      return new CardContentBinding((ConstraintLayout) rootView, card, divider, container,
          overlayBinding, titlesBinding, progressBinding, imageBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the result is a detached tree that the caller
    // must place in a hierarchy itself.
    View root = inflater.inflate(2131624307, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
