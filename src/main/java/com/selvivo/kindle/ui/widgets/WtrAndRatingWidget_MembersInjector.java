/*
 * Sets the widget's weblabManager field by calling the held provider's get once per injectMembers
 * call.
 */
package com.selvivo.kindle.ui.widgets;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WtrAndRatingWidget_MembersInjector implements MembersInjector<WtrAndRatingWidget> {
  private final Provider<WeblabManager> weblabManagerProvider;

  public WtrAndRatingWidget_MembersInjector(Provider<WeblabManager> weblabManagerProvider) {
    this.weblabManagerProvider = weblabManagerProvider;
  }

  public static MembersInjector<WtrAndRatingWidget> create(
      Provider<WeblabManager> weblabManagerProvider) {
    return new WtrAndRatingWidget_MembersInjector(weblabManagerProvider);
  }

  @Override
  public void injectMembers(WtrAndRatingWidget instance) {
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so it can be used without a provider or injector
   * instance.
   */
  public static void injectWeblabManager(WtrAndRatingWidget instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
