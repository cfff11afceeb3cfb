package com.selvivo.kindle.ui.socialshare;

import P6.G_2;

import com.selvivo.kindle.ui.socialshare.destination.ShareTargets;

import f5.c_2;

import m5.a_2;

/**
 * All seven providers share one declared type. Constructor and create arguments are positional, so
 * reordering them compiles but misroutes the casts in get().
 */
public final class SocialShareViewModel_Factory_Factory implements c_2 {
  private final a_2 targetsProvider;

  private final a_2 stagerProvider;

  private final a_2 clipboardProvider;

  private final a_2 pasteHintProvider;

  private final a_2 metricsProvider;

  private final a_2 healthProvider;

  private final a_2 ioProvider;

  public SocialShareViewModel_Factory_Factory(a_2 targetsProvider,
      a_2 stagerProvider, a_2 clipboardProvider,
      a_2 pasteHintProvider, a_2 metricsProvider,
      a_2 healthProvider, a_2 ioProvider) {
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
    // Unlike the other six, stagerProvider is passed on unresolved. The Factory receives the
    // provider itself and decides when to call get() on it.
    return newInstance((ShareTargets) targetsProvider.get(), stagerProvider, (ClipboardWriter) clipboardProvider.get(), (PasteHint) pasteHintProvider.get(), (SocialShareMetrics) metricsProvider.get(), (SocialShareHealth) healthProvider.get(), (G_2) ioProvider.get());
  }

  public static SocialShareViewModel_Factory_Factory create(
      a_2 targetsProvider, a_2 stagerProvider,
      a_2 clipboardProvider, a_2 pasteHintProvider,
      a_2 metricsProvider, a_2 healthProvider,
      a_2 ioProvider) {
    return new SocialShareViewModel_Factory_Factory(targetsProvider, stagerProvider, clipboardProvider, pasteHintProvider, metricsProvider, healthProvider, ioProvider);
  }

  /**
   * Keep stager typed as the provider. Resolving it here would change when the stager is obtained.
   */
  public static SocialShareViewModel.Factory newInstance(ShareTargets targets,
      a_2 stager, ClipboardWriter clipboard, PasteHint pasteHint,
      SocialShareMetrics metrics, SocialShareHealth health, G_2 io) {
    return new SocialShareViewModel.Factory(targets, stager, clipboard, pasteHint, metrics, health, io);
  }
}
