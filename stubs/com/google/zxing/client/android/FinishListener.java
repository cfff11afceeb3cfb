// Stand-in for the ZXing Barcode Scanner app's FinishListener (client-android, not served), in the form the capture screen passes it to GrandDialog: finishes the activity on cancel or click.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvivo.android.util.GrandDialog;

public final class FinishListener implements GrandDialog.OnCancelListener, DialogInterface.OnClickListener, Runnable {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        run();
    }

    @Override
    public void run() {
        activityToFinish.finish();
    }
}
