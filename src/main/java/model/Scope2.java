/*
 * An annotated declaration returning its fqName, its callables, and the descriptors selected by a
 * nameFilter argument.
 */
package model;

import java.util.Collection;

import g5.c_2;
import t4.l_2;

public interface Scope2 extends AnnotatedDeclaration, DeclarationDescriptor {
    Collection getContributedDescriptors(l_2 nameFilter);

    c_2 getFqName();

    Collection getCallables();
}
