/*
 * Loads one specific user challenge, chosen by id through setChallengeId, page by page, instead of
 * looking up the current official challenge as the parent does. It reuses the parent's list
 * handling and page counter, and stores a separate update time per challenge.
 */
package com.selvivo.android.source;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.util.StringUtils;

public class FriendChallengeDataSource extends ChallengeDataSource {
	private static final int FIRST_PAGE = 1;
	private static final String UPDATE_TIME_PREF_KEY = "challenge.%s.update.time";
	
	private String mChallengeId;
	private String mUpdateTimePrefKey;
	
	public void setChallengeId(String challengeId) {
		mChallengeId = challengeId;
		// The key embeds the id, e.g. id 42 gives challenge.42.update.time; it stays null until
		// this setter runs.
		mUpdateTimePrefKey = String.format(UPDATE_TIME_PREF_KEY, challengeId);
	}
	
	@Override
	protected UserChallenge requestData(GoodActivity activity, RequestType requstType,
			SurfaceTracker tracker, int requestSize) throws Exception {
		UserChallenge data = null;
		
		if (StringUtils.isNullOrEmpty(mChallengeId) == false) {
	        int page = FIRST_PAGE;
	        if (requstType == RequestType.NEXT) {	        	
	        	page = mCurrPage + FIRST_PAGE;
	        }
	        
	        data = GoodreadsApi.getUserChallenge(mChallengeId, page, tracker);
	        mCurrPage = page;
		}
		
		return data;
	}
	
	@Override
	public void getNewItems(GoodActivity activity) {
		getFirstPage(activity);
	}
	
	@Override
	protected String getUpdateTimePrefKey() {
		return mUpdateTimePrefKey;
	}
}
