/*
 * Notification screen for an empty result: its text comes from the host's getEmptyMessage, the
 * secondary line is the host notifier's retry text, and a tap asks the host to retry.
 */
package com.selvivo.android.fragment;

import android.view.View;

public class EmptyFragment extends NotificationFragment {

    @Override
    protected String getMessage() {
        return getDataSourceFragment().getEmptyMessage();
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
