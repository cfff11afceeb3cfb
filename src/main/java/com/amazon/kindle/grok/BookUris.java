package com.amazon.kindle.grok;

public interface BookUris extends GrokCollection {
    
}
