/*
 * Wraps the native flow-state engine facade: a static block loads the native library, the
 * constructor sets up logging, client metadata and the facade, and the other methods drive the
 * engine's lifecycle and feed it camera frames. setModules and setPerformTracking must be called
 * before the first start, because addModules reads both when startWithModules runs. engineStarted
 * records whether modules have been added, so resumeEngine adds them once per start/stop cycle,
 * and stopEngine removes them so the next resume re-adds the current feature set. processFrame
 * copies the caller's bytes into an engine-owned buffer and frees that buffer on each call.
 */
package scanner;

import android.content.Context;
import android.util.Log;

import com.a9.vs.mobile.library.impl.jni.CameraResRequirement;
import com.a9.vs.mobile.library.impl.jni.ExtraFrameData;
import com.a9.vs.mobile.library.impl.jni.FlowStateEngineFacade;
import com.a9.vs.mobile.library.impl.jni.FrameROI;
import com.a9.vs.mobile.library.impl.jni.ImageBuffer;
import com.a9.vs.mobile.library.impl.jni.ImageDef;
import com.a9.vs.mobile.library.impl.jni.ImageFormat;
import com.a9.vs.mobile.library.impl.jni.MapOfStringToDouble;
import com.a9.vs.mobile.library.impl.jni.MapOfStringToString;
import com.a9.vs.mobile.library.impl.jni.MapOfStringToUInt;
import com.a9.vs.mobile.library.impl.jni.MobileUtils;
import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;
import com.a9.vs.mobile.library.impl.jni.VectorOfString;

import config.EngineConfig;
import engine.EngineWrapper;
import metrics.ClientMetadata;
import session.SessionRegistry;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NativeScanEngine {
    private static final String logTag;
    private static boolean fullLibLoaded;
    private static boolean liteLibLoaded;

    static {
        logTag = "c";
        String simpleName = NativeScanEngine.class.getSimpleName();
        try {
            System.loadLibrary("A9VSMobile");
            Log.i(simpleName, "Loaded Full version of the CV Lib");
            NativeScanEngine.fullLibLoaded = true;
        } catch (UnsatisfiedLinkError e1) {
            NativeScanEngine.fullLibLoaded = false;
            try {
                System.loadLibrary("A9VSMobileLite");
                Log.i(NativeScanEngine.logTag, "Loaded Lite version of the CV Lib");
                NativeScanEngine.liteLibLoaded = true;
            } catch (UnsatisfiedLinkError e2) {
                NativeScanEngine.liteLibLoaded = false;
            }
        }
    }

    private ListenerDispatcher listener;
    private Set enabledFeatures;
    private EngineWrapper engineWrapper;
    private boolean verboseLogging;
    private boolean fileLogging;
    private FlowStateEngineFacade engine;
    private File logFile;
    private int minImageHeight;
    private int maxImageHeight;
    private boolean engineStarted;
    private boolean performTracking;

    /**
     * Throws UnsatisfiedLinkError when neither library loaded, which ScannerController turns into
     * an ENGINE_ERROR report; credentials supplies the logging flags.
     */
    public NativeScanEngine(ListenerDispatcher listener, Context context, EngineConfig credentials) {
        this.enabledFeatures = null;
        this.verboseLogging = false;
        this.fileLogging = false;
        this.engineStarted = false;
        this.performTracking = true;
        if (!this.isLibraryLoaded()) {
            throw new UnsatisfiedLinkError("Couldn't load the A9VSMobile");
        } else {
            this.fileLogging = credentials.isFileLoggingEnabled();
            this.verboseLogging = credentials.isVerboseLoggingEnabled();
            // Private app directory named "fse", created if absent; it holds the log file when
            // file logging is on.
            File baseDir = context.getDir("fse", 0);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
            // Native logging is configured only if a flag is set: file logging writes to the log
            // file at the verbosity of the verbose flag, while verbose alone passes an empty path
            // string.
            if (this.fileLogging || this.verboseLogging) {
                if (this.fileLogging) {
                    this.logFile = new File(baseDir, "FlowStateEngine.log");
                    MobileUtils.setupLogging(this.logFile.getAbsolutePath(), this.verboseLogging);
                } else {
                    MobileUtils.setupLogging("", this.verboseLogging);
                }
            }
            this.listener = listener;
            // The metadata object is registered with SessionRegistry before its app session id is
            // set; both hold the same reference, so the id is visible through the registry too.
            ClientMetadata meta = new ClientMetadata(context, credentials);
            this.engineWrapper = new EngineWrapper(this.listener, meta);
            SessionRegistry.getInstance().setClientMetadata(meta);
            meta.setAppSessionId(UUID.randomUUID().toString());
            // The facade gets its callbacks from EngineWrapper, which was given the dispatcher, so
            // engine events reach ListenerDispatcher through it.
            this.engine = new FlowStateEngineFacade(this.engineWrapper.getEngineCallbacks());
            // The camera height bounds are asked for once here and cached; getMinImageHeight and
            // getMaxImageHeight return these values.
            CameraResRequirement requirement = new CameraResRequirement();
            this.engine.getCameraResRequirement(requirement);
            this.minImageHeight = requirement.getMinHeight();
            this.maxImageHeight = requirement.getMaxHeight();
        }
    }

    // 17 is android.graphics.ImageFormat.NV21
    private ImageFormat toImageFormat(int type) {
        return type == 17 ? ImageFormat.YUV420_NV21 : ImageFormat.UNKNOWN_FORMAT;
    }

    /**
     * Requires enabledFeatures to be non-null, as set by setModules. Each enabled feature adds one
     * module, and sub-features only change their parent's string properties: BARCODE with
     * BARCODE_128 sets "decode.decodeCode128" to "true", while BARCODE_128 alone adds nothing.
     */
    private void addModules() {
        MapOfStringToString props;
        if (this.enabledFeatures.contains(ScanFeature.BARCODE)) {
            props = new MapOfStringToString();
            props.set("decode.decodeCode128", this.enabledFeatures.contains(ScanFeature.BARCODE_128) ? "true" : "false");
            this.engine.addObjectModule(ObjectModuleID.BARCODE_MOD, this.engineWrapper.getBarcodeCallbacks(), props);
        }

        if (this.enabledFeatures.contains(ScanFeature.VISUAL_SEARCH_SERVICE)) {
            this.engine.addObjectModule(ObjectModuleID.VISUAL_SEARCH_SERVICE_MOD, this.engineWrapper.getVisualSearchCallbacks());
        }

        if (this.enabledFeatures.contains(ScanFeature.TWOD_BARCODE)) {
            props = new MapOfStringToString();
            props.set("decodeDataMatrix", this.enabledFeatures.contains(ScanFeature.DATA_MATRIX) ? "true" : "false");
            this.engine.addObjectModule(ObjectModuleID.TWOD_BARCODE_MOD, null, props);
        }

        if (this.enabledFeatures.contains(ScanFeature.SHIPPING_LABEL)) {
            this.engine.addObjectModule(ObjectModuleID.PACKAGE_LABEL_MOD, null);
        }

        if (this.enabledFeatures.contains(ScanFeature.SMILECODE_MOD)) {
            this.engine.addObjectModule(ObjectModuleID.SMILECODE_MOD, this.engineWrapper.getSmilecodeCallbacks());
        }

        // Registers the SMILECODE_MOD ID with raw results on and server requests off; if
        // SMILECODE_MOD is enabled too, addObjectModule is called twice for that ID.
        if (this.enabledFeatures.contains(ScanFeature.AMAZON_PAY)) {
            props = new MapOfStringToString();
            props.set("returnRawResult", "true");
            props.set("sendServerRequest", "false");
            this.engine.addObjectModule(ObjectModuleID.SMILECODE_MOD, this.engineWrapper.getSmilecodeCallbacks(), props);
        }

        // Tracking is passed to the engine as a property after the modules, whatever features are
        // enabled.
        props = new MapOfStringToString();
        props.set("performTracking", this.performTracking ? "true" : "false");
        this.engine.readProps(props);
    }

    public boolean isLibraryLoaded() {
        return NativeScanEngine.fullLibLoaded || NativeScanEngine.liteLibLoaded;
    }

    /**
     * reset is passed through to getAndClearMetrics. The native maps are copied key by key into
     * HashMaps, integer values cast to int; with no metrics both maps are empty, not null.
     */
    public MetricsResult collectMetrics(boolean reset) {
        MetricsResult result = new MetricsResult();
        MapOfStringToUInt intMetrics = new MapOfStringToUInt();
        MapOfStringToDouble doubleMetrics = new MapOfStringToDouble();
        this.engine.getAndClearMetrics(intMetrics, doubleMetrics, reset);
        Map intMetricMap = new HashMap();
        VectorOfString intKeys = MapOfStringToUInt.getKeysForIntMap(intMetrics);

        int i;
        for(i = 0; i < intKeys.size(); ++i) {
            String key = intKeys.get(i);
            intMetricMap.put(key, (int)intMetrics.get(key));
        }

        result.setIntMetrics(intMetricMap);
        Map doubleMetricMap = new HashMap();
        VectorOfString doubleKeys = MapOfStringToDouble.getKeysForDoubleMap(doubleMetrics);

        for(i = 0; i < doubleKeys.size(); ++i) {
            String key = doubleKeys.get(i);
            doubleMetricMap.put(key, doubleMetrics.get(key));
        }

        result.setDoubleMetrics(doubleMetricMap);
        return result;
    }

    public void pauseEngine() {
        this.engineWrapper.onStop();
        this.engine.pauseEngine();
    }

    /**
     * x, y, w and h form one ROI object used for both display and focus. The timestamp is divided
     * by 1000, so 1500 becomes 1.5. widthStep equals width, so rows are taken as packed with no
     * padding.
     */
    public void processFrame(byte[] imageData, int height, int width, int pixelSize, int imageFormat, int x, int y, int w, int h, int rotation, boolean isFlat, long timestamp) {
        ExtraFrameData frameData = new ExtraFrameData();
        FrameROI roi = new FrameROI();
        roi.setX(x);
        roi.setY(y);
        roi.setHeight(h);
        roi.setWidth(w);
        frameData.setDisplayROI(roi);
        frameData.setFocusROI(roi);
        frameData.setFlat(isFlat);
        frameData.setScreenOrient(rotation);
        frameData.setTimeStamp((double)timestamp / 1000.0D);
        ImageBuffer imageBuffer = new ImageBuffer();
        imageBuffer.setDefinition(ImageDef.FULL_RES_COLOR);
        imageBuffer.setWidth(width);
        imageBuffer.setHeight(height);
        imageBuffer.setWidthStep(width);
        imageBuffer.setNumChannels(pixelSize);
        imageBuffer.setFormat(this.toImageFormat(imageFormat));
        // The engine allocates the buffer from the definition set above; imageData is then copied
        // into it.
        this.engine.requestImageBuffer(imageBuffer);
        long copied = imageBuffer.getByteData().copyIntoBuffer(imageData, imageData.length);
        // A short copy skips processing, but the native buffer is released and deleted on both
        // paths, so each call frees what requestImageBuffer handed out.
        if (copied != (long)imageData.length) {
            Log.e(NativeScanEngine.logTag, "Error in copying Image buffer! Aborting process Image");
            imageBuffer.getByteData().releaseBuffer();
            imageBuffer.getByteData().delete();
        } else {
            this.engine.process(imageBuffer, frameData);
            imageBuffer.getByteData().releaseBuffer();
            imageBuffer.getByteData().delete();
        }
    }

    /**
     * On the first resume after construction or stopEngine this adds modules and starts the
     * engine; startWithModules calls onStart itself, and onStart is called again here before
     * resumeEngine.
     */
    public void resumeEngine() {
        if (!this.engineStarted) {
            this.startWithModules();
            this.engineStarted = true;
        }

        this.engineWrapper.onStart();
        this.engine.resumeEngine();
    }

    public int getMaxImageHeight() {
        return this.maxImageHeight;
    }

    public int getMinImageHeight() {
        return this.minImageHeight;
    }

    /**
     * Collects with reset set and forwards only when at least one integer or double metric exists.
     */
    public void reportMetrics() {
        MetricsResult result = this.collectMetrics(true);
        if (result.getIntMetrics().keySet().size() > 0 || result.getDoubleMetrics().keySet().size() > 0) {
            this.engineWrapper.reportMetrics(result);
        }
    }

    public void setModules(Set features) {
        this.enabledFeatures = features;
    }

    public void setPerformTracking(boolean tracking) {
        this.performTracking = tracking;
    }

    /**
     * Modules and the tracking property are registered before startEngine.
     */
    public void startWithModules() {
        this.engineWrapper.onStart();
        this.addModules();
        this.engine.startEngine();
        this.engineStarted = true;
    }

    /**
     * Single-image mode is enabled before the start so the engine starts in that mode.
     */
    public void startSingleImage() {
        this.engine.enableSingleImageMode();
        this.startWithModules();
    }

    /**
     * Clears engineStarted so the next resumeEngine re-adds modules from the current
     * enabledFeatures.
     */
    public void stopEngine() {
        this.engineWrapper.onStop();
        this.engine.stopEngine();
        this.engine.removeAllObjectModules();
        this.engineStarted = false;
    }
}
