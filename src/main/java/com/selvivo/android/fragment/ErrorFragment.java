/*
 * Notification screen for a failed load, whose main text the host's notifier builds from the
 * stored throwable; the secondary line and tap to retry also go through the host.
 */
package com.selvivo.android.fragment;

import android.view.View;

import com.selvivo.android.notification.Notifier;

public class ErrorFragment extends NotificationFragment {

    /**
     * Set by the host's showError before the fragment is shown; stays null if it was never set.
     */
    private Throwable mThrowable;
    
    public ErrorFragment() {
        super();
    }
    
    public void setThrowable(Throwable throwable) {
        mThrowable = throwable;
    }
    
    @Override
    protected String getMessage() {
        Notifier notifier = getDataSourceFragment().getNotifier();
        return notifier.getMessage(getDataSourceFragment().getActivity(), mThrowable);
    }
    
    @Override
    protected String getSecondaryMessage() {
        return getDataSourceFragment().getNotifier().getRetryMessage(getDataSourceFragment().getActivity());
    }
    
    @Override
    protected View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                getDataSourceFragment().retry();
            }
        };
    }

}
