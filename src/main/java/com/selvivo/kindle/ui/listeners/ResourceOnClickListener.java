package com.selvivo.kindle.ui.listeners;

import android.os.Bundle;

import com.amazon.kindle.grok.GrokResource;

/**
 * Interface to define a method for resource On Click events.  Activity
 * must implement the method in order to select the right fragment
 * to create
 */
public interface ResourceOnClickListener {
    public void onResourceClicked(GrokResource resource);

    /**
     * Also passes arguments for the back stack entry.
     */
    public void onResourceClicked(GrokResource resource, Bundle backStackArgs);
}
