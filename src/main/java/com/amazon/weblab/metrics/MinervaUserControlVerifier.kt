/*
 * Reports usage collection as enabled on every call, for MetricsWriter.process.
 */
package com.amazon.weblab.metrics

import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier

class MinervaUserControlVerifier: UserControlVerifier {
    override fun isUsageCollectionEnabled(): Boolean {
        return true
    }
}
