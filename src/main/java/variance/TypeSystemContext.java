/*
 * Declares the operations a type checker calls to query and transform types, on top of the subtype
 * check from TypeRelation. Types pass through several handle kinds: ProfileProvider and
 * ExecutorOwner for types, TypeConstructor for constructors, TypeElement for arguments,
 * AnalyticsReporter for parameters and TypeBound for bounds. Conversions such as asFlexibleType,
 * asCapturedType and asDefinitelyNotNullType turn a general type into a narrower handle that other
 * methods here accept, so callers usually convert before querying.
 */
package variance;

import java.util.Collection;
import java.util.List;

import checker.TypeCheckerState;

public interface TypeSystemContext extends TypeRelation {
    boolean areEqualTypeConstructors(TypeConstructor first, TypeConstructor second);

    Collection possibleIntegerTypes(ProfileProvider type);

    /**
     * getTypeVariable, getInferenceMode, isDenotable, getDeclaredSupertypes and
     * isProjectionNotNull all take a TypeDeclaration, the handle asCapturedType returns.
     */
    ExecutorOwner getTypeVariable(TypeDeclaration type);

    ProfileProvider lowerBoundIfFlexible(ExecutorOwner type);

    InferenceMode getInferenceMode(TypeDeclaration type);

    boolean isCapturedType(TypeElement argument);

    /**
     * Accepts the TypeProvider that asDefinitelyNotNullType yields.
     */
    ProfileProvider getLowerBound(TypeProvider type);

    boolean isStubType(ExecutorOwner type);

    List getParameters(ExecutorOwner type);

    boolean isPrimitiveType(TypeConstructor constructor);

    TypeElement getArgument(ExecutorOwner type, int index);

    boolean isMarkedNullable(ProfileProvider type);

    boolean isSingleClassifier(ExecutorOwner type);

    boolean isDenotable(TypeDeclaration type);

    boolean isInlineClass(ExecutorOwner type);

    /**
     * Returns the supertypes policy nested in TypeCheckerState for the given type, not a checker
     * state itself.
     */
    TypeCheckerState.SupertypesPolicy newTypeCheckerState(ProfileProvider type);

    TypeSet getDeclaredSupertypes(TypeDeclaration type);

    boolean isNothingType(TypeConstructor constructor);

    /**
     * The TypeBound returned here is what lowerBound, upperBound and asDynamicType accept.
     */
    TypeBound asFlexibleType(ExecutorOwner type);

    boolean isIntersection(ProfileProvider type);

    boolean hasFlexibleNullability(ProfileProvider type);

    boolean isError(ExecutorOwner type);

    boolean isClassTypeConstructor(TypeConstructor constructor);

    boolean isDynamic(ExecutorOwner type);

    List fastCorrespondingSupertypes(ProfileProvider type, TypeConstructor constructor);

    boolean isCapturedDynamic(ExecutorOwner type);

    ProfileProvider upperBoundIfFlexible(ExecutorOwner type);

    boolean isIntegerLiteralTypeConstructor(TypeConstructor constructor);

    /**
     * Takes a ProfileProvider, while getArgument takes an ExecutorOwner; the two are separate type
     * handles.
     */
    TypeElement getArgumentOrNull(ProfileProvider type, int index);

    TypeDeclaration asCapturedType(ProfileProvider type);

    ProfileProvider makeSimpleTypeDefinitelyNotNullOrNotNull(ProfileProvider type);

    ProfileProvider upperBound(TypeBound type);

    boolean isDefinitelyNotNullType(ExecutorOwner type);

    ProfileProvider withNullability(ProfileProvider type, boolean nullable);

    boolean isClassType(ProfileProvider type);

    ProfileProvider getRepresentative(ExecutorOwner type);

    ExecutorOwner intersectTypes(List types);

    ProfileProvider lowerBound(TypeBound type);

    TypeConstructor getSimpleTypeConstructor(ProfileProvider type);

    ExecutorOwner makeDefinitelyNotNullOrNotNull(ExecutorOwner type);

    TypeProvider asDefinitelyNotNullType(ProfileProvider type);

    /**
     * size and get index into a TypeCollection, such as the one asArgumentList returns; TypeList
     * implements that interface.
     */
    int size(TypeCollection list);

    AnalyticsReporter getTypeParameterClassifier(TypeConstructor constructor);

    TypeElement asTypeArgument(ExecutorOwner type);

    boolean isProjectionNotNull(TypeDeclaration type);

    boolean isCommonFinalClassConstructor(TypeConstructor constructor);

    /**
     * Takes the same InferenceMode enum that getInferenceMode reports for a declaration.
     */
    ProfileProvider captureFromArguments(ProfileProvider type, InferenceMode mode);

    Collection supertypes(TypeConstructor constructor);

    boolean isNothing(ExecutorOwner type);

    boolean hasRecursiveBounds(AnalyticsReporter parameter, TypeConstructor selfConstructor);

    boolean isIntegerLiteralType(ProfileProvider type);

    boolean isStubTypeForInference(ProfileProvider type);

    /**
     * Reads a TypeSet, the type getDeclaredSupertypes returns.
     */
    TypeElement projection(TypeSet constructor);

    TypeElement get(TypeCollection list, int index);

    ClassifierBound asDynamicType(TypeBound type);

    int parametersCount(TypeConstructor constructor);

    boolean isNullableType(ExecutorOwner type);

    boolean isFlexible(ExecutorOwner type);

    boolean isAnyConstructor(TypeConstructor constructor);

    /**
     * getVariance reads a type argument and getDeclaredVariance reads a parameter handle, both
     * giving the Variance enum.
     */
    Variance getVariance(TypeElement argument);

    Variance getDeclaredVariance(AnalyticsReporter parameter);

    ExecutorOwner getType(TypeElement argument);

    TypeCollection asArgumentList(ProfileProvider type);

    /**
     * getParameter and getTypeParameterClassifier return the AnalyticsReporter handles that
     * getDeclaredVariance, getUpperBounds and hasRecursiveBounds accept.
     */
    AnalyticsReporter getParameter(TypeConstructor constructor, int index);

    boolean isTypeVariableType(ExecutorOwner type);

    ExecutorOwner withMarkedNullability(ExecutorOwner type, boolean nullable);

    int argumentsCount(ExecutorOwner type);

    List getTypeParameters(TypeConstructor constructor);

    boolean isErrorType(ProfileProvider type);

    boolean isLocalType(TypeConstructor constructor);

    /**
     * Maps an ExecutorOwner to its TypeConstructor; getSimpleTypeConstructor takes a
     * ProfileProvider instead.
     */
    TypeConstructor getTypeConstructor(ExecutorOwner type);

    /**
     * Returns a raw List, as do getParameters, getTypeParameters and fastCorrespondingSupertypes,
     * so element types are unchecked at compile time.
     */
    List getUpperBounds(AnalyticsReporter parameter);
}
