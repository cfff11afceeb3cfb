/*
 * Base for paged book-list screens: it works out which profile the list belongs to, builds a
 * bookshelf adapter from that profile and the subclass's shelf type and analytics page name, and
 * adds an optional header to the list once the first page has loaded. The adapter gets profileUri
 * as it is when getAdapter runs, so it is null if that happens before onCreate. Subclasses choose
 * the shelf type and may give a header layout and fill the header through onCreateListViewHeader.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleKt;

import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.adapters.BookshelfAdapter.ShelfType;
import com.selvivo.kindle.adapters.ItemAdapter;

public abstract class AbstractBookListFragment<T> extends GoodListFragment<T> {
  protected static final int LIBRARY_PAGE_SIZE = 10;
  /**
   * Profile whose books are listed; onCreate sets it from the "profile_uri" argument or, if that
   * is missing, from the current profile.
   */
  protected String profileUri;

  protected AbstractBookListFragment() {
    super();
  }

  protected AbstractBookListFragment(int layoutId) {
    super(
        layoutId,
        2131624365,
        2131624366,
        2131624127,
        true,
        true
    );
  }

  /**
   * Same as the one-argument form except that the caller's loading value replaces the third value
   * passed to the parent.
   */
  protected AbstractBookListFragment(int listLayoutId, int loadinglayoutId) {
    super(
        listLayoutId,
        2131624365,
        loadinglayoutId,
        2131624127,
        true,
        true
    );
  }

  /**
   * Builds the arguments that onCreate reads back; this class reads only "profile_uri" and never
   * reads "filter".
   */
  public static Bundle getArgumentBundle(String profileUri, String filter) {
    Bundle bundle = new Bundle();
    bundle.putString("profile_uri", profileUri);
    bundle.putString("filter", filter);
    return bundle;
  }

  @Override
  protected ItemAdapter getAdapter() {
    return new BookshelfAdapter<>(
        LifecycleKt.getCoroutineScope(this.getLifecycle()),
        actionService,
        analyticsReporter,
        imageDownloader,
        getBookListItemType(),
        profileUri,
        currentProfileProvider,
        null,
        getAnalyticsPageName(),
        null);
  }

  public abstract ShelfType getBookListItemType();

  /**
   * Zero means no header; a subclass returns a layout to get one.
   */
  protected int getHeaderLayoutId() {
    return 0;
  }

  protected View inflateHeaderView() {
    View headerView = null;
    int headerLayoutId = getHeaderLayoutId();
    // With the default of zero nothing is inflated and null is returned, which onFirstPageLoaded
    // treats as no header.
    if (headerLayoutId != 0) {
      headerView = View.inflate(getActivity(), headerLayoutId, null);
      onCreateListViewHeader(headerView);
    }
    return headerView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // No bundle, or a bundle without "profile_uri", falls back to the current profile; for
    // example, a fragment made with no arguments lists the current profile's books.
    if (bundle != null && bundle.getString("profile_uri") != null) {
      profileUri = bundle.getString("profile_uri");
    } else {
      profileUri = currentProfileProvider.getProfileUri();
    }
  }

  protected void onCreateListViewHeader(View headerView) {}

  @Override
  protected void onFirstPageLoaded() {
    // The header is added only once the first page is in, not at creation, and each call inflates
    // and adds a fresh header view.
    View headerView = inflateHeaderView();
    if (headerView != null) {
      super.getListView().addHeaderView(headerView);
    }
  }
}
