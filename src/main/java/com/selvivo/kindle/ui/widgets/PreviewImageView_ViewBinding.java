/*
 * Finds a PreviewImageView's three cover images, three drop shadows, add image and three title
 * texts by id and stores them in its fields. unbind nulls every one of those fields and throws if
 * called twice.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public final class PreviewImageView_ViewBinding implements Unbinder {
  private PreviewImageView target;

  @UiThread
  public PreviewImageView_ViewBinding(PreviewImageView target) {
    // The preview view serves as its own source, so all ten ids are looked up inside it.
    this(target, target);
  }

  @UiThread
  public PreviewImageView_ViewBinding(PreviewImageView target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id throws with the field name and stops the binding.
    target.bookCover1 = Utils.findRequiredViewAsType(source, R.id.book_cover1, "field 'bookCover1'", ImageView.class);
    target.bookCover2 = Utils.findRequiredViewAsType(source, R.id.book_cover2, "field 'bookCover2'", ImageView.class);
    target.bookCover3 = Utils.findRequiredViewAsType(source, R.id.book_cover3, "field 'bookCover3'", ImageView.class);
    // Drop shadows are kept as plain View, so any view type with these ids is accepted without a
    // cast check.
    target.dropShadow1 = Utils.findRequiredView(source, R.id.drop_shadow_image1, "field 'dropShadow1'");
    target.dropShadow2 = Utils.findRequiredView(source, R.id.drop_shadow_image2, "field 'dropShadow2'");
    target.dropShadow3 = Utils.findRequiredView(source, R.id.drop_shadow_image3, "field 'dropShadow3'");
    target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
    // Titles are looked up from 3 down to 1, which only changes which missing id is reported
    // first.
    target.noCoverText3 = Utils.findRequiredViewAsType(source, R.id.title_cover3, "field 'noCoverText3'", TextView.class);
    target.noCoverText2 = Utils.findRequiredViewAsType(source, R.id.title_cover2, "field 'noCoverText2'", TextView.class);
    target.noCoverText1 = Utils.findRequiredViewAsType(source, R.id.title_cover1, "field 'noCoverText1'", TextView.class);
  }

  /**
   * This class is final and its unbind carries no CallSuper, unlike the other bindings here.
   */
  @Override
  public void unbind() {
    PreviewImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    this.target = null;

    target.bookCover1 = null;
    target.bookCover2 = null;
    target.bookCover3 = null;
    target.dropShadow1 = null;
    target.dropShadow2 = null;
    target.dropShadow3 = null;
    target.addImage = null;
    target.noCoverText3 = null;
    target.noCoverText2 = null;
    target.noCoverText1 = null;
  }
}
