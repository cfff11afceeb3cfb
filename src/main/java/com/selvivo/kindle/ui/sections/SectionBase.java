/*
 * Empty abstract type that declares no fields or methods.
 */
package com.selvivo.kindle.ui.sections;

public abstract class SectionBase {
}
