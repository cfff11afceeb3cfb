/*
 * Runs a camera scanner screen that hosts a child flow engine fragment, turns its decode results
 * into book lookups, and shows the matched book either in a card or in a chooser dialog. Barcode
 * results go to handleBarcodeMatch, which sends all-digit codes to an ISBN search and other codes
 * to a batch ASIN lookup. Cover matches go to handleImageMatch, which drops low-score and
 * already-seen ASINs before the same lookup. The fsePaused flag is set by enableFse and disableFse
 * and restored from saved state; it gates interest points, error messages and duplicate tracking.
 * Scanning stays paused from a match until a failed lookup, a dismissed dialog, a tap on the
 * hider, a visibility change or onResume resumes it. The engine fragment and the overlay receiver
 * are added in onResume and removed in onPause.
 */
package com.selvivo.kindle.ui.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookByAsinRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.mShop.vision.ui.InterestPointsOverlayView;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsEvent;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.IsbnFetchRequest;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.strategies.FragmentStrategy;
import com.selvivo.kindle.ui.permissions.NoPermissionContract;
import com.selvivo.kindle.ui.permissions.NoPermissionPresenter;
import com.selvivo.kindle.ui.permissions.NoPermissionView;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.Toast;
import com.google.android.material.snackbar.Snackbar;

import listeners.DecodeListener;
import listeners.EngineError;
import listeners.InterestPointListener;
import listeners.MessageListener;
import listeners.TrackEventListener;

import results.FlowResult;
import results.FlowResultType;

import orientation.DeviceOrientation;

import resources.ResourceStrings;

import com.selvivo.android.scanner.BarcodeType;

import ads.BroadcastHelper;
import app.common2.RestrictionChecker;
import ads.ContentBlockers;
import ads.PermissionUtils;
import ads.ScannedBookRenderer;
import ads.ViewFinder;

import com.selvivo.android.util.BundleSizeReporter;

import com.valrorel.android.engine.library.fragments.FlowEngineFragment;
import com.valrorel.android.engine.library.fragments.FlowEngineParameters;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.dataaccess.ScannedBooksDal;

import dialogs.AlertDialogFactory;

import messages.FlowEngineMessages;

import fse.FlowEngineCallbacks;
import fse.FseModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scans book covers and barcodes with the Flow engine and shows the matching book.
 */
public class ScannerFragment extends GoodFragment implements FlowEngineCallbacks, ScannerMainFragment
        .ScannerFragmentEventListener, BookChooserDialogFragment.BookDialogListener {
    /**
     * Minimum inlier score an image match needs to be accepted
     */
    private static final int MINIMUM_CONFIDENCE = 490;

    /**
     * Key to store the paused / resumed state of the FSE module
     */
    private static final String SAVED_FSE_STATE = "fse_state";

    /**
     * Tag where we tag in the FSE in case we need to get it later
     */
    private static final String FSE_FRAG_TAG = "fse";

    /**
     * JSON key of the inlier score in a flow result
     */
    private static final String INLIER_SCORE = "inlierScore";

    /**
     * JSON key of the barcode type in a flow result
     */
    private static final String BARCODE_PROPERTY = "queryBarcodeType";

    /**
     * A regex string that checks for any number of digits (0-9). Use this to validate
     * that a barcode has no alpha characters (i.e. the full code is numeric)
     */
    private final String ISBN_REGEX = "^[0-9]+$";

    /**
     * Runs every lookup request. It is supplied by the test constructor, or built in onCreate only
     * when it is still null.
     */
    private LoadingTaskService taskService;

    /**
     * Log tag
     */
    private static final String TAG = "scannerfragment";

    @Inject
    BundleSizeReporter bundleSizeReporter;

    @Inject
    ScannedBooksDal booksDal;

    /**
     * Last snackbar shown. It is kept so showSnackbar can skip repeats and dismissHelperText can
     * hide it.
     */
    private Snackbar snackbar;

    /**
     * Id of the last snackbar message, used to avoid showing the same message again while it is still visible.
     */
    private int snackbarMsgId = -1;

    /**
     * Page-load latency event. It is started in onCreate, then stopped and nulled on the first
     * camera frame or when the no-permission dialog shows. It is also saved with the instance
     * state.
     */
    private AnalyticsEvent latencyMetric;

    /**
     * Cached metric, built on first use by getResourceOnClickedPageMetric.
     */
    private PageMetric resourceOnClickedPageMetric;

    private ProgressBar progressBar;

    private InterestPointsOverlayView dotsView;

    private View bookContainer;

    private View bookContainerHider;

    /**
     * Chooser dialog currently shown, or null. While it is non-null, showBookChooserDialog opens
     * no second dialog. Each dialog callback clears it.
     */
    private BookChooserDialogFragment bookChooserDialog;

    private ScannedBookRenderer.ScannedBookViewHolder bookVh;

    private BroadcastReceiver overlayBroadcastReceiver;

    private NoPermissionContract.Presenter permissionPresenter;

    /**
     * True while scanning is paused. The engine listeners read it to clear interest points and to
     * suppress error messages.
     */
    private boolean fsePaused;

    /**
     * Supplies the camera-blocked check used in onStart and in the engine error callback.
     */
    private RestrictionChecker restrictionsManager = ContentBlockers.getInstance();

    /**
     * Orders books by ASIN
     */
    private final Comparator<Book> bookComparator = (left, right) -> left.getAsin().compareTo(right.getAsin());

    /**
     * ASINs already matched since the scanner was last paused, to prevent duplicate fetches.
     */
    private Set<String> previouslyScannedAsins = new HashSet<>();

    public ScannerFragment() {
        super(false, false);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
        final View view = inflater.inflate(R.layout.scanner_view, container, false);

        // The engine container is registered both as the loading view and as the main content.
        // Only the error view is separate.
        loadingViewStateManager.setErrorViewGroup(view.findViewById(R.id.error_view));
        loadingViewStateManager.setLoadingProgressView(view.findViewById(R.id.fse_container));
        loadingViewStateManager.setMainContent(view.findViewById(R.id.fse_container));

        // Draws interest points over the camera. It reaches the engine through
        // getCameraOverlayViews and is detached again in cleanupOverlayViews.
        dotsView = new InterestPointsOverlayView(getActivity());
        bookContainer = view.findViewById(R.id.book_container);
        bookContainer.setBackgroundColor(getResources().getColor(R.color.afw_color_white));
        progressBar = view.findViewById(R.id.progress_bar);

        NoPermissionView permissionView = new NoPermissionView(getActivity(), view.findViewById(R.id
            .no_permission_view));
        // The presenter decides in onResume whether the no-camera-permission view is shown instead
        // of scanning.
        permissionPresenter = new NoPermissionPresenter(Manifest.permission.CAMERA, permissionView, preferenceManager);

        bookVh = new ScannedBookRenderer.ScannedBookViewHolder(bookContainer);
        bookContainerHider = view.findViewById(R.id.book_container_hider);
        // Tapping the hider hides the book card and resumes scanning. It then switches the
        // accessibility label back to the tap-to-show text.
        bookContainerHider.setOnClickListener(clickedView -> {
            ViewFinder.setVisible(bookContainer, false);
            enableFse();
            bookContainerHider.setContentDescription(ResourceStrings.getString(R.string.scanner_tapToShow));
        });

        return view;
    }

    @Override
    protected boolean shouldReportPageView() {
        return false;
    }

    @Override
    protected void doDisplayData(final Object o) {
    }

    /**
     * Lets tests inject a task service. Because the field is then non-null, onCreate keeps it and
     * builds no other.
     */
    @VisibleForTesting
    ScannerFragment(@NonNull final LoadingTaskService taskService) {
        this.taskService = taskService;
    }

    /**
     * Define the modules to load for the {@link FlowEngineFragment}.
     *
     * @return A Set of FseModule to use for scanning.
     *
     * @see FseModule
     */
    @Override
    public Set<FseModule> getFSEModules() {
        // A new set is built on each call. It holds both barcode modules and the visual search
        // module, so covers and barcodes are scanned together.
        Set<FseModule> modules = new HashSet<>();
        modules.add(FseModule.BARCODE);
        modules.add(FseModule.BARCODE_128);
        modules.add(FseModule.VISUAL_SEARCH_SERVICE);

        return modules;
    }

    /**
     * FlowEngine needs custom parameters, this function provides it.
     */
    @Override
    public FlowEngineParameters getFlowStateEngineParameters() {
        FlowEngineParameters parameters = new FlowEngineParameters();
        parameters.setMessages(new FlowEngineMessages(getString(R.string.scanner_notAFocusError),
                getString(R.string.scanner_notAFocusHint), getString(R.string.scanner_notAFocusTitle)));
        parameters.setPrompt(getString(R.string.scanner_fsePrompt));
        return parameters;
    }

    @Override
    public InterestPointListener getInterestPointListener() {
        // Runs on each interest point update. While paused, the overlay is cleared instead, so no
        // dots stay drawn over a shown book.
        return interestPoints -> {
            if (!fsePaused) {
                dotsView.setInterestPoints(interestPoints);
            }
            else {
                dotsView.clearInterestPoints();
            }
        };
    }

    @Override
    public MessageListener getMessageListener() {
        return new MessageListener() {

            @Override
            public void onShowDebugMessage(String message) {
                // Log output of MessageListener to console for debugging.
                Log.d(ScannerFragment.class.getSimpleName(), "Debug:" + message);
            }

            @Override
            public void onReceiveFrame() {
                // Record page latency once a frame has been received.
                analyticsReporter.stopLatencyTimer(latencyMetric);
                // Nulled after stopping, so this metric is neither stopped again through the field
                // nor saved with the instance state.
                latencyMetric = null;
            }

            @Override
            public void onError(EngineError engineError) {
                // Log any errors from the Flow Camera to console.
                if(!fsePaused &&
                        !restrictionsManager.isCameraBlocked(getActivity()) &&
                        PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                    // Errors are logged, shown and recorded only while scanning runs, the camera
                    // is not blocked and camera permission is granted. Errors from a paused,
                    // blocked or denied camera therefore stay silent.
                    Log.e(ScannerFragment.class.getSimpleName(), "Error:  "
                            + engineError.name()
                            + "\r\n"
                            + engineError.toString());
                    showSnackbar(R.string.scanner_fseError, Snackbar.LENGTH_LONG);
                    analyticsReporter.recordError("FlowScannerErrors",
                        getAnalyticsPageName() + " - " + engineError);
                }
            }

            @Override
            public void onEngineReady() {
                // Simple way to ensure the engine is only taking scan requests once the engine is ready.
                new Handler().post(() -> {
                    // The start is posted through a Handler so it runs after this callback
                    // returns. The fragment is looked up again because onPause may have removed it
                    // in between, and scanning starts only if it is still running.
                    final FlowEngineFragment fse = getFSEFragment();
                    if (fse != null && fse.isRunning()) {
                        // Tracking is reset before scanning starts, so the new scan does not begin
                        // from earlier tracking state.
                        fse.getEngine().resetTracking();
                        fse.getEngine().startScanning();
                    }
                });
            }

            @Override
            public void onReceiveScannerBoring() {
                // Log to console if flow engine is boring
                final FlowEngineFragment fse = getFSEFragment();
                // Logs only when scanning is not paused and an engine fragment exists but is not
                // running.
                if (!fsePaused && fse != null && !fse.isRunning()) {
                    Log.e(TAG, "Nothing to scan - boring");
                }
            }

            public void onReceiveScannerStuck() {
                // Tell the user if flow engine is stuck.
                final FlowEngineFragment fse = getFSEFragment();
                if (!fsePaused && fse != null && !fse.isRunning()) {
                    // Shown only under the same condition as the boring check. The snackbar helper
                    // skips it while the same message is still visible.
                    showSnackbar(R.string.scanner_sceneStuck, Snackbar.LENGTH_LONG);
                    analyticsReporter.recordError("FlowScannerStuck", getAnalyticsPageName());
                    Log.e(ScannerFragment.class.getSimpleName(),"Stuck!");
                }
            }

            @Override
            public void onReceiveDarkScene() {
                // Tell the user if the scene is too dark.
                if (fsePaused) {
                    return;
                }

                // Reached only while scanning runs. A repeated dark-scene callback does not stack
                // snackbars, because showSnackbar skips a visible message with the same id.
                showSnackbar(R.string.scanner_fseDarkScene, Snackbar.LENGTH_LONG);
                analyticsReporter.recordError("FlowScannerLowLight", getAnalyticsPageName());
            }

            @Override
            public void onProcessFrame(ObjectModuleID moduleId, long processingTime, int frameRate) {
            }
        };
    }

    @Override
    public DecodeListener getDecodeListener() {
        /*
         * Barcode matches are handled directly, any other ASIN result is treated as an image match.
         */
        return (decodeFlowResults, resultMetadata) -> {
            // A null or empty result list is only logged. Scanning state is left unchanged.
            if (decodeFlowResults == null || decodeFlowResults.isEmpty()) {
                Log.d(ScannerFragment.class.getSimpleName(), "onDecode() called but no items found");
                return;
            }

            // Only the first result picks the route. When it is not an ASIN result, the whole list
            // is ignored.
            final FlowResult flowResult = decodeFlowResults.get(0);

            if (flowResult.getType() == FlowResultType.FLOW_ASIN) {
                try {
                    final JSONObject json = new JSONObject(flowResult.getJson());

                    // A barcode type key together with a non-null ASIN marks a barcode match.
                    // Without either, the result falls through to image matching below.
                    if (json.has(BARCODE_PROPERTY) && flowResult.getAsin() != null) {

                        String queryBarcodeType = json.getString(BARCODE_PROPERTY);
                        // An unrecognised barcode type is recorded and logged with no lookup, and
                        // scanning is not paused.
                        if (BarcodeType.stringToBarcodeType(queryBarcodeType) == BarcodeType.UNKNOWN) {
                            analyticsReporter.recordError("FlowScannerBarcodeUnknownError", getAnalyticsPageName());
                            Log.e(ScannerFragment.class.getSimpleName(), "Error parsing barcode type: " + queryBarcodeType);
                        } else {
                            handleBarcodeMatch(flowResult.getAsin());
                        }

                        // Returning here keeps a barcode result from also being treated as an
                        // image match.
                        return;
                    }
                } catch (final JSONException e) {
                    // After a parse failure, control still reaches handleImageMatch. That method
                    // parses each result again and stops at the first bad one.
                    analyticsReporter.recordError("FlowScannerParseError", getAnalyticsPageName());
                    Log.e(ScannerFragment.class.getSimpleName(),"Error parsing response.");
                }

                // Handles the whole list, not just the first result, so several cover candidates
                // can reach the chooser.
                handleImageMatch(decodeFlowResults);
            }
        };
    }

    @Override
    public TrackEventListener getTrackEventListener() {
        return new TrackEventListener() {
            public void onReceiveTrack(final int i, final List<PointF> list, final PointF pointF) {
            }

            public void onReceiveTrackFail(final int i) {
            }

            public void onOrientationChange(final DeviceOrientation deviceOrientation) {
            }
        };
    }

    @Override
    public List<View> getCameraOverlayViews() {
        // The overlay list holds only the interest points view.
        return Collections.singletonList(dotsView);
    }

    @Override
    public boolean isAutoResumeScanningDisabled() {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Injection must run before booksDal and bundleSizeReporter are used in later callbacks.
        MyApplication.getInstance().getComponent().inject(this);

        if (taskService == null) {
            taskService = new LoadingTaskService(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName());
        }

        // Setup and add the loading view state manager.
        loadingViewStateManager.addClient(viewStateListener);

        if (savedState != null) {
            // Restores the paused flag, defaulting to running. onResume then calls enableFse,
            // which resumes a restored paused state.
            fsePaused = savedState.getBoolean(SAVED_FSE_STATE, false);
            // The dialog is found by the same "dialog" tag used in showBookChooserDialog. This is
            // how chosen, dismiss and search callbacks reach the recreated fragment.
            bookChooserDialog = (BookChooserDialogFragment)
                    getChildFragmentManager().findFragmentByTag("dialog");
            if(bookChooserDialog != null) {
                bookChooserDialog.registerListener(this);
            }
        }

        // Restore a previously saved latency metric, otherwise create a new one and start it now.
        if (savedState != null && savedState.containsKey("latency_metric")) {
            // A restored metric continues timing after recreation. A fresh page-load event is
            // created only when no saved one exists.
            latencyMetric = savedState.getParcelable("latency_metric");
        } else {
            latencyMetric = AnalyticsEvent.create(getAnalyticsPageName(),
                    AnalyticsEvent.Priority.NORMAL,
                    AnalyticsEvent.EventType.PAGE_LOAD);
        }

        // The timer is started on both paths. It is stopped by the first frame, or by the
        // permission path in onResume.
        analyticsReporter.startLatencyTimer(latencyMetric);
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the paused flag and latency metric, which onCreate reads back with the same keys.
        savedInstanceState.putBoolean(SAVED_FSE_STATE, fsePaused);
        savedInstanceState.putParcelable("latency_metric", latencyMetric);
        bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), savedInstanceState);
    }

    /**
     * Start necessary modules of the flow camera.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A new engine fragment is added on every resume and removed again in onPause.
        // getFSEFragment finds it by FSE_FRAG_TAG.
        final FlowEngineFragment fse = new FlowEngineFragment();
        getChildFragmentManager()
            .beginTransaction()
            .add(R.id.fse_container, fse, FSE_FRAG_TAG)
            .runOnCommit(() -> {
                // Runs after the transaction commits, once the engine view exists. It hides the
                // engine view's descendants from accessibility and drops any click listener on
                // that view.
                View view = fse.getView();
                if (view != null) {
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    view.setOnClickListener(null);
                }
            })
            .commit();
        // Only acts when scanning is paused. Because commit is asynchronous, the engine may not be
        // found yet, in which case only the flag changes.
        enableFse();

        // If the permission dialog is shown, stop the page start timer and show the empty page.
        if (permissionPresenter.presentNoPermissionDialog()) {
            // With the permission dialog shown, the latency timer stops and an empty page is
            // shown. The overlay receiver is not registered on this path.
            analyticsReporter.stopLatencyTimer(latencyMetric);
            latencyMetric = null;

            loadingViewStateManager.onEmptyPage();
            return;
        }

        // Show a tutorial if the user hasn't seen it yet.
        if (!preferenceManager.getBoolean("has_seen_scanner_tutorial", false)) {
            // The tutorial appears once. The preference is set right after showing it, whether or
            // not the user taps the button.
            AlertDialogFactory.create(getActivity())
                .setMessage(R.string.scanner_tutorial)
                .setNeutralButton(R.string.ok, null)
                .show();
            preferenceManager.setBoolean("has_seen_scanner_tutorial", true);
        }

        loadingViewStateManager.onPageLoaded();
        // Registered on each resume and unregistered in onPause, so overlay changes only reach a
        // resumed scanner.
        registerForOverlayBroadcast();
    }

    /**
     * Stop all modules of the flow camera by removing the flow engine fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Hides any visible snackbar so it does not outlive the scanner.
        dismissHelperText();

        final FlowEngineFragment fse = getFSEFragment();
        if (fse != null) {
            // Removing the engine fragment stops all engine modules. getFSEFragment returns null
            // until the next onResume adds a new one.
            getChildFragmentManager().beginTransaction().remove(fse).commit();
        }

        // The overlay must leave its old parent so the next engine can attach it again.
        cleanupOverlayViews();
        // Clearing the seen ASINs lets the same cover match again after the scanner resumes.
        previouslyScannedAsins.clear();
        BroadcastHelper.unregisterReceiver(getActivity(), overlayBroadcastReceiver);
    }

    @VisibleForTesting
    void disableFse() {
        // Nothing to do if the engine is already paused.
        if (fsePaused) {
            return;
        }

        // The flag is set before the engine is touched, so listener callbacks already see the
        // paused state.
        fsePaused = true;
        final FlowEngineFragment fse = getFSEFragment();
        if (fse != null) {
            // The engine is both paused and stopped. enableFse only calls resume to undo this.
            fse.pause();
            fse.stop();
        }
        // Each pause forgets seen ASINs, so duplicate filtering spans only one run of scanning.
        previouslyScannedAsins.clear();
    }

    @VisibleForTesting
    void enableFse() {
        // Nothing to do if the engine is already running.
        if (!fsePaused) {
            return;
        }

        fsePaused = false;
        final FlowEngineFragment fse = getFSEFragment();
        if (fse != null) {
            // When no engine fragment is attached, only the flag changes. The next engine added in
            // onResume starts through onEngineReady.
            fse.resume();
        }
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // A new metric is built on every call. getAnalyticsPageName builds one as well just to
        // read its page name.
        return new PageMetricBuilder(AnalyticsPage.SCANNER).setSubPage(AnalyticsSubPage.HOME).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return getAnalyticsPageMetric().getPageName();
    }

    private PageMetric getResourceOnClickedPageMetric() {
        if (resourceOnClickedPageMetric == null) {
            resourceOnClickedPageMetric = new PageMetricBuilder(getAnalyticsPageName()).build();
        }
        return resourceOnClickedPageMetric;
    }

    /**
     * Detaches the interest points overlay from its parent so it can be attached again later.
     */
    private void cleanupOverlayViews() {
        // Only a view with a parent can be detached. This leaves the overlay reusable for the next
        // engine.
        if (dotsView.getParent() != null) {
            ((ViewGroup) dotsView.getParent()).removeView(dotsView);
        }
    }

    private void registerForOverlayBroadcast() {
        overlayBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as false, so the overlay counts as hidden and scanning is
                // enabled.
                boolean isOverlayVisible = intent.getBooleanExtra(FragmentStrategy.KEY_OVERLAY_VISIBLE, false);

                // Enable FSE (start scanning) only if the overlay is hidden
                onVisible(!isOverlayVisible);
            }
        };
        BroadcastHelper.registerReceiver(getActivity(), FragmentStrategy.ACTION_OVERLAY_STATE_CHANGE, overlayBroadcastReceiver);
    }

    @Nullable
    private FlowEngineFragment getFSEFragment() {
        // Returns null when the fragment is not attached. This covers engine callbacks that arrive
        // after detachment.
        if (!isAdded()) {
            return null;
        }
        return (FlowEngineFragment) getChildFragmentManager().findFragmentByTag(FSE_FRAG_TAG);
    }

    /**
     * Dismisses the helper text if any of it is visible
     */
    private void dismissHelperText() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Collects ASINs in list order. It skips non-ASIN results, scores under MINIMUM_CONFIDENCE and
     * ASINs already seen since the last pause, and adds each accepted ASIN to
     * previouslyScannedAsins. For scores 520, 300 and a missing score, only the first passes,
     * because a missing score counts as 0. A duplicate ASIN within one list is dropped too, since
     * the set is updated during the loop.
     */
    protected List<String> pullAsinsFromFlowObject(@NonNull final List<FlowResult> flowResults) {
        final List<String> asins = new ArrayList<>();

        for (final FlowResult flowResult : flowResults) {
            if (flowResult.getType() != FlowResultType.FLOW_ASIN) {
                continue;
            }

            try {
                final JSONObject json = new JSONObject(flowResult.getJson());

                // Filter out results below the minimum confidence.
                double similarityScore = json.has(INLIER_SCORE) ? json.getInt(INLIER_SCORE) : 0;
                String asin = flowResult.getAsin();

                if (similarityScore >= MINIMUM_CONFIDENCE && !previouslyScannedAsins.contains(asin)) {
                    asins.add(asin);
                    previouslyScannedAsins.add(asin);
                }
            } catch (final JSONException e) {
                Log.e(ScannerFragment.class.getSimpleName(), "Error parsing response.");
                analyticsReporter.recordError("FlowScannerParseError", getAnalyticsPageName());

                // Stop at the first result that can't be parsed
                break;
            }
        }

        return asins;
    }

    /**
     * Groups the valid books by cover URL and keeps the book with the lowest ASIN of each group.
     */
    @VisibleForTesting
    protected List<Book> filterBooksByWorkId(Map<GrokServiceRequest, GrokResponse> responses) {
        // One book is kept per cover URL, so the result order follows HashMap iteration over cover
        // URLs and is not defined.
        List<Book> matchingBooks = new LinkedList<>();
        // make map of cover url to list of books to dedupe by cover url. Only show 1 book per distinct cover
        Map<String, List<Book>> hashedByCoverUrl = new HashMap<>();

        for(GrokResponse grokResponse : responses.values()) {
            // Invalid or non-book resources are skipped before grouping. A null cover URL is a
            // legal HashMap key, so books without one share a single group.
            if (resourceIsValidBook(grokResponse.getResource())) {
                Book currentBook = (Book) grokResponse.getResource();
                List<Book> booksWithCover = hashedByCoverUrl.get(currentBook.getCoverUrl());
                if(booksWithCover == null) {
                    hashedByCoverUrl.put(currentBook.getCoverUrl(), booksWithCover = new ArrayList<>());
                }
                booksWithCover.add(currentBook);
            }
        }

        // For A2 and A1 sharing a cover and B1 alone, sorting by ASIN puts A1 first, so A1 and B1
        // are kept.
        for(List<Book> booksInRange : hashedByCoverUrl.values()) {
            // get lowest by lexicographic order of ASIN.
            Collections.sort(booksInRange, bookComparator);
            matchingBooks.add(booksInRange.get(0));
        }

        return matchingBooks;
    }

    @VisibleForTesting
    protected boolean resourceIsValidBook(@Nullable GrokResource resource) {
        // A null resource fails the instanceof check and is rejected here.
        if (!(resource instanceof Book)) {
            return false;
        }
        Book book = (Book) resource;
        if (book.getTitle() == null) {
            return false;
        }
        if (TextUtils.isEmpty(book.getAsin())) {
            return false;
        }
        // Valid means a Book with a title and a non-empty ASIN that is not lendable. Lendable
        // books are excluded from matches.
        return !book.isLendable();
    }

    @VisibleForTesting
    protected void showBookDialogForAsins(@NonNull List<String> asins) {
        List<GrokServiceRequest> requests = new LinkedList<>();
        for (String asin : asins) {
            // One book request is made per ASIN, all sent as a single batch.
            requests.add(new GetBookByAsinRequest(asin, false));
        }

        BatchRequest batchRequest = new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean fromCache) {
                // Results are used only while the view is valid and the fragment is marked
                // visible. Otherwise the responses are discarded and no dialog or card appears.
                if (isViewValid() && getUserVisibleHint()) {
                    showBookChooserDialog(filterBooksByWorkId(responses));
                }
                return null;
            }
        };

        // The request is executed on the activity's UI thread.
        getActivity().runOnUiThread(() -> taskService.execute(batchRequest));
    }

    protected void handleBarcodeMatch(@NonNull String asin) {
        // Scanning pauses before the lookup, so further decodes start no second lookup for the
        // same code.
        disableFse();
        // An all-digit code, such as a thirteen-digit ISBN, goes to the ISBN search. Any code with
        // a letter, or an empty code, goes to the ASIN lookup.
        if(asin.matches(ISBN_REGEX)){
            fetchAndDisplayBookByIsbn(asin);
        } else {
            showBookDialogForAsins(Collections.singletonList(asin));
        }
    }

    @VisibleForTesting
    protected void handleImageMatch(@NonNull final List<FlowResult> flowResults) {
        List<String> asins = pullAsinsFromFlowObject(flowResults);
        // With no acceptable ASIN, a no-match error is recorded and scanning continues unpaused.
        if (asins.isEmpty()) {
            analyticsReporter.recordError("FlowScannerNoMatches", getAnalyticsPageName());
        } else {
            disableFse();
            showBookDialogForAsins(asins);
        }
    }

    private void fetchAndDisplayBookByAsin(final String asin) {
        // The batch holds exactly the book request and the library book request.
        List<GrokServiceRequest> requests = new ArrayList<>(2);
        requests.add(new GetBookByAsinRequest(asin));

        GetLibraryBookByAsinRequest libraryBookRequest = new GetLibraryBookByAsinRequest(currentProfileProvider.getUserId(), asin);
        // Marked optional. The handler below accepts a missing LibraryBook as null and still shows
        // the book.
        libraryBookRequest.setOptional(true);
        requests.add(libraryBookRequest);

        BatchRequest batchRequest = new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean fromCache) {
                if (!isViewValid()) {
                    return null;
                }

                Book book = null;
                LibraryBook libraryBook = null;
                // Responses are told apart only by resource type. A missing book leaves book null,
                // which handleAsinFetch treats as failure.
                for (GrokResponse grokResponse : responses.values()) {
                    if (grokResponse.getResource() instanceof Book) {
                        book = (Book) grokResponse.getResource();
                    } else if(grokResponse.getResource() instanceof LibraryBook) {
                        libraryBook = (LibraryBook) grokResponse.getResource();
                    }
                }

                handleAsinFetch(book, libraryBook);

                return null;
            }
        };

        taskService.execute(batchRequest);
    }

    /**
     * Searches for book from a scanned isbn
     * @param isbn returned from a scan barcode result
     */
    void fetchAndDisplayBookByIsbn(final String isbn) {
        // Searches by the scanned code. Success is handled only while the view is still valid.
        IsbnFetchRequest isbnRequest = new IsbnFetchRequest(currentProfileProvider.getProfileUri(),
            isbn, 1, 0, this.getClass().getSimpleName()) {
            @Override
            public void onChainSuccess(Response response) {
                if (!isViewValid()) {
                    return;
                }
                handleIsbnFetch(response, isbn);
            }
        };

        // As with the ASIN batch, execution is handed to the activity's UI thread.
        getActivity().runOnUiThread(() -> taskService.execute(isbnRequest));
    }

    /**
     * Handles a good search result by rendering the book in the scanned book box.
     * @param book The Book that we would like to render.
     * @param libraryBook Book's associated LibraryBook to demarcate book ownership
     */
    @VisibleForTesting
    void renderGoodBookSearchResult(Book book, LibraryBook libraryBook) {
        // Clears any snackbar, then shows the book card, which also keeps scanning paused.
        dismissHelperText();
        showScannedBook(book, libraryBook);
    }

    /**
     * Handles a bad barcode search result by rendering a snackbar.
     */
    @VisibleForTesting
    void renderBadBookSearchResult() {
        showSnackbar(R.string.scanner_searchError, Snackbar.LENGTH_LONG);
    }

    /**
     * Appends a barcode scan to the list of previous scans in your scan history.
     *
     * @param isbn The ISBN or EAN string
     * @param result An {@link IsbnFetchRequest.Result} instance
     */
    @VisibleForTesting
    void appendScanHistory(final String isbn, final IsbnFetchRequest.Result result) {
        // Stores the scanned code against the found ASIN, then the ASIN against the book URI.
        booksDal.addIsbnAsinPair(isbn, result.book.getAsin());
        appendScanHistory(result.book);
    }

    /**
     * Appends a barcode scan to the list of previous scans in your scan history.
     *
     * @param book The book object
     */
    @VisibleForTesting
    void appendScanHistory(Book book) {
        booksDal.addAsinUriPair(book.getAsin(), book.getUri());
    }

    void handleIsbnFetch(IsbnFetchRequest.Response response, String isbn) {
        // Only the first ISBN result is recorded and shown. An empty result list reports failure
        // and resumes scanning.
        if (response.results.size() > 0) {
            // Only the first ISBN result is recorded and shown, even when several come back.
            IsbnFetchRequest.Result result = response.results.get(0);
            appendScanHistory(isbn, result);
            renderGoodBookSearchResult(result.book, result.libraryBook);
            analyticsReporter.recordPageAction(getAnalyticsPageMetric(), "scan_barcode");
            analyticsReporter.recordEventCount("FlowScannerBarcodeSuccess", getAnalyticsPageName() +  " - barcode");
            return;
        }
        renderBadBookSearchResult();
        analyticsReporter.recordError("FlowScannerBarcodeFail", getAnalyticsPageName() + " - barcode");
        // Scanning resumes only after a failed search. A shown book keeps it paused until the card
        // is hidden.
        enableFse();
    }

    private void handleAsinFetch(Book book, LibraryBook libraryBook) {
        // A null book means the lookup failed. The error is shown, the failure recorded and
        // scanning resumed.
        if (book != null) {
            appendScanHistory(book);
            renderGoodBookSearchResult(book, libraryBook);
            analyticsReporter.recordPageAction(getAnalyticsPageMetric(), "scan_bookcover");
            analyticsReporter.recordEventCount("FlowScannerASINSuccess", getAnalyticsPageName() +  " - bookcover");
        } else {
            renderBadBookSearchResult();
            analyticsReporter.recordError("scan_fail", getAnalyticsPageName() + " - bookcover");
            enableFse();
        }
    }

    private void showSnackbar(final int msgId, final int duration) {
        // Skips a repeat. If the same message id is still on screen, nothing new is shown or
        // replaced.
        if (snackbarMsgId == msgId && snackbar != null && snackbar.getView().isShown()) {
            return;
        }
        snackbarMsgId = msgId;
        if (getView() != null) {
            snackbar = Snackbar.make(getView(), msgId, duration);
            ((TextView)snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setMaxLines(2);
            snackbar.show();
        }
        else {
            // Without a view no snackbar can be shown, so fall back to a toast.
            Log.d(ScannerFragment.class.getSimpleName(),"getView() null in showSnackBar(), fallback to a toast instead");
            // Only LENGTH_SHORT maps to 0; LENGTH_LONG and any other duration map to 1.
            int toastDuration = (duration != Snackbar.LENGTH_SHORT) ? 1 : 0;
            // Use application context, in case we're detached from the Activity
            Toast.show(ResourceStrings.getAppContext(), ResourceStrings.getAppContext().getString(msgId), toastDuration);
        }
    }

    @Override
    public boolean shouldPerformTracking() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A blocked camera is handed to the restrictions checker at each start, before onResume
        // adds the engine.
        if (restrictionsManager.isCameraBlocked(getActivity())) {
            restrictionsManager.onCameraBlocked(getActivity());
        }
    }

    /**
     * A visible scanner only resumes scanning. A hidden one pauses and, while the view is valid,
     * also hides the book card and any snackbar.
     */
    private void updateScannerFocus(boolean visible) {
        if (visible) {
            enableFse();
            return;
        }
        disableFse();

        // Pausing does not need a view, but the view changes below do.
        if (!isViewValid()) {
            return;
        }
        ViewFinder.setVisible(bookContainer, false);
        bookContainerHider.setContentDescription(ResourceStrings.getString(R.string.scanner_tapToShow));
        dismissHelperText();
    }

    private void showScannedBook(Book book, LibraryBook libraryBook) {
        // Keeps scanning paused while the book card is shown. The card hider tap resumes it.
        disableFse();
        ViewFinder.setVisible(bookContainer, true);
        bookContainerHider.setContentDescription(ResourceStrings.getString(R.string.scanner_tapToHide));
        // No list position is given, since the scanned book is not part of a list.
        BookStateContainer scannedBookStateContainer = new BookStateContainer(book, libraryBook, /* position */ null, getAnalyticsPageName());
        ScannedBookRenderer.bindScannedBook(actionService, currentProfileProvider, analyticsReporter,
            currentProfileProvider.getProfileId(), bookVh, scannedBookStateContainer, getAnalyticsPageName());
        ScannedBookRenderer.loadBookCover(getActivity(), imageDownloader, bookVh, book, scannedBookStateContainer.getRefToken(), 
                getAnalyticsPageName(), /* shelfName */ null);
    }

    private void showBookChooserDialog(List<Book> books) {
        // A single book skips the dialog and loads directly. Several books open one chooser. None
        // counts as a failed cover scan, and scanning resumes.
        if (books.size() == 1) {
            fetchAndDisplayBookByAsin(books.get(0).getAsin());
        } else if (books.size() > 1) {
            // While a chooser is already open, a newer list of books is dropped.
            if (bookChooserDialog == null) {
                bookChooserDialog = BookChooserDialogFragment.newInstance(getActivity(), books);
                bookChooserDialog.registerListener(this);
                bookChooserDialog.show(getChildFragmentManager(), "dialog");
            }
        } else {
            renderBadBookSearchResult();
            analyticsReporter.recordError("scan_fail", getAnalyticsPageName() + " - bookcover");
            enableFse();
        }
    }

    @Override
    public void onVisible(final boolean b) {
        // Updates the visibility hint that showBookDialogForAsins checks, then pauses or resumes
        // scanning.
        setUserVisibleHint(b);
        updateScannerFocus(b);
    }

    @Override
    public void bookChosen(final String asin) {
        // A null ASIN only clears the dialog reference. Scanning stays paused until something else
        // resumes it.
        if (asin != null) {
            fetchAndDisplayBookByAsin(asin);
            analyticsReporter.recordEventCount("FlowScannerDialogChosen", getAnalyticsPageName());
        }
        bookChooserDialog = null;
    }

    @Override
    public void onDismiss() {
        analyticsReporter.recordEventCount("FlowScannerDialogDismiss", getAnalyticsPageName());
        // Dismissing the dialog resumes scanning for a new match.
        enableFse();
        bookChooserDialog = null;
    }

    @Override
    public void onSearch() {
        analyticsReporter.recordEventCount("FlowScannerDialogSearch", getAnalyticsPageName());
        ((MainActivity) getActivity()).onSearch();
        // The search path needs the host activity to be MainActivity. Scanning is left paused.
        bookChooserDialog = null;
    }

    /**
     * Shows the progress bar only while the loading state manager reports loading.
     */
    private final LoadingViewStateManager.LoadingViewStateListener viewStateListener = new LoadingViewStateManager.LoadingViewStateListener() {
        @Override
        public void onLoading() {
            ViewFinder.setVisible(progressBar, true);
        }

        @Override
        public void onPageLoaded() {
            ViewFinder.setVisible(progressBar, false);
        }

        @Override
        public void onError() {
            ViewFinder.setVisible(progressBar, false);
        }
    };
}
