package com.selvivo.kindle.ui.sections;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.kindle.grok.InviteMetadata;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.KcaUrlRoute;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

/**
 * The "invite contacts" button under the contacts list: it opens the system share sheet with an
 * invitation to join the site, so the reader can send it by any app.
 */
public class InviteFriendsSection extends SingleViewSection {
    AnalyticsReporter analyticsReporter;

    public static InviteFriendsSection newInstance() {
        return new InviteFriendsSection();
    }

    /**
     * Opens the share sheet with the invitation. The metadata may still be loading (null); the
     * invitation does not depend on it.
     */
    public static void showFriendInvite(Activity activity, InviteMetadata inviteMetadata,
                                        AnalyticsReporter analyticsReporter) {
        if (activity == null) {
            return;
        }
        if (analyticsReporter != null) {
            analyticsReporter.report("invite_friends", inviteMetadata != null ? "metadata" : "no_metadata");
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.invite_contact_message, KcaUrlRoute.GOODREADS_BASE_URL));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.invite_dialog_title)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        onSectionDataLoaded(true);
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        Button button = new Button(container.getContext());
        button.setText(R.string.invite_contacts_button);
        button.setOnClickListener(v -> showFriendInvite(getActivity(), null, analyticsReporter));
        return button;
    }
}
