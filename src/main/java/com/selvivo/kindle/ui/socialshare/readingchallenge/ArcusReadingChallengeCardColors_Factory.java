/*
 * Supplies ArcusReadingChallengeCardColors objects from a ColorConfig provider. get() resolves the
 * config and passes it to newInstance, which constructs the colors object.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge;

import remoteconfig.ColorConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcusReadingChallengeCardColors_Factory implements Factory {
  private final Provider configProvider;

  public ArcusReadingChallengeCardColors_Factory(Provider configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ArcusReadingChallengeCardColors get() {
    // A provider value that is not a ColorConfig throws ClassCastException.
    return newInstance((ColorConfig) configProvider.get());
  }

  public static ArcusReadingChallengeCardColors_Factory create(
      Provider configProvider) {
    return new ArcusReadingChallengeCardColors_Factory(configProvider);
  }

  public static ArcusReadingChallengeCardColors newInstance(ColorConfig config) {
    return new ArcusReadingChallengeCardColors(config);
  }
}
