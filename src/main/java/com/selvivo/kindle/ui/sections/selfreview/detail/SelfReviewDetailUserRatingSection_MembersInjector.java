/*
 * Dagger injector that sets a single dependency, the current profile provider, on a self-review
 * detail user rating section. injectMembers obtains the value from the stored provider with get
 * and passes it to the static setter. That setter writes the section's field and can also be
 * called directly.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class SelfReviewDetailUserRatingSection_MembersInjector implements MembersInjector<SelfReviewDetailUserRatingSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public SelfReviewDetailUserRatingSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<SelfReviewDetailUserRatingSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new SelfReviewDetailUserRatingSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(SelfReviewDetailUserRatingSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * Overwrites any value the field already holds.
   */
  public static void injectCurrentProfileProvider(SelfReviewDetailUserRatingSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
