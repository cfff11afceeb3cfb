// Stand-in for the A9 visual-search engine's (FlowStateEngine, not served) FlowObjectDecodeListener: receives what a frame decoded to.
package com.valrorel.android.engine.library.events;

import com.a9.vs.mobile.library.impl.jni.ResultMetadata;
import com.valrorel.android.engine.library.objectinfo.FlowObjectInfo;
import java.util.List;

public interface FlowObjectDecodeListener {
    void onDecode(List<FlowObjectInfo> results, ResultMetadata resultMetadata);
}
