package com.selvivo.android.kcp.tos;

/**
 * Callback for a KCP get sample
 */
public interface SampleDownloadCallback {

    public void onSampleResponse(boolean hasSample);

    public void onUserImpersonatingError();
}
