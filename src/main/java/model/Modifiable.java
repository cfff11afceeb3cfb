/*
 * Adds visibility plus expect, abstract and final flags to a declaration.
 */
package model;

import I4.n0_2;

public interface Modifiable extends DeclarationDescriptor {
    boolean isExpectDeclaration();

    n0_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();
}
