/*
 * Empty abstract class declaring no members; it contributes only its type.
 */
package com.selvivo.kindle.ui.fragments.notifications;

public abstract class NotificationsMarker {}
