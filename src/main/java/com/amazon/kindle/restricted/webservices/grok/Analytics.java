package com.amazon.kindle.restricted.webservices.grok;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics values a request carries to KCA as "x-gr-*" headers: the page and the component
 * of the app that sent it.
 */
public class Analytics {
    public static final String PAGE_NAME = "x-gr-application-page";
    public static final String COMPONENT_NAME = "x-gr-application-component";

    private final Map<String, String> values = new HashMap<String, String>();

    public void setPageName(String pageName) {
        values.put(PAGE_NAME, pageName);
    }

    /** Sets the page name unless one is set already, so the innermost caller's page wins. */
    public void addApplicationPageName(String pageName) {
        if (!values.containsKey(PAGE_NAME)) {
            values.put(PAGE_NAME, pageName);
        }
    }

    public void setComponentName(String componentName) {
        values.put(COMPONENT_NAME, componentName);
    }

    /** @return the value sent under the given header name, or null */
    public String getValue(String key) {
        return values.get(key);
    }

    /** @return the same as {@link #getValue(String)} */
    public String getMetric(String key) {
        return values.get(key);
    }

    /** @return a copy of all values, keyed by header name */
    public Map<String, String> getAnalyticsMap() {
        return new HashMap<String, String>(values);
    }
}
