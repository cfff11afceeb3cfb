package com.selvivo.util;

import com.amazon.kindle.restricted.grok.GroupPrivacyAccessType;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Some utility methods for handling group privacy
 */
public class GroupsUtils {

    /**
     * For a given profile, pick the correct List of Privacy Types
     *
     * @param currentProfileProvider used to check whether the profile is the current user's own
     * @param profileUri the profile to check
     * @return the privacy types available for the profile
     */
    public static List<GroupPrivacyAccessType> returnPrivacyTypeListForProfile(ICurrentProfileProvider currentProfileProvider, String profileUri) {
        // A fresh list is built on each call, so callers may modify the result of the non-self
        // branch.
        List<GroupPrivacyAccessType> privacyList = new ArrayList<>();

        // If we can see the first person (self) profile, then we should show all privacy types.
        boolean isCurrentProfileFirstPerson = currentProfileProvider.isFirstPersonProfile(profileUri);

        if (isCurrentProfileFirstPerson) {
            // This replaces the empty list with whatever returnAllTypes gives back, so the self
            // profile can offer privacy types beyond the three below.
            privacyList = GroupPrivacyAccessType.returnAllTypes();
        } else {
            // For another person's profile the choice is limited to these three types, in this
            // display order.
            privacyList.add(GroupPrivacyAccessType.PUBLIC);
            privacyList.add(GroupPrivacyAccessType.RESTRICTED);
            privacyList.add(GroupPrivacyAccessType.PRIVATE);
        }
        return privacyList;
    }
}
