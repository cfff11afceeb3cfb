/*
 * Turns a fixed set of review-button inputs into a click handler. The constructor captures seven
 * values in public final fields, and every click passes them, together with the clicked view, to
 * the static BookSelfReviewViewHolder.bindWriteReviewClick.
 */
package com.selvivo.kindle.ui.sections.selfreview;

import android.view.View;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import function.NoArgFunction;

import com.selvivo.kindle.weblab.WeblabManager;

public final class SelfReviewClickListener implements View.OnClickListener {
  /**
   * Kept as a boxed Boolean and forwarded as is on each click.
   */
  public final Boolean hasReview;

  public final WeblabManager weblabManager;

  public final BookSelfReviewViewHolder viewHolder;

  public final NoArgFunction primaryAction;

  public final AnalyticsReporter analyticsReporter;

  public final NoArgFunction secondaryAction;

  public final String label;

  public SelfReviewClickListener(
      Boolean hasReview, WeblabManager weblabManager, BookSelfReviewViewHolder viewHolder,
      NoArgFunction primaryAction, AnalyticsReporter analyticsReporter, NoArgFunction secondaryAction,
      String label) {
    this.hasReview = hasReview;
    this.weblabManager = weblabManager;
    this.viewHolder = viewHolder;
    this.primaryAction = primaryAction;
    this.analyticsReporter = analyticsReporter;
    this.secondaryAction = secondaryAction;
    this.label = label;
  }

  /**
   * Holds no state between clicks; each click forwards the same captured values.
   */
  @Override
  public final void onClick(View view) {
    BookSelfReviewViewHolder.bindWriteReviewClick(hasReview, weblabManager, viewHolder, primaryAction, analyticsReporter, secondaryAction, label, view);
  }
}
