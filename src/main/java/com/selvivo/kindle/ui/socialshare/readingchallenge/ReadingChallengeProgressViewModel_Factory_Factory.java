/*
 * Supplies ReadingChallengeProgressViewModel.Factory objects from one provider of
 * ReadingChallengeShareSource.Factory. get() resolves it and builds a new view-model factory
 * through newInstance.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingChallengeProgressViewModel_Factory_Factory implements Factory {
  private final Provider sourcesProvider;

  public ReadingChallengeProgressViewModel_Factory_Factory(
      Provider sourcesProvider) {
    this.sourcesProvider = sourcesProvider;
  }

  @Override
  public ReadingChallengeProgressViewModel.Factory get() {
    // A provider value of another type fails the cast with ClassCastException.
    return newInstance((ReadingChallengeShareSource.Factory) sourcesProvider.get());
  }

  public static ReadingChallengeProgressViewModel_Factory_Factory create(
      Provider sourcesProvider) {
    return new ReadingChallengeProgressViewModel_Factory_Factory(sourcesProvider);
  }

  public static ReadingChallengeProgressViewModel.Factory newInstance(
      ReadingChallengeShareSource.Factory sources) {
    return new ReadingChallengeProgressViewModel.Factory(sources);
  }
}
