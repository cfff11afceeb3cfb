/*
 * Maps the book_page_details layout onto typed fields. inflate() builds the view tree and passes
 * its root to bind(), which looks up each required child by id and fails at the first one absent.
 * The description header is an included layout, so bind() wraps it in its own
 * SectionTitleHeaderBinding, which checks its title child in turn. Once built, the binding only
 * holds references to the views.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

/**
 * Binding of the book_page_details layout of the consolidated book page: page count, publication
 * date and ISBN, the description under its header with a read-more toggle, and the preview, store
 * and share controls.
 */
public final class BookPageDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child views it is not public.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EllipsizingTextView description;

  /**
   * A nested binding, not a view: its root is the description_header view, and its text is reached
   * as descriptionHeader.title.
   */
  @NonNull
  public final SectionTitleHeaderBinding descriptionHeader;

  @NonNull
  public final TextView descriptionLength;

  @NonNull
  public final TextView isbnNumber;

  @NonNull
  public final TextView pageCount;

  /**
   * This field, previewDrawable, shareBookButton and shopStores are declared as plain View, so a
   * caller needing a subclass method must cast.
   */
  @NonNull
  public final View preview;

  @NonNull
  public final View previewDrawable;

  @NonNull
  public final TextView publicationDate;

  @NonNull
  public final View shareBookButton;

  @NonNull
  public final View shopStores;

  private BookPageDetailsBinding(@NonNull View rootView, @NonNull EllipsizingTextView description,
      @NonNull SectionTitleHeaderBinding descriptionHeader, @NonNull TextView descriptionLength,
      @NonNull TextView isbnNumber, @NonNull TextView pageCount, @NonNull View preview,
      @NonNull View previewDrawable, @NonNull TextView publicationDate,
      @NonNull View shareBookButton, @NonNull View shopStores) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.descriptionLength = descriptionLength;
    this.isbnNumber = isbnNumber;
    this.pageCount = pageCount;
    this.preview = preview;
    this.previewDrawable = previewDrawable;
    this.publicationDate = publicationDate;
    this.shareBookButton = shareBookButton;
    this.shopStores = shopStores;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the XML root have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and passes parent only for layout parameters, then adds the root
    // itself; attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.book_page_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPageDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first miss: if description and isbn_number are
    // both absent, only description is reported.
    missingId: {
      id = R.id.description;
      EllipsizingTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_header;
      View descriptionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeaderView == null) {
        break missingId;
      }
      // This call can throw on its own when the header lacks its title child, and that message
      // names title, not description_header.
      SectionTitleHeaderBinding descriptionHeader = SectionTitleHeaderBinding.bind(descriptionHeaderView);

      id = R.id.description_length;
      TextView descriptionLength = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLength == null) {
        break missingId;
      }

      id = R.id.isbn_number;
      TextView isbnNumber = ViewBindings.findChildViewById(rootView, id);
      if (isbnNumber == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.preview;
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_drawable;
      View previewDrawable = ViewBindings.findChildViewById(rootView, id);
      if (previewDrawable == null) {
        break missingId;
      }

      id = R.id.publication_date;
      TextView publicationDate = ViewBindings.findChildViewById(rootView, id);
      if (publicationDate == null) {
        break missingId;
      }

      id = R.id.share_book_button;
      View shareBookButton = ViewBindings.findChildViewById(rootView, id);
      if (shareBookButton == null) {
        break missingId;
      }

      id = R.id.shop_stores;
      View shopStores = ViewBindings.findChildViewById(rootView, id);
      if (shopStores == null) {
        break missingId;
      }

      return new BookPageDetailsBinding(rootView, description, descriptionHeader,
          descriptionLength, isbnNumber, pageCount, preview, previewDrawable, publicationDate,
          shareBookButton, shopStores);
    }
    // getResourceName returns the full package:type/entry name, so for a missing page count the
    // message ends with id/page_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
