/*
 * A declaration descriptor that also returns a name from getName.
 */
package model;

import g5.f;

public interface NamedDeclaration extends DeclarationDescriptor {
    f getName();
}
