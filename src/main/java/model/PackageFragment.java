/*
 * A generic member container that also returns a list of its members.
 */
package model;

import java.util.List;

public interface PackageFragment extends MemberContainer, Generic {
    List getMembers();
}
