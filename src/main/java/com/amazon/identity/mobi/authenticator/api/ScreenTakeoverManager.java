package com.amazon.identity.mobi.authenticator.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.amazon.identity.mobi.authenticator.metrics.Metrics;
import com.amazon.identity.mobi.common.utils.SystemWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gates the logic of UI Grouping.
 * <br>
 * UITasks are added to ScreenTakeOverManager, and this class evaluates whether to pop up the UI,
 * stash the UI into pending queue or directly drop the passed-in UITask (e.g. UITask is expired
 * or duplicate UITask).
 * <br>
 * Once a UITask is completed, ScreenTakeOverManager evaluates if there is a stashed UITask in
 * the pending queue and returns the next pending UITask.
 */
public class ScreenTakeoverManager {
    private static final String TAG = "ScreenTakeoverManager";

    /**
     * Process-wide singleton; getInstance builds it with the first caller's context and
     * dependency, and later arguments are ignored.
     */
    private static ScreenTakeoverManager instance;
    /**
     * Starts false, so every task added before the first onForeground is queued rather than shown.
     */
    private AtomicBoolean inForeground = new AtomicBoolean(false);
    private SystemWrapper systemWrapper = new SystemWrapper();

    /**
     * Entries older than one hour are removed on construction; markHandled also schedules removal
     * after CLEANUP_DELAY_MILLIS, one hour.
     */
    private static final long COMPLETED_TASK_TTL_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long CLEANUP_DELAY_MILLIS = TimeUnit.HOURS.toMillis(1);

    private Context appContext;
    private AmazonAuthenticatorDependency dependency;
    private Map<UIGroup, LinkedBlockingDeque<UITask>> pendingQueues;
    private SharedPreferences prefs;
    private HandlerThread cleanupThread;
    private Handler cleanupHandler;

    // The ongoing task of each UI group, kept in memory only.
    private Map<UIGroup, UITask> ongoingTasks;

    private ScreenTakeoverManager(Context context, AmazonAuthenticatorDependency dependency) {
        this.appContext = context.getApplicationContext();
        this.dependency = dependency;
        // Persists handled task keys mapped to their handling time in millis, so dedup survives a
        // process restart until the entry is purged.
        this.prefs = appContext.getSharedPreferences("completed_ui_task_cache", Context.MODE_PRIVATE);
        initState();

        // The scheduled one-hour removals are lost when the process dies, so this sweep catches
        // entries left over from an earlier process.
        purgeExpiredEntries();
    }

    /**
     * The key is the group name plus the task id, so the same id in different groups never
     * collides.
     */
    private String buildTaskKey(UITask task) {
        return task.getUIGroup().name() + "_" + task.getTaskId();
    }

    /**
     * A task counts as duplicate if it equals the ongoing task, is already queued, or was handled
     * recently; each case sends its own metric.
     */
    private boolean isDuplicate(UITask uiTask) {
        UIGroup uiGroup = uiTask.getUIGroup();
        if (ongoingTasks.containsKey(uiGroup) && ongoingTasks.get(uiGroup).equals(uiTask)) {
            dependency.sendMetric(Metrics.buildMetricName("MAP_DEDUP_TASK_FOR_ON_GOING_TASK", uiTask));
            return true;
        } else if (pendingQueues.get(uiGroup).contains(uiTask)) {
            dependency.sendMetric(Metrics.buildMetricName("MAP_DEDUP_TASK_FOR_PENDING_QUEUE", uiTask));
            return true;
        } else if (prefs.contains(buildTaskKey(uiTask))) {
            dependency.sendMetric(Metrics.buildMetricName("MAP_DEDUP_TASK_FOR_HANDLED_TASK", uiTask));
            return true;
        }
        return false;
    }

    private void purgeExpiredEntries() {
        Map<String, ?> allEntries = prefs.getAll();
        if (allEntries != null) {
            for (String key : allEntries.keySet()) {
                // A key stored with another type or missing reads as 0 here, so it always looks
                // expired and is removed.
                long timestamp = prefs.getLong(key, 0 /* defaultValue */);
                if (systemWrapper.currentTimeMillis() - timestamp > COMPLETED_TASK_TTL_MILLIS) {
                    prefs.edit().remove(key).apply();
                }
            }
        }
    }

    /**
     * Expired tasks taken off the head are dropped and reported; returns null once the queue is
     * empty.
     */
    private UITask pollUnexpiredTask(LinkedBlockingDeque<UITask> pendingQueue) {
        // Skipping expired task
        while (!pendingQueue.isEmpty()) {
            UITask uiTask = pendingQueue.pollFirst();
            if (!isExpired(uiTask)) {
                return uiTask;
            }
            Log.w(TAG, "UITask expired while in pending queue.");
            dependency.sendMetric(Metrics.buildMetricName("MAP_UI_TASK_EXPIRED_WHILE_IN_PENDING_QUEUE", uiTask));
        }
        return null;
    }

    public static synchronized ScreenTakeoverManager getInstance(
            Context context, AmazonAuthenticatorDependency dependency
    ) {
        if (null == instance) {
            instance = new ScreenTakeoverManager(context, dependency);
        }
        return instance;
    }

    /**
     * Gives each group a bounded deque; with TIV_APPROVAL's capacity of 1 it holds a single
     * waiting task.
     */
    private synchronized void initState() {
        ongoingTasks = new HashMap<>();

        pendingQueues = new HashMap<>();
        for (UIGroup uiGroup : UIGroup.values()) {
            LinkedBlockingDeque<UITask> pendingQueue =
                    new LinkedBlockingDeque<>(uiGroup.getUiPendingQueueCapacity());
            pendingQueues.put(uiGroup, pendingQueue);
        }

        // A dedicated looper thread that runs the delayed removals of handled task keys.
        cleanupThread = new HandlerThread("UITaskCleanupHandler");
        cleanupThread.start();
        cleanupHandler = new Handler(cleanupThread.getLooper());
    }

    private boolean isExpired(UITask task) {
        // Strict comparison: a task is still valid at exactly its expiration millisecond.
        return systemWrapper.currentTimeMillis() > task.getExpirationTimestamp();
    }

    private void setOngoingTask(UITask uiTask) {
        ongoingTasks.put(uiTask.getUIGroup(), uiTask);
    }

    private void showTask(UITask task, String metricMethodName) {
        dependency.sendMetric(Metrics.buildMetricName(metricMethodName, task));
        task.launch(appContext);
    }

    /**
     * When the queue is full the oldest task is dropped, so the newest requests win; with capacity
     * 1 the new task replaces the waiting one.
     */
    private void enqueuePending(LinkedBlockingDeque<UITask> pendingQueue, UITask uiTask) {
        if (pendingQueue.remainingCapacity() == 0) {
            UITask toBeRemoved = pendingQueue.pollFirst();
            dependency.sendMetric(Metrics.buildMetricName("MAP_DROP_MESSAGE_FROM_QUEUE_HEAD",
                    toBeRemoved));
        }
        if (!pendingQueue.offerLast(uiTask)) {
            Log.e(TAG, "Fail to insert UITask to pending queue. This should never happen in theory.");
        }
    }

    /**
     * The key is written right away with the current time and removed after one hour, so a repeat
     * of the task is ignored only within that window.
     */
    private void markHandled(final UITask task) {
        final String key = buildTaskKey(task);
        prefs.edit().putLong(key, systemWrapper.currentTimeMillis()).apply();

        // Forget the handled task again after the cleanup delay
        cleanupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                prefs.edit().remove(key).apply();
            }
        }, CLEANUP_DELAY_MILLIS);
    }

    /**
     * Add a UITask to ScreenTakeOverManager, and then let it evaluate if the UITask should be:<br>
     * <ul>
     * <li>pop-up directly <li/>
     * <li>stashed into pending queue <li/>
     * <li>dropped <li/>
     * <ul/>
     * <p>
     * A return value of true does not mean the UI was shown: the UITask may have been stashed
     * into the pending queue, e.g. when another task of the same UIGroup is ongoing or the app is
     * in the background.
     * </p>
     *
     * @return true if the UITask is added successfully, otherwise return false, error message
     * is printed in logcat.
     */
    public synchronized boolean addTask(UITask uiTask) {
        if (null == uiTask) {
            Log.e(TAG, "UITask cannot be null.");
            return false;
        }

        // Duplicates are checked before expiry, so an expired duplicate is counted as a duplicate.
        try {
            // Logic of screen take over
            if (isDuplicate(uiTask)) {
                Log.i(TAG, "UITask already exists. Ignoring.");
                return false;
            } else if (isExpired(uiTask)) {
                Log.w(TAG, "UITask already expired. Ignoring.");
                dependency.sendMetric(Metrics.buildMetricName("MAP_ADD_EXPIRED_UI_TASK", uiTask));
                return false;
            } // Finish checking validness of UITask

            // Evaluate which UITask UI should be popping up to user
            UIGroup uiGroup = uiTask.getUIGroup();
            LinkedBlockingDeque<UITask> pendingQueue = pendingQueues.get(uiGroup);
            if (ongoingTasks.containsKey(uiGroup)) {
                // There is already one ongoing UI task, stash the UI task into pending queue
                Log.d(TAG, "There is already one ongoing UI task, stash the UI task into pending queue.");
                enqueuePending(pendingQueue, uiTask);
            } else if (!inForeground.get()) { // App in background
                // If App in background, stash the UI task into pending queue.
                // The pending queue is popped when the app comes to the foreground.
                Log.d(TAG, "App in background, stash the UI task into pending queue.");
                enqueuePending(pendingQueue, uiTask);
            } else if (pendingQueue.isEmpty()) {
                // App in foreground and no other pending UITask, pop up the UI task
                Log.i(TAG, "No other pending UITask in queue, popping up the given UITask directly.");
                setOngoingTask(uiTask);
                showTask(uiTask, "MAP_ADD_UI_TASK_POP_GIVEN_UI");
            } else { // There is pending UITask in queue
                // Pop up the first unexpired UITask in queue and stash the given UITask behind it.
                Log.w(TAG, "There is pending UITask in queue, pop up the first UITask in queue first.");
                // Queued tasks go before the new one to keep first-in order; expired ones are
                // skipped on the way.
                UITask pendingTask = pollUnexpiredTask(pendingQueue);
                if (null == pendingTask) { // No pending UITask in queue
                    Log.i(TAG, "All UITasks in pending queue expired, popping up the given UITask directly.");
                    setOngoingTask(uiTask);
                    showTask(uiTask, "MAP_ADD_UI_TASK_POP_GIVEN_UI");
                } else {
                    // Pop up the head UITask first
                    Log.i(TAG, "There is UITask in pending queue, popping up the head UITask in queue.");
                    setOngoingTask(pendingTask);
                    // The capacity check is skipped here: the poll just freed a slot, so addLast
                    // fits, but with capacity 1 a task expired in that slot is already gone and no
                    // room problem arises.
                    pendingQueue.addLast(uiTask); // Add at last, so that the ordering is unaltered
                    showTask(pendingTask, "MAP_ADD_UI_TASK_POP_FROM_PENDING_QUEUE");
                } // Finish checking for pending UITask
            }
            return true;
        } catch (RuntimeException rte) {
            dependency.sendMetric(Metrics.buildMetricName(
                    "MAP_ADD_UI_TASK_UNKNOWN_EXCEPTION:" + rte.getClass().getSimpleName(), uiTask));
            Log.e(TAG, "Fail to add UITask", rte);
            return false;
        }
    }

    /**
     * Marks the given UI task as completed, removes it from the ongoing tasks and takes the next
     * unexpired UITask of its group from the pending queue, which becomes the ongoing one.
     *
     * @return the next UITask to pop up to the user, or null if the pending queue has no UITask
     */
    public UITask completeTask(UITask uiTask) {
        UITask popUpTask = null;
        synchronized (this) {
            if (uiTask == null) {
                Log.e(TAG, "UITask cannot be null.");
                return null;
            }

            UIGroup uiGroup = uiTask.getUIGroup();
            UITask ongoingTask = ongoingTasks.get(uiGroup);
            LinkedBlockingDeque<UITask> pendingQueue = pendingQueues.get(uiGroup);

            if (ongoingTask == null) {
                // Unexpected state inconsistency
                Log.e(TAG, "Ongoing UI task is null. Something is wrong.");
                dependency.sendMetric(Metrics.buildMetricName("MAP_STATE_INCONSISTENCY_ONGOING_NULL", uiTask));
            } else {
                if (!uiTask.equals(ongoingTask)) { // Unexpected state inconsistency
                    Log.e(TAG, "The passed UI task is not the ongoing one. Something is wrong");
                    dependency.sendMetric(Metrics.buildMetricName("MAP_STATE_INCONSISTENCY_ONGOING_MISMATCH", ongoingTask, uiTask));
                }
                ongoingTasks.remove(uiGroup); // Normally, remove the completed ongoing task
            }

            // Done even when the state was inconsistent, so the completed task is still kept from
            // being re-added.
            markHandled(uiTask);

            // Choose the next UI task (if any) for popping up
            UITask taskPoppedUp = pollUnexpiredTask(pendingQueue);
            // The next task is taken regardless of inForeground, so it can become ongoing while
            // the app is in the background.
            if (taskPoppedUp != null) {
                dependency.sendMetric(Metrics.buildMetricName("MAP_HAS_NEXT_UI_TASK_FROM_QUEUE", taskPoppedUp));
                setOngoingTask(taskPoppedUp);
                popUpTask = taskPoppedUp;
            }
        }
        return popUpTask;
    }

    /**
     * <p>
     * Remove the UI task from ongoing task and pending queue.
     * </p>
     *
     * @param markCompleted whether to record the task as handled
     *
     * @return true if the UI task is not null, otherwise false
     */
    public boolean removeTask(UITask uiTask, boolean markCompleted) {
        synchronized (this) {
            if (uiTask == null) {
                Log.e(TAG, "UITask cannot be null.");
                return false;
            }

            // Remove the UI task from ongoing task
            UIGroup uiGroup = uiTask.getUIGroup();
            // Clears the ongoing slot only when it holds this task; another group member stays
            // ongoing. Nothing from the queue is promoted here.
            if (ongoingTasks.containsKey(uiGroup) && ongoingTasks.get(uiGroup).equals(uiTask)) {
                Log.w(TAG, "Found UI task in ongoing task. Removing it.");
                ongoingTasks.remove(uiGroup);
            }

            // Remove it from pending queue (if exists)
            LinkedBlockingDeque<UITask> pendingQueue = pendingQueues.get(uiGroup);
            if (pendingQueue.remove(uiTask)) {
                Log.w(TAG, "Found UI task in pending queue. Removed it.");
            }

            if (markCompleted) {
                markHandled(uiTask);
            }
        }

        return true;
    }

    public synchronized void onBackground() {
        inForeground.set(false);
    }

    public synchronized void onForeground() {
        // The flag is set first, so tasks added after this call are shown directly rather than
        // queued.
        inForeground.set(true);
        // Pop up the next pending UI task of every group that has no ongoing task.
        for (UIGroup uiGroup : UIGroup.values()) {
            if (ongoingTasks.get(uiGroup) == null) { // Eligible to show
                LinkedBlockingDeque<UITask> pendingQueue = pendingQueues.get(uiGroup);
                UITask uiTask = pollUnexpiredTask(pendingQueue);
                if (null != uiTask) {
                    setOngoingTask(uiTask);
                    showTask(uiTask, "MAP_ON_FOREGROUND_POP_UI_FROM_QUEUE");
                }
            }
        }
    }
}
