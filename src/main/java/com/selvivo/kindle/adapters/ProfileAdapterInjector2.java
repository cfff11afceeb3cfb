/*
 * Static setters assign an analytics reporter, a current profile provider and an image downloader
 * to the package-private fields of a ProfileListAdapter. The class implements Dagger's
 * MembersInjector for that adapter but is abstract, so only these static methods can be called
 * directly.
 */
package com.selvivo.kindle.adapters;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.application.CurrentProfileProvider;

public abstract class ProfileAdapterInjector2 implements MembersInjector<ProfileListAdapter> {
  public static void setAnalytics(final ProfileListAdapter arg, final AnalyticsReporter analyticsReporter) {
    arg.analytics = analyticsReporter;
  }

  public static void setResourceLinker(final ProfileListAdapter arg, final CurrentProfileProvider resourceLinker) {
    arg.resourceLinker = resourceLinker;
  }

  public static void setImageLoader(final ProfileListAdapter arg, final ImageDownloader imageLoader) {
    arg.imageLoader = imageLoader;
  }
}
