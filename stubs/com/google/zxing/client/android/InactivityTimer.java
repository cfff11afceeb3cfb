// Stand-in for the ZXing Barcode Scanner app's InactivityTimer (client-android, not served): finishes the activity after five minutes without scanning activity while it is resumed.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;
    private boolean running;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finisher = new Runnable() {
            @Override
            public void run() {
                InactivityTimer.this.activity.finish();
            }
        };
        onActivity();
    }

    public synchronized void onActivity() {
        // Unlike ZXing's timer, which stops counting while the device is plugged in, this one
        // counts down on any power source.
        handler.removeCallbacks(finisher);
        if (!activity.isFinishing()) {
            handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
            running = true;
        }
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finisher);
        running = false;
    }

    public synchronized void onResume() {
        onActivity();
    }

    public synchronized void shutdown() {
        onPause();
    }
}
