package com.selvivo.kindle.ui.listeners;

import android.net.Uri;
import android.os.Bundle;

/**
 * Interface for listening for resource uri based clicks.
 */
public interface ResourceUriOnClickListener {
    public void onResourceUriClicked(Uri resourceUri);

    /**
     * Also carries arguments for the back stack entry.
     */
    public void onResourceUriClicked(Uri resourceUri, Bundle backStackArgs);
}
