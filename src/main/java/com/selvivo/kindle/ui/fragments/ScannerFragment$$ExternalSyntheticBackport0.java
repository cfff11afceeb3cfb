/*
 * Builds a one-element unmodifiable list from one object, rejecting null through the sibling
 * helper.
 */
package com.selvivo.kindle.ui.fragments;

import java.util.List;

public final class ScannerFragment$$ExternalSyntheticBackport0 {
    public static List singletonList(Object obj) {
        return ScannerFragment$$ExternalSyntheticBackport1.toNonNullUnmodifiableList(obj);
    }
}
