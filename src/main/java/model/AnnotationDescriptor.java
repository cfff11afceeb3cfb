/*
 * Declaration exposing an annotation's arguments, its class and class id, and repeatable and
 * first-argument flags.
 */
package model;

import java.util.Collection;

import g5.b_2;

public interface AnnotationDescriptor extends DeclarationDescriptor {
    boolean isRepeatable();

    Collection getArguments();

    b_2 getAnnotationClassId();

    boolean isFirstArgument();

    ClassDescriptor getAnnotationClass();
}
