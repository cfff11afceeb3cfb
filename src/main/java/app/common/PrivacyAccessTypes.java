/*
 * Chooses which group privacy access types to offer, depending on whether prv names the current
 * profile.
 */
package app.common;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.amazon.kindle.restricted.grok.GroupPrivacyAccessType;

import java.util.ArrayList;
import java.util.List;

public abstract class PrivacyAccessTypes {
    public static List<GroupPrivacyAccessType> getAccessTypes(CurrentProfileProvider prof, String prv) {
       List<GroupPrivacyAccessType> types = new ArrayList<>();

        // For the current profile, the list from returnAllTypes replaces the new list. Any other
        // profile gets exactly PUBLIC, RESTRICTED and PRIVATE, in that order.
        if (prof.isCurrentProfile(prv)) {
            types = GroupPrivacyAccessType.returnAllTypes();
        } else {
            types.add(GroupPrivacyAccessType.PUBLIC);
            types.add(GroupPrivacyAccessType.RESTRICTED);
            types.add(GroupPrivacyAccessType.PRIVATE);
        }
        return types;
    }
}
