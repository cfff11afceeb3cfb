/*
 * Bridges engine callbacks to the listeners supplied by a ScannerConfig, implementing the engine,
 * batch, track and frame listener interfaces so the engine needs a single target. Listeners are
 * read from the config once, in the constructor, and most callbacks reach them through
 * runOnMainThread, which runs inline on the main looper and posts otherwise. Frame results are the
 * exception: they go to the decode listener on the calling thread, after the FrameCallback owner
 * has been told a frame was processed. A null listener means that kind of event is dropped.
 */
package scanner;

import android.os.Handler;
import android.os.Looper;

import app.vision.BatchResultListener;
import app.vision.EngineListener;
import app.vision.ErrorCode;
import app.vision.FrameResultListener;
import app.vision.TrackEventListener;

import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;
import com.a9.vs.mobile.library.impl.jni.ResultMetadata;

import java.util.List;
import java.util.Set;

public class ListenerDispatcher implements EngineListener, BatchResultListener, TrackEventListener, FrameResultListener {
    private FrameResultListener decodeListener;
    private EngineListener messageListener;
    private BatchResultListener interestPointListener;
    /**
     * Handler bound to the main looper; it is used only when a callback arrives on another thread.
     */
    private Handler handler;
    private Looper mainLooper;
    private ScannerConfig config;
    private TrackEventListener trackEventListener;
    private FrameCallback frameCallback;

    /**
     * The handler exists before the listeners are loaded; callback may be null, in which case
     * onFrameResults only forwards results.
     */
    public ListenerDispatcher(ScannerConfig config, FrameCallback callback) {
        this.mainLooper = Looper.getMainLooper();
        this.handler = new Handler(this.mainLooper);
        this.loadListeners(config);
        this.frameCallback = callback;
    }

    /**
     * Copies the listener references out of config, so later changes to what the config returns
     * are not seen; config itself is kept for getModules and shouldTrack.
     */
    private void loadListeners(ScannerConfig config) {
        this.decodeListener = config.getDecodeListener();
        this.config = config;
        this.messageListener = config.getMessageListener();
        this.interestPointListener = config.getInterestPointListener();
        this.trackEventListener = config.getTrackEventListener();
    }

    private void dispatchDecode(List results, ResultMetadata metadata) {
        if (this.decodeListener != null) {
            this.decodeListener.onFrameResults(results, metadata);
        }

    }

    /**
     * Runs on whatever thread delivers frame results, not the main thread, so the decode listener
     * must tolerate that thread. The frame callback fires first, even when no decode listener is
     * set.
     */
    @Override
    public void onFrameResults(List results, ResultMetadata metadata) {
        if (this.frameCallback != null) {
            this.frameCallback.onFrameProcessed();
        }

        this.dispatchDecode(results, metadata);
    }

    @Override
    public void onBatchResults(final List points) {
        // Checked before posting, so no Runnable is queued when nobody listens; the field is
        // assigned only in loadListeners, so it is still non-null when the Runnable runs.
        if (this.interestPointListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.interestPointListener.onBatchResults(points);
            }
        });
    }

    /**
     * Delegates to the config on every call, so the module set reflects the config's current
     * answer rather than a snapshot.
     */
    public Set getModules() {
        return this.config.getFSEModules();
    }

    /**
     * Compares looper identity: on the main thread the action runs synchronously before this
     * returns, while from any other thread it is queued and runs later in post order, so callers
     * must not expect it to have run.
     */
    protected final void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == this.mainLooper) {
            action.run();
        } else {
            this.handler.post(action);
        }

    }

    public boolean shouldTrack() {
        return this.config.shouldPerformTracking();
    }

    @Override
    public void onEngineReady() {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onEngineReady();
            }
        });
    }

    @Override
    public void onError(final ErrorCode error) {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onError(error);
            }
        });
    }

    /**
     * Arguments are captured as finals for the Runnable; every EngineListener method here uses the
     * same null check and main-thread handoff.
     */
    @Override
    public void onProcessFrame(final ObjectModuleID moduleId, final long timestamp, final int width) {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onProcessFrame(moduleId, timestamp, width);
            }
        });
    }

    @Override
    public void onReceiveDarkScene() {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onReceiveDarkScene();
            }
        });
    }

    @Override
    public void onReceiveFrame() {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onReceiveFrame();
            }
        });
    }

    @Override
    public void onReceiveScannerBoring() {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onReceiveScannerBoring();
            }
        });
    }

    @Override
    public void onShowDebugMessage(final String message) {
        if (this.messageListener == null) {
            return;
        }

        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerDispatcher.this.messageListener.onShowDebugMessage(message);
            }
        });
    }

    /**
     * Implemented by ScannerController to learn that the engine delivered frame results; called
     * before any decode listener.
     */
    public interface FrameCallback {
        void onFrameProcessed();
    }
}
