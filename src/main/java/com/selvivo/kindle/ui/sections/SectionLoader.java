/*
 * Declares an abstract base with no members, so only subclasses get instantiated.
 */
package com.selvivo.kindle.ui.sections;

public abstract class SectionLoader {
}
