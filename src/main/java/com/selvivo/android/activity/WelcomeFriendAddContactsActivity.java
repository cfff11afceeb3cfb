/*
 * Welcome-path contacts screen. After the parent's initial load fills the list, it inflates a
 * welcome header into the header container with a button that moves the user on to the next
 * welcome step.
 */
package com.selvivo.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selvivo.R;
import com.selvivo.android.activity.shared.WelcomeUtils;
import com.selvivo.android.adapter.FriendAddArrayAdapter;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;

import java.util.List;

public class WelcomeFriendAddContactsActivity extends FriendAddContactsActivity {

    @Override
    public String getPageName() {
        return "AddContactsFTUE";
    }

    @Override
    protected void postInitialLoad(Paginated<FriendAddArrayAdapter.Matched<ContactThirdPartyUser>> userGroup,
                                   List<FriendAddArrayAdapter.Matched<ContactThirdPartyUser>> listToPopulate) {
        super.postInitialLoad(userGroup, listToPopulate);
        // Because a root is given, the header is attached and inflate returns the container
        // itself, so the button lookup below searches the whole container.
        final ViewGroup headerGroup = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.welcome_add_contacts_header, (ViewGroup) UiUtils.findViewById(this, R.id.header_cont));

        Button continueButton = (Button) UiUtils.findViewById(headerGroup, R.id.button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelcomeUtils.continueWelcomePath(WelcomeFriendAddContactsActivity.this);
            }
        });
    }
}
