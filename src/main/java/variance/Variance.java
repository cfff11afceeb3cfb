package variance;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Represents possible modifiers (`in`, `out` or none) set on type arguments. In particular:
 *
 * - none: the type argument is invariant.
 * - `in`: the type argument is contravariant.
 * - `out`: the type argument is covariant.
 */
public enum Variance {
    /**
     * INV's presentation is empty, so invariant arguments print no modifier.
     */
    IN("in"), OUT("out"), INV("");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
    private final String presentation;

    Variance(final String presentation) {
        this.presentation = presentation;
    }

    /**
     * Gives the modifier text, not the constant name; name() still does.
     */
    @Override
    public String toString() {
        return presentation;
    }
}
