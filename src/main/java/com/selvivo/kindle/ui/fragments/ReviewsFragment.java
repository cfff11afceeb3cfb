/*
 * Shows a book's reviews as one auto-paginating section in a section list, configured from
 * fragment arguments. newInstance writes the book URI, web book id, work id, review type and a
 * likes-and-comments flag into the arguments. onAttach reads them back into fields and throws
 * IllegalArgumentException when the book URI, work id or review type is missing. doAddSections
 * passes those fields to the section, so onAttach must run first. The likes-and-comments flag is
 * also saved with the instance state and restored in onViewCreated.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.ReviewType;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection;

public class ReviewsFragment extends SectionListFragment {
  private String bookUri;
  private boolean hideLikesAndComments;
  private ReviewType reviewType;
  private String webBookId;
  private String workId;

  /**
   * Argument order differs from the bundle layout: first the web book id, then the book URI, then
   * the work id. hideLikesAndComments must be non-null because it is unboxed. A null reviewType leaves the key
   * out, and onAttach then throws.
   */
  public static ReviewsFragment newInstance(String webBookId, String bookUri, String workId, @Nullable ReviewType reviewType, Boolean hideLikesAndComments) {
    ReviewsFragment reviewsFragment = new ReviewsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("book_uri", bookUri);
    bundle.putString("web_book_id", webBookId);
    bundle.putBoolean("hide_likes_and_comments", hideLikesAndComments.booleanValue());
    bundle.putString("work_id", workId);
    if (reviewType != null) {
      bundle.putSerializable("review_type", reviewType);
    }
    reviewsFragment.setArguments(bundle);
    return reviewsFragment;
  }

  @Override
  protected void doAddSections(LoadingTaskService loadingTaskService) {
    addSection(ReviewAutoPaginatingSection.newInstance(this.bookUri, this.workId, this.reviewType, this.hideLikesAndComments), true);
    onSectionAddingFinished();
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    // webBookId is used only here, as the page type id; onAttach does not check it, so it may be
    // null.
    return new PageMetricBuilder(AnalyticsPage.REVIEW).setSubPage(AnalyticsSubPage.LIST).setPageTypeId(this.webBookId).build();
  }

  @Override
  public String getAnalyticsPageName() {
    return "review/list";
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Bundle arguments = getArguments();
    if (arguments != null) {
      this.bookUri = arguments.getString("book_uri");
      this.webBookId = arguments.getString("web_book_id");
      this.hideLikesAndComments = arguments.getBoolean("hide_likes_and_comments");
      this.workId = arguments.getString("work_id");
    }
    // With no arguments bundle the fields keep their initial nulls, so a fresh fragment fails this
    // first check; the checks run book URI, then work id, then review type.
    if (this.bookUri == null) {
      throw new IllegalArgumentException("Book Uri is missing for ReviewsFragment");
    } else if (this.workId == null) {
      throw new IllegalArgumentException("Work id is missing for ReviewsFragment");
    } else if (((ReviewType) arguments.getSerializable("review_type")) != null) {
      this.reviewType = (ReviewType) arguments.getSerializable("review_type");
    } else {
      throw new IllegalArgumentException("ReviewType is missing for ReviewsFragment");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putBoolean("hide_likes_and_comments", this.hideLikesAndComments);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    if (bundle != null) {
      // After recreation the saved flag replaces the one onAttach read from the arguments.
      this.hideLikesAndComments = bundle.getBoolean("hide_likes_and_comments");
    }
  }
}
