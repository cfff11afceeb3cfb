package com.selvivo.kindle.ui.socialshare.readingchallenge;

import f5.c_2;

import m5.a_2;

public final class ReadingChallengeProgressViewModel_Factory_Factory implements c_2 {
  private final a_2 sourcesProvider;

  public ReadingChallengeProgressViewModel_Factory_Factory(
      a_2 sourcesProvider) {
    this.sourcesProvider = sourcesProvider;
  }

  @Override
  public ReadingChallengeProgressViewModel.Factory get() {
    // Returns the nested ReadingChallengeProgressViewModel.Factory, not the view model itself. The
    // source factory is resolved once per get() and handed to it.
    return newInstance((ReadingChallengeShareSource.Factory) sourcesProvider.get());
  }

  public static ReadingChallengeProgressViewModel_Factory_Factory create(
      a_2 sourcesProvider) {
    return new ReadingChallengeProgressViewModel_Factory_Factory(sourcesProvider);
  }

  public static ReadingChallengeProgressViewModel.Factory newInstance(
      ReadingChallengeShareSource.Factory sources) {
    return new ReadingChallengeProgressViewModel.Factory(sources);
  }
}
