package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokResource;

import java.util.Set;

/**
 * How the viewer relates to another profile (friend, pending friend, follower, ...).
 */
public interface Relationship extends GrokResource {
    Set<String> getValues();

    Set<String> getValue();

    Set<String> getRelationshipTypes();

    String getStatus();
}
