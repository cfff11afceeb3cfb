/*
 * Drives the barcode scanner end to end under Robolectric: the scanner menu starts
 * CaptureActivity, the test fires the preview surface's creation callbacks itself, and a Camera
 * shadow records the camera the screen opens. The test then paints an EAN-13 barcode into a
 * synthetic NV21 preview frame, hands it to the preview callback and polls until the screen starts
 * a book page. A LocalApiServer answers the search the scan sends and records it for checking, and
 * JdkSaxXml lets that XML answer be parsed under Robolectric.
 */
package com.selvivo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.selvivo.R;
import com.selvivo.android.JdkSaxXml;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.api.GoodreadsApiBase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The barcode scanner, opened by the menu's scan-a-book action: a camera preview frame holding an ISBN's EAN-13 barcode opens that book's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {JdkSaxXml.class, CaptureActivityTest.OpenedCamera.class})
public class CaptureActivityTest {

    /** Robolectric's camera, remembering the one the screen opened so the test can deliver its frames. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Static because the open methods are static; setUp resets it so a test never sees a
         * camera from an earlier test.
         */
        static Camera last;

        @Implementation
        protected static Camera open() {
            // The no-argument open goes through open(0) so that camera is recorded too.
            return open(0);
        }

        @Implementation
        protected static Camera open(int cameraId) {
            last = ShadowCamera.open(cameraId);
            return last;
        }
    }

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        OpenedCamera.last = null;
        server = new LocalApiServer();
        GoodreadsApiBase.initialize("test-key", "test-secret");
    }

    @After
    public void tearDown() {
        GoodreadsApiBase.deinitialize();
        // Stopping the server after each test frees its port and thread.
        server.stop();
    }

    @Test
    public void scannedIsbnBarcodeOpensTheFoundBook() throws Exception {
        String isbn = "9780306406157";
        server.answer("/search", 200, "<GoodreadsResponse><search><query>" + isbn + "</query>"
                + "<results-start>1</results-start><results-end>1</results-end><total-results>1</total-results>"
                + "<results><work><id>11</id><best_book><id>42</id><title>Physics</title></best_book></work></results>"
                + "</search></GoodreadsResponse>");

        // The scanner menu's "scan a book" button starts the scanner in its single-book mode.
        BarcodeScannerMenuActivity screen = Robolectric.buildActivity(BarcodeScannerMenuActivity.class).setup().get();
        screen.findViewById(R.id.scan_a_book).performClick();
        // Under Robolectric the click only records the intent, so the test reads it and builds the
        // started screen itself.
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        CaptureActivity activity = controller.get();
        // The screen waits for its preview surface; Robolectric creates none, so tell the callbacks it
        // registered that it was created, as the window would.
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // The callbacks are copied first, so one that adds or removes a callback inside
        // surfaceCreated doesn't disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        assertNotNull("camera not opened", OpenedCamera.last);
        OpenedCamera camera = Shadow.extract(OpenedCamera.last);
        assertTrue(camera.isPreviewing());

        // One 640x480 NV21 preview frame (the camera's preview size): the barcode on a white luminance
        // plane, neutral chroma.
        Camera.Size size = OpenedCamera.last.getParameters().getPreviewSize();
        // NV21 holds a full-size luminance plane followed by interleaved chroma at half that size,
        // so 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        BitMatrix barcode = new EAN13Writer().encode(isbn, BarcodeFormat.EAN_13, 400, 160);
        // Centres the matrix: a 400x160 barcode in a 640x480 frame gives left = 120 and top = 160.
        int left = (size.width - barcode.getWidth()) / 2;
        int top = (size.height - barcode.getHeight()) / 2;
        for (int y = 0; y < barcode.getHeight(); y++) {
            for (int x = 0; x < barcode.getWidth(); x++) {
                if (barcode.get(x, y)) {
                    // Only the luminance plane is written, at row top + y and column left + x, so
                    // the barcode appears as black bars on white.
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        camera.invokePreviewCallback(frame);

        Intent started = null;
        long end = System.currentTimeMillis() + 10_000;
        // Runs queued main-thread work and sleeps 20 ms in turn, giving other threads time, until
        // the screen starts another activity or 10 seconds pass.
        while (started == null) {
            assertTrue("no book page opened", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(BookShowActivity.class.getName(), started.getComponent().getClassName());
        // 42 is the best_book id in the search answer, not the work id 11, so the page opened
        // belongs to the found book.
        assertTrue(started.getExtras().toString(), started.getExtras().toString().contains("42"));
        LocalApiServer.Request search = server.requests().get(0);
        // The "/search" prefix registered above answered this "/search.xml" request, and q carries
        // the scanned number.
        assertEquals("/search.xml", search.path);
        assertEquals(isbn, search.params().get("q"));

        // Leaving the screen stops the decoding and releases the camera.
        controller.pause();
        assertTrue(camera.isReleased());
    }
}
