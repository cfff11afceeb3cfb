/*
 * Runs a camera barcode scanner that accepts ISBN barcodes and looks each one up as a book, in a
 * single-scan or bulk-scan mode chosen by an intent extra. The camera opens only once the activity
 * has resumed and the preview surface exists. handleDecode receives each decoded result, drops
 * repeats and non-ISBNs, records ISBNs in a preference-backed history capped at 100, and starts
 * FetchBookInfoTask in the background. In single mode a progress dialog waits and the found book's
 * page opens; in bulk mode scanning resumes at once and a found book shows as a preview toast and
 * may be shelved by AutoShelveTask. The state, lastScan and statusIsbn fields are shared by the
 * decode path, the back key and the task callbacks, so late results don't overwrite newer status.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Search;
import com.selvivo.android.schema.Work;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.BeepManager;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.ShelvingUtils;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.BookUtils;
import com.selvivo.util.ErrorMessageException;
import com.selvivo.util.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.CaptureActivityHandler;
import com.google.zxing.client.android.DecodeFormatManager;
import com.google.zxing.client.android.FinishListener;
import com.google.zxing.client.android.InactivityTimer;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A barcode scanning activity for a single ISBN barcode, or multiple barcodes. Results are handled differently depending on the ScanMode.
 */
public final class CaptureActivity extends GoodActivity implements SurfaceHolder.Callback {

  /**
   * SINGLE opens the found book's page and waits for the lookup. BULK keeps scanning, rejects
   * ISBNs already seen in this activity instance, and may auto-shelve found books.
   */
  public enum ScanMode {
    SINGLE, BULK
  }

  /** Tag for logging. */
  private static final String TAG = "GR.barcode";

  /** Incoming intent parameter for specifying the scanning mode. */
  private static final String SCAN_MODE_INTENT_EXTRA = "com.selvivo.barcode.scanMode";

  /** Number of milliseconds to ignore subsequent decodes of the same bar code. */
  private static final long RESCAN_IGNORE_MS = 1500L;

  /** Milliseconds to vibrate when a successful decode is reported. */
  private static final long VIBRATE_DURATION_MS = 200L;

  /** State of the capture activity. */
  private enum State {
    /**
     * handleDecode sets SEARCHING and startCapture sets SCANNING. The back key and
     * FetchBookInfoTask.onSuccess read this to tell whether a lookup is still awaited.
     */
    SCANNING, SEARCHING, SHOWING
  }

  /** Current scanning state. */
  private State state;

  /** Scan mode, set in the intent. */
  private ScanMode scanMode;

  /**
   * Only one-dimensional formats are decoded, which covers the UPC_A and EAN_13 cases checked in
   * handleDecode and drawResultPoints.
   */
  private Collection<BarcodeFormat> decodeFormats;
  /**
   * Persistent scan history, loaded from and saved back to the "barcode.isbn_history" preference.
   * The LinkedHashSet keeps insertion order and drops duplicate entries from the stored list; its
   * size drives the 90 and 100 capacity checks.
   */
  private LinkedHashSet<String> isbnPrefHistory;

  /** ISBNs encountered during this instance (filtered by identical to last). */
  private Set<String> isbnInstanceHistory = new HashSet<String>();

  /** Whether we have warned the user about the capacity of the ISBN history. */
  private boolean historyCapacityWarned = false;

  /**
   * Shelf names from the "barcode.auto_shelf" preference; null means bulk scans never trigger
   * AutoShelveTask.
   */
  private List<String> autoShelves;

  /**
   * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between starting
   * the camera directly and waiting for the callback.
   */
  private boolean hasSurface;
  private InactivityTimer inactivityTimer;
  private BeepManager beepManager;
  /**
   * Created in initCamera only when null and set to null in onPause, so each resume builds a fresh
   * one. startCapture skips the restart message while it is null.
   */
  private CaptureActivityHandler handler;
  /**
   * Last non-blank decoded text, used with lastScanTimeMs to suppress repeat decodes. It is
   * cleared on back in single mode and after a failed lookup, so the same barcode counts as new.
   */
  private String lastScan;
  private long lastScanTimeMs;
  private ViewfinderView viewfinderView;
  private TextView statusView;
  private CameraManager cameraManager;
  /**
   * ISBN whose "Searching for" text the status view currently shows, or null. Task callbacks reset
   * the status only when their ISBN still matches, so an older lookup finishing late in bulk mode
   * can't clear a newer scan's status.
   */
  private String statusIsbn;
  /**
   * Shown only in single mode while a lookup runs; startCapture and a successful single-mode
   * lookup dismiss it and null the field.
   */
  private GrandDialog progressDialog;

  @Override
  public String getPageName() {
    return "Capture";
  }

  public ViewfinderView getViewfinderView() {
    return viewfinderView;
  }

  public Handler getHandler() {
    return handler;
  }

  public CameraManager getCameraManager() {
    return cameraManager;
  }

  public CaptureActivity() {
    super(R.layout.barcode_capture);
  }

  @Override
  public void onCreateGood(Bundle icicle) {
    // Keep the screen on while scanning.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // An unknown name makes valueOf throw IllegalArgumentException, which is swallowed so that
    // scanMode stays null and falls back to SINGLE below, as it does when the extra is absent.
    String scanModeName = getIntent().getStringExtra(SCAN_MODE_INTENT_EXTRA);
    try {
      scanMode = scanModeName == null ? null : ScanMode.valueOf(scanModeName);
    } catch(IllegalArgumentException e) {
      // fallthrough
    }
    if (scanMode == null) {
      Log.w("GR", "scanMode not specified or not recognized: " + scanModeName);
      scanMode = ScanMode.SINGLE;
    }
    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
    // When the stored "barcode.beep" boolean is true, beepManager stays null and no sounds play;
    // every play call below checks for null first.
    beepManager = GR.prefGetBoolean(this, "barcode.beep", false) ? null :
                  new BeepManager(this, R.raw.barcode_good, R.raw.barcode_already_in_history, R.raw.barcode_not_isbn);
    cameraManager = new CameraManager(getApplication());
    viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    viewfinderView.setCameraManager(cameraManager);
    statusView = (TextView) findViewById(R.id.status_view);
    handler = null;
    List<String> isbnsFromPref = GR.prefGetStringsAsList(this, "barcode.isbn_history");
    isbnPrefHistory = isbnsFromPref == null ? new LinkedHashSet<String>() : new LinkedHashSet<String>(isbnsFromPref);
    autoShelves = GR.prefGetStringsAsList(this, "barcode.auto_shelf");
    decodeFormats = DecodeFormatManager.ONE_D_FORMATS;
    state = State.SCANNING;
    statusView.setText(R.string.barcode_placeInViewfinder);
    statusIsbn = null;
    // icicle is not used.
  }

  @Override
  protected void onResume(OnResumeAuthState onResumeAuthState) {
    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    // The camera is opened in exactly one of two places: here when the surface survived the pause,
    // or in surfaceCreated otherwise.
    if (hasSurface) {
      // The activity was paused but not stopped, so the surface still exists. Therefore
      // surfaceCreated() won't be called, so init the camera here.
      initCamera(surfaceHolder);
    } else {
      // Install the callback and wait for surfaceCreated() to init the camera.
      surfaceHolder.addCallback(this);
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    inactivityTimer.onResume();
    // Checking on every resume means that reopening the scanner with 100 stored ISBNs goes
    // straight to the history screen.
    doCapacityWarning();
  }

  private void initCamera(SurfaceHolder surfaceHolder) {
    if (surfaceHolder == null) {
      throw new IllegalStateException("No SurfaceHolder provided");
    }
    // A second open is skipped with a warning. The handler is built only when null, so a repeated
    // call leaves the running one in place.
    if (cameraManager.isOpen()) {
      Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
    } else {
      try {
        cameraManager.openDriver(surfaceHolder);
        // Creating the handler starts the preview, which can also throw a RuntimeException.
        if (handler == null) {
          handler = new CaptureActivityHandler(this, decodeFormats, null, cameraManager);
        }
      } catch (IOException ioe) {
        Log.w(TAG, ioe);
        // Open and preview failures both end in a dialog whose cancel listener is a FinishListener
        // for this activity.
        displayFrameworkBugMessageAndExit();
      } catch (RuntimeException e) {
        Log.w(TAG, "Unexpected error initializing camera", e);
        displayFrameworkBugMessageAndExit();
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return false;
  }

  @Override
  protected void onPause() {
    // The decode handler is stopped and dropped before the camera driver closes. The callback is
    // removed only when no surface exists, which matches onResume adding it in that case.
    if (handler != null) {
      handler.quitSynchronously();
      handler = null;
    }
    inactivityTimer.onPause();
    cameraManager.closeDriver();
    if (!hasSurface) {
      SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
      SurfaceHolder surfaceHolder = surfaceView.getHolder();
      surfaceHolder.removeCallback(this);
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back during a lookup abandons it: startCapture sets SCANNING, so a book found later is
        // ignored. In single mode the status and lastScan are also reset, so the same barcode is
        // treated as new.
        if (state == State.SHOWING || state == State.SEARCHING) {
          if (scanMode == ScanMode.SINGLE) {
            // set up for a new scan
            lastScan = null;
            statusView.setText(R.string.barcode_placeInViewfinder);
            statusView.setTextColor(getResources().getColor(R.color.status_text));
            statusIsbn = null;
          }
          startCapture();
        } else if (scanMode != ScanMode.SINGLE && ! isbnInstanceHistory.isEmpty()) {
          GR.startActivity(this, new Intent(this, BarcodeHistoryActivity.class));
          finish();
        } else {
          finish();
        }
        handled = true;
        break;
      case KeyEvent.KEYCODE_FOCUS:
      case KeyEvent.KEYCODE_CAMERA:
        // Handle these events so they don't launch the Camera app
        handled = true;
        break;
      default:
        handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  // SurfaceHolder.Callback implementation.

  public void surfaceCreated(SurfaceHolder holder) {
    // A null holder is only logged here; initCamera then throws IllegalStateException for it.
    if (holder == null) {
      Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
    }
    // The hasSurface guard stops a repeated callback from initialising the camera twice.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);
    }
  }

  public void surfaceDestroyed(SurfaceHolder holder) {
    // Resetting the flag makes the next onResume wait for surfaceCreated again.
    hasSurface = false;
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  /** Redraws the viewfinder. */
  public void drawViewfinder() {
    viewfinderView.drawViewfinder();
  }

  /**
   * A valid barcode has been found, so give an indication of success and show the results.
   * Note this may be called multiple times with the same decode.
   *
   * @param rawResult The contents of the barcode.
   * @param barcode A greyscale bitmap of the camera data which was decoded.
   */
  public void handleDecode(Result rawResult, Bitmap barcode) {
    // State becomes SEARCHING before filtering; each early return below calls startCapture, which
    // sets it back to SCANNING.
    inactivityTimer.onActivity();
    state = State.SEARCHING;
    String scan = StringUtils.trimOrNullForBlank(rawResult.getText());
    // Same text within 1500 ms is ignored. For example, a repeat after 1000 ms is dropped, while
    // one after 2000 ms goes on with rescan set to true.
    if (scan == null || (scan.equals(lastScan) && System.currentTimeMillis() - lastScanTimeMs < RESCAN_IGNORE_MS)) {
      // No results or (frequent) repeat decode, so ignore.
      drawResultPoints(barcode, rawResult);
      startCapture();
      return;
    }
    // On a later rescan of a UPC the toast below is shown for the short duration instead of the
    // long one.
    boolean rescan = scan.equals(lastScan);
    lastScan = scan;
    lastScanTimeMs = System.currentTimeMillis();

    // Validation uses the trimmed scan text; a null result means the barcode is not an ISBN, and
    // scanning resumes with a warning.
    String isbn = BookUtils.normalizeAndValidateIsbn(lastScan);
    if (isbn == null) {
      drawResultPoints(barcode, rawResult);
      if (beepManager != null) {
        beepManager.play(R.raw.barcode_not_isbn, 1);
      }
      statusView.setText("Not an ISBN " + scan);
      statusView.setTextColor(getResources().getColor(R.color.status_text_not_isbn));
      statusIsbn = null;
      if (BarcodeFormat.UPC_A == rawResult.getBarcodeFormat()) {
        Toast.makeText(CaptureActivity.this, "This is a UPC, not an ISBN barcode.\nThere might be an ISBN barcode on the inside of the cover.", rescan ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
      }
      startCapture();
      return;
    }

    // The per-instance set rejects an ISBN scanned earlier in the same bulk session, without a
    // lookup or history change.
    if (scanMode != ScanMode.SINGLE) { // i.e. BULK
      boolean alreadyInHistory = isbnInstanceHistory.contains(isbn);
      if (alreadyInHistory) {
        if (beepManager != null) {
          beepManager.play(R.raw.barcode_already_in_history, 1);
        }
        statusView.setText("already scanned ISBN " + isbn);
        statusView.setTextColor(getResources().getColor(R.color.status_text_rescan));
        statusIsbn = null;
        startCapture();
        return;
      }
      isbnInstanceHistory.add(isbn);
    }

    if (beepManager != null) {
      beepManager.play(R.raw.barcode_good, (float) 0.25);
    }
    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(VIBRATE_DURATION_MS);
    drawResultPoints(barcode, rawResult);
    boolean isStartCaptureCalled = false;
    // Bulk mode always adds new ISBNs and then checks capacity, which may show a dialog that
    // restarts capture itself. Single mode adds only while the history holds fewer than 100, with
    // no warning.
    if (scanMode == ScanMode.BULK && ! isbnPrefHistory.contains(isbn)) {
      isbnPrefHistory.add(isbn);
      GR.prefSaveStrings(this, "barcode.isbn_history", isbnPrefHistory);
      isStartCaptureCalled = doCapacityWarning();
    } else if (scanMode == ScanMode.SINGLE && isbnPrefHistory.size() < 100 && ! isbnPrefHistory.contains(isbn)) {
      isbnPrefHistory.add(isbn);
      GR.prefSaveStrings(this, "barcode.isbn_history", isbnPrefHistory);
    }
    // The lookup runs without the executor's progress dialog; single mode shows its own
    // GrandDialog below, and bulk mode uses the status line.
    FetchBookInfoTask fetchBookInfo = new FetchBookInfoTask(isbn, getPageTracker());
    GoodRetryableAsyncTaskExecutor<Work> executor = new GoodRetryableAsyncTaskExecutor<Work>(this, fetchBookInfo);
    executor.setSuppressProgressDialag(true);
    executor.execute();
    // Bulk scanning resumes right away unless the capacity dialog is showing, since its buttons
    // and cancel handler call startCapture.
    if (scanMode == ScanMode.BULK) {
      if (! isStartCaptureCalled) {
        startCapture();
      }
      statusView.setText("Searching for " + isbn + "...");
      statusView.setTextColor(getResources().getColor(R.color.status_text));
      statusIsbn = isbn;
    } else { // i.e. scanMode == ScanMode.SINGLE
      GrandDialog.Builder builder = new GrandDialog.Builder(this);
      builder.setMessage("Searching for " + isbn + "...");
      builder.setProgress(true);
      progressDialog = builder.build();
      progressDialog.show();
    }
  }

  /**
   * Marks the decoded points directly on the barcode bitmap, so the passed bitmap is changed;
   * nothing is drawn when there are no points.
   */
  private void drawResultPoints(Bitmap barcode, Result rawResult) {
    ResultPoint[] points = rawResult.getResultPoints();
    if (points != null && points.length > 0) {
      Canvas canvas = new Canvas(barcode);
      Paint paint = new Paint();
      paint.setColor(getResources().getColor(R.color.result_points));
      // Two points get one line of width 4. Four points from UPC_A or EAN_13 get two lines with
      // the paint's default width. Any other count gets dots of width 10.
      if (points.length == 2) {
        paint.setStrokeWidth(4.0f);
        drawLine(canvas, paint, points[0], points[1]);
      } else if (points.length == 4 &&
                (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A ||
                 rawResult.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
        // Hacky special case -- draw two lines, for the barcode and metadata
        drawLine(canvas, paint, points[0], points[1]);
        drawLine(canvas, paint, points[2], points[3]);
      } else {
        paint.setStrokeWidth(10.0f);
        for (ResultPoint point : points) {
          canvas.drawPoint(point.getX(), point.getY(), paint);
        }
      }
    }
  }

  private static void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b) {
    canvas.drawLine(a.getX(), a.getY(), b.getX(), b.getY(), paint);
  }

  /**
   * Shared way back to scanning: it dismisses the single-mode progress dialog, asks the handler to
   * restart the preview, and marks the state SCANNING even when no handler exists.
   */
  private void startCapture() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    if (handler != null) {
      Message msg = new Message();
      msg.what = R.id.restart_preview;
      handler.sendMessage(msg);
    }
    state = State.SCANNING;
  }

  /** Returns true iff a warning dialog was shown; the dialog then restarts the capture itself. */
  private boolean doCapacityWarning() {
    // Returns true only when the warning dialog is shown.
    boolean isStartCaptureCalled = false;
    // Below 90 nothing happens. At 100 or more the user is sent to the history screen and this
    // activity finishes. From 90 to 99 the dialog is shown once per activity instance, and the
    // counter shows, for example, "95 / 100" each time.
    if (isbnPrefHistory.size() >= 90) {
      if (isbnPrefHistory.size() >= 100) {
        //forward user to the history activity
        Toast.makeText(CaptureActivity.this,"You have reached the scanning history capacity of 100. You will have to clear or remove items from the history to continue scanning", Toast.LENGTH_LONG).show();
        GR.startActivity(this, new Intent(this, BarcodeHistoryActivity.class));
        finish();
      } else {
        if (! historyCapacityWarned) {
          //warn user about approaching limit
          GrandDialog.Builder builder = new GrandDialog.Builder(this);
          builder.setMessage("You have nearly reached the scanning history capacity of 100. You will have to clear or remove items from the history to continue scanning when the capacity has been reached.");
          builder.setPositiveText("Continue Scanning");
          builder.setNegativeText("Go to History");
          builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override public void onPositive(GrandDialog grandDialog) {
              startCapture();
            }
            @Override public void onNegative(GrandDialog grandDialog) {
              GR.startActivity(CaptureActivity.this, new Intent(CaptureActivity.this, BarcodeHistoryActivity.class));
              finish();
            }
          });
          builder.setOnCancelListener(new GrandDialog.OnCancelListener() {
            @Override public void onCancel(DialogInterface grandDialog) {
              startCapture();
            }
          });
          builder.show();
          isStartCaptureCalled = true;
          historyCapacityWarned = true;
        }
        View view = UiUtils.makeVisible(this, R.id.counter_container);
        UiUtils.setText(view, R.id.counter, isbnPrefHistory.size() + " / 100");
      }
    }
    return isStartCaptureCalled;
  }

  private void displayFrameworkBugMessageAndExit() {
    GrandDialog.Builder builder = new GrandDialog.Builder(this);
    builder.setTitle(R.string.goodreads);
    builder.setMessage(R.string.framework_bug_message);
    builder.setPositiveText(R.string.button_ok);
    builder.setOnCancelListener(new FinishListener(this));
    builder.show();
  }

  /**
   * Looks up the book for one ISBN off the main thread, then updates the status and scan flow on
   * success or failure; it reads the activity's scanMode, statusIsbn, state and lastScan.
   */
  private class FetchBookInfoTask extends RetryableAsyncTask<Work> {
    private final String isbn;
    private final SurfaceTracker tracker;

    public FetchBookInfoTask(String isbn, SurfaceTracker tracker) {
      this.isbn = isbn;
      this.tracker = tracker;
    }

    @Override
    public Work doInBackground() throws Exception {
      Work work = null;
      // Zero total results yields a null Work, which onSuccess reports as not found; otherwise the
      // first result is used.
      Search search = GoodreadsApi.Search(isbn, null, 1, tracker);
      if (search.get_TotalResults() == 0) {
        Tracker.trackEvent("barcode_scan", scanMode.name().toLowerCase(), "not_found");
      } else {
        Tracker.trackEvent("barcode_scan", scanMode.name().toLowerCase(), "found");
        String authUserIdAi = GoodreadsApi.getAuthenticatedUserId();
        Tracker.trackEvent("barcode_scan_by_user", scanMode.name().toLowerCase(), authUserIdAi != null ? authUserIdAi : "anonymous");
        Tracker.trackEvent("barcode_scan_by_isbn", scanMode.name().toLowerCase(), isbn);
        work = search.get_Results().get(0);
      }
      return work;
    }

    @Override
    public boolean exceptionHandler(Exception ex) {
      // Errors are tracked under the same "barcode_scan" category and mode label as the found and
      // not_found events.
      Tracker.trackEventError("barcode_scan", scanMode.name().toLowerCase(), null, ex);
      return false;
    }

    @Override
    public void onSuccess(Work work) {
      // A null Work means the search had no results. Single mode resumes scanning here, while bulk
      // mode is already scanning.
      if (work == null) {
        Toast.makeText(CaptureActivity.this, "didn't find book for ISBN " + isbn, Toast.LENGTH_SHORT).show();
        if (isbn.equals(statusIsbn)) {
          statusView.setText(R.string.barcode_placeInViewfinder);
          statusView.setTextColor(getResources().getColor(R.color.status_text));
          statusIsbn = null;
        }
        if (scanMode == ScanMode.SINGLE) {
          startCapture();
        }
      } else {
        if (scanMode == ScanMode.SINGLE) {
          // A back press during the lookup set the state to SCANNING, so the book page opens only
          // when the scan that started this task is still awaited.
          if (state != State.SEARCHING) {
            // This is typically because the user backed out of either or both of the progress
            // overlay and the book page.
            Log.v("GR", "ignoring found book because state is " + "searching");
          } else {
            if (progressDialog != null) {
              progressDialog.dismiss();
              progressDialog = null;
            }
            BookShowActivity.startActivityForBook(CaptureActivity.this, work.get_BookId());
          }
        } else {
          ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.barcode_capture_book_preview_toast, null);
          // Bulk mode shows the result as a custom toast; the cover loads into the thumbnail
          // asynchronously while a placeholder shows.
          view.setTag(isbn);
          ImageView thumb = (ImageView) UiUtils.findViewById(view, R.id.list_item_thumb_image);
          View placeholder = UiUtils.findViewById(view, R.id.list_item_thumb_progress);
          GR.asyncLoadBookCover(work, BookCoverSize.SMALL, thumb, placeholder, view);
          UiUtils.setText(view, R.id.book_list_item_title, work.get_Title());
          Toast toast = new Toast(CaptureActivity.this);
          toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
          toast.setDuration(Toast.LENGTH_SHORT);
          toast.setView(view);
          toast.show();
          if (isbn.equals(statusIsbn)) {
            statusView.setText(R.string.barcode_placeInViewfinder);
            statusView.setTextColor(getResources().getColor(R.color.status_text));
            statusIsbn = null;
          }
          if (autoShelves != null) {
            List<String> alreadyAssignedShelves = work.get_BestBook().getMyReview().get_Shelves();
            // Shelving runs unless every configured shelf is already on the user's review. For
            // example, configured [a, b] with existing [a] triggers it, while existing [a, b, c]
            // does not.
            if (alreadyAssignedShelves == null || ! alreadyAssignedShelves.containsAll(autoShelves)) {
              AutoShelveTask task = new AutoShelveTask(work, work.get_Title(), tracker);
              GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(CaptureActivity.this, task);
              executor.addTrackingEvent("barcode_scan", "auto_shelve", "# of shelves: " + autoShelves.size());
              executor.setSuppressProgressDialag(true);
              executor.execute();
            }
          }
        }
      }
    }

    @Override
    public void onNonSuccess(boolean isFinishing) {
      // Forgetting lastScan lets the same barcode be looked up again immediately, without the 1500
      // ms repeat filter.
      if (isbn.equals(lastScan)) {
        lastScan = null;
      }
      Toast.makeText(CaptureActivity.this, "a problem occurred while searching for ISBN " + isbn, Toast.LENGTH_SHORT).show();
      if (isbn.equals(statusIsbn)) {
        statusView.setText(R.string.barcode_placeInViewfinder);
        // The reset status is shown in the error color, unlike the other reset paths.
        statusView.setTextColor(getResources().getColor(R.color.status_text_error));
        statusIsbn = null;
      }
      startCapture();
    }
  }

  /**
   * Adds one found book to every shelf in autoShelves in the background; a false result from
   * ShelvingUtils becomes an exception so that the executor reports it through onNonSuccess.
   */
  private class AutoShelveTask extends RetryableAsyncTask<Void> {
    private final BookInfo bookInfo;
    private final String bookTitle;
    private final SurfaceTracker tracker;

    private AutoShelveTask(BookInfo bookInfo, String bookTitle, SurfaceTracker tracker) {
      this.bookInfo = bookInfo;
      this.bookTitle = bookTitle;
      this.tracker = tracker;
    }

    @Override
    public Void doInBackground() throws Exception {
      boolean success = ShelvingUtils.addToShelves(Collections.singleton(bookInfo), autoShelves, false, tracker);
      if (! success) {
        throw new ErrorMessageException("Failed to add book(s) to shelf(s)");
      }
      return null;
    }

    @Override
    public void onSuccess(Void nothing) {
      Log.v(TAG, "Shelved book: " + bookInfo.get_BookId());
    }

    @Override
    public void onNonSuccess(boolean isFinishing) {
      Log.w(TAG, "Failed to shelve book: " + bookInfo.get_BookId());
      // The wording follows the shelf count: one configured shelf reads "shelf", more read
      // "shelves".
      Toast.makeText(CaptureActivity.this, "A problem occurred while adding '" + bookTitle + "' " +
                     "to your " + (autoShelves.size() == 1 ? "shelf" : "shelves") +
                     ". It is still in your barcode scanning history", Toast.LENGTH_LONG).show();
      super.onNonSuccess(isFinishing);
    }
  }

  /** Start the CaptureActivity with the given scan mode. */
  public static void startActivity(GoodActivity context, ScanMode scanMode) {
    Intent intent = new Intent(context, CaptureActivity.class);
    // With FLAG_ACTIVITY_NO_HISTORY the scanner is not kept on the back stack once the user leaves
    // it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    // A null mode is logged with a stack trace and no extra is sent, so onCreateGood falls back to
    // SINGLE.
    if (scanMode != null) {
      intent.putExtra(CaptureActivity.SCAN_MODE_INTENT_EXTRA, scanMode.name());
    } else {
      Log.w("GR", "Null scanMode", new Exception());
    }
    GR.startActivity(context, intent);
  }

}
