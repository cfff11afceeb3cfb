/*
 * Two source kinds, SOURCE and BINARY, with a static $ENTRIES value built from values().
 */
package model;

public enum SourceKind {
    SOURCE,
    BINARY;

    private static final n4.a_2 $ENTRIES = n4.b_2.a(values());
}
