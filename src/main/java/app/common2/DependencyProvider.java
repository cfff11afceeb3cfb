/*
 * Dagger factory that builds a UserTargetingFetcher from three injected providers. Each get() call
 * asks every provider for a value and constructs a new fetcher, so nothing is cached here; create
 * and newInstance give generated components a static way to build the factory or the fetcher
 * directly.
 */
package app.common2;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.selvivo.kindle.application.CurrentProfileProvider;
import grok.tasks.TaskExecutor;

public final class DependencyProvider implements Factory<UserTargetingFetcher> {
  private final Provider<CurrentProfileProvider> arg0Provider;

  private final Provider<AnalyticsReporter> arg1Provider;

  private final Provider<TaskExecutor> arg2Provider;

  public DependencyProvider(
      Provider<CurrentProfileProvider> arg0Provider,
      Provider<AnalyticsReporter> arg1Provider,
      Provider<TaskExecutor> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public UserTargetingFetcher get() {
    // Provider order must match the UserTargetingFetcher constructor: profile provider, analytics
    // reporter, then task executor.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static DependencyProvider create(
      Provider<CurrentProfileProvider> arg0Provider,
      Provider<AnalyticsReporter> arg1Provider,
      Provider<TaskExecutor> arg2Provider) {
    return new DependencyProvider(arg0Provider, arg1Provider, arg2Provider);
  }

  public static UserTargetingFetcher newInstance(
      CurrentProfileProvider arg0, AnalyticsReporter arg1, TaskExecutor arg2) {
    return new UserTargetingFetcher(arg0, arg1, arg2);
  }
}
