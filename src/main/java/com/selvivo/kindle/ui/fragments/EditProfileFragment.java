/*
 * Lets the user view a loaded profile and edit its description, then save the new text to the
 * profile web service. A get-profile request keyed by the "profile_uri" argument loads the
 * profile, which is handed to the base class; doDisplayData then fills the image, name and
 * description and wires the toolbar. The save menu item sends a put-profile request with only the
 * description, and on success updates the in-memory profile, broadcasts the new text and navigates
 * back. The unsaved-changes methods compare the loaded description with the live field text, and
 * tapping then long-pressing the name opens a developer dashboard.
 */
package com.selvivo.kindle.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MutableProfile;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.PutProfileRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaException;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.io.Serializable;

/**
 * This GoodFragment is part of the Profile workflow.
 * It provides UI for users to edit their profile information.
 */
public class EditProfileFragment extends GoodFragment<Profile> implements UnsavedChangesListener {
    private static final Log LOG = new Log("GR.Fragment.EditProfile");
    private EditText profileDescription;
    private Profile profile;
    /**
     * True only when the view was created without saved state, so the description field is filled
     * from the profile once and text the user already typed is not overwritten after recreation.
     */
    private boolean firstVisit;

    /**
     * Holds the flag set through setUnsavedChangesConfirm and reported back unchanged by
     * isUnsavedChangesConfirmed; this class never reads it otherwise.
     */
    private boolean unsaveConfirmed = false;

    /**
     * Counts short clicks on the name; a long press once it reaches three opens the developer
     * dashboard and resets it.
     */
    private int devDashBoardTapCount = 0;

    public EditProfileFragment() {
        super(true, false);
    }

    /**
     * Get a new instance of EditProfileFragment.
     * @param profileID the ID of the profile to load.
     * @return A new instance of EditProfileFragment with the provided arguments.
     */
    public static EditProfileFragment newInstance(String profileID) {
        EditProfileFragment fragment = new EditProfileFragment();
        // The ID is stored under "profile_uri", the key both startDataLoad and the save handler
        // read back.
        Bundle args = BundleUtils.singletonBundle("profile_uri", profileID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        firstVisit = savedInstanceState == null;
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService loadingService) {
        // Ignores the given service and builds a DataRequest from the base service, the activity,
        // the view-state manager and the analytics page name, then loads through the
        // LoadingKcaService overload.
        startDataLoad(new com.selvivo.kindle.platform.DataRequest(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName()));
    }

    protected void startDataLoad(LoadingKcaService service) {
        String profileID = getArguments().getString("profile_uri");
        // The profile ID serves as both the requested resource and the viewer URI, and the cast
        // requires GrokResourceUtils to return a get-profile request for it.
        GetProfileRequest reportStatsRequest =
                (GetProfileRequest) GrokResourceUtils.getRequest(profileID, null);
        reportStatsRequest.setViewerURI(profileID);
        service.execute(new KcaSingleTask(reportStatsRequest) {
            @Override
            public void onSuccess(KcaResponse response) {
                // The response resource is cast to Profile and passed to the base class's load
                // handling.
                onLoadedData((Profile)response.getGrokResource());
            }
        });
    }

    /**
     * Render the fragment with data from the loaded profile.
     * @param newProfile the profile to load data from.
     */
    @Override
    protected void doDisplayData(Profile newProfile) {
        // Kept for hasUnsavedChanges and for the save callback, which writes the saved description
        // back into it.
        profile = newProfile;
        final View rootView = getView();
        CircularProfileProgressView profileImage =
                UiUtils.findViewById(rootView, R.id.profile_image);
        profileImage.loadImage(
                rootView.getContext(),
                profile.getImageURL(),
                imageDownloader,
                ImageConfigFactory.SMALL.imageConfig);
        TextView name = UiUtils.findViewById(rootView, R.id.name);
        profileDescription = UiUtils.findViewById(rootView, R.id.profile_description);
        name.setText(LString.getStrippedSafeDisplay(profile.getDisplayName()));

        if (firstVisit) {
            profileDescription.setText(LString.getSafeDisplay(profile.getDescription()));
        }

        final Toolbar toolbar = UiUtils.findViewById(rootView, R.id.edit_profile_toolbar);
        toolbar.setTitle(R.string.edit_profile);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationContentDescription(R.string.close);
        toolbar.inflateMenu(R.menu.menu_edit_profile);

        // The hosting activity must implement NavigationListener, or this cast throws.
        final NavigationListener navigationListener = (NavigationListener) getActivity();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.hideKeyboard(profileDescription);
                navigationListener.navigateToPreviousFragment();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                UiUtils.hideKeyboard(profileDescription);
                // The type and ID for the put request are both parsed from the same URI the
                // profile was loaded with.
                String profileID = getArguments().getString("profile_uri");
                PutProfileRequest putProfileRequest = new PutProfileRequest(
                        GrokResourceUtils.parseProfileTypeFromProfileURI(profileID),
                        GrokResourceUtils.parseIdFromURI(profileID));
                // Only the second input, the edited description, is set; the other three are
                // passed as null.
                putProfileRequest.setInput(null, getEditedDescription(), null, null);
                actionService.execute(
                        new SingleTask<Void, Void>(putProfileRequest) {
                            @Override
                            public BaseTask.TaskChainResult<Void, Void>
                                    onSuccess(KcaResponse putResponse) {
                                ((MutableProfile)profile.getMutable())
                                        .setDescription(getEditedDescription());
                                UiUtils.showSnackBar(rootView, R.string.edit_profile_saved, 0);
                                // Other screens can pick up the new description from this
                                // broadcast under the "profile_description" extra.
                                BroadcastUtils.sendBroadcast(getActivity(),
                                        "com.selvivo.kindle.updated_profile_info",
                                        new Pair<String, Serializable>("profile_description",
                                                getEditedDescription()));
                                ((NavigationListener)
                                        getActivity()).navigateToPreviousFragment();
                                // Returning null ends the task with no follow-up step.
                                return null;
                            }

                            @Override
                            public boolean handleException(Exception e) {
                                LOG.w(DataClassification.NONE, false, e, "Edit profile error");
                                final String errorMessage;
                                // An HTTP 409 from the service gets a specific "profile cannot be
                                // edited" message; every other failure passes a null message to
                                // the default handling.
                                if (e instanceof KcaException
                                        && ((KcaException)e).getHttpStatusCode() == 409) {
                                    errorMessage = getString(R.string.edit_profile_uneditable_error);
                                } else {
                                    errorMessage = null;
                                }
                                ActionTaskService.defaultExceptionHandling(
                                        errorMessage,
                                        this,
                                        actionService,
                                        null,
                                        EditProfileFragment.this);
                                // Returning true marks the exception as handled by this task.
                                return true;
                            }
                        }, null, null);
                return true;
            }
        });

        TextView unlinkAccount = rootView.findViewById(R.id.unlink_account);
        // When isAndroid reports true the unlink link is hidden; otherwise it opens the
        // social-network linking settings by intent action and is announced to accessibility
        // services as a link.
        if (MyApplication.getInstance().isAndroid()) {
            unlinkAccount.setVisibility(View.GONE);
        } else {
            unlinkAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent("com.amazon.kindle.otter.settings.LinkSocialNetwork"));
                }
            });
            AccessibilityUtils.setContentDescriptionAsLink(unlinkAccount, unlinkAccount.getText());
        }
        // Runs after the views above are found, since it installs listeners on the root view and
        // the name.
        refreshView();
    }

    private LString getEditedDescription() {
        // Reads the field each time it is called, so callers always get the current text; it
        // requires doDisplayData to have set profileDescription first.
        return new LString(profileDescription.getText().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Swipe-to-refresh is switched back on whenever this fragment pauses.
        swipeToRefreshListener.setSwipeToRefreshEnabled(true);
    }

    private void refreshView() {
        final View contentView = this.getView();
        // Get rid of the cursor in the edittext when background is clicked
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.hideKeyboard(profileDescription);
            }
        });

        // There will be no visual indications for this action (very subtle look and feel).
        final View nameTextView = UiUtils.findViewById(this.getActivity(), R.id.name);
        nameTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // For example, three taps raise the count to 3, so the next long press finishes
                // the current activity, starts the dashboard and resets the count; with fewer taps
                // the press is consumed and nothing happens. Taps keep adding up across the
                // session until a launch resets them.
                if (devDashBoardTapCount >= 3) {
                    final Intent intent = new Intent(getActivity(), DevDashboardActivity.class);
                    getActivity().finish();
                    startActivity(intent);
                    devDashBoardTapCount = 0;
                }
                return true;
            }
        });
        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                devDashBoardTapCount++;
            }
        });
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.EDIT_PROFILE.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The metric carries only the page name, with no extra attributes.
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public void setUnsavedChangesConfirm(final boolean mustConfirm) {
        this.unsaveConfirmed = mustConfirm;
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return this.unsaveConfirmed;
    }

    @Override
    public boolean hasUnsavedChanges() {
        // False before any profile has loaded; afterwards true whenever the field text differs
        // from the loaded or last saved description, e.g. a loaded "hi" with "hi!" in the field
        // gives true.
        return this.profile != null
                && !profile.getDescription().equals(getEditedDescription());
    }
}
