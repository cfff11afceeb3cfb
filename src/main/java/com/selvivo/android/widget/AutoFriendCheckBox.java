/*
 * Checkbox mirroring the saved "auto-add Facebook friends" setting. Each constructor reads the
 * saved value, then listens for changes. A change made by the user sends the new value to the
 * server in a background task. On success the value is saved on the device; on failure the box is
 * switched back, and a flag makes the listener skip the change it causes. setGoodActivity must be
 * called before tracking asks for the page, since getTrackablePage uses the activity.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.PageTracker;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;

/**
 * A checkbox that controls whether Facebook auto-friending enabled or not.
 */
public class AutoFriendCheckBox extends CheckBox implements CompoundButton.OnCheckedChangeListener,
    ComponentTracker.TrackableComponent {
	private GoodActivity mActivity;
	/**
	 * Set just before a setChecked made by the code itself, so the next listener call is swallowed
	 * and not sent.
	 */
	private boolean mProgrammaticChange;
	private ComponentTracker mTracker;
	
	public AutoFriendCheckBox(Context context) {
		super(context);
		initialize();
	}

	public AutoFriendCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public AutoFriendCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public void setGoodActivity(GoodActivity activity) {
		mActivity = activity;
	}
    
    private GoodActivity getGoodActivity() {
    	return mActivity;
    }
    
	private void initialize() {
		mTracker = new ComponentTracker(this);
		// Set before the listener is attached, so the starting value does not send a request.
		setChecked(FacebookUtils.getAutoAddFriends(getContext()));
		setOnCheckedChangeListener(this);
	}
	
	@Override
	public String getComponentName() {
		return "auto_friend_checkbox";
	}

	@Override
	public PageTracker.TrackablePage getTrackablePage() {
		return getGoodActivity().getPageTracker().getTrackablePage();
	}

	@Override
	public void onCheckedChanged(CompoundButton b, boolean isChecked) {
		if (mProgrammaticChange) {
			mProgrammaticChange = false; // Consume the change and return
		} else {
			// The user is manually changing the checked value
			GR.execute(new SetAutoFriendTask());
		}
	}
	
	/**
	 * Sends one user change to the server off the UI thread and settles the box's state on the UI
	 * thread afterwards.
	 */
	private class SetAutoFriendTask extends AsyncTask<Void, Void, Boolean> {
		// Captured on the UI thread when the task is created.
		private final boolean mRequested = isChecked();

		@Override
		public Boolean doInBackground(Void... params) {
			boolean success;
			try {
				success = true;
				// Sends the state captured when the user made this change.
				GoodreadsApi.setAutoAddFacebookFriends(mRequested, mTracker);
			} catch (Exception e) {
				success = false;
				ErrorReporter.reportException(e);
			}
			return success;
		}
		
		@Override
		protected void onPostExecute(Boolean success) {
			if (success) {
				// Saves the box's current state, which can differ from mRequested if the user
				// toggled again while this request ran.
				FacebookUtils.saveAutoAddFriends(getContext(), isChecked());
			} else {
				// Reverts only if the box still shows the failed value; if the user has changed it
				// since, their newer choice stays.
				if (isChecked() == mRequested) {
					mProgrammaticChange = true;
					setChecked(!mRequested);
				}
			}
		}
    }

}
