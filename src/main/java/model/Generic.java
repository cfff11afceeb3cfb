/*
 * Adds a list of type parameters to a declaration descriptor.
 */
package model;

import java.util.List;

public interface Generic extends DeclarationDescriptor {
    List getTypeParameters();
}
