/*
 * Shows a list of Profile objects as small circular images whose inflated layout root is itself
 * the image view. Each row loads the profile's image, gets an accessibility action label from the
 * display name, and on tap passes its profile to the hosting context, which must implement
 * ResourceOnClickListener.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CircleProgressImageView;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.utils.AccessibilityUtils;

import java.util.List;

public class ProfileImageAdapter extends BaseItemAdapter<Profile> {

    private final ImageDownloader imageLoader;

    public ProfileImageAdapter(ImageDownloader imageLoader, List<Profile> friends) {
        super(friends);
        this.imageLoader = imageLoader;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        CircleProgressImageView profileView;
        if (v == null) {
            // A recycled view is reused as it is; either way the row view itself is treated as the
            // image widget, so the layout's root must be that widget.
            v = (CircularProfileProgressView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_small, parent, false);
        }

        profileView = (CircleProgressImageView) v;

        final Profile currentProfileState = getItem(position);
        String profileImage = currentProfileState.getImageUrl();

        profileView.loadImage(parent.getContext(), profileImage, imageLoader, ImageConfigFactory.PROFILE.imageConfig);
        // The cast throws a ClassCastException if the parent's context does not implement
        // ResourceOnClickListener.
        final ResourceOnClickListener listener = ((ResourceOnClickListener)parent.getContext());
        // A new listener on each call captures this position's profile, replacing the one from any
        // item the view showed before.
        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResourceClicked(currentProfileState);
            }
        });
        AccessibilityUtils.setActionLabel(profileView, LString.getSafeDisplay(currentProfileState.getDisplayName()));
        return profileView;
    }
}
