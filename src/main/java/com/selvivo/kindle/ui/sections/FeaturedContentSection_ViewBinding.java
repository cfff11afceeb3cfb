/*
 * Connects a FeaturedContentSection to an inflated view tree. The constructor finds the four
 * display views and two clickable views by id. It stores the display views in the section's fields
 * and attaches click listeners that call the section's handlers. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class FeaturedContentSection_ViewBinding implements Unbinder {
  private FeaturedContentSection target;

  private View blogSectionView;

  private View goodreadsBlogLinkView;

  @UiThread
  public FeaturedContentSection_ViewBinding(FeaturedContentSection target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the string names the
    // field or method in that error.
    target.blogImage = Utils.findRequiredViewAsType(source, R.id.goodreads_blog_image, "field 'blogImage'", ImageView.class);
    target.blogSubtitle = Utils.findRequiredViewAsType(source, R.id.goodreads_blog_subtitle, "field 'blogSubtitle'", TextView.class);
    target.blogLikes = Utils.findRequiredViewAsType(source, R.id.goodreads_blog_likes, "field 'blogLikes'", TextView.class);
    target.blogComments = Utils.findRequiredViewAsType(source, R.id.goodreads_blog_comments, "field 'blogComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blog_section, "method 'goToFeaturedContentPost'");
    // The clickable views are kept so unbind can remove their listeners later.
    blogSectionView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToFeaturedContentPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.goodreads_blog_link, "method 'goToBlog'");
    goodreadsBlogLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBlog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedContentSection target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogImage = null;
    target.blogSubtitle = null;
    target.blogLikes = null;
    target.blogComments = null;

    // Dropping the listeners stops the views from calling back into the section after it is
    // released.
    blogSectionView.setOnClickListener(null);
    blogSectionView = null;
    goodreadsBlogLinkView.setOnClickListener(null);
    goodreadsBlogLinkView = null;
  }
}
