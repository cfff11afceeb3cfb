// Stand-in for the Minerva metrics client's (Amazon, not served) ChildProfileVerifier.
package com.amazon.minerva.client.thirdparty.compliance;

public interface ChildProfileVerifier {
    boolean isChildProfile();
}
