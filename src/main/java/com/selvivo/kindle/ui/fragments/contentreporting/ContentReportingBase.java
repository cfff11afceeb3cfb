/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.selvivo.kindle.ui.fragments.contentreporting;

/**
 * Being abstract, it can only be instantiated through a subclass.
 */
public abstract class ContentReportingBase {
}
