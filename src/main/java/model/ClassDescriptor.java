/*
 * Combines ClassLike, Modifiable and Generic with a class's constructors, members, nested and
 * companion classes, supertypes, and sealed and permitted subclasses. It also exposes data,
 * inline, value, fun, inner and companion flags, plus a SourceKind.
 */
package model;

import java.util.Collection;

import g5.c_2;

public interface ClassDescriptor extends ClassLike, Modifiable, Generic {
    Collection getConstructors();

    Collection getSealedSubclasses();

    Collection getCallableMembers();

    c_2 getFqName();

    boolean isInline();

    boolean isCompanionObject();

    Collection getNestedClasses();

    ClassDescriptor getCompanionObject();

    Collection getSupertypes();

    boolean isData();

    boolean isFun();

    boolean isValue();

    boolean isInner();

    Collection getPermittedSubclasses();

    Collection getDeclaredMembers();

    SourceKind getKind();
}
