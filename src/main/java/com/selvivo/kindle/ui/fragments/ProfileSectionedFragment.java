/*
 * Builds a profile page as a list of sections once the profile has loaded. doAddSections takes a
 * profile URI from the arguments, or first resolves a profile URL into one. fetchProfile then
 * requests the profile as seen by the current user and, on success, adds the sections in display
 * order before calling onSectionAddingFinished. A private profile gets only the info and
 * private-notice sections. A public one gets info, year in books, books, friends, groups when that
 * feature is on, and the feed.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.ProfileUrlResolver;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.ProfileBooksSection;
import com.selvivo.kindle.ui.sections.ProfileFeedSection;
import com.selvivo.kindle.ui.sections.ProfileGroupsSection;
import com.selvivo.kindle.ui.sections.ProfileInfoSection;
import com.selvivo.kindle.ui.sections.ProfilePrivateDescSection;
import com.selvivo.kindle.ui.sections.YearInBooksSection;
import com.selvivo.kindle.utils.ad.BannerAdUnit;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import account.ProfileGroupsGrokFeature;

import ads.StringUtils;

/**
 * Requires the 'profile_uri' or the 'profile_url' argument to be set in the fragment arguments.
 */
public class ProfileSectionedFragment extends SectionListFragment {

  /**
   * Configures the base list to show the profile-page banner ad.
   */
  public ProfileSectionedFragment() {
    super(
      new Builder()
          .withBannerAd(BannerAdUnit.PROFILE_PAGE)
    );
  }

  /**
   * Sets the profile_uri argument, so doAddSections loads directly without resolving a URL.
   */
  public static ProfileSectionedFragment newInstance(String profileUri) {
    Bundle args = new Bundle();
    args.putString("profile_uri", profileUri);
    ProfileSectionedFragment fragment = new ProfileSectionedFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Creates the fragment from a profile URL; the profile URI is resolved from it before loading.
   */
  public static ProfileSectionedFragment newInstanceWithProfileUrl(String profileUrl) {
    Bundle args = new Bundle();
    // profile_uri stays unset here, which is what makes doAddSections resolve this URL first.
    args.putString("profile_url", profileUrl);
    ProfileSectionedFragment fragment = new ProfileSectionedFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void fetchProfile(
    final LoadingTaskService loadingTaskService, final String profileUri) {
    // The cast requires the request built from this URI to be a GetProfileRequest.
    final GetProfileRequest request = (GetProfileRequest) GrokResourceUtils.createRequest(profileUri, null);
    // Marks the current user's profile as the viewer of the requested one.
    request.setViewerUri(currentProfileProvider.getCurrentProfileUri());
    request.setRequestTag(getClass().getSimpleName());
    loadingTaskService.execute(new BookRequestTask(request) {

          @Override
          public ChainResponse.ChainResult onSuccess(GrokResponse rsp) {
            Profile profile = (Profile) rsp.getResource();
            // Computed once and reused for both the groups and feed sections.
            final String displayName = LString.getSafeDisplay(profile.getDisplayName());
            boolean isPrivate = profile.isPrivate();

            // The info section comes first for both private and public profiles.
            addSection(ProfileInfoSection.newInstance(profileUri), true);

            if (isPrivate) {
              addSection(ProfilePrivateDescSection.Companion.newInstance(), false);
            } else {
              // Year in books gets the parsed resource id, not the full URI, together with the
              // first name.
              String publicProfileId = GrokResourceUtils.parseResourceId(profileUri);
              addSection(YearInBooksSection.Companion.newInstance(publicProfileId,
                  LString.getSafeDisplay(profile.getFirstName())), true);
              addSection(ProfileBooksSection.newInstance(profileUri, getAnalyticsPageName()), false);
              addSection(FriendsSection.newInstance(false, profileUri), false);

              // Groups appears only when the feature flag is on, placed between friends and the
              // feed.
              if (ProfileGroupsGrokFeature.ENABLED) {
                addSection(ProfileGroupsSection.newInstance(profileUri, displayName), false);
              }

              addSection(
                ProfileFeedSection.newInstance(
                    profileUri,
                    ProfileSectionedFragment.this.getString(R.string.profile_feed_title),
                    displayName,
                    getAnalyticsPageName()), false);
            }

            // Called once, after the sections of whichever branch ran have been added.
            onSectionAddingFinished();
            return null;
          }
        }
    );
  }

  @Override
  protected void doAddSections(final LoadingTaskService loadingTaskService) {
    final Bundle arguments = getArguments();

    // Both keys read as null when absent; the arguments bundle itself must be set, because it is
    // dereferenced directly.
    String profileUri = arguments.getString("profile_uri", null);
    final String profileUrl = arguments.getString("profile_url", null);

    // A URI wins over a URL, and only a URL on its own triggers resolution. The key returned by
    // the resolver is then passed to fetchProfile as the profile URI.
    if (profileUri == null && profileUrl != null) {
      ProfileUrlResolver.resolve(loadingTaskService, profileUrl, new ProfileUrlResolver.Callback() {

            @Override
            public void onSuccess(String eKey) {
              fetchProfile(loadingTaskService, eKey);
            }

          }
      );
    } else {
      fetchProfile(loadingTaskService, profileUri);
    }
  }

  //
  // Analytics
  //

  @Override
  public PageMetric getAnalyticsPageMetric() {
    // Builds a new USER/SHOW metric on every call, whichever profile is shown.
    return new PageMetricBuilder(AnalyticsPage.USER)
        .setSubPage(AnalyticsSubPage.SHOW)
        .build();
  }

  @Override
  public String getAnalyticsPageName() {
    // Also passed into the books and feed sections during fetchProfile.
    return AnalyticsPage.USER.getPageName();
  }

}
