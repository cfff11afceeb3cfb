package com.selvivo.kindle.application;

import android.content.Context;

import com.selvivo.kindle.R;

import kotlin.text.Regex;

/**
 * This is a debug store of goodreads apps settings.  Settings are cached here in sessions
 * to be used and set during debugging.
 *
 */
public class DebugAppConfig {

    /**
     * Delay in milliseconds applied while delay is enabled.
     */
    private static final long HTTP_DELAY = 3000;
    private long httpDelay = 0;
    private float httpFailProbability;

    /**
     * Null means no API pattern has been set.
     */
    private Regex targetApi = null;
    private boolean httpFailFiveHundred;

    public long getHttpDelay() {
        return httpDelay;
    }

    public float getHttpFailProbability() {
        return httpFailProbability;
    }

    public Regex getTargetedApi() {
        return targetApi;
    }

    public boolean isHttpFailFiveHundred() {
        return httpFailFiveHundred;
    }

    /**
     * Only on or off; the delay is either 3000 ms or zero.
     */
    public void setHttpDelay(boolean enableDelay) {
        // set http delay
        httpDelay = enableDelay ? HTTP_DELAY : 0;
    }

    public void setHttpFailFiveHundred(boolean failFiveHundred) {
        httpFailFiveHundred = failFiveHundred;
    }

    public void setHttpFailProbability(float failProbability) {
        httpFailProbability = failProbability;
    }

    public void setTargetApi(Regex targetApi) {
        this.targetApi = targetApi;
    }

    /**
     * The initial failure probability comes from a fraction resource read with base 1.
     */
    public DebugAppConfig(Context context) {
        // default initial
        httpFailProbability = context.getResources().getFraction(R.fraction.dev_http_detroit_initial, 1, 1);
    }
}
