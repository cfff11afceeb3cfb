/*
 * Runs the Facebook friend-add list of FriendAddFacebookActivity as a step of the welcome path.
 * After the parent's first load it swaps the plain title for a header layout that has a right-side
 * container and puts a Done button there, which moves the user on to the next welcome step.
 */
package com.selvivo.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.shared.WelcomeUtils;
import com.selvivo.android.adapter.FriendAddArrayAdapter;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;

import java.util.List;

/**
 * Activity to add Facebook connected friends as a step of the welcome path,
 * with a Done button that continues the path.
 */
public class WelcomeFriendAddFacebookActivity extends FriendAddFacebookActivity {

    public WelcomeFriendAddFacebookActivity() {
        super();
    }

    @Override
    protected void postInitialLoad(Paginated<FriendAddArrayAdapter.Matched<FbThirdPartyUser>> results, List<FriendAddArrayAdapter.Matched<FbThirdPartyUser>> adapterBackingList) {
        super.postInitialLoad(results, adapterBackingList);

        LinearLayout headerContainer = (LinearLayout) UiUtils.findViewById(this, R.id.header_cont);
        // replace the title with a header that has a right container
        TextView header = (TextView) UiUtils.findViewById(headerContainer, R.id.title);
        // The old title view is removed and the new header is added at index 0, so it takes the
        // top of the container, and the old view's text is copied into it.
        headerContainer.removeView(header);
        View title = LayoutInflater.from(this).inflate(R.layout.page_header_with_right_container, headerContainer, false);
        headerContainer.addView(title, 0);

        UiUtils.setText(title, R.id.title, header.getText());

        // add Done button
        Button done = new Button(this);
        done.setText(R.string.button_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this step by continuing the welcome path instead of finishing back to the
                // previous screen.
                WelcomeUtils.continueWelcomePath(WelcomeFriendAddFacebookActivity.this);
            }
        });

        ViewGroup rightContainer = (ViewGroup) UiUtils.findViewById(title, R.id.right_container);
        // The Done button lives in the new header's right container, beside the copied title.
        rightContainer.addView(done);
    }
}
