/*
 * An annotated declaration with a name, a Type and the flag returned by isVar.
 */
package model;

import g5.f;

public interface VariableDescriptor extends AnnotatedDeclaration {
    boolean isVar();

    f getName();

    Type getType();
}
