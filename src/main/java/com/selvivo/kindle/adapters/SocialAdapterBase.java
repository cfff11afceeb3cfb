/*
 * An empty abstract type that declares no members.
 */
package com.selvivo.kindle.adapters;

public abstract class SocialAdapterBase {}
