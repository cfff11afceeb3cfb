/*
 * Turns a collection of profile URIs into chip items. onSuccess reads the collection, builds one
 * profile request per URI and returns a chained batch task, whose onResponse converts each loaded
 * profile into a chip. Chips already in the selected-items map are reused and refreshed with the
 * latest name and image rather than recreated. The resulting list, paired with the collection,
 * reaches onChainSuccess, which passes both to the subclass's onSocialLoaded.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.ui.statecontainers.ProfileChipItem;
import com.selvivo.kindle.ui.widgets.chip.ChipItem;

import logging.Logger;
import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProfileChipsTask extends RequestTask {
    private static final Logger LOG = new Logger("GR.Task.SocialAndSearch");
    private final String currentProfileUri;
    /**
     * Chips the caller already has, keyed by profile URI. Entries are read and updated in place
     * here but never added or removed.
     */
    private final Map<String, ChipItem> selectedItems;

    public abstract void onSocialLoaded(List<ProfileChipItem> list, GrokCollection grokCollection);

    public ProfileChipsTask(GrokServiceRequest getCollectionRequest, String currentProfileUri, Map<String, ChipItem> selectedItems) {
        super(getCollectionRequest);
        this.currentProfileUri = currentProfileUri;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onChainSuccess(Object result) {
        // Narrows the chain result to the pair built in the batch's onResponse and forwards it to
        // the typed overload. That overload runs the superclass handler before onSocialLoaded.
        onChainSuccess((Pair<List<ProfileChipItem>, GrokCollection>) result);
    }

    public void onChainSuccess(
            Pair<List<ProfileChipItem>, GrokCollection> result) {
        super.onChainSuccess(result);
        onSocialLoaded(result.first, result.second);
    }

    @Override
    public TaskResult onSuccess(GrokResponse grokResponse) {
        final GrokCollection collection = (GrokCollection) grokResponse.getResource();
        final int size = collection.getSize();

        // Insertion order keeps the chip list in the same order as the collection.
        final Map<String, GrokServiceRequest> requestsByUri = new LinkedHashMap(size);
        final List<GrokServiceRequest> requests = new ArrayList(size);

        for (int i = 0; i < size; i++) {
            final String uri = collection.getUriAt(i);
            final GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.createRequest(uri, null);
            profileRequest.setCurrentProfileUri(currentProfileUri);
            requests.add(profileRequest);
            requestsByUri.put(uri, profileRequest);
        }

        return new TaskResult(new RequestBatchTask(requests) {
            @Override
            public TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responsePerRequest, boolean cached) {
                List<ProfileChipItem> profiles = new ArrayList(size);
                for (String personUri : requestsByUri.keySet()) {
                    GrokServiceRequest grokServiceRequest = requestsByUri.get(personUri);
                    Object resource = responsePerRequest.get(grokServiceRequest).getResource();
                    // Any resource that is not a Profile, null included, counts as missing and is
                    // only logged.
                    Profile profile = resource instanceof Profile ? (Profile) resource : null;

                    if (profile != null) {
                        // The lookup key is the loaded profile's own URI rather than the
                        // collection URI the profile was requested by.
                        if (selectedItems.containsKey(profile.getProfileUri())) {
                            // The same object held in the selected map is updated and added to the
                            // list, so the caller sees the new label and icon there too. The cast
                            // requires that selected entry to be a ProfileChipItem.
                            ProfileChipItem item = (ProfileChipItem) selectedItems.get(profile.getProfileUri());
                            item.setLabel(LString.getStrippedSafeDisplay(profile.getDisplayName()));
                            item.setIconUrl(profile.getImageUrl());
                            profiles.add(item);
                        } else {
                            profiles.add(new ProfileChipItem(profile, false));
                        }
                    } else {
                        LOG.log(DataClassification.CONFIDENTIAL, true, "Missing profile for personUri: %s", personUri);
                    }
                }
                return new TaskResult(null, new Pair(profiles, collection));
            }
        });
    }

    /**
     * Returns the live map, not a copy.
     */
    static Map getSelectedItems(ProfileChipsTask task) {
        return task.selectedItems;
    }

    static Logger getLog() {
        return LOG;
    }
}
