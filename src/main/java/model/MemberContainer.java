/*
 * An annotated, modifiable, named declaration that reports its containing ClassDescriptor.
 */
package model;

public interface MemberContainer extends AnnotatedDeclaration, Modifiable, NamedDeclaration {
    ClassDescriptor getContainingClass();
}
