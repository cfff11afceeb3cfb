package com.amazon.kindle.grok;

import java.util.Map;

/**
 * One entry of {@link NotificationRenderDataMap#getStrings()}: the string resource a notification
 * group renders with, and the text that fills its placeholders. Read like the other KCA resources
 * (each getter reads the JSON member named after it).
 */
public interface NotificationRenderString {
    Value getValue();

    interface Value {
        Localized getLocalized();
    }

    interface Localized {
        Resource getResource();
    }

    interface Resource {
        /** The app's string resource name. */
        String getResourceName();

        /** Placeholder to replacement text. */
        Map<String, String> getReplacements();
    }
}
