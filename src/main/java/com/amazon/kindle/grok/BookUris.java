package com.amazon.kindle.grok;

public interface BookUris extends GrokCollection {

    /** @return the URIs of the books on this page */
    java.util.List<String> getUris();
}
