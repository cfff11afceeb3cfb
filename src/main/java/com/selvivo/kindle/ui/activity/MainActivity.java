package com.selvivo.kindle.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazon.ebook.util.text.LString;
import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.grok.MutableReadingSession;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.grok.ReadingSession;
import com.amazon.kindle.grok.UserChallenge;
import com.amazon.kindle.grok.UserChallenges;
import com.amazon.kindle.restricted.grok.ReadingSessionImpl;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserGroupsListRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostReadingSessionsRequest;
import com.amazon.kindle.restricted.webservices.grok.PostUserNotInterestedWorkRequest;
import com.amazon.kindle.restricted.webservices.grok.PutReadingSessionRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.weblab.WeblabManager;
import ads.FileChooserManager;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.valrorel.android.engine.library.FSEModule;
import com.valrorel.android.engine.library.FlowStateEngineProvider;
import com.valrorel.android.engine.library.events.FlowInterestPointListener;
import com.valrorel.android.engine.library.events.FlowMessageListener;
import com.valrorel.android.engine.library.events.FlowObjectDecodeListener;
import com.valrorel.android.engine.library.events.FlowTrackEventListener;
import com.valrorel.android.engine.library.fragments.FlowStateEngineParameters;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.appupdate.AppUpdateCheckerImpl;
import com.selvivo.appupdate.AppUpdateListener;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.adapters.NavigationDrawerAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.ColdStartMainActivityMetric;
import com.selvivo.kindle.analytics.ColdStartSplashActivityMetric;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.Constants;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.platform.PiggybackKcaService;
import com.selvivo.kindle.platform.SectionLoadingTaskService;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.requests.FetchReadingSessionKt;
import com.selvivo.kindle.ui.BadgeDrawable;
import com.selvivo.kindle.ui.DropShadowController;
import com.selvivo.kindle.ui.GrokResourceRoute;
import com.selvivo.kindle.ui.IntentRouteUtils;
import com.selvivo.kindle.ui.KcaUrlRoute;
import com.selvivo.kindle.ui.LibraryStatsCounts;
import com.selvivo.kindle.ui.NotificationCounts;
import com.selvivo.kindle.ui.ProfileStatsCounts;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.SnackbarPresenterImpl;
import com.selvivo.kindle.ui.fragments.AnswerQuestionFragment;
import com.selvivo.kindle.ui.fragments.AskQuestionFragment;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.AuthorSectionListFragment;
import com.selvivo.kindle.ui.fragments.ExploreSectionListFragment;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.fragments.GroupsListFragment;
import com.selvivo.kindle.ui.fragments.HomeTabbedFragment;
import com.selvivo.kindle.ui.fragments.ImportBookListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.BookshelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.QuestionsFragment;
import com.selvivo.kindle.ui.fragments.RnRFlowBaseFragment;
import com.selvivo.kindle.ui.fragments.RnRFlowContainerFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.strategies.DeeplinkStrategy;
import com.selvivo.kindle.ui.fragments.strategies.GoodFragmentManager;
import com.selvivo.kindle.ui.fragments.strategies.TopLevelStrategy;
import com.selvivo.kindle.ui.listeners.AnswerQuestionListener;
import com.selvivo.kindle.ui.listeners.AskQuestionListener;
import com.selvivo.kindle.ui.listeners.BackButtonListener;
import com.selvivo.kindle.ui.listeners.BooksPageListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.NotInterestedListener;
import com.selvivo.kindle.ui.listeners.OnReadDatesCreated;
import com.selvivo.kindle.ui.listeners.OnReadDatesModified;
import com.selvivo.kindle.ui.listeners.PageHeaderListener;
import com.selvivo.kindle.ui.listeners.PageTitleListener;
import com.selvivo.kindle.ui.listeners.PopAndPushListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.listeners.ShareBookListener;
import com.selvivo.kindle.ui.listeners.SocialClickListener;
import com.selvivo.kindle.ui.listeners.SwipeRefreshEnabledListener;
import com.selvivo.kindle.ui.permissions.PermissionType;
import com.selvivo.kindle.ui.widgets.InstrumentationTextView;
import com.selvivo.kindle.ui.widgets.UnsavedChangesAlertDialog;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.AdUtils;
import com.selvivo.kindle.utils.AppChooserUtils;
import com.selvivo.kindle.utils.PhotoPickerOrCamera;
import com.selvivo.kindle.utils.PhotoPickerOrCameraInput;
import com.selvivo.kindle.utils.PhotoPickerOrCameraResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.ContactsUtils;
import com.selvivo.kindle.utils.DateUtils;
import com.selvivo.kindle.utils.DeviceUtils;
import app.common2.HttpResponseUtils;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;
import com.selvivo.kindle.utils.RuntimePermissionUtils;
import com.selvivo.kindle.utils.ShelfUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;
import com.selvivo.util.GroupsUtils;
import com.selvivo.util.ReactUtils;
import com.selvivo.util.ReadingChallengeUtils;
import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;

import nl.dionsegijn.konfetti.KonfettiView;

import org.jetbrains.annotations.NotNull;

/**
 * Fragments reach the activity through these interfaces. Each callback either drives
 * goodFragmentManager or updates the toolbar, drawer, page header, drop shadow or snackbar views
 * that belong to this activity. The CoroutineScope part hands its own job to the helper functions
 * that collect injected flows and launch background work.
 */
public class MainActivity extends BaseActivity implements PageTitleListener, PageHeaderListener, ToolbarController,
        PopAndPushListener, NavigationListener, RnRFlowBaseFragment.RnRLoadFragmentListener,
        SwipeRefreshEnabledListener, FlowStateEngineProvider, ResourceOnClickListener, ResourceUriOnClickListener,
        AskQuestionListener, AnswerQuestionListener, ShareBookListener,
        ReadingChallengeTabbedFragment.ReadingChallengeListener, BooksPageListener,
        SocialClickListener, SearchFragment.SearchFragmentHelper, DropShadowController,
        SnackbarPresenter, OnReadDatesModified, OnReadDatesCreated, AppUpdateListener, DefaultHardwareBackBtnHandler,
        NotInterestedListener, CoroutineScope, SearchFragment.SearchEditTextFocusListener {
    /**
     * Bundle key under which onSaveInstanceState stores
     * hasCurrentReadingCountBeenUpdatedOnActivityStart. onCreate reads it back, so a recreated
     * activity does not overwrite the locally incremented reading count with the server value a
     * second time.
     */
    private static final String HAS_CURRENT_READING_COUNT_BEEN_UPDATED =
            "hasCurrentReadingCountBeenUpdatedOnActivityStart";
    /**
     * Tag-bearing logger used for the warnings and errors below, each logged with a data
     * classification.
     */
    private static final Log LOG = new Log("GR.Activity.Main");
    @Inject
    IAppConfig appConfig;
    /**
     * Built at the end of onCreate. checkForAppUpdates, run from onResume, calls it, and onCreate
     * always finishes before the first onResume.
     */
    private AppUpdateCheckerImpl appUpdateChecker;

    //Task returned from appUpdateChecker.checkForUpdates()
    private AsyncTask<Void, Void, Void> appUpdateCheckerTask;

    @Inject
    BundleSizeReporter bundleSizeReporter;
    @BindView(R.id.confetti)
    KonfettiView confettiView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Inject
    DeviceIdentity deviceIdentity;
    @BindView(R.id.drawer_list_view)
    ListView drawerListView;
    /**
     * Built in setupActionBar. enableNavDrawer and disableNavDrawer switch its indicator between
     * the drawer icon and the toolbar's back behaviour.
     */
    private ActionBarDrawerToggle drawerToggle;
    @BindView(R.id.drawer_view)
    NavigationView drawerView;
    @BindView(R.id.main_drop_shadow)
    View dropShadow;
    /**
     * Set once in onCreate to a DeeplinkStrategy or a TopLevelStrategy. Every navigation, back
     * step and refresh in this class goes through it, so no listener callback may run before
     * onCreate assigns it.
     */
    private GoodFragmentManager goodFragmentManager;
    //private BroadcastReceiver to listen for BroadcastIntent "request_updated_library_stats"
    private BroadcastReceiver requestUpdatedLibraryStatsReceiver;
    //private BroadcastReceiver to listen for BroadcastIntent "request_updated_profile_stats"
    private BroadcastReceiver requestUpdatedProfileStatsReceiver;
    //private BroadcastReceiver to listen for BroadcastIntent "updated_profile_stats"
    private BroadcastReceiver handleUpdatedProfileStatsReceiver;
    //private BroadcastReceiver to listen for BroadcastIntent "updated_library_stats"
    private BroadcastReceiver handleUpdatedLibraryStatsReceiver;
    //private BroadcastReceiver to listen for BroadcastIntent "group_count_updated"
    private BroadcastReceiver handleUpdatedGroupsReceiver;
    //private BroadcastReceiver to listen for BroadcastIntent "update_choice_awards_id"
    private BroadcastReceiver handleUpdatesBestBooksReceiver;
    /**
     * Recreated on every registerForLinkedProfileReceiver call from onResume. The field keeps the
     * latest instance so onPause unregisters the same object that was registered.
     */
    private BroadcastReceiver handleLinkedProfileReceiver;
    /**
     * True from the forced-logout dialog's onShow until its onDismiss. It keeps repeated logout
     * broadcasts from stacking dialogs.
     */
    private boolean isForceLogoutDialogShowing;
    /**
     * False while the toolbar shows the search bar as a custom view, and true while it shows a
     * text title and subtitle. onCreateOptionsMenu and setupSearchBar both read it.
     */
    private boolean isSearchCollapsed;
    /**
     * Parent job of this coroutine scope. It is created in onCreate before any helper receives
     * this scope, and it is cancelled in onDestroy.
     */
    private Job job;
    /**
     * Pending answer channel for a web view's file request, set through updateFilePathCallback.
     * Each result path calls onReceiveValue once, then clears the field and the saved camera path.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    // The picture chooser for the WebView's file requests: the picked image, or the camera photo
    // saved under "CameraPhotoPath", goes to mFilePathCallback.
    private final ActivityResultLauncher<PhotoPickerOrCameraInput> photoPickerOrCameraLauncher =
            registerForActivityResult(new PhotoPickerOrCamera(new ActivityResultContracts.PickVisualMedia()),
                    this::handlePhotoPickerOrCameraResult);
    /**
     * Null until the injected flow delivers a value through setupMapAccountManager.
     * onSelectDeregister dereferences it on the non-OAuth path.
     */
    private MAPAccountManager mapAccountManager;
    @Inject
    Flow<MAPAccountManager> mapAccountManagerFlow;
    /**
     * Deferred drawer action. DrawerItemClickListener sets it and onDrawerClosed posts it to the
     * handler and clears it, so it runs at most once per drawer close.
     */
    private Runnable navItemClickedRunnable;
    private NavigationDrawerAdapter navigationDrawerAdapter;

    @Inject
    NewsfeedAdFetcher newsfeedAdFetcher;

    @Inject
    NewsfeedAdRepository newsfeedAdRepository;

    /**
     * Unread counts for messages, friend requests and notifications. They are restored from the
     * saved bundle, changed by notificationsUpdateReceiver, shown by onCreateOptionsMenu and
     * passed on to the notification centre.
     */
    private NotificationCounts notificationCounts;

    @Inject
    OpaqueProfileFetcher opaqueProfileFetcher;

    @BindView(R.id.additional_page_headers)
    ViewGroup pageHeaderContainer;

    @BindView(R.id.activity_title)
    TextView pageTitle;
    /**
     * Null until the initializer flow delivers a value, which happens only after the manager flow
     * has delivered. assignUserIdToEndpoint and handleLogout call it.
     */
    @VisibleForTesting
    public PinpointInitializer pinpointInitializer;
    @Inject
    Flow<PinpointInitializer> pinpointInitializerFlow;
    @VisibleForTesting
    public PinpointManager pinpointManager;
    @Inject
    public Flow<PinpointManager> pinpointManagerFlow;
    @Inject
    PreferenceManager preferenceManager;
    private ReactInstanceManager reactInstanceManager;
    /**
     * The celebration dialog currently shown, if any. onPause dismisses it and drops the reference
     * so it does not outlive the visible activity.
     */
    @Nullable
    private Dialog readingChallengePartyDialog;
    @Inject
    IRequestQueue requestQueue;
    @Inject
    SiriusApolloClient siriusApolloClient;
    @Inject
    AuthenticationType authenticationType;
    @Inject
    WeblabManager injectedWeblabManager;
    @Inject
    FileChooserManager webviewFileChooserHandler;
    /**
     * Search bar layout, inflated on the first setupSearchBar call that needs it and reused after
     * that. Listeners are attached to the same view each time.
     */
    private View searchView;
    private String subtitle;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    GoodSwipeRefreshLayout swipeRefreshLayout;
    private String title;

    @Inject
    UserTargetingFetcher userTargetingFetcher;

    /**
     * Handles the challenge_updated, challenge_deleted and update_my_books_and_stats actions. A
     * deletion clears the drawer's challenge row without a request, and any other action fetches
     * the challenge again.
     */
    private BroadcastReceiver readingChallengeUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.selvivo.kindle.challenge_deleted".equals(intent.getAction())) {
                navigationDrawerAdapter.updateReadingChallenge(null);
            } else {
                fetchReadingChallenge();
            }
        }
    };

    /**
     * Passes update_wtr_shelf broadcasts to ReadingChallengeUtils.handleShelving with the
     * application context, so the work is not tied to this activity.
     */
    private BroadcastReceiver shelvingListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReadingChallengeUtils.handleShelving(intent, context.getApplicationContext());
        }
    };

    /**
     * On a refresh_user_targeting broadcast, reruns the user-targeting refresh in this activity's
     * scope on the IO dispatcher. It passes the fetchers, ad repository and preferences that the
     * refresh needs.
     */
    private BroadcastReceiver refreshUserTargetingListener = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            MainActivityUtilsKt.refreshUserTargeting(
                    MainActivity.this,
                    Dispatchers.getIO(),
                    analyticsReporter,
                    userTargetingFetcher,
                    newsfeedAdFetcher,
                    newsfeedAdRepository,
                    preferenceManager
            );
        }
    };

    /**
     * Created during construction on the main thread, so it posts to the main looper.
     * onDrawerClosed uses it to run the deferred drawer action after the close completes.
     */
    private final Handler handler = new Handler();
    /**
     * Maps each limiting view to the scroll listener added for it. limitingViewDestroyed can then
     * remove that exact listener instance from the swipe layout's observer.
     */
    private Map<View, ViewTreeObserver.OnScrollChangedListener> limitingViewListenerMap = new HashMap<>();

    /**
     * Stores the count for whichever notification type the broadcast names. A missing count extra
     * is read as 0, and an unknown or missing type leaves every count unchanged.
     */
    private final BroadcastReceiver notificationsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationCenterFragment.NotificationType notificationType =
                    (NotificationCenterFragment.NotificationType) intent
                            .getSerializableExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE);
            int notificationCount = intent.getIntExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, 0);
            // Total taken before the update, so the menu is rebuilt only when the total changes.
            // Example: messages 3, friend requests 0, notifications 2 gives a total of 5; a
            // MESSAGES broadcast with 0 makes it 2, and the badge is redrawn.
            int total = notificationCounts.getTotal();
            if (notificationType == NotificationCenterFragment.NotificationType.MESSAGES) {
                notificationCounts.messages = notificationCount;
            } else if (notificationType == NotificationCenterFragment.NotificationType.FRIEND_REQUESTS) {
                notificationCounts.friendRequests = notificationCount;
            } else if (notificationType == NotificationCenterFragment.NotificationType.NOTIFICATIONS) {
                notificationCounts.notifications = notificationCount;
            }
            if (notificationCounts.getTotal() != total) {
                //Rebuild the menu so the notification badge shows the new count.
                invalidateOptionsMenu();
            }
        }
    };

    private final BroadcastReceiver authenticationUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores logout broadcasts while a forced-logout dialog is already on screen, so only
            // one dialog is ever up.
            if (!isForceLogoutDialogShowing) {
                // The error code defaults to 0 when the extra is absent. It is reported as a debug
                // count named like "ForceLogout:0" before the dialog is built.
                int errorCode = intent.getIntExtra("error_code", 0);
                analyticsReporter.debug(String.format(Locale.ENGLISH, "ForceLogout:%1$d",
                        Integer.valueOf(errorCode)), DcmUtils.MetricState.COUNT.getMetric(), "none",
                        CounterReporter.DebugType.ERROR);
                // Built from the content container's context. The only button dismisses the dialog
                // and then calls onSelectDeregister, which ends in handleLogout.
                final Dialog forceLogoutDialog = GoodDialogBuilderFactory
                        .makeDialogBuilder(MainActivity.this.findViewById(R.id.main_content_container).getContext())
                        .setTitle(R.string.force_signout_title)
                        .setMessage(R.string.force_signout_message)
                        .setPositiveButton(
                                R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.dismiss();
                                        onSelectDeregister();
                                    }
                                }).create();
                // The flag is raised only once the dialog is actually shown, and onDismiss lowers
                // it again.
                forceLogoutDialog
                        .setOnShowListener(
                                new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialogInterface) {
                                        isForceLogoutDialogShowing = true;
                                    }
                                }
                        );
                forceLogoutDialog.setOnDismissListener(
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                isForceLogoutDialogShowing = false;
                            }
                        }
                );
                // Not cancellable, so back and outside taps cannot skip the sign-out. The OK
                // button is the only way out.
                forceLogoutDialog.setCancelable(false);
                // Checked again right before showing. The flag only changes in the dialog's own
                // show and dismiss callbacks.
                if (!isForceLogoutDialogShowing) {
                    forceLogoutDialog.show();
                }
            }
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected String getMetricTargetType() {
        return "main_page";
    }

    public boolean navDrawerSupported() {
        return true;
    }


    /**
     * Closes the drawer on every tap. The item whose id equals that constant is only wrapped in
     * navItemClickedRunnable, which onDrawerClosed later posts. Every other id navigates at once
     * while the drawer is still closing.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, final long id) {
            drawerLayout.closeDrawer(drawerView);
            // This item is only handled once the drawer has finished closing.
            if (id == 2131362978L) {
                navItemClickedRunnable = new Runnable() {
                    @Override
                    public void run() {
                        onNavigationByMenuItemId((int) id);
                    }
                };
            } else {
                onNavigationByMenuItemId((int) id);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Steps here depend on their order. Injection fills the fields the later steps read, the
        // job exists before any helper gets this scope, and views are bound before the drawer and
        // toolbar are set up.
        super.onCreate(bundle);
        MyApplication app = (MyApplication) getApplication();
        // Fills the @Inject fields. appConfig, preferenceManager, the injected flows and
        // bundleSizeReporter are all read further down, so this must run first.
        app.getGoodreadsAppComponent().inject(this);
        (ColdStartSplashActivityMetric.INSTANCE).finishTimer(analyticsReporter);
        (ColdStartMainActivityMetric.INSTANCE).startTimer(analyticsReporter);
        // Created before setupPinpointManager and setupMapAccountManager, which receive this
        // activity as their CoroutineScope. getCoroutineContext reads job and would find it null
        // otherwise.
        job = JobKt.Job(null);
        setupPinpointManager();
        setupMapAccountManager();

        // Reports the size of the incoming saved-state bundle under a page metric named
        // "onCreate:" plus the analytics page name.
        bundleSizeReporter.reportBundleSize(
                (new PageMetricBuilder("onCreate:" + getAnalyticsPageName())).build(),
                bundle
        );

        setContentView(R.layout.main_activity);
        // Fills the @BindView fields. setupSidePanel and setupActionBar use drawerListView,
        // drawerLayout and the other bound views right after.
        ButterKnife.bind(this);
        setupSidePanel();
        // A fresh start begins with all unread counts at 0. A recreation restores the counts and
        // the reading-count flag that onSaveInstanceState wrote.
        if (bundle == null) {
            notificationCounts = new NotificationCounts(0, 0, 0);
        } else {
            notificationCounts = (NotificationCounts) bundle
                    .getParcelable(NotificationCounts.INTENT_EXTRA_NOTIFICATIONS_COUNT);
            hasCurrentReadingCountBeenUpdatedOnActivityStart = bundle
                    .getBoolean(HAS_CURRENT_READING_COUNT_BEEN_UPDATED);
        }
        setupActionBar();
        setupSwipeToRefresh();
        // One-shot preference: the clickstream cookie with the device session id is set once, and
        // the flag is cleared so later creations skip it.
        if (preferenceManager.getBoolean("set_session_id")) {
            MainActivityUtilsKt.setWebViewCookieForClickstream(
                    deviceIdentity.getSessionID(),
                    this,
                    appConfig,
                    this::getApplicationContext,
                    this::getPageKcaService
            );
            preferenceManager.setBoolean("set_session_id", false);
        }
        // Pair of fragment class and arguments that the launch intent routes to, or null when the
        // intent names no destination.
        Pair routedToTopLevelActivity = IntentRouteUtils.routeIntent(getIntent());
        String action = getIntent().getAction();
        // A routed intent that is not a routing link gets the deep-link strategy. It also gets the
        // React host and the periodic targeting refresh at once, instead of waiting for the
        // cold_start_finished broadcast.
        if (routedToTopLevelActivity != null && !"com.selvivo.kindle.ROUTING_LINK".equals(action)) {
            setupReactInstanceManager();

            MainActivityUtilsKt.enqueuePeriodicUserTargetingRefresh(
                    userTargetingFetcher,
                    this,
                    Dispatchers.getIO(),
                    this::getApplicationContext
            );
            goodFragmentManager = new DeeplinkStrategy(this, getSupportFragmentManager(),
                    R.id.main_content_container, R.id.overlay_container, currentProfileProvider);
        } else {
            // Plain launches and routing links use the top-level strategy, which is also told
            // whether the profile is connected.
            goodFragmentManager = new TopLevelStrategy(this, getSupportFragmentManager(),
                    R.id.main_content_container, R.id.overlay_container,
                    currentProfileProvider.isGoodreadsConnected(), currentProfileProvider);
        }
        // With no routed destination, the activity opens HomeTabbedFragment with no arguments.
        if (routedToTopLevelActivity == null) {
            routedToTopLevelActivity = new Pair(HomeTabbedFragment.class, null);
        }
        instrumentationTextView = (InstrumentationTextView) findViewById(R.id.instrumentation_page_id);
        // One-shot receiver that unregisters itself on the first cold_start_finished broadcast. It
        // builds the React host only if the deep-link path did not already build it, and then
        // enqueues the periodic targeting refresh.
        BroadcastUtils.registerBroadcastReceiver(this, "cold_start_finished", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BroadcastUtils.unregisterBroadcastReceiver(MainActivity.this, this);
                if (reactInstanceManager == null) {
                    setupReactInstanceManager();
                }
                MainActivityUtilsKt.enqueuePeriodicUserTargetingRefresh(
                        userTargetingFetcher,
                        MainActivity.this,
                        Dispatchers.getIO(),
                        () -> MainActivity.this.getApplicationContext()
                );
            }
        });
        // After a recreation the fragment manager may already hold a restored fragment. The routed
        // top-level fragment is shown only when nothing is current, so the restored page is not
        // replaced.
        if (goodFragmentManager.getCurrentFragment() == null) {
            goodFragmentManager.showTopLevelFragment((Class) routedToTopLevelActivity.first,
                    (Bundle) routedToTopLevelActivity.second);
        }
        // Coming from NewUserActivity triggers an immediate reading-challenge fetch for the new
        // account.
        String previousActivity = getIntent().getStringExtra("previous_activity");
        if (previousActivity != null && previousActivity.equals("NewUserActivity")) {
            fetchReadingChallenge();
        }
        appUpdateChecker = new AppUpdateCheckerImpl(this, preferenceManager, analyticsReporter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are registered before sendOutAllBroadcasts runs, so this activity's own
        // request receivers catch the requests sent on the next line.
        registerAllBroadcastReceivers();
        PiggybackKcaService.forcePiggybackOnNextRequest();
        sendOutAllBroadcasts();
        // Each resume fetches invite metadata in the background, refreshes the opaque profile for
        // the current user, starts ads setup with the release flag and checks for app updates.
        ContactsUtils.fetchInviteMetadata(getBackgroundKcaService());
        opaqueProfileFetcher.setPreferenceManager(preferenceManager);
        MainActivityUtilsKt.fetchAndSetOpaqueProfile(
                opaqueProfileFetcher,
                injectedKcaService,
                currentProfileProvider.getGoodreadsUserId(),
                this,
                injectedWeblabManager
        );
        MainActivityUtilsKt.initAmazonAds(appConfig.isRelease(), this, this::getApplicationContext);
        checkForAppUpdates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu each time invalidateOptionsMenu runs, rebuilding the badge from the
        // current notificationCounts.
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        // The search action is kept only while the toolbar shows a text title. While the search
        // bar is visible in the toolbar, the menu item would duplicate it.
        if (!isSearchCollapsed) {
            menu.removeItem(R.id.action_search);
        }
        MenuItem notificationItem = menu.findItem(R.id.action_notification);
        // The icon is mutated before its badge layer is replaced, so the change does not spread to
        // other users of the same drawable.
        LayerDrawable layerDrawable = (LayerDrawable) notificationItem.getIcon();
        BadgeDrawable badgeDrawable = new BadgeDrawable(this);
        layerDrawable.mutate();
        layerDrawable.setDrawableByLayerId(R.id.notifcation_badge, badgeDrawable);
        // The accessible title switches to the "new" string whenever at least one unread item
        // exists.
        notificationItem.setTitle(notificationCounts.getTotal() == 0
                ? R.string.notifications_tab_title : R.string.notification_new);
        // Counts above 99 show the ninetynineplus string. Example: a total of 120 shows that
        // string, and a total of 7 shows "7".
        if (notificationCounts.getTotal() > 99) {
            badgeDrawable.setCount(getString(R.string.ninetynineplus));
        } else {
            badgeDrawable.setCount("" + notificationCounts.getTotal());
        }
        return true;
    }

    @Override
    public void setSwipeToRefreshEnabled(boolean enabled) {
        // The layout is checked for null before use, and a warning is logged instead of throwing
        // when it is missing.
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        } else {
            LOG.w(DataClassification.NONE, false, "SwipeRefreshLayout is null");
        }
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        // The job combined with the main dispatcher. Coroutines launched in this scope run on the
        // main thread and are cancelled together when onDestroy cancels the job.
        return job.plus(Dispatchers.getMain());
    }

    @Override
    public void setListToScroll(View view, LifecycleOwner lifecycleOwner) {
        // The swipe layout refreshes against this view and ties it to the given lifecycle owner.
        this.swipeRefreshLayout.setViewToRefresh(view, lifecycleOwner);
    }

    @Override
    public void onRefreshFinished() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void addLimitingView(final View view) {
        // Swipe-to-refresh is enabled only while the view is scrolled to its top. Example: scrollY
        // 0 enables it, and scrollY 40 disables it. Each scroll change writes the enabled state,
        // so it overrides an earlier setSwipeToRefreshEnabled call.
        ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefreshLayout.setEnabled(view.getScrollY() == 0);
            }
        };
        limitingViewListenerMap.put(view, listener);
        swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    @Override
    public void limitingViewDestroyed(View view) {
        // Removes the listener stored for this view from the observer and drops the map entry.
        // Calling it for a view never passed to addLimitingView finds no listener.
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = limitingViewListenerMap
                .get(view);
        swipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        limitingViewListenerMap.remove(view);
    }

    /** The search page's host: the main screen keeps its layout while the search field has focus. */
    @Override
    public void onSearchEditTextReceivedFocus() {
    }

    @Override
    public void onSearchEditTextLostFocus() {
    }

    @Override
    public void closeSearch() {
        // Goes back only when search is the current page, so calling it from elsewhere does
        // nothing.
        if (goodFragmentManager.getCurrentFragment() instanceof SearchFragment) {
            goodFragmentManager.onBackButtonPressed();
        }
    }

    @Override
    public void setToolbarTitle(@StringRes int titleRes, String... formatArgs) {
        // The resource is formatted with the given arguments, then handled like a plain string
        // title.
        setToolbarTitle(getString(titleRes, (Object[]) formatArgs));
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        // Any title switches the toolbar from the search bar to text mode before setupSearchBar
        // redraws it.
        isSearchCollapsed = true;
        title = toolbarTitle;
        setupSearchBar();
    }

    @Override
    public void setToolbarSubtitle(String toolbarSubtitle) {
        // Like the title setter, a subtitle also puts the toolbar into text mode and keeps the
        // current title.
        isSearchCollapsed = true;
        subtitle = toolbarSubtitle;
        setupSearchBar();
    }

    @Override
    public void setToolbarSubtitle(@StringRes int subtitleRes, String... formatArgs) {
        setToolbarSubtitle(getString(subtitleRes, (Object[]) formatArgs));
    }

    @Override
    public void clearToolbarTitle() {
        // Drops both strings and returns the toolbar to search-bar mode.
        title = null;
        subtitle = null;
        isSearchCollapsed = false;
        setupSearchBar();
    }

    public void enableNavDrawer() {
        // Re-syncs the toggle after enabling the indicator, so the drawer icon matches the
        // drawer's current open or closed state.
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
    }

    public void disableNavDrawer() {
        drawerToggle.setDrawerIndicatorEnabled(false);
    }

    public ReactInstanceManager getReactInstanceManager() {
        // Built lazily on the first request when neither the deep-link path nor the cold-start
        // broadcast has built it yet.
        if (reactInstanceManager == null) {
            setupReactInstanceManager();
        }
        return reactInstanceManager;
    }

    private void setupReactInstanceManager() {
        // Starts React context creation in the background and marks the host resumed, with this
        // activity as the handler for back presses React does not handle (see
        // invokeDefaultOnBackPressed).
        reactInstanceManager = ReactUtils.newReactInstanceManager(getApplicationContext());
        reactInstanceManager.createReactContextInBackground();
        reactInstanceManager.onHostResume(this, this);
    }

    private void setupSwipeToRefresh() {
        // A pull-to-refresh clears the cached data and refreshes the current fragment through
        // reloadFragment.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFragment();
            }
        });
    }

    private void setupPinpointManager() {
        // First link of a chain: when the manager flow delivers, the manager is stored and
        // setupPinpointInitializer starts collecting the initializer flow.
        MainActivityUtilsKt.setupPinpointManager(
                this,
                pinpointManagerFlow,
                pinpointManager -> {
                    this.pinpointManager = pinpointManager;
                    setupPinpointInitializer();
                    return Unit.INSTANCE;
                }
        );
    }

    private void setupPinpointInitializer() {
        MainActivityUtilsKt.setupPinpointInitializer(
                this,
                pinpointInitializerFlow,
                pinpointInitializer -> {
                    this.pinpointInitializer = pinpointInitializer;
                    // The endpoint assignment is moved to the UI thread because it observes
                    // LiveData, and observe must be called on the main thread.
                    runOnUiThread(() -> this.assignUserIdToEndpoint());
                    return Unit.INSTANCE;
                }
        );
    }

    private void assignUserIdToEndpoint() {
        // Only runs when the application reports isAndroid. It then initializes push notifications
        // for each non-null profile the live data emits, for as long as this activity's lifecycle
        // allows.
        if (MyApplication.getInstance().isAndroid()) {
            currentProfileProvider
                    .getLiveDataUserProfile()
                    .observe(
                            this,
                            profile -> {
                                // Emissions without a profile are skipped, so initialization waits
                                // for a signed-in profile.
                                if (profile == null) {
                                    return;
                                }

                                pinpointInitializer.initializePinpoint(
                                        this,
                                        Dispatchers.getIO(),
                                        this.getApplicationContext(),
                                        profile
                                );
                            }
                    );
        }
    }

    private void setupMapAccountManager() {
        // Stores the account manager when the injected flow delivers it. Until then
        // mapAccountManager stays null.
        MainActivityUtilsKt.setupMapAccountManager(
                this,
                mapAccountManagerFlow,
                mapAccountManager -> {
                    this.mapAccountManager = mapAccountManager;
                    return Unit.INSTANCE;
                }
        );
    }

    private void setupActionBar() {
        // Installs the toolbar as the action bar with up and home enabled, draws the initial
        // search bar, and then attaches the drawer toggle.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setupSearchBar();
        this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
                if (navItemClickedRunnable != null) {
                    handler.post(navItemClickedRunnable);
                    navItemClickedRunnable = null;
                }
            }

            @Override
            public void onDrawerOpened(View view) {
                UiUtils.hideKeyboard(view);
                invalidateOptionsMenu();
                UiUtils.setFocusDelayed(drawerListView);
            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {
                // The real offset is replaced with 0, so the toggle icon stays in its closed state
                // while the drawer slides.
                super.onDrawerSlide(view, 0.0f);
            }
        };
        this.drawerLayout.setDrawerListener(drawerToggle);
        this.drawerLayout.closeDrawers();
        // While the drawer indicator is disabled, the toolbar's navigation button acts as back
        // through onBackPressed.
        this.drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.drawerToggle.syncState();
    }

    private void setupSearchBar() {
        // Does nothing if no action bar is set. Otherwise shows either the title text or the
        // custom search view, depending on isSearchCollapsed.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            boolean searchCollapsed = isSearchCollapsed;
            supportActionBar.setDisplayShowTitleEnabled(searchCollapsed);
            supportActionBar.setDisplayShowCustomEnabled(!searchCollapsed);
            // In text mode the menu is rebuilt, so onCreateOptionsMenu puts the search action
            // back.
            if (searchCollapsed) {
                supportActionBar.setTitle(title);
                supportActionBar.setSubtitle(subtitle);
                invalidateOptionsMenu();
                return;
            }
            if (searchView == null) {
                searchView = getLayoutInflater().inflate(R.layout.searchbar, null);
            }
            // The search bar is centred, and its width comes from getSearchBarWidth.
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    getSearchBarWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            supportActionBar.setCustomView(searchView, layoutParams);
            TextView textView = (TextView) searchView.findViewById(R.id.action_search);
            // Screens whose size class from DeviceUtils is 3 or more get the longer search_books
            // hint.
            if (DeviceUtils.getScreenSize(this) >= 3) {
                textView.setHint(R.string.search_books);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSearch();
                }
            });
            View scanButton = this.searchView.findViewById(R.id.scan_search);
            // With a camera, the scan button opens the scanner. Without one, the button and its
            // divider are hidden.
            if (DeviceUtils.hasCamera(this)) {
                scanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigateTo(ScannerMainFragment.newInstance());
                    }
                });
            } else {
                scanButton.setVisibility(View.GONE);
                this.searchView.findViewById(R.id.scanner_divider).setVisibility(View.GONE);
            }
        }
    }

    private int getSearchBarWidth() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Uses a fixed 480 dp bar when the screen has room for the bar plus five small buttons,
        // and fills the width otherwise. Example: density 2.0 gives 960 px; if the minimum button
        // width is 96 px the five buttons need 480 px, so a 1440-px screen leaves 0, which is not
        // positive, and the bar uses MATCH_PARENT.
        int searchBarWidth = (int) (480 * getResources().getDisplayMetrics().density);
        int fiveButtonsWidth = getResources().getDimensionPixelSize(R.dimen.button_small_min_width) * 5;
        if (point.x - (searchBarWidth + fiveButtonsWidth) > 0) {
            return searchBarWidth;
        }
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void setupSidePanel() {
        // The drawer list gets the drawer adapter, which is kept in navigationDrawerAdapter so the
        // receivers below can update its counts and challenge row.
        this.drawerListView.setDivider(null);
        this.navigationDrawerAdapter = new NavigationDrawerAdapter(this, appConfig.isRelease(),
                currentProfileProvider, imageDownloader);
        this.drawerListView.setAdapter(this.navigationDrawerAdapter);
        this.drawerListView.setOnItemClickListener(new DrawerItemClickListener());
        this.drawerListView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Bundle bundle;
        switch (menuItem.getItemId()) {
            case R.id.action_notification:
                // The notification centre is told whether anything is unread and gets the full
                // counts. The keyboard is hidden before it opens.
                bundle = BundleUtils.singletonBundle("key_new_updates", notificationCounts.getTotal() > 0);
                bundle.putParcelable(NotificationCounts.INTENT_EXTRA_NOTIFICATIONS_COUNT,
                        notificationCounts);
                UiUtils.hideKeyboard(getWindow().getDecorView());
                PiggybackKcaService.forcePiggybackOnNextRequest();
                goodFragmentManager.showFragment(NotificationCenterFragment.class, bundle);
                break;
            case R.id.action_search:
                onSearch();
                break;
            // Unknown items are logged with a stack trace and otherwise ignored.
            default:
                LOG.w(DataClassification.NONE, false,
                        "Unexpected menu item selected: " + menuItem.getItemId(),
                        new Exception("for stack trace"));
                break;
        }
        // Every item, handled or not, still goes through the superclass, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onEditChallenge(String challengeId, int goal) {
        // The current fragment must be a GoodFragment for this cast. Its swipe-refresh state is
        // passed along so the edit overlay can restore it when it closes.
        boolean isSwipeToRefreshEnabled = ((GoodFragment) goodFragmentManager.getCurrentFragment())
                .isSwipeToRefreshEnabled();
        Bundle bundle = new Bundle();
        bundle.putBoolean("enableSwipeRefreshOnExit", isSwipeToRefreshEnabled);
        bundle.putString("key_challenge_id", challengeId);
        bundle.putInt("key_challenge_goal", goal);
        goodFragmentManager.showOverlayFragmentWithAnimation(EditChallengeFragment.class, bundle,
                R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
    }

    @Override
    public Fragment navigateTo(Fragment fragment) {
        // Only the fragment's class and arguments are used. The strategy creates its own instance.
        return goodFragmentManager.showFragment(fragment.getClass(), fragment.getArguments());
    }

    @Override
    public Fragment navigateTo(Class<? extends Fragment> cls, Bundle bundle) {
        return goodFragmentManager.showFragment(cls, bundle);
    }

    @Override
    public void navigateToOverlayWithAnimation(Fragment fragment) {
        goodFragmentManager.showOverlayFragmentWithAnimation(fragment.getClass(), fragment.getArguments(),
                R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
    }

    @Override
    public void showSnackbar(String message) {
        // A new presenter is made on the content container for each call. The same holds for the
        // two variants below.
        new SnackbarPresenterImpl(findViewById(R.id.main_content_container))
                .showSnackbar(message);
    }

    @Override
    public void showSnackbarWithDismissWidget(String message, boolean showDismissWidget, int duration) {
        new SnackbarPresenterImpl(findViewById(R.id.main_content_container))
                .showSnackbarWithDismissWidget(message, showDismissWidget, duration);
    }

    @Override
    public void showSnackbarWithAction(String message, String actionName, View.OnClickListener onClickListener, int duration) {
        new SnackbarPresenterImpl(findViewById(R.id.main_content_container))
                .showSnackbarWithAction(message, actionName, onClickListener, duration);
    }

    @Override
    public void onShareBookClicked(@NonNull String pageReferrer, @NonNull String bookUri, @NonNull LString bookTitle,
                                   @NonNull Credit[] bookCredits, @NonNull String bookWebUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("page_referrer", pageReferrer);
        bundle.putString("book_uri", bookUri);
        bundle.putString("book_web_url", bookWebUrl);
        bundle.putSerializable("book_title", bookTitle);
        bundle.putSerializable("book_credits", bookCredits);
        // Shows the share sheet as a dialog fragment tagged "shareDialog".
        ShareMethodsFragment.newInstance(bookUri, bookTitle, bookCredits, bookWebUrl, pageReferrer)
                .show(getSupportFragmentManager(), "shareDialog");
    }

    /**
     * Saves the edited dates with a new update time. When hasNewEndDate is true and bookUri is given, the book is
     * also shelved as read. The page reloads on success either way.
     */
    @Override
    public void onReadDatesModified(final ReadingSession.ReadDate startDate, final ReadingSession.ReadDate endDate,
                                    ReadingSession readingSession, final boolean hasNewEndDate, final String bookUri) {
        analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.BOOK_READ_DATE_PICKER).build(),
                "reading_sessions", "modify", "none", 1);
        // The session is edited through its mutable form, with the update time set to now, and
        // sent in a put request.
        MutableReadingSession mutableReadingSession = (MutableReadingSession) readingSession.getMutable();
        mutableReadingSession.setStartedAt(startDate);
        mutableReadingSession.setEndedAt(endDate);
        mutableReadingSession.setUpdatedAt(DateUtils.getCurrentTimestamp());
        PutReadingSessionRequest putReadingSessionRequest = new PutReadingSessionRequest(
                mutableReadingSession);
        // One service is created per call and handed to shelveBookAsRead, so the shelving runs
        // through the same service as the save.
        final SectionLoadingTaskService sectionLoadingTaskService = new SectionLoadingTaskService(
                getBackgroundKcaService(), this, getAnalyticsPageName());
        sectionLoadingTaskService.execute(new SingleTask<Void, Void>(putReadingSessionRequest) {
            @Override
            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse kcaSingleTaskResponse) {
                if (hasNewEndDate && bookUri != null) {
                    ShelfUtils.shelveBookAsRead(bookUri, MainActivity.this.getApplicationContext(),
                            currentProfileProvider.getGoodreadsUserId(),
                            currentProfileProvider.getAmazonUserId(), sectionLoadingTaskService,
                            analyticsReporter, null);
                }
                reloadFragment();
                return null;
            }
        }, null);
    }

    /**
     * The new session is stored as completed, with created and updated times equal. The book is
     * shelved as read only when bookUri is given and the end date has a year.
     */
    @Override
    public void onReadDatesCreated(final ReadingSession.ReadDate startDate, final ReadingSession.ReadDate endDate,
                                   final String bookUri, final String workUri) {
        analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.BOOK_READ_DATE_PICKER).build(),
                "reading_sessions", "add", "none", 1);
        // A single timestamp fills both the created and the updated fields of the new session.
        String currentTimestamp = DateUtils.getCurrentTimestamp();
        PostReadingSessionsRequest postReadingSessionsRequest = new PostReadingSessionsRequest(
                new ReadingSessionImpl(currentProfileProvider.getGoodreadsUserUri(), bookUri, workUri,
                        startDate, endDate,
                        ReadingSession.State.COMPLETED, currentTimestamp, currentTimestamp));
        final SectionLoadingTaskService sectionLoadingTaskService = new SectionLoadingTaskService(
                getBackgroundKcaService(), this, getAnalyticsPageName());
        sectionLoadingTaskService.execute(new SingleTask<Void, Void>(postReadingSessionsRequest) {
            @Override
            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse kcaSingleTaskResponse) {
                // Example: bookUri given and an end date with a year shelves the book as read; an
                // end date with no year, or no end date, only saves the session and reloads.
                if (!(bookUri == null || endDate == null || endDate.getYear() == null)) {
                    ShelfUtils.shelveBookAsRead(bookUri, MainActivity.this.getApplicationContext(),
                            currentProfileProvider.getGoodreadsUserId(),
                            currentProfileProvider.getAmazonUserId(), sectionLoadingTaskService,
                            analyticsReporter, null);
                }
                reloadFragment();
                return null;
            }
        }, null);
    }

    /**
     * A forced update (forceUpdate true) gives a dialog that cannot be cancelled and has no cancel button.
     * Otherwise the user may dismiss it.
     */
    @Override
    public void onNewVersion(String message, boolean forceUpdate) {
        AlertDialog.Builder dialogBuilder = GoodDialogBuilderFactory.makeDialogBuilder(this)
                .setTitle(R.string.app_update_dialog_title).setMessage(message)
                .setPositiveButton(R.string.app_update_dialog_update_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                String packageName = getPackageName();
                                startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + packageName)));
                            }
                        });
        if (forceUpdate) {
            dialogBuilder.setCancelable(false);
        } else {
            dialogBuilder.setNegativeButton(R.string.app_update_dialog_cancel_button_text, null);
        }
        dialogBuilder.show();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // DefaultHardwareBackBtnHandler callback. React did not handle the back press, so the
        // platform default runs.
        super.onBackPressed();
    }

    private void registerAllBroadcastReceivers() {
        // Several registrations create new receiver objects on each call. The fields always hold
        // the newest ones, and those are the objects onPause unregisters.
        registerForStatsBroadcast();
        registerForUpdatedProfileRelatedCountsBroadcast();
        BroadcastUtils.registerBroadcastReceiver(this, NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE,
                notificationsUpdateReceiver);
        BroadcastUtils.registerBroadcastReceiver(this, "android_logout_intent", authenticationUpdateReceiver);
        registerForLinkedProfileReceiver();
        registerForReadingChallengeBroadcasts();
        registerForBookShelvedAsReadBroadcasts();
        registerForGroupsBroadcasts();
        registerForBestBooksBroadcasts();
        BroadcastUtils.registerBroadcastReceiver(this, "com.selvivo.kindle.update_wtr_shelf", shelvingListener);
        BroadcastUtils.registerBroadcastReceiver(this,
                "com.selvivo.kindle.refresh_user_targeting",
                refreshUserTargetingListener
        );
    }

    private void sendOutAllBroadcasts() {
        // These requests carry no profile_uri extra, so returnProfileUriForIntent falls back to
        // the current user for the library stats, profile stats and groups requests.
        BroadcastUtils.sendBroadcast(this, "com.selvivo.kindle.request_updated_library_stats");
        BroadcastUtils.sendBroadcast(this, "com.selvivo.kindle.request_updated_profile_stats");
        BroadcastUtils.sendBroadcast(this, "com.selvivo.kindle.group_count_updated");
        BroadcastUtils.sendBroadcast(this, "com.selvivo.kindle.update_choice_awards_id");
        // Sent through the application context, which is where handleBookShelvedAsReadReceiver is
        // registered. With no work_id extra, fetchReadingSessionForShelvedBook returns at once.
        BroadcastUtils.sendBroadcast(getApplicationContext(), "com.selvivo.kindle.book_shelved_as_read");
    }

    private void checkForAppUpdates() {
        // Only release builds check. A running check is cancelled first so only one runs, and any
        // exception is reported instead of being thrown out of onResume.
        if (appConfig.isRelease()) {
            try {
                cancelAppUpdateCheckerTask();
                appUpdateCheckerTask = this.appUpdateChecker.checkForUpdates();
            } catch (Exception exception) {
                RuntimeException updateCheckError = new RuntimeException(
                        "Unexpected error occurred in MainActivity.checkForAppUpdates", exception);
                this.analyticsReporter.reportException(updateCheckError, "AppUpdateCheckerImpl",
                        "RuntimeRrror");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors registerAllBroadcastReceivers, so broadcasts sent while the activity is paused
        // do not reach it.
        BroadcastUtils.unregisterBroadcastReceiver(this, requestUpdatedProfileStatsReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, requestUpdatedLibraryStatsReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, handleUpdatedProfileStatsReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, handleBookShelvedAsReadReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, handleUpdatedLibraryStatsReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, handleUpdatedGroupsReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, handleUpdatesBestBooksReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, notificationsUpdateReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, authenticationUpdateReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, handleLinkedProfileReceiver);
        BroadcastUtils.unregisterBroadcastReceiver(this, readingChallengeUpdateListener);
        BroadcastUtils.unregisterBroadcastReceiver(this, shelvingListener);
        BroadcastUtils.unregisterBroadcastReceiver(this, refreshUserTargetingListener);
        // Tells the React host the activity paused, if a host was ever built.
        ReactInstanceManager reactInstanceManager = this.reactInstanceManager;
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
        // A celebration dialog still showing is dismissed and dropped on pause.
        Dialog dialog = this.readingChallengePartyDialog;
        if (dialog != null) {
            dialog.dismiss();
            readingChallengePartyDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending update check and releases the React host. It then cancels the job,
        // which ends every coroutine launched in this scope.
        cancelAppUpdateCheckerTask();
        ReactInstanceManager reactInstanceManager = this.reactInstanceManager;
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.MAIN.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Saves the unread counts and the reading-count flag under the keys onCreate reads back.
        bundle.putParcelable(NotificationCounts.INTENT_EXTRA_NOTIFICATIONS_COUNT, notificationCounts);
        bundle.putBoolean(HAS_CURRENT_READING_COUNT_BEEN_UPDATED,
                hasCurrentReadingCountBeenUpdatedOnActivityStart);

        // The size is measured after this activity's entries are added but before super adds its
        // own state.
        bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void hideDropShadow() {
        // Both drop-shadow methods check the bound view for null before changing its visibility.
        View view = this.dropShadow;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDropShadow() {
        View view = this.dropShadow;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navigateToBottomTab(int resourceId) {
        // Bottom-tab ids go through the same handling as drawer items.
        onNavigationByMenuItemId(resourceId);
    }

    private boolean onNavigationByMenuItemId(final int menuItemId) {
        Class fragmentClass;
        // With unsaved edits, a confirmation dialog appears instead. Confirming handles the same
        // id again, and this call returns false.
        if (goodFragmentManager.isCurrentFragmentHaveUnsavedChanges()) {
            goodFragmentManager
                    .showUnsavedAlertDialog(new UnsavedChangesAlertDialog.OnUnsavedChangesConfirmListener() {
                        @Override
                        public void onConfirm() {
                            onNavigationByMenuItemId(menuItemId);
                        }
                    });
            return false;
        }
        // bundle holds the fragment's arguments and always ends up with profile_uri. activityStartParams
        // carries extra values such as home_tab_position and is passed to showTopLevelFragment
        // separately.
        final Bundle bundle = new Bundle();
        final Bundle activityStartParams = new Bundle();
        switch (menuItemId) {
            // The developer dashboard opens as a separate activity, not a fragment.
            case R.id.dev_dashboard:
                startActivity(new Intent(this, DevDashboardActivity.class));
                return true;
            case R.id.nav_drawer_header:
                // Author profiles open the author page with the author URI in activityStartParams.
                // Other profiles open the sectioned profile page.
                if (currentProfileProvider.isAuthorProfile()) {
                    fragmentClass = AuthorSectionListFragment.class;
                    activityStartParams.putString("author_uri", currentProfileProvider.getGoodreadsAuthorUri());
                } else {
                    fragmentClass = ProfileSectionedFragment.class;
                }
                break;
            case R.id.tab_best_books:
                fragmentClass = WebViewFragment.class;
                StringBuilder sb = new StringBuilder();
                sb.append(appConfig.getGrBaseUrl());
                sb.append("/choiceawards/best-books");
                bundle.putString("web_url", sb.toString());
                break;
            case R.id.tab_explore:
                fragmentClass = ExploreSectionListFragment.class;
                break;
            case R.id.tab_friends:
                fragmentClass = PeopleTabbedFragment.class;
                bundle.putAll(PeopleTabbedFragment.getFriendsPageArgs(currentProfileProvider));
                break;
            case R.id.tab_groups:
                fragmentClass = GroupsListFragment.class;
                break;
            case R.id.tab_home:
                fragmentClass = HomeTabbedFragment.class;
                // Home and My Books open the same tabbed fragment: home_tab_position 0 selects the
                // first tab and 1 the second.
                activityStartParams.putInt("home_tab_position", 0);
                break;
            case R.id.tab_my_books:
                fragmentClass = HomeTabbedFragment.class;
                activityStartParams.putInt("home_tab_position", 1);
                break;
            case R.id.tab_reading_challenge:
                fragmentClass = ReadingChallengeTabbedFragment.class;
                break;
            case R.id.tab_recommendations:
                fragmentClass = RnRFlowContainerFragment.class;
                break;
            case R.id.tab_scanner:
                fragmentClass = ScannerMainFragment.class;
                break;
            case R.id.tab_settings_and_support:
                fragmentClass = SettingsAndSupportFragment.class;
                break;
            case R.id.tab_shelf_amazon_add:
                fragmentClass = ImportBookListFragment.class;
                break;
            // Ids with no case here are accepted and do nothing.
            default:
                return true;
        }
        // Pages without their own profile_uri get the current user's profile URI.
        if (!bundle.containsKey("profile_uri")) {
            bundle.putString("profile_uri", currentProfileProvider.getGoodreadsUserUri());
        }
        goodFragmentManager.showTopLevelFragment(fragmentClass, bundle, activityStartParams);
        return true;
    }

    public void onSelectDeregister() {
        // OAuth sessions log out directly. Other sessions first deregister the account through
        // mapAccountManager, which must already have been delivered by its flow.
        if (this.currentProfileProvider.isLoggedInWithGoodreadsOAuth()) {
            handleLogout();
        } else {
            this.mapAccountManager
                    .deregisterAccount(mapAccountManager.getAccount(), new Callback() {
                        @Override
                        public void onSuccess(Bundle bundle) {
                            // After a successful deregistration, the request queue's authenticated
                            // user is cleared before the local logout.
                            requestQueue.updateAuthenticatedUser(null);
                            handleLogout();
                        }

                        @Override
                        public void onError(Bundle bundle) {
                            // A failed deregistration is logged with its error code and message
                            // and counted, and the local logout still runs.
                            LOG.w(DataClassification.NONE, false, "dereg (Android) failed ("
                                            + bundle.getInt("com.amazon.dcp.sso.ErrorCode") + "): "
                                            + bundle.getString("com.amazon.dcp.sso.ErrorMessage"));
                            analyticsReporter.debug("MAPDeregistrationFailure",
                                    DcmUtils.MetricState.COUNT.getMetric(), "", CounterReporter.DebugType.ERROR);
                            handleLogout();
                        }
                    });
        }
    }

    private void handleLogout() {
        // Clears login state, all preferences, cached ads, targeting data, the opaque profile and
        // the push-notification user. It then finishes this activity and starts RoutingActivity,
        // so nothing from the old session stays on screen.
        currentProfileProvider.clearLoginState();
        preferenceManager.clear();

        AdUtils.resetAds();
        if (newsfeedAdRepository != null) {
            newsfeedAdRepository.clearCachedAds();
        }
        if (userTargetingFetcher != null) {
            userTargetingFetcher.reset();
        }
        opaqueProfileFetcher.reset();
        pinpointInitializer.logoutAws(Dispatchers.getIO(), this);
        pinpointInitializer.resetUserAssigned();
        finish();
        startActivity(new Intent(this, RoutingActivity.class));
    }

    @Override
    public boolean onSearch() {
        analyticsReporter.reportEvent(
                new PageMetricBuilder(SearchFragment.Companion.getSearchAnalyticsName()).build(),
                "search",
                "search_started", "none", 1);
        if (goodFragmentManager.getCurrentFragment() instanceof SearchFragment) {
            navigateToPreviousFragment();
        } else {
            Bundle bundle = new Bundle();
            // The current time makes each search bundle differ from the last one.
            bundle.putLong("_uniquifier", System.currentTimeMillis());
            // The current fragment must be a GoodFragment. Its swipe-refresh state is passed so
            // leaving search can restore it.
            bundle.putBoolean("enableSwipeRefreshOnExit",
                    ((GoodFragment) goodFragmentManager.getCurrentFragment())
                            .isSwipeToRefreshEnabled());
            goodFragmentManager.showOverlayFragment(SearchFragment.class, bundle);
        }
        return false;
    }

    @Deprecated
    public GoodFragmentManager getFragmentStrategy() {
        return goodFragmentManager;
    }

    @Override
    public void setPageTitle(int titleResId) {
        // Both setters show the title view as well as setting its text. hidePageTitle clears the
        // text and removes the view from layout.
        pageTitle.setText(titleResId);
        pageTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPageTitle(CharSequence charSequence) {
        pageTitle.setText(charSequence);
        pageTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePageTitle() {
        pageTitle.setText(null);
        pageTitle.setVisibility(View.GONE);
    }

    @Override
    public void setPageHeader(View view) {
        // Headers pile up in the container until clearPageHeader removes all of them.
        pageHeaderContainer.addView(view);
    }

    @Override
    public void clearPageHeader() {
        pageHeaderContainer.removeAllViews();
    }

    @Override
    public void onSocialClick(String profileUri, String displayName, PeopleTabbedFragment.Tab tab) {
        // Opens the people page for the given profile, name and tab.
        goodFragmentManager
                .showFragment(PeopleTabbedFragment.class,
                        PeopleTabbedFragment.getArgumentBundle(profileUri, displayName, tab));
    }

    @Override
    public void onResourceUriClicked(Uri uri) {
        onResourceUriClicked(uri, null);
    }

    @Override
    public void onResourceUriClicked(Uri uri, Bundle bundle) {
        // No route for the URI means the click is only logged as a warning.
        Pair route = KcaUrlRoute.makeRouteForUri(uri, bundle);
        if (route == null) {
            LOG.w(DataClassification.PUBLIC, true, "onResourceUriClicked: no handler for resource=%s", uri);
        } else {
            goodFragmentManager.showFragment((Class) route.first, (Bundle) route.second);
        }
    }

    @Override
    public void onResourceClicked(GrokResource grokResource) {
        onResourceClicked(grokResource, null);
    }

    @Override
    public void onResourceClicked(GrokResource grokResource, Bundle bundle) {
        // A profile with a non-empty author URI opens that URI's page, for example the author
        // page, instead of the profile route.
        if (grokResource instanceof Profile) {
            if (!TextUtils.isEmpty(((Profile) grokResource).getAuthorUri())) {
                onResourceUriClicked(Uri.parse(((Profile) grokResource).getAuthorUri()), bundle);
                return;
            }
        }
        Pair route = GrokResourceRoute.makeRouteForResource(grokResource, bundle);
        if (route == null) {
            LOG.w(DataClassification.PUBLIC, true, "onResourceClicked: no handler for resource=%s",
                    grokResource.getURI());
            return;
        }
        // Route arguments are copied into the caller's bundle, so route keys overwrite the
        // caller's values for the same key, and the caller's bundle object is changed.
        if (bundle != null) {
            bundle.putAll((Bundle) route.second);
        } else {
            bundle = (Bundle) route.second;
        }
        goodFragmentManager.showFragment((Class) route.first, bundle);
    }

    @Override
    public void onGotoBooksPage(String profileUri, BookshelfAdapter.ShelfType bookListType) {
        onGotoBooksPage(profileUri, bookListType, null);
    }

    @Override
    public void onGotoBooksPage(String profileUri, BookshelfAdapter.ShelfType bookListType, String shelfType) {
        Class fragmentClass;
        Bundle bundle = new Bundle();
        // Example: MY_SHELVES opens the tabbed home page on tab 1, AUTHOR_BOOKS opens the author's
        // books, and any other type opens the bookshelf list. All of them get profile_uri, and
        // shelf_type is added only when given.
        switch (bookListType) {
            case AUTHOR_BOOKS:
                fragmentClass = AuthorBooksFragment.class;
                break;
            case MY_SHELVES:
                fragmentClass = HomeTabbedFragment.class;
                bundle.putInt("home_tab_position", 1);
                break;
            default:
                fragmentClass = BookshelfSectionListFragment.class;
                break;
        }
        bundle.putString("profile_uri", profileUri);
        if (shelfType != null) {
            bundle.putString("shelf_type", shelfType);
        }
        goodFragmentManager.showFragment(fragmentClass, bundle);
    }

    public static Pair<Class<? extends Fragment>, Bundle> routeToAskQuestion(Uri uri, String bookTitle,
                                                                             Class<? extends Fragment> redirectFragment) {
        // Returns null for a null URI. Otherwise the URI's string form goes through the same book
        // check.
        if (uri != null) {
            return routeToAskQuestion(uri.toString(), bookTitle, redirectFragment);
        }
        return null;
    }

    private static Pair<Class<? extends Fragment>, Bundle> routeToAskQuestion(String bookUri, String bookTitle,
                                                                              Class<? extends Fragment> redirectFragment) {
        // Returns null unless the URI is a book URI. The title and the redirect class's canonical
        // name are added only when present.
        if (!GrokResourceUtils.isBook(bookUri)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("book_uri", bookUri);
        if (bookTitle != null) {
            bundle.putString("book_title", bookTitle);
        }
        if (redirectFragment != null) {
            bundle.putString("redirect_fragment", redirectFragment.getCanonicalName());
        }
        return new Pair<>(AskQuestionFragment.class, bundle);
    }

    @Override
    public void onAskQuestion(String bookUri, String bookTitle) {
        onAskQuestion(bookUri, bookTitle, null);
    }

    /**
     * bookUri must be a book URI, because the route is used without a null check. The new fragment
     * gets the current one as its target.
     */
    @Override
    public void onAskQuestion(@NonNull String bookUri, String bookTitle, Class<? extends Fragment> redirectFragment) {
        // Read before showFragment changes which fragment is current, so the target set below is
        // the page that asked.
        Fragment currentFragment = goodFragmentManager.getCurrentFragment();
        Pair route = routeToAskQuestion(bookUri, bookTitle, redirectFragment);
        Fragment questionFragment = goodFragmentManager.showFragment((Class) route.first,
                (Bundle) route.second);
        if (questionFragment != null) {
            questionFragment.setTargetFragment(currentFragment, 1);
        }
    }

    @Override
    public void onAnswerQuestion(String questionUri, String questionText, String bookUri, String bookTitle) {
        onAnswerQuestion(questionUri, questionText, bookUri, bookTitle, null);
    }

    @Override
    public void onAnswerQuestion(String questionUri, String questionText, String bookUri, String bookTitle,
                                 Class<? extends Fragment> redirectFragment) {
        // Captured before the answer page opens, and set as that page's target with request code
        // 1.
        Fragment currentFragment = goodFragmentManager.getCurrentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("question", questionUri);
        bundle.putString("question_text", questionText);
        bundle.putString("book_uri", bookUri);
        bundle.putString("book_title", bookTitle);
        if (redirectFragment != null) {
            bundle.putString("redirect_fragment", redirectFragment.getCanonicalName());
        }
        Fragment answerFragment = goodFragmentManager.showFragment(AnswerQuestionFragment.class, bundle);
        if (answerFragment != null) {
            answerFragment.setTargetFragment(currentFragment, 1);
        }
    }

    public static Pair<Class<? extends Fragment>, Bundle> routeToQuestionsPage(Uri uri, String questionUri) {
        if (uri != null) {
            return routeToQuestionsPage(uri.toString(), questionUri);
        }
        return null;
    }

    /**
     * Returns null for non-book URIs. An empty or null question URI leaves out the question key.
     */
    public static Pair<Class<? extends Fragment>, Bundle> routeToQuestionsPage(String bookUri, String questionUri) {
        if (!GrokResourceUtils.isBook(bookUri)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("book_uri", bookUri);
        if (questionUri != null && !questionUri.isEmpty()) {
            bundle.putString("question", questionUri);
        }
        return new Pair<>(QuestionsFragment.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Back goes in this order: close an open drawer, let the current fragment consume it, step
        // back in the strategy, and finally fall back to the platform's default behaviour.
        Fragment currentFragment = goodFragmentManager.getCurrentFragment();
        if (drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawer(drawerView);
        } else if (!(currentFragment instanceof BackButtonListener)
                || !((BackButtonListener) currentFragment).onBackButtonPressed()) {
            if (!goodFragmentManager.onBackButtonPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void navigateToPreviousFragment() {
        // A single back step in the strategy. It does not check the drawer or the fragment's own
        // back handling.
        goodFragmentManager.onBackButtonPressed();
    }

    /**
     * Goes back count times, and does nothing for count of 0 or less.
     */
    @Override
    public void navigateToPreviousFragment(int count) {
        for (int step = 0; step < count; step++) {
            goodFragmentManager.onBackButtonPressed();
        }
    }

    @Override
    public void popLastFragmentInBackStack() {
        // Forwards to the strategy. popAndPush below likewise passes straight through, with or
        // without withClearTop.
        goodFragmentManager.popLastFragmentInBackStack();
    }

    @Override
    public void popAndPush(Class<? extends Fragment> cls, Bundle bundle) {
        goodFragmentManager.popAndPush(cls, bundle);
    }

    @Override
    public void popAndPush(Class<? extends Fragment> cls, Bundle bundle, boolean withClearTop) {
        goodFragmentManager.popAndPush(cls, bundle, withClearTop);
    }

    @Override
    public void navigateToSignedInGoodreadsWebView(String pathAndQuery, String titleToUse) {
        // pathAndQuery is appended directly to the base URL with no separator added.
        StringBuilder sb = new StringBuilder();
        sb.append(appConfig.getGrBaseUrl());
        sb.append(pathAndQuery);
        navigateToWebView(sb.toString(), titleToUse);
    }

    @Override
    public void navigateToSignedInGoodreadsWebView(String url) {
        if (url.startsWith("http:")) {
            analyticsReporter.debug("HttpGoodreadsLinkConversion", url, getAnalyticsPageName(),
                    CounterReporter.DebugType.WARN);
            url = url.replace("http:", "https:");
        }
        navigateToWebView(url, null);
    }

    private void navigateToWebView(String url, @Nullable String title) {
        navigateTo(WebViewFragment.newInstance(url, title, false));
    }

    public void navigateToExternalURLFromWebView(Uri uri, Fragment fragment) {
        // Opens the URI outside the app and then steps back one page, so the web view that led
        // there is left.
        navigateToExternalURL(uri);
        goodFragmentManager.onBackButtonPressed();
    }

    @Override
    public void navigateToExternalURL(Uri uri) {
        // Starts a plain VIEW intent. Which app handles the URI is left to the system.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        startActivity(intent);
    }

    @Override
    public void markWorkAsNotInterested(String workUri, String analyticsPageName) {
        // On success, the periodic user-targeting refresh is enqueued with the application
        // context.
        PostUserNotInterestedWorkRequest postUserNotInterestedWorkRequest =
                new PostUserNotInterestedWorkRequest(currentProfileProvider.getGoodreadsUserUri(), workUri);
        getPageKcaService()
                .execute(
                        new KcaSingleTask(postUserNotInterestedWorkRequest) {
                            @Override
                            public void onSuccess(KcaResponse kcaResponse) {
                                AdUtils.enqueuePeriodicUserTargetingRefresh(
                                        MyApplication.getInstance().getApplicationContext()
                                );
                            }

                            @Override
                            public boolean handleException(Exception exception) {
                                // A failure is logged and reported under the caller's page name.
                                // Default exception handling from the superclass still decides the
                                // return value.
                                LOG.e(DataClassification.NONE, false, "Request failed for user not interested work");
                                analyticsReporter
                                        .reportException(
                                                exception,
                                                analyticsPageName,
                                                "UserNotInterestedError"
                                        );
                                return super.handleException(exception);
                            }
                        }
                );
    }

    public void reloadFragment() {
        try {
            // The shared database is cleared before the strategy refreshes the current fragment. A
            // failure while clearing is rethrown unchecked, and the refresh is then skipped.
            GrokDatabase.getInstance().clear();
        } catch (Throwable th) {
            throw new RuntimeException();
        }
        goodFragmentManager.refreshCurrentFragment();
    }

    private void registerForStatsBroadcast() {
        // Request half of the library-stats loop: a request_updated_library_stats broadcast starts
        // fetchLibraryStats for the intent's profile or the current user.
        requestUpdatedLibraryStatsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String profileUri = returnProfileUriForIntent(intent);
                if (profileUri != null) {
                    fetchLibraryStats(profileUri);
                }
            }
        };
        requestUpdatedProfileStatsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String profileUri = returnProfileUriForIntent(intent);
                if (profileUri != null) {
                    // Profile statistics are fetched by the id parsed from the profile URI, with
                    // the cache skipped so the counts are current.
                    GrokServiceRequest getProfileStatisticsRequest = new GetProfileStatisticsRequest(
                            "goodreads",
                            GrokResourceUtils.parseIdFromURI(profileUri));
                    getProfileStatisticsRequest.skipCache(true);
                    getBackgroundKcaService().execute(
                            new KcaSingleTask(getProfileStatisticsRequest) {
                                @Override
                                public void onSuccess(KcaResponse kcaSingleTaskResponse) {
                                    ProfileStats profileStats = (ProfileStats) kcaSingleTaskResponse
                                            .getGrokResource();
                                    ProfileStatsCounts profileStatsCounts = new ProfileStatsCounts();
                                    // A missing statistics resource leaves the counts at whatever
                                    // a new ProfileStatsCounts holds. The broadcast is sent either
                                    // way.
                                    if (profileStats != null) {
                                        profileStatsCounts.friendCount = profileStats.getFriendCount();
                                        profileStatsCounts.followerCount = profileStats.getFollowerCount();
                                        profileStatsCounts.followeeCount = profileStats.getFolloweeCount();
                                        profileStatsCounts.publicBookCount = profileStats.getPublicBookCount();
                                    }
                                    // The result goes out as updated_profile_stats with the stats
                                    // and the profile URI. handleUpdatedProfileStatsReceiver
                                    // applies it only for the current user.
                                    BroadcastUtils.sendBroadcast(MainActivity.this,
                                            "com.selvivo.kindle.updated_profile_stats",
                                            new Pair("profile_stats", profileStatsCounts),
                                            new Pair("profile_uri", profileUri));
                                }
                            });
                }
            }
        };
        BroadcastUtils.registerBroadcastReceiver(this, "com.selvivo.kindle.request_updated_library_stats",
                requestUpdatedLibraryStatsReceiver);
        BroadcastUtils.registerBroadcastReceiver(this,
                "com.selvivo.kindle.request_updated_profile_stats",
                requestUpdatedProfileStatsReceiver);
    }

    private void registerForLinkedProfileReceiver() {
        // Any linked_profile broadcast reloads the current page with the cache cleared.
        handleLinkedProfileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadFragment();
            }
        };
        BroadcastUtils.registerBroadcastReceiver(this, "linked_profile", handleLinkedProfileReceiver);
    }

    private void registerForBestBooksBroadcasts() {
        // Any update_choice_awards_id broadcast makes the drawer adapter refresh its best-books
        // id.
        handleUpdatesBestBooksReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                navigationDrawerAdapter.updateBestBookId();
            }
        };
        BroadcastUtils.registerBroadcastReceiver(this,
                new IntentFilter("com.selvivo.kindle.update_choice_awards_id"),
                handleUpdatesBestBooksReceiver);
    }

    private void registerForGroupsBroadcasts() {
        // Counts groups for the target profile. The privacy types allowed for that profile are
        // converted to their string values for the request.
        handleUpdatedGroupsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String profileUri = returnProfileUriForIntent(intent);
                if (profileUri != null) {
                    GetUserGroupsListRequest getUserGroupsListRequest = new GetUserGroupsListRequest(
                            GrokResourceUtils.parseIdFromURI(profileUri), null,
                            GroupsUtils.returnPrivacyTypeListForProfile(currentProfileProvider,
                                    profileUri).stream().map(com.amazon.kindle.restricted.grok.GroupPrivacyAccessType::getValue).collect(java.util.stream.Collectors.toList()));
                    // Headers are returned and the cache is skipped. The drawer's group count is
                    // then taken from HttpResponseUtils.getCollectionSize on the response.
                    getUserGroupsListRequest.setReturnHeaders(true);
                    getUserGroupsListRequest.skipCache(true);
                    getBackgroundKcaService().execute(new KcaSingleTask(getUserGroupsListRequest) {
                        @Override
                        public void onSuccess(KcaResponse kcaSingleTaskResponse) {
                            navigationDrawerAdapter
                                    .updateGroupsCount(HttpResponseUtils.getCollectionSize(
                                            kcaSingleTaskResponse));
                        }
                    });
                }
            }
        };
        BroadcastUtils.registerBroadcastReceiver(this,
                new IntentFilter("com.selvivo.kindle.group_count_updated"), handleUpdatedGroupsReceiver);
    }

    private void registerForUpdatedProfileRelatedCountsBroadcast() {
        handleUpdatedProfileStatsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Results for other profiles are ignored, so only the signed-in user's stats
                // change the drawer.
                String profileUri = intent.getStringExtra("profile_uri");
                if (profileUri != null && currentProfileProvider != null
                        && profileUri.equals(currentProfileProvider.getGoodreadsUserUri())) {
                    ProfileStatsCounts profileStatsCounts = (ProfileStatsCounts) intent
                            .getSerializableExtra("profile_stats");
                    navigationDrawerAdapter.updatePeopleCounts(profileStatsCounts);
                }
            }
        };
        handleUpdatedLibraryStatsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String profileUri = intent.getStringExtra("profile_uri");
                // Same current-user filter as above, for library counts.
                if (profileUri != null && currentProfileProvider != null
                        && profileUri.equals(currentProfileProvider.getGoodreadsUserUri())) {
                    LibraryStatsCounts libraryStatsCounts = (LibraryStatsCounts) intent
                            .getSerializableExtra("library_stats");
                    navigationDrawerAdapter.updateLibraryCounts(libraryStatsCounts);
                }
            }
        };
        BroadcastUtils.registerBroadcastReceiver(this, "com.selvivo.kindle.updated_profile_stats",
                handleUpdatedProfileStatsReceiver);
        BroadcastUtils.registerBroadcastReceiver(this, "com.selvivo.kindle.updated_library_stats",
                handleUpdatedLibraryStatsReceiver);
    }

    private void registerForReadingChallengeBroadcasts() {
        // One receiver and one filter cover three actions. The challenge is also fetched at once,
        // so every resume starts with fresh challenge data.
        IntentFilter intentFilter = new IntentFilter("com.selvivo.kindle.challenge_updated");
        intentFilter.addAction("com.selvivo.kindle.challenge_deleted");
        intentFilter.addAction("com.selvivo.kindle.update_my_books_and_stats");
        BroadcastUtils.registerBroadcastReceiver(this, intentFilter, readingChallengeUpdateListener);
        fetchReadingChallenge();
    }

    /**
     * Becomes true the first time fetchReadingChallenge stores the server's current count. It
     * survives recreation through the saved bundle.
     */
    private boolean hasCurrentReadingCountBeenUpdatedOnActivityStart = false;

    //private BroadcastReceiver to listen for BroadcastIntent "book_shelved_as_read"
    private BroadcastReceiver handleBookShelvedAsReadReceiver;

    private void registerForBookShelvedAsReadBroadcasts() {
        //fetch reading session for newly shelved book in order to fetch reading goal info.
        handleBookShelvedAsReadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String workId = intent.getStringExtra("work_id");
                fetchReadingSessionForShelvedBook(workId);
            }
        };
        // Registered on the application context, not on the activity.
        BroadcastUtils.registerBroadcastReceiver(
                getApplicationContext(),
                "com.selvivo.kindle.book_shelved_as_read",
                handleBookShelvedAsReadReceiver
        );
    }

    /**
     * One request per shelf name in Constants.BOOKSHELVES. Each request is limited to one item,
     * because only the library's total count is read.
     */
    private void fetchLibraryStats(final String profileUri) {
        String userId = GrokResourceUtils.parseIdFromURI(profileUri);
        List<GrokServiceRequest> libraryRequests = new ArrayList<>(3);
        for (String shelfName : Constants.BOOKSHELVES) {
            GetLibraryRequest getLibraryRequest = new GetLibraryRequest(userId);
            getLibraryRequest.setLimit(1);
            getLibraryRequest.setShelves(Collections.singletonList(shelfName));
            getLibraryRequest.skipCache(true);
            libraryRequests.add(getLibraryRequest);
        }
        getBackgroundKcaService()
                .execute(new KcaBatchTask(libraryRequests) {
                    @Override
                    public void onResponse(Map<GrokServiceRequest, KcaResponse> map, boolean successful) {
                        HashMap shelfCounts = new HashMap();
                        int bookCount = 0;
                        // A missing response or resource counts as 0. Example: totals of 2, 40 and
                        // 113 on currently-reading, to-read and read give a bookCount of 155 and
                        // those three per-shelf counts.
                        for (GrokServiceRequest grokServiceRequest : map.keySet()) {
                            GetLibraryRequest getLibraryRequest = (GetLibraryRequest) grokServiceRequest;
                            KcaResponse kcaResponse = map.get(getLibraryRequest);
                            int shelfCount = 0;
                            if (kcaResponse != null) {
                                GrokResource grokResource = kcaResponse.getGrokResource();
                                if (grokResource != null) {
                                    shelfCount = ((Library) grokResource).getTotalCount();
                                }
                            }
                            shelfCounts.put(getLibraryRequest.getShelves().get(0),
                                    Integer.valueOf(shelfCount));
                            bookCount += shelfCount;
                        }
                        LibraryStatsCounts libraryStatsCounts = new LibraryStatsCounts();
                        libraryStatsCounts.bookCount = bookCount;
                        libraryStatsCounts.currentCount = (Integer) shelfCounts.get("currently-reading");
                        libraryStatsCounts.wantToReadCount = (Integer) shelfCounts.get("to-read");
                        libraryStatsCounts.readCount = (Integer) shelfCounts.get("read");
                        // The result goes out as updated_library_stats with the profile URI, and
                        // handleUpdatedLibraryStatsReceiver applies it for the current user.
                        BroadcastUtils.sendBroadcast(MainActivity.this,
                                "com.selvivo.kindle.updated_library_stats",
                                new Pair("library_stats", libraryStatsCounts),
                                new Pair("profile_uri", profileUri));
                    }
                });
    }

    private void fetchReadingChallenge() {
        final String goodreadsUserId = currentProfileProvider.getGoodreadsUserId();
        // Two requests: first the list of the current annual challenge, then the first challenge
        // in that list by its parsed id.
        GetUserChallengesRequest getUserChallengesRequest = new GetUserChallengesRequest("goodreads", goodreadsUserId);
        getUserChallengesRequest.setSpecial("current_annual");
        final MainActivity mainActivity = this;
        getBackgroundKcaService().execute(new KcaSingleTask(getUserChallengesRequest) {
            @Override
            public void onSuccess(KcaResponse kcaResponse) {
                // An empty list means no current challenge, and nothing is stored or updated.
                if (((UserChallenges) kcaResponse.getGrokResource()).getSize() == 0) return;
                String challengeId = GrokResourceUtils
                        .parseIdFromURI(((UserChallenges) kcaResponse.getGrokResource()).getURIAt(0));
                GetUserChallengeRequest getUserChallengeRequest = new GetUserChallengeRequest(
                        challengeId, "goodreads", goodreadsUserId);
                // The cache is skipped so the goal and progress read here are current.
                getUserChallengeRequest.skipCache(true);
                getBackgroundKcaService().execute(new KcaSingleTask(getUserChallengeRequest) {
                    @Override
                    public void onSuccess(KcaResponse kcaResponse) {
                        UserChallenge userChallenge = (UserChallenge) kcaResponse.getGrokResource();
                        // The goal is stored every time. The server's current count is stored only
                        // once per activity, because later local increments from shelving would
                        // otherwise be overwritten.
                        preferenceManager.setLong("reading_challenge_goal_count",
                                userChallenge.getDenominator());
                        if (!hasCurrentReadingCountBeenUpdatedOnActivityStart) {
                            preferenceManager
                                    .setLong("reading_challenge_current_count",
                                            userChallenge.getNumerator());
                            hasCurrentReadingCountBeenUpdatedOnActivityStart = true;
                        }
                        // The celebration is shown when ReadingChallengeUtils.shouldShowParty
                        // agrees for the current year. The dialog is kept so onPause can dismiss
                        // it.
                        if (ReadingChallengeUtils.shouldShowParty(userChallenge, preferenceManager,
                                AccessibilityUtils.getCalendar().get(java.util.Calendar.YEAR))) {
                            readingChallengePartyDialog = ReadingChallengeUtils
                                    .showReadingChallengeParty(new WeakReference(mainActivity),
                                            confettiView, findViewById(R.id.dim_window), preferenceManager, userChallenge,
                                            analyticsReporter, AccessibilityUtils.getCalendar().get(java.util.Calendar.YEAR), getPartyColor());
                        }
                        navigationDrawerAdapter.updateReadingChallenge(userChallenge);
                    }
                });
            }
        });
    }

    private String returnProfileUriForIntent(Intent intent) {
        // An explicit profile_uri extra wins, even when its value is null. Otherwise the current
        // user's URI is used, and null is returned when there is no profile provider.
        if (intent.hasExtra("profile_uri")) {
            return intent.getStringExtra("profile_uri");
        }
        if (currentProfileProvider != null) {
            return currentProfileProvider.getGoodreadsUserUri();
        }
        return null;
    }

    @Override
    public void rnrLoadNext(Class<? extends Fragment> cls, Bundle bundle, boolean isSubFragment) {
        // Sub-fragments stack on the current page. Anything else replaces it as a new top-level
        // page.
        if (isSubFragment) {
            goodFragmentManager.showFragment(cls, bundle);
        } else {
            goodFragmentManager.showTopLevelFragment(cls, bundle);
        }
    }

    @Override
    public FlowStateEngineParameters getFlowStateEngineParameters() {
        // Each scanner-engine getter below delegates to the scanner fragment's listener that
        // getCameraFragment finds.
        return getCameraFragment().getFlowStateEngineParameters();
    }

    @Override
    public List<View> getCameraOverlayViews() {
        return getCameraFragment().getCameraOverlayViews();
    }

    @Override
    public FlowObjectDecodeListener getDecodeListener() {
        return getCameraFragment().getDecodeListener();
    }

    @Override
    public boolean isAutoResumeScanningDisabled() {
        return getCameraFragment().isAutoResumeScanningDisabled();
    }

    @Override
    public Set<FSEModule> getFSEModules() {
        return getCameraFragment().getFSEModules();
    }

    @Override
    public boolean shouldPerformTracking() {
        return getCameraFragment().shouldPerformTracking();
    }

    @Override
    public FlowMessageListener getMessageListener() {
        return getCameraFragment().getMessageListener();
    }

    @Override
    public FlowInterestPointListener getInterestPointListener() {
        return getCameraFragment().getInterestPointListener();
    }

    @Override
    public FlowTrackEventListener getTrackEventListener() {
        return getCameraFragment().getTrackEventListener();
    }

    /**
     * The current fragment is checked first. Otherwise the back stack is walked from the newest
     * entry down, looking for a name containing the scanner's class name, and that name is used as
     * the fragment tag. Null is returned when no scanner is found.
     */
    private FlowStateEngineProvider getCameraFragment() {
        Fragment fragment = goodFragmentManager.getCurrentFragment();
        if (fragment instanceof ScannerMainFragment) {
            return ((ScannerMainFragment) fragment).getFSEListener();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (int backStackEntryCount = supportFragmentManager.getBackStackEntryCount() - 1;
             backStackEntryCount >= 0; backStackEntryCount--) {
            String name = supportFragmentManager.getBackStackEntryAt(backStackEntryCount).getName();
            if (name.contains(ScannerMainFragment.class.getSimpleName())) {
                return ((ScannerMainFragment) supportFragmentManager.findFragmentByTag(name)).getFSEListener();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] chosenUris;
        // The superclass runs first for every request code. Codes handled here are 1, 111 and
        // 3001; any other code is left to the superclass alone.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 1) {
            if (requestCode != 111) {
                if (requestCode == 3001) {
                    handleShelverResult(resultCode, intent);
                }
            } else if (mFilePathCallback == null) {
            } else {
                if (resultCode != RESULT_OK) {
                    chosenUris = null;
                } else {
                    // Read before branching, because an empty intent means the result must come
                    // from the saved camera path.
                    String cameraPhotoPath = preferenceManager.getString("CameraPhotoPath", "");
                    // No data URI means the saved CameraPhotoPath becomes the single result, or
                    // null if no path was saved.
                    if (intent == null || TextUtils.isEmpty(intent.getDataString())) {
                        chosenUris = !cameraPhotoPath.isEmpty() ? new Uri[]{Uri.parse(cameraPhotoPath)} : null;
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            int flags = intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
                            Uri data = intent.getData();
                            getContentResolver().takePersistableUriPermission(data, intent.getFlags() & flags);
                        }
                        if (intent.getDataString() != null) {
                            chosenUris = new Uri[]{Uri.parse(intent.getDataString())};
                        } else {
                            chosenUris = null;
                        }
                    }
                }
                // The callback gets its single answer, including null for a cancel, and is then
                // dropped with the saved path.
                mFilePathCallback.onReceiveValue(chosenUris);
                mFilePathCallback = null;
                preferenceManager.setString("CameraPhotoPath", "");
            }
        } else if (resultCode == RESULT_OK) {
            // Code 1 with an OK result sends the fb_connected broadcast; a code 1 without OK does
            // nothing.
            BroadcastUtils.sendBroadcast(this, "com.selvivo.kindle.fb_connected");
        }
    }

    private void handleShelverResult(int resultCode, Intent intent) {
        // Result 300 marks the book unshelved and shows a snackbar, result 500 carries a new shelf
        // name, and any other result is ignored.
        if (resultCode != 300) {
            if (resultCode == 500) {
                ShelfUtils.sendBroadcastToUpdateShelfName(this, intent.getStringExtra("book_uri"),
                        intent.getStringExtra("shelfName"));
                // Moving a book onto the read shelf also updates the reading-challenge count and
                // opens the write-review overlay for that book.
                if (changedToReadShelf(intent)) {
                    fetchReadingSessionForShelvedBook(intent.getStringExtra("work_id"));
                    navigateToOverlayWithAnimation(WriteReviewFragment.newInstance(intent.getStringExtra("book_uri"),
                            null, null, new PageMetricBuilder(AnalyticsPage.SHELVER).subPage(AnalyticsSubPage.HOME).build()));
                }
            }
        } else {
            ShelfUtils.sendBroadcastToUpdateShelfName(this, intent.getStringExtra("book_uri"),
                    "unshelved");
            showSnackbar(getString(R.string.shelf_remove_snackbar));
        }
    }

    private void fetchReadingSessionForShelvedBook(String workId) {
        // A null work id, as in the resume-time broadcast, ends this right away.
        if (workId == null) {
            return;
        }
        // Failures of the session lookup are only logged, not shown to the user.
        TaskService taskService = new TaskService(getBackgroundKcaService(), this, true,
                getAnalyticsPageName()) {
            @Override
            protected void defaultHandleException(Exception exc, BaseTask baseTask) {
                LOG.e(DataClassification.NONE, false,
                        "Failed to fetch reading sessions after broadcast");
            }
        };
        // Each run adds one to the stored current count. Example: count 11 and goal 12 store 12,
        // which equals the goal, so the celebration is offered if shouldShowParty agrees. Count 12
        // stores 13 and shows nothing.
        Function1<UserChallenge, Unit> update_reading_goal = challenge -> {
            long readingCount = preferenceManager.getLong(
                    "reading_challenge_current_count", 0L);
            long readingGoal = preferenceManager.getLong(
                    "reading_challenge_goal_count", 0L);
            preferenceManager.setLong(
                    "reading_challenge_current_count",
                    readingCount + 1
            );
            if (readingCount + 1 == readingGoal
                    && ReadingChallengeUtils
                    .shouldShowParty(challenge, preferenceManager, AccessibilityUtils.getCalendar().get(java.util.Calendar.YEAR))
            ) {
                readingChallengePartyDialog = ReadingChallengeUtils
                        .showReadingChallengeParty(new WeakReference(this), confettiView,
                                findViewById(R.id.dim_window), preferenceManager, challenge, analyticsReporter,
                                AccessibilityUtils.getCalendar().get(java.util.Calendar.YEAR), getPartyColor());
            }
            return Unit.INSTANCE;
        };
        FetchReadingSessionKt
                .checkIfReadingGoalReached(this, taskService, currentProfileProvider.getGoodreadsUserId(),
                        workId, update_reading_goal);
    }

    private boolean changedToReadShelf(Intent intent) {
        // True only when the new shelf is "read" and the initial shelf was not. Example: to-read
        // to read gives true, read to read gives false, and no initial shelf with new shelf read
        // gives true.
        return intent.getStringExtra("shelfName") != null && intent.getStringExtra("shelfName")
                .equals("read") && (intent.getStringExtra("initial_shelf_name") == null
                || !intent.getStringExtra("initial_shelf_name").equals("read"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty permissions array, as for an interrupted request, is ignored.
        if (permissions.length != 0) {
            for (int idx = 0; idx < permissions.length; idx++) {
                String permission = permissions[idx];
                PermissionType permissionType = PermissionType.getType(permission);
                if (permissionType != null) {
                    // Marks this permission type as already asked in preferences, whatever the
                    // answer. The current fragment must be a GoodFragment, because its page metric
                    // tags the report.
                    preferenceManager.setBoolean(permissionType.prefKey(), true);
                    PageMetric analyticsPageMetric = ((GoodFragment) goodFragmentManager
                            .getCurrentFragment())
                            .getAnalyticsPageMetric();
                    boolean granted = grantResults[idx] == PackageManager.PERMISSION_GRANTED;
                    String decision = granted ? "allow" : "deny";
                    // A denial is tagged dont_ask_again when no rationale should be shown any
                    // more; a grant, or a denial that still allows asking, gets an empty detail.
                    String decisionDetail = (granted || RuntimePermissionUtils
                            .shouldExplainPermissionRationale(this, permissionType.permission())) ? "" : "dont_ask_again";
                    analyticsReporter.reportEvent(analyticsPageMetric, "runtime_permissions",
                            decision, decisionDetail, 1);
                }
            }
            // Only the low 16 bits of the code are compared, so a code whose low bits equal 222
            // continues to the picture chooser.
            if ((65535 & requestCode) == 222) {
                handlePictureChooserRequestCode();
            }
        }
    }

    /**
     * Asks for the notification permission, which is a runtime permission from Android 13 (API 33)
     * on; the answer comes back through onRequestPermissionsResult, which records it.
     */
    public void askForNotificationPermission(android.app.Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RuntimePermissionUtils.requestPermission(activity, PermissionType.NOTIFICATIONS.permission());
        }
    }

    public void updateFilePathCallback(ValueCallback<Uri[]> valueCallback) {
        // Registers the pending web-view file request. The result paths above and below answer it.
        mFilePathCallback = valueCallback;
    }

    private void handlePictureChooserRequestCode() {
        // Without camera and storage permission, a pending file request is answered with null.
        // Otherwise the chooser is launched through photoPickerOrCameraLauncher.
        if (missingAllPictureChooserPermissions() && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            return;
        }
        AppChooserUtils.startProfilePictureChooserIntent(this, preferenceManager, photoPickerOrCameraLauncher);
    }

    /** The party banner's colour: the first party accent, as "#RRGGBB". */
    private String getPartyColor() {
        // The alpha byte is masked off before formatting. Example: a colour value of 0xFF3A7BD5
        // becomes "#3A7BD5".
        return String.format("#%06X", 0xFFFFFF & androidx.core.content.ContextCompat.getColor(this, R.color.rc_party_accent_1));
    }

    private void handlePhotoPickerOrCameraResult(PhotoPickerOrCameraResult result) {
        // Results with no pending request are dropped.
        if (mFilePathCallback == null) {
            return;
        }
        Uri[] uris = null;
        // On OK, a picked URI wins over the camera path; with neither, the callback gets null. Any
        // other result code also gives null.
        if (result.getResultCode() == RESULT_OK) {
            String cameraPhotoPath = preferenceManager.getString("CameraPhotoPath", "");
            if (result.getUri() != null) {
                uris = new Uri[]{result.getUri()};
            } else if (!cameraPhotoPath.isEmpty()) {
                uris = new Uri[]{Uri.parse(cameraPhotoPath)};
            }
        }
        mFilePathCallback.onReceiveValue(uris);
        mFilePathCallback = null;
        preferenceManager.setString("CameraPhotoPath", "");
    }

    private boolean missingAllPictureChooserPermissions() {
        // True only when both the camera and the storage permission are missing.
        return (RuntimePermissionUtils.havePermission(this, "android.permission.CAMERA") || RuntimePermissionUtils
                .havePermission(this,
                        "android.permission.READ_EXTERNAL_STORAGE")) ? false : true;
    }

    private void cancelAppUpdateCheckerTask() {
        if (appUpdateCheckerTask != null) {
            // Cancels with interruption allowed, so a running update check is asked to stop.
            appUpdateCheckerTask.cancel(true);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return super.onKeyUp(keyCode, keyEvent);
    }

}
