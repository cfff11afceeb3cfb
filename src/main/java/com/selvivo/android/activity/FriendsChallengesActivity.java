/*
 * Opens a screen whose content is a FriendsChallengesFragment: the inherited fragment activity
 * adds that default fragment on a fresh create, and startActivity launches it from any Context.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.selvivo.android.fragment.challenge.FriendsChallengesFragment;

public class FriendsChallengesActivity extends GoodFragmentActivity {

    @Override
    public String getPageName() {
        return "FriendChallengeList";
    }

    @Override
    public Fragment getDefaultFragment() {
        return new FriendsChallengesFragment();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FriendsChallengesActivity.class);
        context.startActivity(intent);
    }
}
