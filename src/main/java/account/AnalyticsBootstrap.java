package account;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.GoodAnalytics;
import com.selvivo.kindle.application.IAppConfig;

/**
 * Starts the app's analytics once MyApplication is created (on a thread of its own) and stops it
 * when the app crashes: stop flushes what the reporter still buffers, so a crash report is not lost.
 */
public final class AnalyticsBootstrap {
    private static AnalyticsReporter reporter;

    private AnalyticsBootstrap() {
    }

    public static synchronized void start(Context context, IAppConfig appConfig, AnalyticsReporter analyticsReporter) {
        GoodAnalytics.initialize(context);
        reporter = analyticsReporter;
    }

    public static synchronized void stop() {
        if (reporter != null) {
            reporter.flush();
            reporter = null;
        }
    }
}
