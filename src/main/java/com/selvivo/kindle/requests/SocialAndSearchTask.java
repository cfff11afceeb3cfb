/*
 * Turns a collection of people into chip items by fetching each person's profile in one batch,
 * reusing chip items that are already selected. onSuccess issues one profile request per URI with
 * the viewer URI set, and keeps an insertion-ordered map from URI to request. The batch callback
 * refreshes or creates a ProfileChipItem for each loaded profile, in collection order. It ends the
 * chain with the items and the original collection, which onChainSuccess passes to onSocialLoaded.
 * Selected items taken from the shared selectedItems map are changed in place.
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
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.ProfileChipItem;
import com.selvivo.kindle.ui.widgets.chip.ChipItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SocialAndSearchTask extends SingleTask<Void, Pair<List<ProfileChipItem>, GrokCollection>> {


  /**
   * selectedItems is keyed by profile URI. Any entry that matches a loaded profile is cast to
   * ProfileChipItem and modified, so such entries must be ProfileChipItem instances.
   */
  public SocialAndSearchTask(GrokServiceRequest request, String currentProfileUri,
                             Map<String, ChipItem> selectedItems) {
    super(request);
    this.currentProfileUri = currentProfileUri;
    this.selectedItems = selectedItems;
  }

  @Override
  public BaseTask.TaskChainResult<Void, Pair<List<ProfileChipItem>, GrokCollection>> onSuccess(KcaResponse response) {
    final GrokCollection people = (GrokCollection) response.getGrokResource();
    final int peopleSize = people.getSize();
    // LinkedHashMap keeps iteration in collection order, so the chip items come out in the same
    // order as the people.
    final Map<String, GetProfileRequest> reqMap = new LinkedHashMap<>(peopleSize);

    final List<GrokServiceRequest> requests = new ArrayList<>(peopleSize);
    for (int i = 0; i < peopleSize; ++i) {
      String personUri = people.getURIAt(i);
      GrokServiceRequest profileReq = GrokResourceUtils.getRequest(personUri, null);
      ((GetProfileRequest) profileReq).setViewerURI(currentProfileUri);
      requests.add(profileReq);
      reqMap.put(personUri, (GetProfileRequest) profileReq);
    }
    BatchTask<Void, Pair<List<ProfileChipItem>, GrokCollection>> batchTask = new BatchTask<Void, Pair<List<ProfileChipItem>, GrokCollection>>(requests) {
      @Override
      public TaskChainResult<Void, Pair<List<ProfileChipItem>, GrokCollection>> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean errorReceived) {
        List<ProfileChipItem> containers = new ArrayList<>(peopleSize);
        for (String profileUri : reqMap.keySet()) {
          // The key here is the collection URI, while the selection check below uses the loaded
          // profile's own URI.
          Profile profile = (Profile) responses.get(reqMap.get(profileUri)).getGrokResource();
          if (profile == null) {
            // A person whose profile did not load is logged, with the URI marked confidential, and
            // then left out of the result.
            LOG.w(DataClassification.CONFIDENTIAL,
                    true, "Missing profile for personUri: %s", profileUri);
            continue;
          }
          // The selected object itself goes into the result, so its refreshed label and icon are
          // also visible through the caller's selectedItems map.
          if (selectedItems.containsKey(profile.getURI())) {
            // Refresh the label and icon of an already selected item
            ProfileChipItem profileChipItem = (ProfileChipItem) selectedItems.get(profile.getURI());
            // The label is the profile's display name passed through
            // LString.getStrippedSafeDisplay.
            profileChipItem.setLabel(LString.getStrippedSafeDisplay(profile.getDisplayName()));
            profileChipItem.setIconUrl(profile.getImageURL());
            containers.add(profileChipItem);
          } else {
            // A profile that is not in selectedItems gets a new chip item.
            containers.add(new ProfileChipItem(profile, false));
          }
        }
        // The Void first value is null. The pair holds the chip items and the unmodified
        // collection.
        return new TaskChainResult<Void, Pair<List<ProfileChipItem>, GrokCollection>>(null, new Pair<List<ProfileChipItem>, GrokCollection>(containers, people));
      }
    };
    return new TaskChainResult<>(batchTask);
  }

  @Override
  public void onChainSuccess(Pair<List<ProfileChipItem>, GrokCollection> result) {
    super.onChainSuccess(result);
    onSocialLoaded(result.first, result.second);
  }

  public abstract void onSocialLoaded(List<ProfileChipItem> containers, GrokCollection collection);
  private final String currentProfileUri;
  private final Map<String, ChipItem> selectedItems;

  private static final Log LOG = new Log("GR.Task.SocialAndSearch");

}
