/*
 * Inference modes that a type system context reports per declaration and accepts when capturing
 * type arguments.
 */
package variance;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum InferenceMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
