/*
 * Sets the WeblabManager field of a WantToReadWidget. injectMembers takes a value from the stored
 * provider on every call and passes it to the static injectWeblabManager. That method can also be
 * called directly with a ready value.
 */
package com.selvivo.kindle.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class WantToReadWidget_MembersInjector implements MembersInjector<WantToReadWidget> {
  private final Provider<WeblabManager> weblabManagerProvider;

  public WantToReadWidget_MembersInjector(Provider<WeblabManager> weblabManagerProvider) {
    this.weblabManagerProvider = weblabManagerProvider;
  }

  public static MembersInjector<WantToReadWidget> create(
      Provider<WeblabManager> weblabManagerProvider) {
    return new WantToReadWidget_MembersInjector(weblabManagerProvider);
  }

  @Override
  public void injectMembers(WantToReadWidget instance) {
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  public static void injectWeblabManager(WantToReadWidget instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
