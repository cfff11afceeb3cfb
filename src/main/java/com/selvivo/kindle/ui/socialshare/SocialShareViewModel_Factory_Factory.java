/*
 * Supplies SocialShareViewModel.Factory objects from seven providers. Six of them are resolved on
 * each get() and passed as plain values. The stager provider is handed over unresolved, so nothing
 * is asked of it here.
 */
package com.selvivo.kindle.ui.socialshare;

import kotlinx.coroutines.CoroutineDispatcher;

import com.selvivo.kindle.ui.socialshare.destination.ShareTargets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialShareViewModel_Factory_Factory implements Factory {
  private final Provider targetsProvider;

  /**
   * This is the only provider kept as a Provider and never called in this class. It goes as-is to
   * the built factory.
   */
  private final Provider stagerProvider;

  private final Provider clipboardProvider;

  private final Provider pasteHintProvider;

  private final Provider metricsProvider;

  private final Provider healthProvider;

  private final Provider ioProvider;

  public SocialShareViewModel_Factory_Factory(Provider targetsProvider,
      Provider stagerProvider, Provider clipboardProvider,
      Provider pasteHintProvider, Provider metricsProvider,
      Provider healthProvider, Provider ioProvider) {
    this.targetsProvider = targetsProvider;
    this.stagerProvider = stagerProvider;
    this.clipboardProvider = clipboardProvider;
    this.pasteHintProvider = pasteHintProvider;
    this.metricsProvider = metricsProvider;
    this.healthProvider = healthProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public SocialShareViewModel.Factory get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: targets,
    // clipboard, pasteHint, metrics, health, io. A cast failure at any step stops the later
    // providers from being called. Each call builds a new SocialShareViewModel.Factory.
    return newInstance((ShareTargets) targetsProvider.get(), stagerProvider, (ClipboardWriter) clipboardProvider.get(), (PasteHint) pasteHintProvider.get(), (SocialShareMetrics) metricsProvider.get(), (SocialShareHealth) healthProvider.get(), (CoroutineDispatcher) ioProvider.get());
  }

  public static SocialShareViewModel_Factory_Factory create(
      Provider targetsProvider, Provider stagerProvider,
      Provider clipboardProvider, Provider pasteHintProvider,
      Provider metricsProvider, Provider healthProvider,
      Provider ioProvider) {
    return new SocialShareViewModel_Factory_Factory(targetsProvider, stagerProvider, clipboardProvider, pasteHintProvider, metricsProvider, healthProvider, ioProvider);
  }

  /**
   * The stager parameter stays a raw Provider, unlike the other parameters. Callers passing
   * objects directly must wrap the stager in a Provider.
   */
  public static SocialShareViewModel.Factory newInstance(ShareTargets targets,
      Provider stager, ClipboardWriter clipboard, PasteHint pasteHint,
      SocialShareMetrics metrics, SocialShareHealth health, CoroutineDispatcher io) {
    return new SocialShareViewModel.Factory(targets, stager, clipboard, pasteHint, metrics, health, io);
  }
}
