/*
 * Supplies the fields of a feed post about one user's reading challenge, filling string resources
 * with the challenge's year, goal, read count, id and image.
 */
package com.selvivo.android.view;

import android.content.Context;

import com.selvivo.R;
import com.selvivo.android.schema.UserChallenge;

import java.text.NumberFormat;

public class FacebookChallengePostDialog extends FacebookPostDialog {
	private Context mContext;
	private UserChallenge mChallenge;

	public FacebookChallengePostDialog(Context context, UserChallenge challenge) {
		mContext = context;
		mChallenge = challenge;
	}

	@Override
	protected String getName() {
		return String.format(mContext.getString(R.string.facebook_challenge_post_name),
				mChallenge.getChallengeYear());
	}

	@Override
	protected String getCaption() {
		return mContext.getString(R.string.facebook_challenge_post_caption);
	}

	@Override
	protected String getDescription() {
		// Picks the plural form by the goal; for example, in English a goal of 1 takes the "one"
		// form. Both counts are grouped by locale, so 1500 becomes "1,500" in a US locale.
		return mContext.getResources().getQuantityString(R.plurals.facebook_challenge_post_description,
				mChallenge.getGoal(),
				NumberFormat.getIntegerInstance().format(mChallenge.getNumRead()),
				NumberFormat.getIntegerInstance().format(mChallenge.getGoal()),
				mChallenge.getChallengeYear());
	}

	@Override
	protected String getLink() {
		return String.format(mContext.getString(R.string.facebook_challenge_post_link),
				mChallenge.getId());
	}

	@Override
	protected String getPictureUrl() {
		// A null or empty URL here leaves the picture out of the post, because showDialog skips
		// it.
		return mChallenge.getChallenge().getImageUrl();
	}

}
