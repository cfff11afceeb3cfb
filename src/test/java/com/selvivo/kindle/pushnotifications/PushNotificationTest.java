package com.selvivo.kindle.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.restricted.grok.ProfileImpl;
import com.amazon.kindle.restricted.grok.CustomerUriImpl;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;
import com.selvivo.R;
import com.selvivo.kindle.LocalServersApplication;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.workmanager.PushNotificationWorker;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

/**
 * A "Friend request" push, as Firebase hands it to PushListenerService, is turned by
 * PushNotificationWorker (built by the app's worker factory) into a posted notification naming the
 * requester that the KCA server (local) reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, shadows = PushNotificationTest.PlayServicesPresent.class,
        instrumentedPackages = "com.google.android.gms.common")
public class PushNotificationTest {

    /** The device has Google Play services (Robolectric's has none). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    private static HttpServer kca;
    /** The member whose friend request the local KCA lists; profile 8 is one it fails to give. */
    private static volatile String requester = "7";

    @BeforeClass
    public static void startServer() throws Exception {
        kca = LocalServersApplication.startKca(exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println("KCA " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String body = null;
            if (path.endsWith("/account")) {
                body = "{\"goodreads_uri\":\"kca://profile/goodreads/42\",\"amazon_uri\":\"kca://profile/amazon/A42\"}";
            } else if (path.endsWith("/42/social")) {
                body = "{\"items\":[\"kca://profile/goodreads/" + requester + "\"],\"total_count\":1}";
            } else if (path.contains("/profiles/goodreads/8")) {
                LocalServersApplication.reply(exchange, 500, "application/json", "{}");
                return;
            } else if (path.contains("/profiles/goodreads/7")) {
                body = "{\"uri\":\"kca://profile/goodreads/7\",\"type\":\"goodreads\",\"display_name\":\"Ada Byron\"}";
            }
            LocalServersApplication.reply(exchange, body == null ? 404 : 200, "application/json", body == null ? "{}" : body);
        });
    }

    @AfterClass
    public static void stopServer() {
        LocalServersApplication.stop(kca);
    }

    @Test
    public void aFriendRequestPushPostsANotificationNamingTheRequester() throws Exception {
        MyApplication app = MyApplication.getInstance();
        WorkInfo.State state = deliverFriendRequestPush(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("work " + state, 1, shown.size());
        Bundle extras = shown.get(0).extras;
        assertEquals(app.getString(R.string.notification_title), String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(app.getString(R.string.notifications_friend_request_from, "Ada Byron"),
                String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** KCA fails to give the requester's profile: the worker still posts the notification, without a name. */
    @Test
    public void aFriendRequestWhoseRequesterFailsToLoadStillPostsANotification() throws Exception {
        MyApplication app = MyApplication.getInstance();
        requester = "8";
        WorkInfo.State state;
        try {
            state = deliverFriendRequestPush(app);
        } finally {
            requester = "7";
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("work " + state, 1, shown.size());
        assertEquals(app.getString(R.string.notifications_friend_request_from_anonymous),
                String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** Signs in, goes online and hands the worker a "Friend request" push; returns the work's last state. */
    private static WorkInfo.State deliverFriendRequestPush(MyApplication app) throws Exception {
        signIn(app);
        online(app);
        Configuration config = new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config);

        RemoteMessage push = new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("pinpoint.notification.title", "Friend request")
                .addData("pinpoint.campaign.campaign_id", "_DIRECT")
                .addData("pinpoint.notification.silentPush", "0")
                .build();
        Robolectric.setupService(PushListenerService.class).onMessageReceived(push);

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(PushNotificationWorker.class.getName()).get();
        assertEquals(1, work.size());
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.get(0).getId());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        WorkInfo.State state = null;
        for (int i = 0; i < 400 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            state = WorkManager.getInstance(app).getWorkInfoById(work.get(0).getId()).get().getState();
            if (state.isFinished()) {
                break;
            }
            Thread.sleep(50);
        }
        return state;
    }

    /** The device's network is up and validated (Robolectric's default one is not validated). */
    private static void online(Context app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The state the sign-in flow leaves: the MAP device account, and the user's account link and profile. */
    private static void signIn(MyApplication app) throws Exception {
        MAPAccountManager map = new MAPAccountManager(app);
        Bundle credentials = new Bundle();
        credentials.putString(MAPAccountManager.KEY_LOGIN, "reader@example.com");
        credentials.putString(MAPAccountManager.KEY_PASSWORD, "secret");
        map.registerAccount(MAPAccountManager.RegistrationType.WITH_LOGIN_CREDENTIALS, credentials, null).get();
        ICurrentProfileProvider profiles = app.getAppComponent().getCurrentProfileProvider();
        profiles.setDirectedID(map.getAccount());
        profiles.setCustomerUri(new CustomerUriImpl(
                "{\"goodreads_uri\":\"kca://profile/goodreads/42\",\"amazon_uri\":\"kca://profile/amazon/A42\"}"));
        profiles.setProfile(new ProfileImpl(null, new GrokServiceResponse(200,
                "{\"uri\":\"kca://profile/goodreads/42\",\"type\":\"goodreads\",\"display_name\":\"Reader\"}", null)));
        shadowOf(Looper.getMainLooper()).idle(); // the provider posts the profile to the main thread
    }
}
