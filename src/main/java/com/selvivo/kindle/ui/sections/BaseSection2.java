/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.selvivo.kindle.ui.sections;

public abstract class BaseSection2 {
}
