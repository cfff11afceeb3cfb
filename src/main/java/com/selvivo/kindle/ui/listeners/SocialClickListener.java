package com.selvivo.kindle.ui.listeners;

import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;

/**
 * Interface for listening for friend and group clicks.
 */
public interface SocialClickListener {
    /**
     * Passes the friend's id and username plus a PeopleTabbedFragment tab value.
     */
    public void onSocialClick(String friendId, String username, PeopleTabbedFragment.Tab tab);

}
