/*
 * Describes the unblockUser mutation as a fixed selection tree: the whole input variable goes in
 * as the input argument, and only the non-null Boolean isSuccessful comes back from the payload.
 */
package app.graphql.operations;

import app.schema.UnblockUserPayloadType;
import app.schema.BooleanType;

import java.util.List;

import kotlin.collections.p_2;

public final class UnblockUserMutation {
    public static final UnblockUserMutation INSTANCE = new UnblockUserMutation();
    /**
     * Must stay declared above unblockUserField, whose initializer reads it.
     */
    private static final List successFields = p_2.e(new Selection.Field.FieldBuilder("isSuccessful", Selection.TypeModifiers.nonNull(BooleanType.Companion.getType())).build());
    private static final List unblockUserField = p_2.e(new Selection.Field.FieldBuilder("unblockUser", UnblockUserPayloadType.Companion.getType()).arguments(p_2.e(new Selection.Argument.ArgumentBuilder("input", new Selection.VariableRef("input")).build())).selections(successFields).build());

    private UnblockUserMutation() {
    }

    public final List getUnblockUserField() {
        return unblockUserField;
    }
}
