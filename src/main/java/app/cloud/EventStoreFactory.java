/*
 * Supplies the KeyStoreManager that EventStoreSource.createEventStore makes from three inputs: a
 * Context, a PreferenceStore and an AnalyticsReporter, each taken from its own h4.a_2. The static
 * provideEventStore takes the same objects directly, so callers that already hold them can skip
 * the providers.
 */
package app.cloud;

import android.content.Context;

import app.bundle.KeyStoreManager;
import app.bundle.PreferenceStore;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class EventStoreFactory implements a4.e {
  private final EventStoreSource create;

  private final h4.a_2 context;

  private final h4.a_2 preferences;

  private final h4.a_2 analytics;

  public EventStoreFactory(EventStoreSource eventStoreSource, h4.a_2 provider,
      h4.a_2 provider2, h4.a_2 provider3) {
    this.create = eventStoreSource;
    this.context = provider;
    this.preferences = provider2;
    this.analytics = provider3;
  }

  public static EventStoreFactory create(EventStoreSource eventStoreSource, h4.a_2 provider,
      h4.a_2 provider2, h4.a_2 provider3) {
    return new EventStoreFactory(eventStoreSource, provider, provider2, provider3);
  }

  public static KeyStoreManager provideEventStore(EventStoreSource eventStoreSource, Context context,
      PreferenceStore preferenceStore, AnalyticsReporter analyticsReporter) {
    return (KeyStoreManager) a4.d_2.c(eventStoreSource.createEventStore(context, preferenceStore, analyticsReporter));
  }

  @Override
  public KeyStoreManager get() {
    // The three providers are read left to right, context, then preferences, then analytics. Each
    // result is cast to the type createEventStore expects, so a provider that yields another type
    // fails here with ClassCastException.
    return provideEventStore(create, (Context) context.get(), (PreferenceStore) preferences.get(), (AnalyticsReporter) analytics.get());
  }
}
