/*
 * Loads the user's matched Facebook contacts in the background and keeps only those who are
 * members but not yet friends. It then shows a screen offering to friend them all at once.
 * loadInBackground fills an InstanceState with the user ids and thumbnail URLs. postLoad, or
 * onResumeBeforeLoad after a rotation, calls initUi, which builds either an empty view or a
 * thumbnail strip that auto-scrolls when it is wider than the screen. The add button runs
 * AutoFriendBulkTask on the collected ids. InstanceState survives rotation through the
 * non-configuration instance, and Facebook activity results go to whichever of authorizer or
 * session was set last.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AndroidCompatibility;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.view.HorizontalScrollViewAnimation;
import com.selvivo.android.widget.AutoFriendCheckBox;
import com.selvivo.api.ApiException;
import com.selvivo.api.schema.MatchedFacebookUser;
import com.selvivo.api.schema.MatchedFacebookUsers;
import com.selvivo.model.FriendStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class FacebookAutoAddFriendsActivity extends GoodLoadActivity<MatchedFacebookUsers> implements FacebookAuthorizationListener {
	
	/**
	 * Key under which instanceState is stored in the map handed across configuration changes.
	 */
	private static final String INSTANCE_STATE_KEY = "FACEBOOK_AUTO_ADD_FRIENDS_STATE_KEY";

	/**
	 * Auto-scroll speed in dp per second, converted to pixels with the display density before
	 * computing the animation duration.
	 */
	private static final float SCROLL_VELOCITY_DP_S = 80;

	/**
	 * Side of each square thumbnail in dp, used to estimate how many thumbnails fit across the
	 * screen.
	 */
	private static final int THUMB_WIDTH_DP = 50;
	
	/**
	 * Row counts chosen in initUi from the display size class and orientation.
	 */
	private static final int NUM_THUMB_ROWS_NON_LARGE_LAND = 1;
	private static final int NUM_THUMB_ROWS_NON_LARGE = 2;
	private static final int NUM_THUMB_ROWS_LARGE = 4;
	
	/**
	 * Bounds on the strip width measured in screen widths; initUi multiplies them by
	 * thumbnails-per-screen-width to get column bounds.
	 */
	private static final int THUMB_ROW_MIN_SCREEN_WIDTH = 2;
	private static final int THUMB_ROW_MAX_SCREEN_WIDTH = 4;
	
	/**
	 * With fewer URLs than this, thumbnails are shown once in a single centred row, with no
	 * repetition or scrolling.
	 */
	private static final long MIN_THUMBS_FOR_REPEAT = 5L;
	/**
	 * Lower bound on how long the bulk-friend progress dialog stays up; doInBackground sleeps out
	 * the remainder.
	 */
	private static final long MIN_AUTO_FRIEND_BULK_SPINNER_MS = 5000;

	/**
	 * Built by loadInBackground and passed across rotation; usersToAutoFriend is set to null after
	 * a successful bulk add.
	 */
	protected static final class InstanceState {
		protected List<String> fbThumbUrls;
		protected Collection<String> usersToAutoFriend;
	}
	
	/**
	 * Null until a load finishes or a rotation restores it; onResumeBeforeLoad treats non-null as
	 * a reason to skip loading.
	 */
	protected InstanceState instanceState;
    
    private FacebookAuthorizer facebookAuthorizer;

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        this.facebookAuthorizer = facebookAuthorizer;
        // Setting one clears the other, so onActivityResult forwards each result to exactly one
        // receiver.
        this.session = null;
    }

    private Session session;

    @Override
    public void setFacebookSession(Session session) {
        this.session = session;
        this.facebookAuthorizer = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The authorizer takes precedence; if neither is set, the result is dropped.
        if (facebookAuthorizer != null) {
            facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }

	@Override
	public String getPageName() {
		return "FacebookAutoAddFriends";
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// onCreateGood reads this map back under the same key after the rotation.
		Map<String, Object> rotateData = new HashMap<String, Object>();
		rotateData.put(INSTANCE_STATE_KEY, this.instanceState);
		return rotateData;
	}

	@Override
	protected void onCreateGood(Bundle savedInstanceState) {
		@SuppressWarnings("unchecked")
		Map<String, Object> rotatedData = (Map<String, Object>) getLastCustomNonConfigurationInstance();
		// Null on a fresh launch, so instanceState stays null and a load runs.
		if (rotatedData != null) {
			instanceState = (InstanceState) rotatedData.get(INSTANCE_STATE_KEY);
		}
	}

	public FacebookAutoAddFriendsActivity() {
		super(0, null, true);
	}
	
	@Override
	protected boolean onResumeBeforeLoad(OnResumeAuthState authState) {
		// Returning false means the retained state is reused and no network load happens.
		boolean needsLoad = true;
		if (this.instanceState != null) {
			this.initUi(true);
			needsLoad = false;
		}
		return needsLoad;
	}
	
    @Override
    protected MatchedFacebookUsers loadInBackground() throws Exception {
    	MatchedFacebookUsers matchedFacebookUsers = GoodreadsPrivateApi.fb_matchUsers(getPageTracker());
    	
    	// Each load replaces the state. Only MEMBER_NOT_FRIEND matches contribute, and an id and a
    	// URL are appended together, so both lists start with the same length.
    	this.instanceState = new InstanceState();
    	this.instanceState.fbThumbUrls = new ArrayList<String>();
    	this.instanceState.usersToAutoFriend = new ArrayList<String>();
    	for (MatchedFacebookUser match : matchedFacebookUsers.getMatchedFacebookUsers()) {
    		if (match.getFriendStatus() == FriendStatus.MEMBER_NOT_FRIEND) {
				this.instanceState.usersToAutoFriend.add(match.getGoodreadsUser().get_Id());
				this.instanceState.fbThumbUrls.add(match.getFacebookUser().getImageUrl());
    		}
    	}
    	
		return matchedFacebookUsers; 
    }

	@Override
	public boolean exceptionHandler(Exception ex) {
		// leave the third party connection errors unhandled and show the empty view for the rest
		boolean handled = true;
		// The three third-party connection codes return false and leave handling to the caller.
		// Any other exception, including non-server ones, shows the empty view and returns true.
		if (ex instanceof ServerErrorMessageException) {
			ApiException apiEx = ApiException.fromCode(((ServerErrorMessageException) ex).getCode());
			if (apiEx == ApiException.THIRD_PARTY_NOT_CONNECTED || apiEx == ApiException.THIRD_PARTY_BAD_TOKEN || apiEx == ApiException.THIRD_PARTY_PERMISSION_DENIED) {
				handled = false;
			}
		}
		if (handled) {
			setEmptyView();
		}
		return handled;
	}
	
	@Override
	protected void postLoad(MatchedFacebookUsers result) {
		this.initUi(false);
	}
	
	private void setEmptyView() {
		// Inflates into content_frame; its continue button simply finishes the activity.
		getLayoutInflater().inflate(R.layout.facebook_no_friends, (ViewGroup)this.findViewById(R.id.content_frame));

		Button continueButton = (Button) this.findViewById(R.id.facebook_no_friends_continue_button);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FacebookAutoAddFriendsActivity.this.continueOnSuccess();
			}
		});
	}
	
    protected void initUi(boolean isRotate) {
    	// Requires instanceState to be non-null; an empty id list shows the no-friends view
    	// instead of thumbnails.
    	if (this.instanceState.usersToAutoFriend.isEmpty()) {
    		setEmptyView();
    	} else {
	    	LayoutInflater inflater = getLayoutInflater();
	    	inflater.inflate(R.layout.facebook_auto_add_friends, (ViewGroup)this.findViewById(R.id.content_frame));
	    	
	    	TextView autoFriendText = (TextView) this.findViewById(R.id.facebook_auto_add_friends_text);
	    	// The count is passed both to choose the plural form and as the format argument.
	    	autoFriendText.setText(getResources().getQuantityString(R.plurals.facebook_auto_add_friends_text, this.instanceState.usersToAutoFriend.size(), this.instanceState.usersToAutoFriend.size()));
	    	
	    	AutoFriendCheckBox checkBox = (AutoFriendCheckBox) this.findViewById(R.id.facebook_auto_add_friends_auto_add_checkbox);
	    	checkBox.setGoodActivity(this);
	    	
	    	ViewGroup thumbsContainer = (ViewGroup) UiUtils.findViewById(this, R.id.facebook_auto_add_friends_thumb_container);
	    	// Shuffles in place, so the thumbnail order also changes each time the UI is rebuilt
	    	// after a rotation.
	    	Collections.shuffle(this.instanceState.fbThumbUrls);
	    	
	    	if (this.instanceState.fbThumbUrls.size() >= MIN_THUMBS_FOR_REPEAT) {
		    	final int numRows;
		    	// Size class 3 or more always gets four rows; smaller screens get one row in
		    	// landscape and two in portrait.
		    	if (AndroidCompatibility.Configuration.getDisplaySizeClass(this) >= 3 /* large */) {
		    		numRows = NUM_THUMB_ROWS_LARGE;
		    	} else {
		    		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
		    			numRows = NUM_THUMB_ROWS_NON_LARGE_LAND;
		    		} else {
		    			numRows = NUM_THUMB_ROWS_NON_LARGE;
		    		}
		    	}
		    	
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				// Truncated to whole pixels first. For example, density 1.5 gives 75 px, and a 720
				// px wide screen then fits 9 thumbnails.
				final float thumbSizePx = (int) (THUMB_WIDTH_DP * metrics.density);
				final int numThumbsFitScreenWidth = (int) (metrics.widthPixels / thumbSizePx);
				
				// Touch is ignored so the user cannot scroll; the position is driven only by the
				// animation below.
				HorizontalScrollView scrollView = new HorizontalScrollView(this) {
					// No touch events!
					@Override
					public boolean onTouchEvent(MotionEvent ev) {
						return false;
					}
				};
				
				android.widget.RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				scrollViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				
				scrollView.setHorizontalScrollBarEnabled(false);
				scrollView.setHorizontalFadingEdgeEnabled(false);
				scrollView.setFocusable(false);
				
				thumbsContainer.addView(scrollView, scrollViewLayoutParams);
				
				final List<LinearLayout> rows = new ArrayList<LinearLayout>(numRows);
				
				// A single row goes straight into the scroll view. Several rows are stacked in a
				// vertical LinearLayout because a HorizontalScrollView takes one child.
				if (numRows == 1) {
					LinearLayout thumbRow = new LinearLayout(this);
					thumbRow.setOrientation(LinearLayout.HORIZONTAL);
					thumbRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					scrollView.addView(thumbRow);
					
					rows.add(thumbRow);
				} else {
					LinearLayout rowsContainer = new LinearLayout(this);
					rowsContainer.setOrientation(LinearLayout.VERTICAL);
					scrollView.addView(rowsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					for (int i = 0; i < numRows; i++) {
						LinearLayout thumbRow = new LinearLayout(this);
						thumbRow.setOrientation(LinearLayout.HORIZONTAL);
						thumbRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
						rowsContainer.addView(thumbRow);
						
						rows.add(thumbRow);
					}
				}
				
				Iterator<String> fbThumbIt = this.instanceState.fbThumbUrls.iterator();
				// This is presented in number-of-columns (roughly) *not* actual pixels
				// hence the numThumbsFitScreenWidth multiplier
				final int minColumns = (THUMB_ROW_MIN_SCREEN_WIDTH * numThumbsFitScreenWidth);
				final int maxColumns = (THUMB_ROW_MAX_SCREEN_WIDTH * numThumbsFitScreenWidth);
				
				boolean hasRepeated = false;
				int actualColumns = 0;
				int debugCount = 0;
				
				// Each pass adds one column with one thumbnail per row. The loop stops when the
				// counter reaches maxColumns, or once the URLs have wrapped and the counter is
				// already at least minColumns. URLs that never wrap give a strip limited only by
				// maxColumns.
				columnLoop:
				while (actualColumns < maxColumns) {
					for (int r = 0; r < numRows; r++) {
						LinearLayout row = rows.get(r);
						if (!fbThumbIt.hasNext()) {
							// Reshuffling on each wrap gives the repeated thumbnails a different
							// order.
							Collections.shuffle(this.instanceState.fbThumbUrls);
							fbThumbIt = this.instanceState.fbThumbUrls.iterator();
							
							hasRepeated = true;
						}
						String fbThumbUrl = fbThumbIt.next();
						debugCount++;
						
						try {
							addThumb(fbThumbUrl, row, inflater);
						} catch (RejectedExecutionException e) {
							Tracker.trackDebug("friendAdd", "hit limit loading thumbs for FB auto add", debugCount, e);
							break columnLoop;
						}
					}
					
					if (hasRepeated) {
						if (actualColumns >= minColumns) {
							break;
						}
					}
					
					actualColumns++;
				}
				
				// Animates only when the counted columns exceed the screen and their pixel width
				// is actually larger than the display.
				if (actualColumns > numThumbsFitScreenWidth) {
					int totalThumbWidthPx = (int) (actualColumns * thumbSizePx);

					int deltaPx = totalThumbWidthPx - metrics.widthPixels;
					
					if (deltaPx > 0) {
						float velocityPxS = SCROLL_VELOCITY_DP_S * metrics.density;
						// For example, deltaPx 2000 at density 1.5 gives 120 px/s and 16666 ms.
						// Short overflows get a floor of 2000 ms.
						int duration = Math.max(2000, (int) ((deltaPx * 1000) / velocityPxS));
						HorizontalScrollViewAnimation horizontalScrollViewAnimation = new HorizontalScrollViewAnimation(scrollView, totalThumbWidthPx);
						// Reverse repeat makes the strip glide back and forth indefinitely.
						horizontalScrollViewAnimation.setRepeatCount(Animation.INFINITE);
						horizontalScrollViewAnimation.setRepeatMode(Animation.REVERSE);
						horizontalScrollViewAnimation.setDuration(duration);
						scrollView.startAnimation(horizontalScrollViewAnimation);
					}
				}
	    	} else {
	        	/* center all the thumbs */
	        	LinearLayout thumbRow = new LinearLayout(this);
	        	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        	layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				thumbRow.setLayoutParams(layoutParams);
				thumbRow.setOrientation(LinearLayout.HORIZONTAL);
				thumbsContainer.addView(thumbRow);
				
		    	for (String fbThumbUrl : this.instanceState.fbThumbUrls) {
					addThumb(fbThumbUrl, thumbRow, inflater);
		    	}
	    	}
	    	
	    	View addFriendsButton = UiUtils.findViewById(this, R.id.facebook_auto_add_friends_button);
			addFriendsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The list is null after a successful bulk add, so later taps do nothing.
					if (FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend != null && !FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend.isEmpty()) {
						final String progressMessage = getResources().getQuantityString(R.plurals.facebookAddFriends_addingFriends_progress, FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend.size(), FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend.size());
						// The task keeps a reference to the same collection held in instanceState.
						AutoFriendBulkTask autoFriendBulkTask = new AutoFriendBulkTask(FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend, ComponentTracker.create("auto_add_friends_button", FacebookAutoAddFriendsActivity.this));

						final GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(FacebookAutoAddFriendsActivity.this, autoFriendBulkTask);
						executor.setProgressDialogString(progressMessage);
						executor.addTrackingEvent("friend", "request", "auto_friend", FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend.size());
						
						executeGoodTask(executor);
						
					}
				}
			});
			
			View noThanksView = UiUtils.findViewById(this, R.id.facebook_auto_add_friends_cancel);
			noThanksView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Asks whether to add friends individually (continueOnError) or be done
					// (continueOnSuccess).
					doExitChoicesDialog();
				}
			});
    	}
    }
    
    /**
     * create a small thumbnail image and add it to the viewgroup.
     * @param fbThumbUrl - url of the thumbnail
     * @param thumbGroup - destination viewgroup
     * @param inflater
     */
    private void addThumb(String fbThumbUrl, ViewGroup thumbGroup, LayoutInflater inflater) {
		// attachToRoot is false, so the container is added explicitly; no_user_photo shows until
		// the image loads.
		View thumbContainer = inflater.inflate(R.layout.thumb_progress_container_square50, thumbGroup, false);
		ImageView thumb = (ImageView) UiUtils.findViewById(thumbContainer, R.id.thumb_image);
		AsyncImageLoader.asyncImageLoad(fbThumbUrl, thumb, R.drawable.no_user_photo, true);
		thumbGroup.addView(thumbContainer);
	}

	protected void continueOnSuccess() {
		finish();
    }
    
    protected void continueOnError() {
		// Opens the per-friend add screen in place of this one.
		GR.startActivity(this, new Intent(this, FacebookAddFriendsActivity.class));
		finish();
    }

    protected void doExitChoicesDialog() {
    	GrandDialog.Builder builder = new GrandDialog.Builder(this);
    	builder.setMessage(R.string.facebookAddFriends_exitChoices_body);
    	builder.setPositiveText(R.string.facebookAddFriends_exitChoices_addIndividually);
    	builder.setNegativeText(R.string.facebookAddFriends_exitChoices_done);
    	builder.setButtonCallback(new GrandDialog.ButtonCallback() {
    		@Override
    		public void onPositive(GrandDialog dialog) {
    			super.onPositive(dialog);
    			FacebookAutoAddFriendsActivity.this.continueOnError();
    		}
    		
    		@Override
    		public void onNegative(GrandDialog dialog) {
    			super.onNegative(dialog);
    			FacebookAutoAddFriendsActivity.this.continueOnSuccess();
    		}
		});
    	
    	builder.show();
    }
	
	/**
	 * Sends one bulk friend request for all collected ids. The activity's executor shows the
	 * progress dialog and reports the outcome.
	 */
	private class AutoFriendBulkTask extends RetryableAsyncTask<Void> {
        
        private final Collection<String> userIds;
        private final SurfaceTracker tracker;
        
        private AutoFriendBulkTask(Collection<String> userIds, SurfaceTracker tracker) {
            this.userIds = userIds;
            this.tracker = tracker;
        }

        @Override
        public Void doInBackground() throws Exception {
			// If the request takes 1.2 s, the loop sleeps 3.8 s. An interrupt only restarts the
			// wait until 5 s have passed.
			long startTime = System.currentTimeMillis();

			GoodreadsPrivateApi.friend_autoFriendBulk(this.userIds, this.tracker);

			/* make sure the spinner doesn't vanish right away */
			long elapsedTimeMs;
			while ((elapsedTimeMs = System.currentTimeMillis() - startTime) < MIN_AUTO_FRIEND_BULK_SPINNER_MS) {
				try {
					Thread.sleep(MIN_AUTO_FRIEND_BULK_SPINNER_MS - elapsedTimeMs);
				} catch (InterruptedException e) { }	
			}
			return null;
        }
        
        @Override
        public void onSuccess(Void doInBackgroundReturnObject) {
        	// Clearing the ids blocks re-sending, and flagging UserFriendsActivity makes it reload
        	// its list.
        	FacebookAutoAddFriendsActivity.this.instanceState.usersToAutoFriend = null; 
			UserFriendsActivity.setRefreshNeeded(true);
			continueOnSuccess();
        }
        
        @Override
        public boolean exceptionHandler(Exception ex) {
        	// Only ServerErrorMessageException is handled, with a non-cancelable dialog whose
        	// single button opens the per-friend screen; other exceptions return false.
        	boolean handled = false;
        	
            if (ex instanceof ServerErrorMessageException) {
            	GrandDialog.Builder builder = new GrandDialog.Builder(FacebookAutoAddFriendsActivity.this);
            	builder.setMessage(R.string.facebookAddFriends_errorAddIndividually_body);
            	builder.setPositiveText(R.string.facebookAddFriends_errorAddIndividually_button);
            	builder.setCancelable(false);
            	builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            		@Override
            		public void onPositive(GrandDialog dialog) {
            			continueOnError();
            		}
            	});
            	builder.show();
            	
            	handled = true;
            }
            
            return handled;
        }
    }
}
