/*
 * Hosts the reading-challenge screen as a PopupListFragment over the ChallengeDataSource from
 * DataSourceManager, choosing a child fragment for each display state. When the list is empty it
 * shows a ReadingChallengeFragment fed the data source's current challenge. With content it shows
 * a UserChallengeListFragment bound to the same data source. Menu creation and search collapse are
 * forwarded to that content child, and onResume pushes the current challenge into the empty-state
 * child again so it reflects changes made while paused.
 */
package com.selvivo.android.fragment.challenge;

import androidx.fragment.app.Fragment;
import android.view.Menu;

import com.selvivo.R;
import com.selvivo.android.fragment.ErrorFragment;
import com.selvivo.android.fragment.LoadingFragment;
import com.selvivo.android.fragment.PopupListFragment;
import com.selvivo.android.notification.DefaultNotifier;
import com.selvivo.android.notification.Notifier;
import com.selvivo.android.source.ChallengeDataSource;
import com.selvivo.android.source.DataSourceManager;

public class ChallengeFragment extends PopupListFragment<ChallengeDataSource> {
	public ChallengeFragment() {
		super(DataSourceManager.getInstance().get(ChallengeDataSource.class));
	}

	/**
	 * The cast holds because createFragment returns a UserChallengeListFragment for CONTENT; this
	 * adds that child's edit and leave items to the given menu.
	 */
	public void createMenuOptions(Menu menu) {
		((UserChallengeListFragment) getFragment(FragmentType.CONTENT)).createMenuItems(menu);
	}

	public void onSearchExpanded(Menu menu, boolean expanded) {
		((UserChallengeListFragment) getFragment(FragmentType.CONTENT)).onSearchExpanded(menu, expanded);
	}

	@Override
	protected Fragment createFragment(FragmentType type) {
		switch (type) {
		case SPLASH:
			return new LoadingFragment();
		case LOADING:
			return new LoadingFragment();
		case EMPTY:
			// The challenge is stored before this child has a view; ReadingChallengeFragment draws
			// it once its activity is created.
			ReadingChallengeFragment fragment = new ReadingChallengeFragment();
			fragment.update(getDataSource().getCurrentChallenge());
			return fragment;
		case CONTENT:
			UserChallengeListFragment userFragment = new UserChallengeListFragment();
			userFragment.setDataSource(getDataSource());
			return userFragment;
		case ERROR:
			return new ErrorFragment();
		default:
			throw new RuntimeException("Unsupported fragment type: " + type);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Fragment current = getCurrentFragment();
		if (current instanceof ReadingChallengeFragment) {
			ReadingChallengeFragment readingFragment = (ReadingChallengeFragment) current;
			ChallengeDataSource dataSource = getDataSource();
			readingFragment.update(dataSource.getCurrentChallenge());
		}
	}

	@Override
	public Notifier getNotifier() {
		return DefaultNotifier.getInstance();
	}

	@Override
	public String getNotificationTitle() {
		return getString(R.string.challenge_fragment_error_title);
	}

	@Override
	public String getEmptyMessage() {
		// The empty message is formatted with the year of the data source's current challenge.
		return String.format(getString(R.string.challenge_fragment_empty_message),
				getDataSource().getCurrentChallenge().getYear());
	}

	@Override
	public String getLoadingMessage() {
		return getString(R.string.challenge_fragment_loading_message);
	}

	@Override
	protected String getNewItemPopupMessage() {
		return getString(R.string.challenge_fragment_new_item_message);
	}
}
