package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokResource;

/**
 * The user's ad targeting choices, as part of the UserTargeting resource.
 */
public interface UserTargetingSettings extends GrokResource {
    /** @return true if ads may be chosen by the user's behaviour */
    boolean getAllowBehavioralTargeting();

    /** @return true if ads may be targeted at the user at all */
    boolean isTargetingAllowed();
}
