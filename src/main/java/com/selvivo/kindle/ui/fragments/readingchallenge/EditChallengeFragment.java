/*
 * Lets the user change or delete their reading challenge for the current year. newInstance puts
 * the challenge id and current goal in the arguments, and onCreateView fills the form from them
 * and wires the toolbar Save item, the keyboard Done action, back navigation and the delete
 * button. Save and Done both go through setGoal, which checks the text, closes at once if the
 * value is unchanged, and otherwise sends a put request on a background task. Delete goes through
 * a confirmation dialog that reaches the fragment through the static field. After either request
 * succeeds, shouldClosePage lets onResume navigate back if the page was stopped meanwhile, and
 * onResume and onPause swap the window's soft input mode and pull-to-refresh state.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import resources.ResourceStrings;
import com.amazon.ebook.util.text.StringUtil;

import ads.BroadcastHelper;
import com.selvivo.kindle.utils.DateUtils;
import ads.ViewFinder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.selvivo.android.util.PreferenceManager;

import com.amazon.kindle.restricted.webservices.grok.DeleteUserChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.PutUserChallengeRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.google.android.material.textfield.TextInputLayout;

import grok.tasks.GrokResponse;
import kca.KcaRequestTask;

import com.selvivo.kindle.application.CurrentProfileProvider;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

import java.util.Calendar;

public class EditChallengeFragment extends GoodFragment {
    /**
     * Window soft input mode captured in onResume before switching to pan, so onPause can put the
     * earlier mode back.
     */
    private int softInputMode;
    /**
     * Set by a successful save or delete; if the page was stopped when the response came, onResume
     * sees it and navigates back instead of showing the form again.
     */
    private boolean shouldClosePage = false;
    /**
     * Static so that DeleteConfirmationDialog, a static nested class, can reach a fragment to run
     * the delete. It holds whichever instance was last created by newInstance or last built its
     * view, and is cleared when that instance's view is destroyed.
     */
    private static EditChallengeFragment fragment;
    AnalyticsReporter analyticsReporter;
    /**
     * Set in onCreate by injection; supplies the user id for every request and the profile image
     * in onCreateView.
     */
    CurrentProfileProvider currentProfileProvider;
    PreferenceManager preferenceManager;

    public EditChallengeFragment() {
        super(false, false);
    }

    /**
     * A dialog asking the user to confirm deleting the reading challenge
     */
    public static class DeleteConfirmationDialog extends DialogFragment{
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Year comes from the device calendar when the dialog is built and only fills the
            // message text.
            int year = Calendar.getInstance().get(Calendar.YEAR);

            // Cancel has no listener, so it only dismisses the dialog; the positive button is the
            // one path that starts a delete.
            return AlertDialogFactory.createBuilder(getActivity())
                    .setTitle(R.string.discard_reading_challenge_confirm_title)
                    .setMessage(ResourceStrings.getFormattedString(R.string.discard_reading_challenge_confirm_body, year))
                    .setNegativeButton(R.string.cancel_button, null)
                    .setPositiveButton(R.string.discard_reading_challenge_confirm_delete, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The static field is cleared when the fragment's view is destroyed,
                            // so confirming after that does nothing.
                            if (fragment != null) {
                                fragment.deleteChallenge();
                            }
                        }
                    })
                    .create();
        }
    }

    /**
     * Gets instance of Edit challenge fragment
     * @param challengeId - id of current challenge
     * @param goal - current user goal that can be updated
     * @return - instance of EditChallengeFragment
     */
    public static EditChallengeFragment newInstance(String challengeId, int goal) {
        // Arguments keep the id and goal across fragment recreation; setGoal later compares the
        // entered value with the stored goal.
        Bundle args = new Bundle();
        args.putString("key_challenge_id", challengeId);
        args.putInt("key_challenge_goal", goal);
        // Also records the new instance in the static field, replacing any earlier one.
        fragment = new EditChallengeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets user sets new goal for book-goal
     * @param readingGoal - text view that represents current goal
     * @param goalLayout - textfield which contains text view
     * @param menuItem - menu item that associates with current fragment
     * @return - boolean true if goal is set successfully, false otherwise
     */
    private boolean setGoal(final EditText readingGoal, TextInputLayout goalLayout, @Nullable final MenuItem menuItem) {
        final String readingGoalText = readingGoal.getText().toString();
        // if the input fails the goal check, the user should be alerted
        if (!StringUtil.isNotEmpty(readingGoalText)) {
            goalLayout.setError(ResourceStrings.getString(R.string.reading_challenge_goal_required));
            return false;
        } else {
            // Clears an error left by an earlier empty attempt.
            goalLayout.setError(null);
        }
        readingGoal.clearFocus();
        ViewFinder.hideKeyboard(readingGoal);
        // menuItem is null when this runs from the keyboard Done action, so there is no button to
        // disable.
        if (menuItem != null) {
            // Disable the Save button
            menuItem.setEnabled(false);
        }

        // Integer.valueOf parses the text; e.g. stored goal 50 and typed 50 match, so the page
        // closes with no request sent.
        if (Integer.valueOf(readingGoalText) == getArguments().getInt("key_challenge_goal")) {
            // If user didn't change the goal value, navigate back to previous page.
            ((NavigationListener) getActivity()).navigateToPreviousFragment();
            return true;
        }
        // The put request carries the challenge id, a fixed source string and the current user's
        // id; setInput adds the new goal value.
        PutUserChallengeRequest saveGoal = new PutUserChallengeRequest(getArguments().getString("key_challenge_id"), "goodreads", currentProfileProvider.getUserId());
        saveGoal.setInput(Integer.valueOf(readingGoalText));

        // A failure re-enables Save and then gets the task's default handling.
        backgroundKcaService.execute(new KcaRequestTask(saveGoal) {
            @Override
            public void onSuccess(GrokResponse response) {
                // Caches the new goal in preferences and announces the change by broadcast before
                // deciding whether to close the page.
                preferenceManager.setLong("reading_challenge_goal_count", Long.valueOf(readingGoalText));
                shouldClosePage = true;
                BroadcastHelper.sendBroadcast(MyApplication.getInstance().getApplicationContext(), "com.selvivo.kindle.challenge_updated");

                // Navigating back needs a live view and a fragment that is not stopped; otherwise
                // shouldClosePage defers it to onResume.
                if (EditChallengeFragment.this.isViewValid() && !EditChallengeFragment.this.isStopped()) {
                    // After the request is completed, navigate the user back to the previous fragment
                    ((NavigationListener) EditChallengeFragment.this.getActivity()).navigateToPreviousFragment();
                }
            }

            @Override
            public boolean handleException(Exception ex) {
                if (menuItem != null) {
                    menuItem.setEnabled(true);
                }
                // After re-enabling Save, the return value comes from the task's default handling.
                return super.handleException(ex);
            }
        });

        // Returns true once the request is queued, before its outcome is known.
        return true;
    }

    /**
     * Sends the delete request for the challenge id in the arguments; reached from the
     * confirmation dialog through the static field.
     */
    private void deleteChallenge() {
        DeleteUserChallengeRequest request = new DeleteUserChallengeRequest(getArguments().getString("key_challenge_id"),
                "goodreads",
                currentProfileProvider.getUserId());
        backgroundKcaService.execute(new KcaRequestTask(request) {
            @Override
            public void onSuccess(GrokResponse response) {
                shouldClosePage = true;
                BroadcastHelper.sendBroadcast(MyApplication.getInstance().getApplicationContext(), "com.selvivo.kindle.challenge_deleted");

                // When stopped, navigation is left to onResume, which checks shouldClosePage.
                if (!EditChallengeFragment.this.isStopped()) {
                    ((NavigationListener) EditChallengeFragment.this.getActivity()).navigateToPreviousFragment();
                }
            }

            @Override
            public boolean handleException(Exception ex) {
                ((MainActivity) EditChallengeFragment.this.getActivity()).showSnackbar(ResourceStrings.getString(R.string.default_main_error_message));
                return super.handleException(ex);
            }
        });
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // Page metric carries only the page name from getAnalyticsPageName.
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    /**
     * Nothing is displayed from loaded data; the form is filled from the arguments in
     * onCreateView.
     */
    @Override
    protected void doDisplayData(Object data) {
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.EDIT_READING_CHALLENGE.getPageName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView reads currentProfileProvider.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form; the title and caption below use the current year from the device
        // calendar.
        View view = inflater.inflate(R.layout.fragment_edit_challenge, container, false);
        CircularProfileProgressView profileImage = (CircularProfileProgressView) ViewFinder.find(view, R.id.profile_image);
        profileImage.loadImage(view.getContext(), currentProfileProvider.getProfile().getImageURL(), imageDownloader, ImageConfigFactory.PROFILE.imageConfig);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        TextView title = (TextView) ViewFinder.find(view, R.id.title);
        title.setText(ResourceStrings.getFormattedString(R.string.reading_challenge_label, year));

        TextView captionText = (TextView) ViewFinder.find(view, R.id.caption_text);
        captionText.setText(ResourceStrings.getFormattedString(R.string.set_reading_challenge_text, year));

        final TextInputLayout goalLayout = (TextInputLayout) ViewFinder.find(view, R.id.reading_challenge_goal_layout);
        // Load current challenge goal.
        final EditText readingGoal = (EditText) ViewFinder.find(view, R.id.reading_challenge_goal);
        readingGoal.setText(String.valueOf(getArguments().getInt("key_challenge_goal")));
        readingGoal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action saves; any other action returns false and keeps the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setGoal(readingGoal, goalLayout, null);
                    return true;
                }
                return false;
            }
        });

        Toolbar toolbar = (Toolbar) ViewFinder.find(view, R.id.toolbar);
        toolbar.setTitle(R.string.reading_challenge_edit_title);
        toolbar.setNavigationContentDescription(R.string.cancel_button);
        toolbar.setNavigationIcon(2131231116);
        // Replaces the content description set two lines above, so the cancel label is not the one
        // that stays.
        toolbar.setNavigationContentDescription(R.string.reading_challenge_edit_back_button_desc);
        toolbar.inflateMenu(R.menu.save_button);
        // The hosting activity must implement NavigationListener, since the cast happens here
        // while the view is built.
        final NavigationListener navigationListener = (NavigationListener) getActivity();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves without saving, hiding the keyboard first.
                ViewFinder.hideKeyboard(readingGoal);
                navigationListener.navigateToPreviousFragment();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menuitem_save) {
                    // Passes the item so setGoal can disable Save while the request runs and
                    // re-enable it on failure.
                    setGoal(readingGoal, goalLayout, item);
                    return true;
                }
                else return false;
            }
        });
        TextView deleteButton = (TextView) ViewFinder.find(view, R.id.discard_reading_challenge_button);
        // Makes this instance the one the delete dialog acts on, including after the view is
        // rebuilt.
        this.fragment = this;
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment deleteChallengeConfirmation = new DeleteConfirmationDialog();
                // The target fragment is set with request code 0, but the positive button reaches
                // the fragment through the static field.
                deleteChallengeConfirmation.setTargetFragment(EditChallengeFragment.this,
                        0);
                deleteChallengeConfirmation.show(getFragmentManager(), null);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static field only while it still points at this instance, so a newer instance
        // that took it over keeps it.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restore the soft input mode to what it was before.
        getActivity().getWindow().setSoftInputMode(softInputMode);
        // Pull-to-refresh on exit follows the enableSwipeRefreshOnExit argument, which getBoolean
        // reads as false when absent; newInstance does not put it.
        swipeToRefreshListener.setSwipeToRefreshEnabled(getArguments().getBoolean("enableSwipeRefreshOnExit"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A save or delete that succeeded while stopped closes the page here and skips the
        // keyboard and refresh setup.
        if (shouldClosePage) {
            ((NavigationListener) getActivity()).navigateToPreviousFragment();
            return;
        }
        // Pan the window for the soft keyboard while on this page
        softInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Disable pull to refresh.
        swipeToRefreshListener.setSwipeToRefreshEnabled(false);
    }
}
