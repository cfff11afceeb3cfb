// Stand-in for React Native's (not served) DoubleTapReloadRecognizer: two R key presses within 200 ms.
package com.facebook.react.devsupport;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class DoubleTapReloadRecognizer {
    private static final long DOUBLE_TAP_DELAY = 200;
    private long lastTap = -1;

    public boolean didDoubleTapR(int keyCode, View view) {
        if (keyCode != KeyEvent.KEYCODE_R || view instanceof EditText) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (lastTap >= 0 && now - lastTap < DOUBLE_TAP_DELAY) {
            lastTap = -1;
            return true;
        }
        lastTap = now;
        return false;
    }
}
