/*
 * Opens a GrokResource when the read-more view is clicked, by forwarding the stored resource and
 * the click's Bundle to a ResourceOnClickListener taken from a Context. Both setResource and
 * setResourceClicker must be called before a click reaches onReadMoreClicked.
 */
package com.selvivo.kindle.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResource;

/**
 * An implementation that opens the Grok resource when clicked.
 */
public class ResourceOpeningReadMore extends ReadMoreListener {

    private GrokResource resource;
    private ResourceOnClickListener resourceClicker;

    public ResourceOpeningReadMore(final TextView readMoreView) {
        super(readMoreView);
    }

    @Override
    public void onReadMoreClicked(@Nullable final Bundle args) {
        resourceClicker.onResourceClicked(resource, args);
    }

    public void setResource(final GrokResource resource) {
        this.resource = resource;
    }

    /**
     * If the Context does not implement ResourceOnClickListener, the earlier clicker, or null,
     * stays in place.
     */
    public void setResourceClicker(final Context context) {
        if (context instanceof ResourceOnClickListener) {
            this.resourceClicker = (ResourceOnClickListener) context;
        }
        //TODO: potential logging for failure
    }
}
