/*
 * Empty abstract class; it declares no state or behavior for subclasses.
 */
package com.selvivo.kindle.ui.fragments.notifications;

public abstract class NotificationsBase {}
