/*
 * Declares an empty abstract class with no members; it cannot be instantiated directly.
 */
package com.selvivo.kindle.ui.fragments.notifications;

public abstract class NotificationsMarkerA {}
