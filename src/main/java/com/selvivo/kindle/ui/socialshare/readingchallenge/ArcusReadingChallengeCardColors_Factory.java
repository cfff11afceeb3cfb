package com.selvivo.kindle.ui.socialshare.readingchallenge;

import config.ColorConfig;

import f5.c_2;

import m5.a_2;

/**
 * Resolves the ColorConfig on each get() and returns a new ArcusReadingChallengeCardColors. No
 * instance is reused across calls.
 */
public final class ArcusReadingChallengeCardColors_Factory implements c_2 {
  private final a_2 configProvider;

  public ArcusReadingChallengeCardColors_Factory(a_2 configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ArcusReadingChallengeCardColors get() {
    return newInstance((ColorConfig) configProvider.get());
  }

  public static ArcusReadingChallengeCardColors_Factory create(
      a_2 configProvider) {
    return new ArcusReadingChallengeCardColors_Factory(configProvider);
  }

  public static ArcusReadingChallengeCardColors newInstance(ColorConfig config) {
    return new ArcusReadingChallengeCardColors(config);
  }
}
