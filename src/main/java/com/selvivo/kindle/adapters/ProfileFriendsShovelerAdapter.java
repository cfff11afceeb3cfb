/*
 * Feeds friend profiles into an AdapterView, each as a circular image that loads the profile
 * picture, opens the profile when tapped, and is described as a link with the display name.
 * getView reuses convertView when it is given and inflates the item layout otherwise. The hosting
 * context must implement ResourceOnClickListener, because clicks are forwarded to it through a
 * cast.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CircleProgressImageView;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;

import java.util.List;

public class ProfileFriendsShovelerAdapter extends NoContextArrayAdapter<Profile> {

    private final ImageDownloader imageDownloader;

    public ProfileFriendsShovelerAdapter(ImageDownloader imageDownloader, List<Profile> profileList) {
        super(profileList);
        this.imageDownloader = imageDownloader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleProgressImageView cpiv;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The layout's root view must be a CircularProfileProgressView; a reused view is only
            // assumed to be a CircleProgressImageView.
            cpiv =  (CircularProfileProgressView) inflater.inflate(R.layout.profile_friends_shoveler_item, parent, false);
        } else {
            cpiv = (CircleProgressImageView) convertView;
        }

        final Profile profile = getItem(position);
        final String imageURL = profile.getImageURL();

        // The image is reloaded on every bind, so a reused view shows the picture for its new
        // position.
        cpiv.loadImage(parent.getContext(), imageURL, imageDownloader, ImageConfigFactory.PROFILE.imageConfig);
        // The cast throws ClassCastException if the view's context does not implement
        // ResourceOnClickListener.
        final ResourceOnClickListener listener = (ResourceOnClickListener) parent.getContext();

        // The listener is replaced on each bind, so a recycled view opens the profile now shown in
        // it rather than an earlier one.
        cpiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResourceClicked(profile);
            }
        });

        AccessibilityUtils.setContentDescriptionAsLink(cpiv, LString.getSafeDisplay(profile.getDisplayName()));

        return cpiv;
    }

}
