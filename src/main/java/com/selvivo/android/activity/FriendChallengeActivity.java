/*
 * Hosts a FriendChallengeFragment for the challenge ID carried in the launching intent under
 * "challengeId". The static startActivity helpers build that intent. The default fragment receives
 * the ID when it is created, and after the activity is recreated the current fragment receives it
 * again.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.selvivo.android.fragment.challenge.FriendChallengeFragment;
import com.selvivo.android.schema.UserChallenge;

public class FriendChallengeActivity extends GoodFragmentActivity {

  private static final String INTENT_EXTRA_CHALLENGE_ID = "challengeId";

  @Override
  public String getPageName() {
    return "FriendChallenge";
  }


  private String getChallengeId() {
    return getIntent().getStringExtra(INTENT_EXTRA_CHALLENGE_ID);
  }


  @Override
  public void onCreateGood(Bundle savedInstanceState) {
    super.onCreateGood(savedInstanceState);

    // When restoring, the current fragment may be a recreated instance, so it is given the ID
    // again. Fragments of any other type are left as they are.
    if (savedInstanceState != null) {
      Fragment fragment = getCurrentFragment();
      if (fragment instanceof FriendChallengeFragment) {
        ((FriendChallengeFragment) fragment).setChallengeId(getChallengeId());
      }
    }
  }

  @Override
  public Fragment getDefaultFragment() {
    FriendChallengeFragment fragment = new FriendChallengeFragment();
    fragment.setChallengeId(getChallengeId());
    return fragment;
  }


  @Override
  protected boolean showDrawerIndicator() {
    // Turns off the drawer indicator for this screen.
    return false;
  }


  public static void startActivity(Context context, UserChallenge friendChallenge) {
    // Forwards the challenge's ID to the String overload.
    startActivity(context, friendChallenge.getId());
  }

  public static void startActivity(Context context, String challengeId) {
    Intent intent = new Intent(context, FriendChallengeActivity.class);
    intent.putExtra(INTENT_EXTRA_CHALLENGE_ID, challengeId);
    context.startActivity(intent);
  }
}
