/*
 * Builds the selection tree for the shelveBook mutation from the leaves up: the shelf name, then
 * the shelving's non-null id and shelf, then shelving, and last the root field with its input
 * argument. Each static field feeds the next one declared, so their textual order is required.
 */
package app.graphql.operations;

import app.schema.IdType;
import app.schema.ShelfType;
import app.schema.ShelveBookPayloadType;
import app.schema.ShelvingType;
import app.schema.StringType;

import util.LabeledSpanFactory;

import java.util.List;

import kotlin.collections.K_2;
import kotlin.collections.p_2;

public final class ShelveBookMutation {
    public static final ShelveBookMutation INSTANCE = new ShelveBookMutation();
    private static final List nameFields = p_2.e(new Selection.Field.FieldBuilder("name", StringType.Companion.getType()).build());
    private static final List shelfFields = p_2.n(new Selection.Field.FieldBuilder("id", Selection.TypeModifiers.nonNull(IdType.Companion.getType())).build(), new Selection.Field.FieldBuilder("shelf", ShelfType.Companion.getType()).selections(nameFields).build());
    private static final List shelvingFields = p_2.e(new Selection.Field.FieldBuilder("shelving", ShelvingType.Companion.getType()).selections(shelfFields).build());
    /**
     * Here input is not a single variable but an object with two entries, id and shelfName, each
     * bound to a variable of the same name, so a request must supply both variables.
     */
    private static final List shelveBookField = p_2.e(new Selection.Field.FieldBuilder("shelveBook", ShelveBookPayloadType.Companion.getType()).arguments(p_2.e(new Selection.Argument.ArgumentBuilder("input", K_2.k(LabeledSpanFactory.of("id", new Selection.VariableRef("id")), LabeledSpanFactory.of("shelfName", new Selection.VariableRef("shelfName")))).build())).selections(shelvingFields).build());

    private ShelveBookMutation() {
    }

    public final List getShelveBookField() {
        return shelveBookField;
    }
}
