package com.selvivo.android.source;

import android.app.Activity;
import android.content.SharedPreferences;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.util.GoodPreferences;

/**
 * Base for a fetched data set that remembers when it was last refreshed, both in memory and in
 * persistent preferences.
 */
public abstract class DataSource<T> {
	private static final long INVALID_UPDATE_TIME = -1L;
	private static final long DEFAULT_UPDATE_TIME = 0L;
	
	// Persist the last update time in memory for caching sake
	private long mLastUpdateTime = INVALID_UPDATE_TIME;
	
	public abstract T getData();
	/**
	* Is the internal container populated.
	*/
	public abstract boolean isEmpty();
	/**
	 * Is requestData() called at least once.
	 * @see ListDataSource#isInconsistent()
	 */
	public abstract boolean isRequested();
	/**
	 * Request container originating from this data source via REST call. This
	 * method may not return the data, but it will leverage the listener.
	 */
	public abstract void requestData(GoodActivity activity);

    abstract protected String getUpdateTimePrefKey();
	abstract protected long getShelfLife();
	
	public boolean isStale() {
		// Stale if never requested, or if more than the shelf life has passed since the in-memory
		// update time.
		return isRequested() == false || getShelfLife() < (System.currentTimeMillis() - mLastUpdateTime);
	}
	
	public long getLastUpdateTime(Activity activity) {
		// The stored time is read once; after that the in-memory value is used.
		if (mLastUpdateTime == INVALID_UPDATE_TIME) {
			SharedPreferences prefs = GoodPreferences.getPersistentPreferences(activity);
			// With no preferences, 0 is used, which makes the data look old.
			mLastUpdateTime = prefs == null ? DEFAULT_UPDATE_TIME : prefs.getLong(getUpdateTimePrefKey(), DEFAULT_UPDATE_TIME);
		}

		return mLastUpdateTime;
	}
	
	protected void setLastUpdateTime(Activity activity) {
		setLastUpdateTime(activity, System.currentTimeMillis());
	}
	
	/**
	 * Synchronized so the field and the stored preference are written together.
	 */
	protected synchronized void setLastUpdateTime(Activity activity, long updateTime) {
		mLastUpdateTime = updateTime;
		SharedPreferences prefs = GoodPreferences.getPersistentPreferences(activity);
		
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			
			if (editor != null) {
				editor.putLong(getUpdateTimePrefKey(), mLastUpdateTime);
				editor.commit();
			}
		}
	}
}
