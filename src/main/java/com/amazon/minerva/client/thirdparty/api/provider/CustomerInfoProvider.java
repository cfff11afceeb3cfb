/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.amazon.minerva.client.thirdparty.api.provider;

public interface CustomerInfoProvider {
}
