/*
 * Creates a new ThirdPartySessionHandler on each get() call from three stored objects. It calls
 * get() on each object and casts the results to LegacyOAuthTokenManager, Context and
 * AnalyticsReporter. The static createThirdPartySessionHandler builds a handler from values the
 * caller already holds.
 */
package auth;

import android.content.Context;
import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class ServiceProvider implements a4.e {

    private final h4.a_2 tokenManagerProvider;
    private final h4.a_2 contextProvider;
    private final h4.a_2 analyticsReporterProvider;

    public ServiceProvider(h4.a_2 tokenManagerProvider, h4.a_2 contextProvider, h4.a_2 analyticsReporterProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.contextProvider = contextProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static ServiceProvider create(h4.a_2 tokenManagerProvider, h4.a_2 contextProvider, h4.a_2 analyticsReporterProvider) {
        return new ServiceProvider(tokenManagerProvider, contextProvider, analyticsReporterProvider);
    }

    public static ThirdPartySessionHandler createThirdPartySessionHandler(LegacyOAuthTokenManager tokenManager, Context context, AnalyticsReporter analyticsReporter) {
        return new ThirdPartySessionHandler(tokenManager, context, analyticsReporter);
    }

    @Override
    public ThirdPartySessionHandler get() {
        // Arguments are evaluated left to right, so the token manager is obtained first and the
        // analytics reporter last. A result of the wrong type fails its cast.
        return createThirdPartySessionHandler(
                (LegacyOAuthTokenManager) tokenManagerProvider.get(),
                (Context) contextProvider.get(),
                (AnalyticsReporter) analyticsReporterProvider.get()
        );
    }
}
