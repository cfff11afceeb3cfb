/*
 * Single-row section that reports whether the current profile belongs to a given group.
 * newInstance stores the group URI in the fragment arguments, and onCreate injects the profile
 * provider. startDataLoad then reads the URI back, requests the membership of the group's id for
 * the current profile id, and passes true or false to onSectionDataLoaded. onCreate must run
 * before startDataLoad, because the request reads currentProfileProvider.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.BundleUtils;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupMembership;
import com.amazon.kindle.restricted.webservices.grok.GetGroupMembershipRequest;
import com.selvivo.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import grok.tasks.BookRequestTask;
import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse.ChainResult;

import com.selvivo.kindle.application.CurrentProfileProvider;

public class GroupMemberSection extends SingleViewSection {
  /**
   * Set by GroupMemberSection_MembersInjector during onCreate; null before that.
   */
  CurrentProfileProvider currentProfileProvider;

  public static GroupMemberSection newInstance(String groupUri) {
    GroupMemberSection result = new GroupMemberSection();
    // The "group_uri" key must match the key read back in startDataLoad.
    Bundle args = BundleUtils.createBundle("group_uri", groupUri);
    result.setArguments(args);
    return result;
  }

  @Override
  protected View getView(View listItemView, ViewGroup parent) {
    // Inflates only when there is no recycled view; a recycled view is returned unchanged because
    // the row binds no per-item data.
    if (null == listItemView) {
      LayoutInflater inflater = LayoutInflater.from(getActivity());
      return inflater.inflate(R.layout.list_item_2_line_information_only, parent, false);
    }

    return listItemView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getInstance().getComponent().inject(this);
  }

  @Override
  protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
    // Only the id part of the stored URI goes into the request, together with the current
    // profile's id.
    String groupUri = getArguments().getString("group_uri");
    GetGroupMembershipRequest groupRequest = new GetGroupMembershipRequest(
        GrokResourceUtils.getIdFromUri(groupUri),
        currentProfileProvider.getProfileId());

    sectionTaskService.execute(new BookRequestTask(groupRequest) {
      @Override
      public ChainResult onSuccess(GrokResponse kcaResponse) {
        GroupMembership membership = (GroupMembership) kcaResponse.getResource();
        // A null status and any status other than MEMBER both give false.
        boolean isMember = membership.getMembershipStatus() != null &&
            membership.getMembershipStatus() == GroupMembership.MembershipStatus.MEMBER;
        onSectionDataLoaded(isMember);
        // Returns null because no follow-up request is chained after the membership lookup.
        return null;
      }
    });
  }
}
