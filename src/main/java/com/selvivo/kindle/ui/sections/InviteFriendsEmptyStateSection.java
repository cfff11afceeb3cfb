/*
 * Single-view empty state whose button opens a friend invite. startDataLoad fetches invite
 * metadata, keeps it in a field and marks the section loaded. The click handler set up in getView
 * reads that field when clicked and passes it, with the injected analytics reporter, to
 * InviteFriendsSection.showFriendInvite. Injection in onCreate has to finish before any click,
 * because the handler uses analyticsReporter.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ads.ViewFinder;

import com.amazon.kindle.grok.InviteMetadata;
import com.amazon.kindle.restricted.webservices.grok.GetInviteMetadataRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import grok.tasks.BookRequestTask;
import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse.ChainResult;

import com.selvivo.kindle.application.CurrentProfileProvider;

public class InviteFriendsEmptyStateSection extends SingleViewSection {
  AnalyticsReporter analyticsReporter;
  CurrentProfileProvider currentProfileProvider;

  /**
   * Null until the metadata request succeeds; a click before that passes null to showFriendInvite.
   */
  private InviteMetadata inviteMetadata;

  public static InviteFriendsEmptyStateSection newInstance() {
    return new InviteFriendsEmptyStateSection();
  }

  @Override
  protected View getView(View convertView, ViewGroup parent) {
    // A recycled view already has its click listener from when it was first inflated.
    if (null != convertView) {
      return convertView;
    }

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View view = inflater.inflate(R.layout.invite_friends_empty_state, parent, false);
    final Button button = (Button) ViewFinder.findView(view, R.id.invite_friends_button);
    // The lambda reads inviteMetadata at click time, so metadata that arrives after inflation is
    // still used.
    button.setOnClickListener((v) -> {
      InviteFriendsSection.showFriendInvite(getActivity(), inviteMetadata,
          analyticsReporter);
    });

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getInstance().getComponent().inject(this);
  }

  @Override
  protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
    GetInviteMetadataRequest metadataRequest = new GetInviteMetadataRequest();

    sectionTaskService.execute(new BookRequestTask(metadataRequest) {
      @Override
      public ChainResult onSuccess(GrokResponse kcaResponse) {
        InviteMetadata inviteMetadata = (InviteMetadata) kcaResponse.getResource();
        // The qualified this is needed because the local variable hides the field of the same
        // name.
        InviteFriendsEmptyStateSection.this.inviteMetadata = inviteMetadata;
        // Always reports true once the request succeeds, whatever the metadata contains.
        onSectionDataLoaded(true);
        return null;
      }
    });
  }
}
