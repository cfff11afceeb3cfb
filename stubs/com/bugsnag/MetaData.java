// Stand-in for the Bugsnag Android notifier's (old 3.x API, not served in a matching version) MetaData: extra tabs of an error report.
package com.bugsnag;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private final Map<String, Map<String, Object>> tabs = new LinkedHashMap<>();

    public synchronized void addToTab(String tabName, String key, Object value) {
        Map<String, Object> tab = tabs.get(tabName);
        if (tab == null) {
            tab = new LinkedHashMap<>();
            tabs.put(tabName, tab);
        }
        tab.put(key, value);
    }

    public synchronized Map<String, Map<String, Object>> getTabs() {
        return new HashMap<>(tabs);
    }
}
