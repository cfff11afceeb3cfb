/*
 * Joins AnnotatedDeclaration and NamedDeclaration without adding any members of its own.
 */
package model;

public interface ClassLike extends AnnotatedDeclaration, NamedDeclaration {
}
