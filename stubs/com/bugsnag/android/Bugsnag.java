// Stand-in for the Bugsnag Android notifier (crash reporting; old 3.x API, not served in a matching version): accepts reports and drops them; the last ones are kept for inspection.
package com.bugsnag.android;

import android.content.Context;
import com.bugsnag.MetaData;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class Bugsnag {
    private static final int KEEP = 50;
    private static final Deque<Throwable> RECENT = new ArrayDeque<>();
    private static String apiKey;
    private static String releaseStage;

    private Bugsnag() {
    }

    public static void register(Context context, String key) {
        apiKey = key;
    }

    public static void start(Context context) {
    }

    public static void setReleaseStage(String stage) {
        releaseStage = stage;
    }

    public static void notify(Throwable throwable, MetaData metaData) {
        if (throwable == null) {
            return;
        }
        synchronized (RECENT) {
            RECENT.addLast(throwable);
            while (RECENT.size() > KEEP) {
                RECENT.removeFirst();
            }
        }
    }

    public static List<Throwable> recentReports() {
        synchronized (RECENT) {
            return new ArrayList<>(RECENT);
        }
    }
}
