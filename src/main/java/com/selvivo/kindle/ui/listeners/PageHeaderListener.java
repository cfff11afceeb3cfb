package com.selvivo.kindle.ui.listeners;

import android.view.View;

/**
 * A listener so that the combining Activity can give one to its fragments to notify it to new
 * page headers.
 */
public interface PageHeaderListener {

    /**
     * Clear the header.
     */
    public void clearPageHeader();

    /**
     * Set the header to the passed in header view.
     */
    public void setPageHeader(View newHeaderView);

}
