package com.selvivo.kindle.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.raltetra.RaltetraManager;

/**
 * Injects only raltetraManager. get() is called on every injectMembers call, and the widget field
 * must be assignable from this package.
 */
public final class WantToReadWidget_MembersInjector implements MembersInjector<WantToReadWidget> {
  private final Provider<RaltetraManager> raltetraManagerProvider;

  public WantToReadWidget_MembersInjector(Provider<RaltetraManager> raltetraManagerProvider) {
    this.raltetraManagerProvider = raltetraManagerProvider;
  }

  public static MembersInjector<WantToReadWidget> create(
      Provider<RaltetraManager> raltetraManagerProvider) {
    return new WantToReadWidget_MembersInjector(raltetraManagerProvider);
  }

  @Override
  public void injectMembers(WantToReadWidget instance) {
    injectRaltetraManager(instance, raltetraManagerProvider.get());
  }

  public static void injectRaltetraManager(WantToReadWidget instance, RaltetraManager raltetraManager) {
    instance.raltetraManager = raltetraManager;
  }
}
