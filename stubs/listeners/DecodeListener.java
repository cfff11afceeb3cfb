// Stand-in for the A9 visual-search engine's (Flow engine, not served) DecodeListener, imported under the renamed package "listeners": receives what a frame decoded to.
package listeners;

import com.a9.vs.mobile.library.impl.jni.ResultMetadata;

import java.util.List;

import results.FlowResult;

public interface DecodeListener {
    void onDecode(List<FlowResult> results, ResultMetadata resultMetadata);
}
