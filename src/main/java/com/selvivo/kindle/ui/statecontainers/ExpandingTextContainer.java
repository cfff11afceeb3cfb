/*
 * Extends truncated-text containers with an expanded flag that can be read and set.
 */
package com.selvivo.kindle.ui.statecontainers;

public interface ExpandingTextContainer extends TruncatedTextContainer {

    boolean isExpanded();
    void setExpanded(boolean expanded);
    
}
