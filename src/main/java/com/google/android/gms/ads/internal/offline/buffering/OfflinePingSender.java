/*
 * A WorkManager worker that obtains an ef0 client from v_2 when constructed and, when run, makes
 * one call to its d method with no input data.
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

public class OfflinePingSender extends Worker {

    private final ef0 a;

    public OfflinePingSender(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        a = v_2.a().j(context, new sb0());
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            a.d();
        } catch (RemoteException e) {
            return Result.failure();
        }

        return Result.success();
    }

}
