/*
 * Enumerates three link states, with UNKNOWN alongside LINKED and UNLINKED.
 */
package com.selvivo.kindle.application;

public enum LinkState {
    LINKED, UNLINKED, UNKNOWN
}
