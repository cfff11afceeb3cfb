/*
 * Adds annotations, a deprecation flag and lookup by an fqName argument to a declaration
 * descriptor.
 */
package model;

import java.util.Collection;

import g5.c_2;

public interface AnnotatedDeclaration extends DeclarationDescriptor {
    boolean isDeprecated();

    Collection getAnnotations();

    AnnotationDescriptor findAnnotation(c_2 fqName);
}
