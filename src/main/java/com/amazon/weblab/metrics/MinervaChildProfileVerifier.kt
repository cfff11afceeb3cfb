/*
 * Answers the Minerva client's child-profile check with false on every call, for
 * MetricsWriter.process.
 */
package com.amazon.weblab.metrics

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier

class MinervaChildProfileVerifier: ChildProfileVerifier {
    override fun isChildProfile(): Boolean {
        return false
    }
}
