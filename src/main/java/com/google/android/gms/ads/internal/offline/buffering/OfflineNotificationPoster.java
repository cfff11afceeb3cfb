/*
 * A WorkManager worker that builds an ef0 client from v_2 when constructed, and when run passes a
 * wrapped application context plus the "uri" and "gws_query_id" input strings to that client's t2
 * call.
 */
package com.google.android.gms.ads.internal.offline.buffering;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.internal.ads.ef0;
import com.google.android.gms.internal.ads.sb0;

import d6.v_2;

import k7.b_2;

public class OfflineNotificationPoster extends Worker {

    private final ef0 a;

    public OfflineNotificationPoster(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        a = v_2.a().j(context, new sb0());
    }

    @NonNull
    @Override
    public final Result doWork() {
        String uri = getInputData().getString("uri");
        String gmsQuery = getInputData().getString("gws_query_id");
        // An input key that was never set reaches t2 as null. A RemoteException gives
        // Result.failure(), which WorkManager does not retry.
        try {
            a.t2(b_2.p0(getApplicationContext()), uri, gmsQuery);
        } catch (RemoteException e) {
            return Result.failure();
        }

        return Result.success();
    }
}
