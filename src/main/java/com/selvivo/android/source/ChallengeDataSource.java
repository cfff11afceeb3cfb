/*
 * Finds the official challenge running right now and loads the current user's progress in it as a
 * list of books, one page at a time. Each request first fetches the official challenges and picks
 * one spanning the current time. When that challenge carries a user challenge id, it then fetches
 * the requested page of that user challenge. The chosen challenge stays readable through
 * getCurrentChallenge, which other data sources use after this one has run.
 */
package com.selvivo.android.source;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.Date;
import java.util.List;

public class ChallengeDataSource extends ListDataSource<UserChallenge, Book> {
	private static final int DEFAULT_REQUEST_SIZE = 0;
	private static final int FIRST_PAGE = 1;

	private static final String UPDATE_TIME_PREF_KEY = "challenges.update.time";
	protected int mCurrPage = FIRST_PAGE;
	private Challenge mCurrentChallenge;
	
	protected ChallengeDataSource() {
		super(DEFAULT_REQUEST_SIZE);
	}
	
	public Challenge getCurrentChallenge() {
		return mCurrentChallenge;
	}
	
	@Override
	protected UserChallenge requestData(GoodActivity activity, RequestType requstType,
			SurfaceTracker tracker, int requestSize) throws Exception {
		UserChallenge data = null;
		Date now = new Date(System.currentTimeMillis());
		List<Challenge> challenges = GoodreadsApi.getOfficialChallenges(tracker);
		
		// The first challenge whose start is strictly before now and end strictly after now wins;
		// if none does, mCurrentChallenge keeps whatever an earlier call chose.
		for (Challenge challenge : challenges) {
			Date start = challenge.getStartDate();
			Date end = challenge.getEndDate();
			if (start != null && end != null) {
				if (start.before(now) && end.after(now)) {
					mCurrentChallenge = challenge;
					break;
				}
			}
		}
		
		// Without a current challenge or a user challenge id, null is returned and the list ends
		// up with no items.
		if (mCurrentChallenge != null
				&& StringUtils.isNullOrEmpty(mCurrentChallenge.getMyUserChallenge().getId()) == false) {
	        int page = FIRST_PAGE;
	        if (requstType == RequestType.NEXT) {	        	
	        	page = mCurrPage + FIRST_PAGE;
	        }
	        
	        data = GoodreadsApi.getUserChallenge(mCurrentChallenge.getMyUserChallenge().getId(), page, tracker);
	        mCurrPage = page;
		}
		
		return data;
	}

	@Override
	protected List<Book> getItems(UserChallenge data) {
		return data == null ? null : data.getBooks();
	}
	
	@Override
	protected void postProcess(GoodActivity activity, UserChallenge data) {
	}

	@Override
	public boolean isEmpty() {
		UserChallenge container = getContainer();
		// A container whose id is null or empty also counts as empty.
		return container == null || StringUtils.isNullOrEmpty(container.getId());
	}

	@Override
	protected boolean isEqual(Book object1, Book object2) {
		
		if (object1 == object2)
			return true;
		
		if ((object1 != null) && (object2 != null)) {
			return object1.get_Id().equals(object2.get_Id());
		}
		
		return false;	
	}

	@Override
	public boolean hasMore() {
		UserChallenge container = getContainer();
		return container == null ? false : container.hasMore();
	}

	@Override
	public void getNewItems(GoodActivity activity) {
		getFirstPage(activity);
	}
	
	@Override
	protected String getUpdateTimePrefKey() {
		return UPDATE_TIME_PREF_KEY;
	}
}
