// Stand-in for the Amazon device utils' (DET, not served) DomainChooser: picks which service domain a device reports to.
package com.amazon.device.utils.det;

public interface DomainChooser {
    Domain chooseDomain();
}
