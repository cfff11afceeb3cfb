/*
 * Selection tree for the unlike mutation, built the same way as the like mutation: the input
 * variable goes in as the input argument, and the non-null isSuccessful flag comes back on the
 * same payload type.
 */
package app.graphql.operations;

import app.schema.BooleanType;
import app.schema.LikeUnlikePayloadType;

import java.util.List;

import kotlin.collections.p_2;

public final class UnlikeMutation {
    public static final UnlikeMutation INSTANCE = new UnlikeMutation();
    private static final List successFields = p_2.e(new Selection.Field.FieldBuilder("isSuccessful", Selection.TypeModifiers.nonNull(BooleanType.Companion.getType())).build());
    /**
     * getUnlikeField returns this one shared list on every call.
     */
    private static final List unlikeField = p_2.e(new Selection.Field.FieldBuilder("unlike", LikeUnlikePayloadType.Companion.getType()).arguments(p_2.e(new Selection.Argument.ArgumentBuilder("input", new Selection.VariableRef("input")).build())).selections(successFields).build());

    private UnlikeMutation() {
    }

    public final List getUnlikeField() {
        return unlikeField;
    }
}
