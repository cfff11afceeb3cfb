/*
 * Lists friends' entries in the current official challenge, page by page. It relies on the shared
 * ChallengeDataSource to know which challenge is current. Each request waits for or triggers that
 * source's load, reads the challenge it found, then fetches the requested page of friends'
 * challenges for that challenge id. When no challenge can be found the result is null and the list
 * gets no items.
 */
package com.selvivo.android.source;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.pagination.Paginated;

import java.util.List;

public class FriendsChallengesDataSource extends ListDataSource<Paginated<UserChallenge>, UserChallenge> { 
	private static final int FIRST_PAGE = 1;
	private static final String UPDATE_TIME_PREF_KEY = "friends_challenges.update.time";
	private static final int DEFAULT_REQUEST_SIZE = 0;
	private static final int MAX_SOURCE_READY_CHECKS = 10;
	private static final int WAIT_TIME = 1000;

	private int mCurrPage = FIRST_PAGE;
	
	protected FriendsChallengesDataSource() {
		super(DEFAULT_REQUEST_SIZE);
	}
	
	@Override
	protected Paginated<UserChallenge> requestData(GoodActivity activity, RequestType requstType,
			SurfaceTracker tracker, int requestSize) throws Exception {
		Paginated<UserChallenge> data = null;
		
		// The manager caches one instance per class name, so this is the same source any other
		// caller gets when it asks without a salt.
		ChallengeDataSource source = DataSourceManager.getInstance().get(ChallengeDataSource.class);

		int tryCount = 0;
		// Waits for the shared source to finish its first load, sleeping one second while it is
		// busy, or loads it directly otherwise and takes the challenge that load found. After more
		// than 10 checks it gives up, and the challenge is then treated as missing.
		while (source.isRequested() == false) {
			if (source.isExecuting()) {
				try {
					Thread.sleep(WAIT_TIME);
				} catch (InterruptedException e) {
				}
			} else {
				// This calls the abstract request directly on the current worker thread, so only
				// the chosen challenge gets set; the shared source's container, items and
				// requested flag stay unchanged, and any exception propagates to this request's
				// error handling.
				source.requestData(activity, RequestType.FIRST, tracker, DEFAULT_REQUEST_SIZE);
				break;
			}

			tryCount++;
			if (tryCount > MAX_SOURCE_READY_CHECKS) {
				source = null;
				break;
			}
		}
		
		Challenge challenge = source == null ? null : source.getCurrentChallenge();

		int page = FIRST_PAGE;
        if (requstType == RequestType.NEXT) {	        	
        	page = mCurrPage + FIRST_PAGE;
        }
        
		// The page counter still advances when no challenge is found and nothing is fetched.
		data = challenge == null ? null : GoodreadsApi.getFriendsChallenges(challenge.getId(), page, tracker);
        mCurrPage = page;
		
		return data;
	}

	@Override
	protected List<UserChallenge> getItems(Paginated<UserChallenge> data) {
		return data == null ? null : data.getItemsOnPage();
	}
	
	@Override
	protected String getUpdateTimePrefKey() {
		return UPDATE_TIME_PREF_KEY;
	}
	
	@Override
	protected void postProcess(GoodActivity activity, Paginated<UserChallenge> data) {
	}
	
	@Override
	protected boolean isEqual(UserChallenge object1, UserChallenge object2) {
		if (object1 == object2)
			return true;
		
		if ((object1 != null) && (object2 != null)) {
			return object1.getId().equals(object2.getId());
		}
		
		return false;
	}

	@Override
	public boolean hasMore() {
		Paginated<UserChallenge> container = getContainer();
		return container == null ? false : container.hasMore();
	}
	
	@Override
	public void getNewItems(GoodActivity activity) {
		getFirstPage(activity);
	}

}
