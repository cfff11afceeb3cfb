package com.amazon.identity.mobi.authenticator.api;

import com.amazon.identity.mobi.authenticator.ui.TIVApprovalWebActivity;

import java.util.concurrent.TimeUnit;

/**
 * UI groups control which UI should be popped up to the user when multiple UI should pop up,
 * see ScreenTakeOverManager for details.
 */
public enum UIGroup {
    /**
     * Capacity 1 queued task, shown by TIVApprovalWebActivity, default TTL 15 minutes, which is
     * 900000 ms.
     */
    TIV_APPROVAL(1, TIVApprovalWebActivity.class.getName(), TimeUnit.MINUTES.toMillis(15)),
    ;

    /**
     * Queue capacity must be at least 1, because LinkedBlockingDeque rejects a smaller capacity
     * when ScreenTakeoverManager builds the queues.
     */
    private int mUiPendingQueueCapacity;
    private String mUIActivityClassName;
    private long mDefaultUITaskTtlInMillis;

    UIGroup(int uiPendingQueueCapacity, String uiActivityClassName, long defaultUITaskTtlInMillis) {
        this.mUiPendingQueueCapacity = uiPendingQueueCapacity;
        this.mUIActivityClassName = uiActivityClassName;
        this.mDefaultUITaskTtlInMillis = defaultUITaskTtlInMillis;
    }

    /**
     * Not read by ScreenTakeoverManager; expiry there uses each task's own timestamp.
     */
    public long getDefaultUITaskTtlInMillis() {
        return mDefaultUITaskTtlInMillis;
    }

    public String getUIActivityClassName() {
        return mUIActivityClassName;
    }

    public int getUiPendingQueueCapacity() {
        return mUiPendingQueueCapacity;
    }
}
