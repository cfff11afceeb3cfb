/*
 * Gives a WriteReviewFragment its SiriusApolloClient and WeblabManager through Dagger field
 * injection. Both providers are stored at construction. injectMembers resolves the client first
 * and then the weblab manager, writing each into the fragment.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.apollo.SiriusApolloClient;

public final class WriteReviewFragment_MembersInjector implements MembersInjector<WriteReviewFragment> {
  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  public WriteReviewFragment_MembersInjector(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  public static MembersInjector<WriteReviewFragment> create(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    return new WriteReviewFragment_MembersInjector(siriusApolloClientProvider, weblabManagerProvider);
  }

  /**
   * Each call asks both providers again, so injecting another fragment does fresh lookups.
   */
  public void injectMembers(WriteReviewFragment instance) {
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  public static void injectSiriusApolloClient(WriteReviewFragment instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  /**
   * Writes the field directly, so the fragment's weblabManager field must be visible to this
   * package; null is stored as given.
   */
  public static void injectWeblabManager(WriteReviewFragment instance,
      WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
