/*
 * Fragment that loads and displays no data and calls ActivityUtils.checkUser with its host
 * activity each time it resumes. It reports no page views and opts out of the user-required check,
 * yet still builds an analytics metric named from AnalyticsPage.MUST_BE_USER.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingGktService;

import com.selvivo.kindle.ui.ActivityUtils;

public class MustBeUserFragment extends GoodFragment {

  public MustBeUserFragment() {
    super(true, false);
  }

  public static MustBeUserFragment newInstance() {
    return new MustBeUserFragment();
  }

  @Override
  protected void doDisplayData(final Object data) {}

  @Override
  public PageMetric getAnalyticsPageMetric() {
    return new PageMetricBuilder(getAnalyticsPageName()).build();
  }

  @Override
  public String getAnalyticsPageName() {
    return AnalyticsPage.MUST_BE_USER.getPageName();
  }

  @Override
  public boolean isGoodreadsUserRequired() {
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    ActivityUtils.checkUser(getActivity());
  }

  @Override
  protected boolean shouldReportPageView() {
    return false;
  }

  /**
   * Requests nothing, consistent with the empty doDisplayData.
   */
  @Override protected void startDataLoad(final LoadingGktService kcaService) {
  }
}
