package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.raltetra.RaltetraManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.apollo.SiriusApolloClient;

/**
 * Sets the GraphQL client and RaltetraManager fields on a WriteReviewFragment.
 */
public final class WriteReviewFragment_MembersInjector implements MembersInjector<WriteReviewFragment> {
  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<RaltetraManager> raltetraManagerProvider;

  public WriteReviewFragment_MembersInjector(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<RaltetraManager> raltetraManagerProvider) {
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.raltetraManagerProvider = raltetraManagerProvider;
  }

  public static MembersInjector<WriteReviewFragment> create(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<RaltetraManager> raltetraManagerProvider) {
    return new WriteReviewFragment_MembersInjector(siriusApolloClientProvider, raltetraManagerProvider);
  }

  /**
   * Each provider is asked for one instance per call; whether it is shared between fragments
   * depends on the binding's scope.
   */
  public void injectMembers(WriteReviewFragment instance) {
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectRaltetraManager(instance, raltetraManagerProvider.get());
  }

  /**
   * Static so a caller can set this field alone without creating an injector.
   */
  public static void injectSiriusApolloClient(WriteReviewFragment instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectRaltetraManager(WriteReviewFragment instance,
      RaltetraManager raltetraManager) {
    instance.raltetraManager = raltetraManager;
  }
}
