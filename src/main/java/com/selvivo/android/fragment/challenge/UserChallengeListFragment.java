/*
 * Lists the books of one user's reading challenge as a GrandListFragment over ChallengeDataSource,
 * with a UserChallengeHeader above the list and edit and leave menu items that ChallengeFragment
 * asks it to add. The header is built in createHeaderView and refreshed from onViewCreated and
 * after each updateView. The menu items start hidden and are shown only while the data source is
 * non-null and not empty. The data source's UserChallenge container decides whether title and
 * empty text speak in the first person or name the challenge's user.
 */
package com.selvivo.android.fragment.challenge;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.fragment.GrandListFragment;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.source.ChallengeDataSource;
import com.selvivo.android.task.LeaveChallengeAsyncTask;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.view.ChallengeBookViewBuilder;
import com.selvivo.android.widget.ChallengeDialog;
import com.selvivo.android.widget.UserChallengeHeader;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserChallengeListFragment extends GrandListFragment<Book, ChallengeDataSource> {
	private UserChallengeHeader mHeader;
	/**
	 * Items added by createMenuItems, shown or hidden together by updateMenuItems.
	 */
	private final List<MenuItem> mMenuItems = new ArrayList<MenuItem>();

	public UserChallengeListFragment() {
		super(ChallengeBookViewBuilder.getInstance());
	}

	@Override
	public String getPageName() {
		return "UserChallenge";
	}

	@Override
	protected int getBackgroundColorResourceId() {
		return R.color.background_cell;
	}

	@Override
	protected String getEmptyMessage() {
		ChallengeDataSource dataSource = getDataSource();
		UserChallenge container = dataSource == null ? null : dataSource.getContainer();
		if (container == null) {
			return null;
		} else {
			// Compares the authenticated user id with the challenge user's id: equal gives the
			// first-person message with the challenge year, otherwise the third-person message
			// with that user's name.
			return GoodreadsApi.getAuthenticatedUserId().equals(container.getUser().get_Id()) ? String.format(
					this.getString(R.string.challenge_first_person_empty_message), container.getChallengeYear())
					: String.format(getString(R.string.challenge_third_person_empty_message), container.getUser().get_Name());
		}
	}

	@Override
	protected View createHeaderView() {
		ChallengeDataSource dataSource = getDataSource();
		UserChallenge container = dataSource == null ? null : dataSource.getContainer();
		if (container != null) {
			// The same id comparison picks the title; StringUtils.addPossesive turns the other
			// user's name into a possessive for the third-person form.
			if (GoodreadsApi.getAuthenticatedUserId().equals(container.getUser().get_Id())) {
				getGoodActivity().setTitle(R.string.challenge_first_person_title);
			} else {
				getGoodActivity().setTitle(
						String.format(getString(R.string.challenge_third_person_title),
                                StringUtils.addPossesive(container.getUser().get_Name())));
			}
		}

        // mHeader is kept so updateHeader can refresh it later; it is filled straight away in case
        // the container is already loaded.
        mHeader = new UserChallengeHeader(getActivity());
		updateHeader();
		return mHeader;
	}

	public void createMenuItems(Menu menu) {
		// Challenge edit button
		MenuItem item = menu.add(R.string.challenge_edit_menu_item);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				// The data source is read at click time, not when the menu is built, so the dialog
				// gets the current challenge and the user's existing goal.
				ChallengeDataSource dataSource = getDataSource();
                UserChallenge challenge = dataSource == null ? null : dataSource.getContainer();
                if (challenge != null) {
                    ChallengeDialog.show(getGoodActivity(),
                                         dataSource.getCurrentChallenge(),
                                         challenge.getGoal(),
                                         getPageTracker());
                }
				return true;
			}
		});
		// Hidden until updateMenuItems finds the data source holds items.
		item.setVisible(false);
		mMenuItems.add(item);

		// Challenge leave button
		item = menu.add(R.string.challenge_leave_menu_item);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (getGoodActivity() != null) {

					GrandDialog.Builder builder = new GrandDialog.Builder(getGoodActivity());
					builder.setTitle(R.string.challenge_leave_dialog_title);
					builder.setMessage(R.string.challenge_leave_dialog_body);
					builder.setPositiveText(R.string.challenge_leave_dialog_positive);
					builder.setNegativeText(R.string.button_cancel);
					builder.setButtonCallback(new GrandDialog.ButtonCallback() {
						@Override
						public void onPositive(GrandDialog dialog) {
							// Read again on confirm, so the id passed to LeaveChallengeAsyncTask
							// comes from the container loaded at that moment; with no container
							// the confirmation does nothing.
							ChallengeDataSource dataSource = getDataSource();
				            UserChallenge challenge = dataSource == null ? null : dataSource.getContainer();
				            if (challenge != null) {
								LeaveChallengeAsyncTask.execute(getGoodActivity(), challenge.getId(), getPageTracker());
				            }
						}
					});
					builder.show();
				}
				return true;
			}
		});
		item.setVisible(false);
		mMenuItems.add(item);

		updateMenuItems();
	}

	public void onSearchExpanded(Menu menu, boolean expanded) {
		// Only a collapse re-applies visibility from the data; expanding leaves the items as they
		// are.
		if (!expanded) {
            updateMenuItems();
        }
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateHeader();
    }

	private void updateMenuItems() {
		ChallengeDataSource dataSource = getDataSource();
		boolean visible = dataSource != null && !dataSource.isEmpty();
		for (MenuItem item : mMenuItems) {
            item.setVisible(visible);
        }
	}

	@Override
	protected void updateView() {
		super.updateView();
		View view = getView();
		if (view != null) {
            // Posting defers the header and menu refresh until the view's message queue runs,
            // after the base update; isVisible then skips the work if the fragment is no longer
            // shown.
            view.post(new Runnable() {
                @Override
                public void run(){
                    if (UserChallengeListFragment.this.isVisible()) {
                        updateHeader();
                        updateMenuItems();
                    }
                }
            });
		}
	}

	private void updateHeader() {
		ChallengeDataSource dataSource = getDataSource();
		if (mHeader != null && getActivity() != null && dataSource != null) {
			// The header is updated only once a data source exists, like the null checks
			// elsewhere in this class.
			mHeader.update(getGoodActivity(), dataSource.getContainer());
		}
	}
}
