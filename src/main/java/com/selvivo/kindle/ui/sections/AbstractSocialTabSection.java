/*
 * Base for paginated social-tab sections. onCreate injects currentProfileProvider. Subclasses use
 * createSocialRequest to build one page of a social query for the current profile. The edges and
 * the single relationship type come from the subclass.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.Collections;

public abstract class AbstractSocialTabSection extends AutoPaginatingSection<MergeAdapter> {

  CurrentProfileProvider currentProfileProvider;

  /**
   * Parses the user id out of currentProfileUri. It asks for the subclass's edges and relationship
   * type, at most 10 results per page, starting after the ref paging token.
   */
  protected GetSocialRequest createSocialRequest(String ref, String currentProfileUri) {
    String currentUserId = GrokResourceUtils.parseIdFromURI(currentProfileUri);
    GetSocialRequest getFollowingRequest = new GetSocialRequest("goodreads",
            currentUserId,
            getEdges());
    getFollowingRequest.setRelationshipTypes(Collections.singletonList(getRelationshipType()));
    getFollowingRequest.setLimit(10);
    getFollowingRequest.setStartAfter(ref);
    return getFollowingRequest;
  }

  /**
   * Edges that you're interested in from the social response.
   */
  protected abstract String getEdges();

  protected abstract String getRelationshipType();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills currentProfileProvider so subclasses can read the current profile URI to pass into
    // createSocialRequest.
    MyApplication.getInstance().getComponent().inject(this);
  }
}
