/*
 * Defines an empty abstract supertype in a separate subpackage for subclasses.
 */
package com.selvivo.kindle.ui.fragments.contentreporting;

public abstract class ReportingHolder {}
