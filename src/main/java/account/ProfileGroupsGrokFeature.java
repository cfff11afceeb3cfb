package account;

/** Switch for the groups section on a profile page (ProfileSectionedFragment adds it when on). */
public final class ProfileGroupsGrokFeature {
    public static final boolean ENABLED = true;

    private ProfileGroupsGrokFeature() {}
}
