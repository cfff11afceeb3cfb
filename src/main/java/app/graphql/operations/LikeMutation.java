/*
 * Describes the GraphQL like mutation as a fixed tree of field selections: the variable named
 * input is passed whole as the input argument, and only the non-null Boolean isSuccessful is read
 * back from the payload.
 */
package app.graphql.operations;

import app.schema.BooleanType;
import app.schema.LikeUnlikePayloadType;

import java.util.List;

import kotlin.collections.p_2;

/**
 * Selection set of the {@code like} mutation, reading the payload's
 * {@code isSuccessful} field.
 */
public final class LikeMutation {
    public static final LikeMutation INSTANCE = new LikeMutation();
    /**
     * Must stay declared above likeField, whose initializer reads it; Java rejects that forward
     * reference otherwise.
     */
    private static final List successFields = p_2.e(new Selection.Field.FieldBuilder("isSuccessful", Selection.TypeModifiers.nonNull(BooleanType.Companion.getType())).build());
    private static final List likeField = p_2.e(new Selection.Field.FieldBuilder("like", LikeUnlikePayloadType.Companion.getType()).arguments(p_2.e(new Selection.Argument.ArgumentBuilder("input", new Selection.VariableRef("input")).build())).selections(successFields).build());

    private LikeMutation() {
    }

    public final List getLikeField() {
        return likeField;
    }
}
