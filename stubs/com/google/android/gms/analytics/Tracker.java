// Stand-in for Google Analytics' (play-services-analytics, not used from Maven: plain analytics stand-in) Tracker: accepts hits and drops them; the last ones are kept for inspection.
package com.google.android.gms.analytics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private static final int KEEP = 100;
    private final Deque<Map<String, String>> recent = new ArrayDeque<>();
    private String screenName;

    public void setScreenName(String name) {
        screenName = name;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> h = new HashMap<>(hit);
        if (screenName != null) {
            h.put("&cd", screenName);
        }
        recent.addLast(h);
        while (recent.size() > KEEP) {
            recent.removeFirst();
        }
    }

    public synchronized List<Map<String, String>> recentHits() {
        return new ArrayList<>(recent);
    }
}
