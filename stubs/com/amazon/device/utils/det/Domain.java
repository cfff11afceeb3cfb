// Stand-in for the Amazon device utils' (DET, not served) Domain: the service domains DefaultDomainChooser picks from.
package com.amazon.device.utils.det;

public enum Domain {
    PROD,
    BETA
}
