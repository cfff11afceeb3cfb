// Stand-in for Amazon Publisher Services' (APS/DTB ads SDK, not served) bid response (the stand-in never bids).
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    public int getAdCount() {
        return 0;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return Collections.emptyMap();
    }
}
