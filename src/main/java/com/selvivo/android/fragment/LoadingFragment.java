package com.selvivo.android.fragment;

/**
 * Shows a spinner together with the loading message supplied by the data source fragment.
 */
public class LoadingFragment extends NotificationFragment {

    /**
     * The message comes from the owning data source fragment.
     */
    @Override
    protected String getMessage() {
        // Ask the data source fragment what message should be shown
        return getDataSourceFragment().getLoadingMessage();
    }

    @Override
    protected boolean showSpinner() {
        return true;
    }
}
