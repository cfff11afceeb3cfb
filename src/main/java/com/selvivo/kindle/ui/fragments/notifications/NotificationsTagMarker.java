/*
 * Declares an empty abstract class with no members; it can only be subclassed or named as a type.
 */
package com.selvivo.kindle.ui.fragments.notifications;

public abstract class NotificationsTagMarker {
}
