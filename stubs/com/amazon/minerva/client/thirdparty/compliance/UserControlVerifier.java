// Stand-in for the Minerva metrics client's (Amazon, not served) UserControlVerifier.
package com.amazon.minerva.client.thirdparty.compliance;

public interface UserControlVerifier {
    boolean isUsageCollectionEnabled();
}
