/*
 * Supplies its j1_2 base with a new sb0 adapter creator and a fixed k3_2 version triple; the
 * Context passed to the constructor is not stored.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.sb0;
import com.google.android.gms.internal.ads.vb0;

import d6.j1_2;
import d6.k3_2;

public class LiteSdkInfo extends j1_2 {

    public LiteSdkInfo(@NonNull Context context) {
    }

    @Override
    public vb0 getAdapterCreator() {
        return new sb0();
    }

    @Override
    public k3_2 getLiteSdkVersion() {
        return new k3_2(223712200, 223712000, "21.4.0");
    }
}
