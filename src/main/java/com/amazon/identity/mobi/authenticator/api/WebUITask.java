/*
 * A web page UI task whose identity is a hash taken from its url. Two tasks built from urls with
 * the same dedupe_key, or with the same path, are equal and share a hash code. launch starts the
 * group's activity class inside the app's own package, passing the task in an extra built by
 * toBundle. fromBundle rebuilds the task from such a Bundle and keeps the stored id instead of
 * hashing again. Rebuilt tasks carry no context, so launch then uses the context it is given.
 */
package com.amazon.identity.mobi.authenticator.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

/**
 * The UITask for showing web page UI.
 */
public class WebUITask implements UITask {
    private static final String TAG = "WebUITask";

    private UIGroup uiGroup;
    private String url;
    private String taskId;
    /**
     * Must be non-null, because getExpirationTimestamp and toBundle unbox it.
     */
    private Long expirationTimestamp;
    private String entryPoint;
    /**
     * When set, this context is used in preference to the one passed to launch.
     */
    private Context context;

    public WebUITask(UIGroup uiGroup, String url, Long expirationTimestamp, String entryPoint, Context applicationContext) {
        this.uiGroup = uiGroup;
        this.url = url;
        // The id depends only on the url, not on the group or the expiry.
        this.taskId = computeTaskId(url);
        this.expirationTimestamp = expirationTimestamp;
        this.entryPoint = entryPoint;
        this.context = applicationContext;
    }

    /**
     * Re-creates a task whose id is already known, e.g. when restoring it from a Bundle.
     */
    public WebUITask(UIGroup uiGroup, String url, String taskId, Long expirationTimestamp, String entryPoint) {
        // The context stays null here, so launch falls back to its argument.
        this.uiGroup = uiGroup;
        this.url = url;
        this.taskId = taskId;
        this.expirationTimestamp = expirationTimestamp;
        this.entryPoint = entryPoint;
    }

    /**
     * The SHA-256 of the UTF-8 bytes is Base64 encoded without line wrapping: 32 bytes give a
     * 44-character id. With the UUID fallback, each task gets a different id, so two tasks from
     * the same url would not be equal.
     */
    private String hashKey(String raw) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashedBytes = digest.digest(raw.getBytes(Charset.forName("UTF-8")));
            String hash = Base64.encodeToString(hashedBytes, Base64.NO_WRAP);
            return hash;
        } catch (NoSuchAlgorithmException nsae) {
            Log.e(TAG, "SHA-256 doesn't exist, it should never happen", nsae);
            Log.w(TAG, "MAP falling back to use a random UUID as WebUITask's ID");
            return UUID.randomUUID().toString();
        }
    }

    /**
     * A null action is skipped. A null class name sets no component, so the intent would stay
     * implicit.
     */
    private Intent buildIntent(String action, String packageName, String explicitClassName) {
        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }

        if (explicitClassName != null) {
            intent.setClassName(packageName, explicitClassName);
        }
        return intent;
    }

    /**
     * Reads the keys written by toBundle. If expirationTimestamp is missing, getLong gives 0, so
     * the task is already past its expiry.
     */
    public static WebUITask fromBundle(Bundle bundle) {
        UIGroup uiGroup = UIGroup.valueOf(bundle.getString("uiGroup"));
        String uiTaskId = bundle.getString("uiTaskId");
        String url = bundle.getString("url");
        long expirationTimestamp = bundle.getLong("expirationTimestamp");
        String entryPoint = bundle.getString("entryPoint");
        // Uses the stored id rather than hashing the url again.
        return new WebUITask(uiGroup, url, uiTaskId, expirationTimestamp, entryPoint);
    }

    private boolean hasTargetActivity(final Context context, final Intent intent) {
        // Flags of 0 apply no filter. The result is true when at least one activity matches.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return list != null && list.size() > 0;
    }

    /**
     * Returns null when the class is not found in this app's package; launch then only logs.
     */
    private Intent resolveIntent(final Context context, String action, String dstActivityName) {
        Intent intent = buildIntent(action, context.getPackageName(), dstActivityName);
        if (!hasTargetActivity(context, intent)) {
            Log.e(TAG, "Not able to find target activity: " + dstActivityName +
                    ". Something is wrong");
            return null;
        }

        return intent;
    }

    /**
     * The task id is the SHA-256 hash of the url's "dedupe_key" query parameter, or of the url's
     * path when that parameter is absent.
     */
    private String computeTaskId(String url) {
        Uri uri = Uri.parse(url);
        String dedupeKey = uri.getQueryParameter("dedupe_key");
        if (dedupeKey != null) {
            return hashKey(dedupeKey);
        }
        // In case no dedupe_key is provided, the path is used as a token for deduping
        return hashKey(uri.getPath());
    }

    @Override
    public long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public String getEntryPoint() {
        return this.entryPoint;
    }

    @Override
    public void launch(Context context) {
        if (this.context != null) {
            context = this.context;
        }

        Intent intent = resolveIntent(context, null, uiGroup.getUIActivityClassName());
        if (intent != null) {
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The started activity can rebuild the task from this extra with fromBundle.
            intent.putExtra(
                    "key_extra_web_ui_task",
                    this.toBundle()
            );
            context.startActivity(intent);
        } else {
            Log.e(
                    TAG,
                    String.format("Can't find target activity: %s, shouldn't happen in production build.",
                            uiGroup.getUIActivityClassName())
            );
        }
    }

    @Override
    public String getTaskId() {
        return this.taskId;
    }

    @Override
    public UIGroup getUIGroup() {
        return this.uiGroup;
    }

    @Override
    public boolean equals(Object o) {
        // Only taskId is compared; url, group, expiry and entry point are ignored.
        // TextUtils.equals treats two null ids as equal.
        if (null == o || !(o instanceof WebUITask)) return false;
        WebUITask anotherTask = (WebUITask)o;
        return TextUtils.equals(taskId, anotherTask.getTaskId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which also uses only taskId. This throws if the id is null, for
        // example when it was absent from a Bundle.
        return taskId.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The keys must match those that fromBundle reads.
        bundle.putString("uiGroup", uiGroup.name());
        bundle.putString("uiTaskId", taskId);
        bundle.putString("url", url);
        bundle.putLong("expirationTimestamp", expirationTimestamp);
        bundle.putString("entryPoint", entryPoint);
        return bundle;
    }
}
