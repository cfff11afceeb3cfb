// Stand-in for the Minerva metrics client's (Amazon, not served) OAuthProvider.
package com.amazon.minerva.client.thirdparty.transport;

public interface OAuthProvider {
    String getAccessToken() throws Exception;
}
