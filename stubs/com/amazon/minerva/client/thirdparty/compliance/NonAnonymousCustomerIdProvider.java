// Stand-in for the Minerva metrics client's (Amazon, not served) NonAnonymousCustomerIdProvider; a() is the customer id.
package com.amazon.minerva.client.thirdparty.compliance;

public interface NonAnonymousCustomerIdProvider {
    String a();
}
