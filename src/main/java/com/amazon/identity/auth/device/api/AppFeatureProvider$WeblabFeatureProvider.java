/*
 * An interface with no members, so implementing it requires no methods.
 */
package com.amazon.identity.auth.device.api;

public interface AppFeatureProvider$WeblabFeatureProvider {
}
