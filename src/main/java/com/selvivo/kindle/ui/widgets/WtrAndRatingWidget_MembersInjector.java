package com.selvivo.kindle.ui.widgets;

import com.selvivo.kindle.raltetra.RaltetraManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WtrAndRatingWidget_MembersInjector implements MembersInjector<WtrAndRatingWidget> {
  private final Provider<RaltetraManager> raltetraManagerProvider;

  public WtrAndRatingWidget_MembersInjector(Provider<RaltetraManager> raltetraManagerProvider) {
    this.raltetraManagerProvider = raltetraManagerProvider;
  }

  public static MembersInjector<WtrAndRatingWidget> create(
      Provider<RaltetraManager> raltetraManagerProvider) {
    return new WtrAndRatingWidget_MembersInjector(raltetraManagerProvider);
  }

  @Override
  public void injectMembers(WtrAndRatingWidget instance) {
    injectRaltetraManager(instance, raltetraManagerProvider.get());
  }

  public static void injectRaltetraManager(WtrAndRatingWidget instance, RaltetraManager raltetraManager) {
    instance.raltetraManager = raltetraManager;
  }
}
