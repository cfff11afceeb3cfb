/*
 * Owns one scanning session: it builds a ListenerDispatcher with itself as the frame callback,
 * checks the config's credentials, fills an EngineConfig and creates the NativeScanEngine.
 * Failures are reported through the dispatcher's onError and leave engine null, so every engine
 * call is guarded. configureEngine must run before the first startScanning or resumeScanning,
 * because starting adds modules from the feature set it hands over. The idle flag gates
 * onPreviewFrame, so frames are dropped until scanning starts.
 */
package scanner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.vision.ErrorCode;

import camera.FrameOrientation;

import com.valrorel.android.engine.library.fragments.FragmentConfig;

import config.EngineConfig;
import metrics.ClientMetadata;
import session.SessionRegistry;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.UUID;

public class ScannerController implements ListenerDispatcher.FrameCallback {
    private boolean idle;
    private ListenerDispatcher listener;
    private ScannerConfig config;
    private NativeScanEngine engine;
    private String versionName;
    private EngineConfig credentials;
    private String sessionUuid;
    private boolean fileLogging;
    /**
     * Weak reference to the application context; once it is cleared, no engine is created and no
     * version is read.
     */
    private final WeakReference contextRef;
    private boolean interrupted = false;
    private boolean verboseLogging;
    /**
     * Static, so shared by every controller; each constructor overwrites it with the registry's
     * key.
     */
    private static String clientKey;

    public ScannerController(Activity context, ScannerConfig config) {
        this.idle = true;
        this.fileLogging = false;
        this.verboseLogging = false;

        this.contextRef = new WeakReference(context.getApplicationContext());
        ScannerController.clientKey = SessionRegistry.getInstance().getClientKey(context);
        this.initEngine(config);
    }

    /**
     * Returns null when both the params and their session are present, otherwise
     * MISSING_CREDENTIALS_ERROR.
     */
    private static ErrorCode checkCredentials(FragmentConfig pluginParams) {
        boolean valid = true;
        if (pluginParams == null || pluginParams.getSession() == null) {
            valid = false;
        }

        return !valid ? ErrorCode.MISSING_CREDENTIALS_ERROR : null;
    }

    /**
     * Copies features and tracking from the config into the engine, optionally starts it, and
     * always signals onEngineReady; without an engine nothing happens, not even the ready signal.
     */
    public void configureEngine(boolean isSingleMode, boolean shouldStart) {
        if (this.engine != null) {
            Set enabledModules = this.listener.getModules();
            this.engine.setModules(enabledModules);
            this.engine.setPerformTracking(this.listener.shouldTrack());
            if (shouldStart) {
                if (!isSingleMode) {
                    this.engine.startWithModules();
                } else {
                    this.engine.startSingleImage();
                }

                this.idle = false;
            }

            this.listener.onEngineReady();
        }
    }

    public String getAppVersion() {
        if (this.versionName == null) {
            this.loadVersionInfo();
        }

        return this.versionName;
    }

    public String getClientKey() {
        if (ScannerController.clientKey == null) {
            this.loadVersionInfo();
        }

        return ScannerController.clientKey;
    }

    public ListenerDispatcher getDispatcher() {
        return this.listener;
    }

    public String getSessionUuid() {
        if (this.sessionUuid == null) {
            this.loadVersionInfo();
        }

        return this.sessionUuid;
    }

    /**
     * The dispatcher is created before the credential check so errors can be reported through it.
     */
    private void initEngine(ScannerConfig config) {
        this.config = config;
        this.listener = new ListenerDispatcher(this.config, this);
        FragmentConfig pluginParams = this.config.getFlowStateEngineParameters();
        ErrorCode credentialError = checkCredentials(pluginParams);
        if (credentialError != null) {
            this.listener.onError(credentialError);
        } else {
            this.credentials = new EngineConfig();
            if (pluginParams != null) {
                this.credentials.setName(pluginParams.getName());
                this.credentials.setAuthor(pluginParams.getAuthor());
                this.credentials.setUrl(pluginParams.getUrl());
                this.credentials.setDescription(pluginParams.getDescription());
                this.credentials.setThumbnail(pluginParams.getThumbnail());
                if (pluginParams.getSession() != null) {
                    this.credentials.setSessionBuild(pluginParams.getSession().getBuild());
                    this.credentials.setSessionVersion(pluginParams.getSession().getVersion());
                    this.credentials.setSessionName(pluginParams.getSession().getName());
                }
            }

            // On first init getAppVersion finds versionName null and calls loadVersionInfo, which
            // also sets sessionUuid, so getSessionUuid then returns that same id rather than
            // making another.
            ScannerController.clientKey = this.getClientKey();
            this.credentials.setClientKey(ScannerController.clientKey);
            this.credentials.setAppVersion(this.getAppVersion());
            this.credentials.setSessionUuid(this.getSessionUuid());
            this.credentials.setVerboseLogging(this.verboseLogging);
            this.credentials.setFileLogging(this.fileLogging);
            this.credentials.setDescriptionText(pluginParams.getDescriptionText());
            this.credentials.setSubtitle(pluginParams.getSubtitle());
            this.credentials.setAuthorName(pluginParams.getAuthorName());

            // If the context has been collected the engine stays null with no error reported; a
            // link failure becomes ENGINE_ERROR.
            try {
                if (this.contextRef.get() != null) {
                    this.engine = new NativeScanEngine(this.listener, (Context)this.contextRef.get(), this.credentials);
                }
            } catch (UnsatisfiedLinkError error) {
                this.listener.onError(ErrorCode.ENGINE_ERROR);
            }
        }

    }

    public boolean isReady() {
        return this.idle;
    }

    public boolean isEngineReady() {
        return this.engine != null && this.engine.isLibraryLoaded();
    }

    /**
     * Each call makes a new session id, even when only the version was wanted. A missing package
     * gives version "1.0"; a collected context leaves it null.
     */
    private void loadVersionInfo() {
        this.refreshSessionId();

        try {
            if (this.contextRef.get() != null) {
                Context context = (Context)this.contextRef.get();
                String pkgName = context.getPackageName();
                this.versionName = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            this.versionName = "1.0";
        }

    }

    @Override
    public void onFrameProcessed() {
        this.interrupted = true;
    }

    public void onPreviewFrame(byte[] buffer, int height, int width, int channels, int dataType, int x, int y, int selectedWidth, int selectedHeight, long timestamp, FrameOrientation frameInfo) {
        if (this.engine != null && !this.idle) {
            this.engine.processFrame(buffer, height, width, channels, dataType, x, y, selectedWidth, selectedHeight, frameInfo.getClockwiseRotation(), frameInfo.isFlat(), timestamp);
        }
    }

    /**
     * During initEngine this runs before NativeScanEngine registers its ClientMetadata, so the new
     * id reaches only metadata already in the registry, if any.
     */
    private void refreshSessionId() {
        this.sessionUuid = UUID.randomUUID().toString();
        ClientMetadata metadata = SessionRegistry.getInstance().getClientMetadata();
        if (metadata != null) {
            metadata.setClientId(this.sessionUuid);
        }

    }

    /**
     * Only drops references; the native engine is not stopped here.
     */
    public void release() {
        this.engine = null;
        this.config = null;
        this.listener = null;
    }

    public void renewSession() {
        this.refreshSessionId();
    }

    /**
     * Clears idle even without an engine; startScanning does the same but after resuming.
     */
    public void resumeScanning() {
        this.idle = false;
        if (this.engine != null) {
            this.engine.resumeEngine();
        }

    }

    public void startScanning() {
        if (this.engine != null) {
            this.engine.resumeEngine();
        }

        this.idle = false;
    }

    /**
     * idle returns to true only when an engine exists.
     */
    public void stopScanning() {
        if (this.engine != null) {
            this.engine.stopEngine();
            this.idle = true;
        }

    }

    public final void flushMetrics() {
        if (this.engine != null) {
            this.engine.reportMetrics();
        }

    }

    /**
     * Returns 0 when there is no engine.
     */
    public int getCameraFrameMaxHeight() {
        return this.engine != null ? this.engine.getMaxImageHeight() : 0;
    }

    public int getCameraFrameMinHeight() {
        return this.engine != null ? this.engine.getMinImageHeight() : 0;
    }
}
