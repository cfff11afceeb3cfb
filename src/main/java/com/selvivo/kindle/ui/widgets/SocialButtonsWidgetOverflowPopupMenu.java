/*
 * Builds the popup from the constructor's fixed state each time it is shown, then dispatches the
 * picked item. Report opens the reporting screen with the source bundle plus the report type.
 * Block enqueues a one-time background work request. Message navigates to the compose screen with
 * the profile's URI, name and image. The block label and the worker's action both follow
 * userIsBlocked, so after a block this instance still offers the old choice until a new one is
 * built.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.CanMessage;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.Constants;
import com.selvivo.kindle.contentreporting.CustomerTrustViolatingActions;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.fragments.ComposeNewMessageFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.workmanager.UserBlockingWorker;

/**
 * The overflow menu of a person's or a piece of content's more button. It offers the actions the
 * reporting type allows (report, and for users block or unblock) and, when the person can be
 * messaged, a message to them.
 *
 * <p>sourceData holds "content_uri" (the content or profile to report or block) and, optionally,
 * "actor_name"; it is handed to the reporting screen as its extras.
 */
public class SocialButtonsWidgetOverflowPopupMenu {
    /**
     * Each id is also used as the item's order, so the items appear as report, block, message;
     * starting at Menu.FIRST keeps the ids clear of Menu.NONE.
     */
    private static final int ITEM_REPORT = Menu.FIRST;
    private static final int ITEM_BLOCK = Menu.FIRST + 1;
    private static final int ITEM_MESSAGE = Menu.FIRST + 2;

    private final Context context;
    private final View anchor;
    private final ReportingDataType reportType;
    private final Bundle sourceData;
    private final boolean userIsBlocked;
    private final SocialStateContainer container;
    private final NavigationListener navigationListener;
    private final CanMessage.MessageAvailability canMessage;

    public SocialButtonsWidgetOverflowPopupMenu(Context context, View anchor, ReportingDataType reportType,
                                                Bundle sourceData, boolean userIsBlocked,
                                                SocialStateContainer container,
                                                NavigationListener navigationListener,
                                                CanMessage.MessageAvailability canMessage) {
        this.context = context;
        this.anchor = anchor;
        this.reportType = reportType;
        // A null bundle becomes an empty one, so the click handler can copy it and read keys
        // without null checks; missing keys then read as null.
        this.sourceData = sourceData != null ? sourceData : new Bundle();
        this.userIsBlocked = userIsBlocked;
        this.container = container;
        this.navigationListener = navigationListener;
        this.canMessage = canMessage;
    }

    /** Builds the menu from the current data and shows it on the given view (the anchor when null). */
    public void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(context, view != null ? view : anchor);
        Menu menu = popupMenu.getMenu();
        // With no report type, neither report nor block is offered; only the message item can
        // appear.
        if (reportType != null) {
            if (reportType.getListOfTrustViolatingActions().contains(CustomerTrustViolatingActions.REPORT)) {
                menu.add(Menu.NONE, ITEM_REPORT, ITEM_REPORT, R.string.report);
            }
            if (reportType.getListOfTrustViolatingActions().contains(CustomerTrustViolatingActions.BLOCK)) {
                menu.add(Menu.NONE, ITEM_BLOCK, ITEM_BLOCK, userIsBlocked ? R.string.unblock : R.string.block);
            }
        }
        // The profile is read here to decide whether messaging is possible, and read again when
        // the item is clicked.
        Profile profile = container != null ? container.getProfile() : null;
        // All three conditions must hold, which is why the message branch below uses the
        // container, profile and listener without null checks.
        if (canMessage == CanMessage.MessageAvailability.YES && profile != null && navigationListener != null) {
            menu.add(Menu.NONE, ITEM_MESSAGE, ITEM_MESSAGE,
                    context.getString(R.string.message, LString.getSafeDisplay(profile.getDisplayName())));
        }
        popupMenu.setOnMenuItemClickListener(this::onItemClicked);
        popupMenu.show();
    }

    private boolean onItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case ITEM_REPORT:
                Intent intent = new Intent(context, ReportingActivity.class);
                intent.putExtras(sourceData);
                // The cast throws ClassCastException unless the report type object is Parcelable.
                intent.putExtra("reporting_type", (android.os.Parcelable) reportType);
                context.startActivity(intent);
                return true;
            // The worker's action is "unblocking" or "blocking" according to userIsBlocked,
            // matching the label shown for this item.
            case ITEM_BLOCK:
                // The worker runs the block or unblock and broadcasts the outcome
                // ("update_user_block_status"), which the profile screens listen to.
                WorkManager.getInstance(context.getApplicationContext()).enqueue(
                        new OneTimeWorkRequest.Builder(UserBlockingWorker.class)
                                .setInputData(UserBlockingWorker.Companion.buildData(
                                        sourceData.getString("content_uri"),
                                        sourceData.getString("actor_name"),
                                        userIsBlocked ? "unblocking" : "blocking"))
                                .build());
                return true;
            case ITEM_MESSAGE:
                // This is the container's current profile, so it can differ from the one named in
                // the menu if the container changed in between.
                Profile profile = container.getProfile();
                Bundle args = new Bundle();
                args.putString(Constants.KEY_RECIPIENT_PROFILE_URI, profile.getUri());
                args.putString(Constants.KEY_RECIPIENT_PROFILE_DISPLAY_NAME, LString.getSafeDisplay(profile.getDisplayName()));
                args.putString(Constants.KEY_RECIPIENT_PROFILE_IMAGE_URI, profile.getImageURL());
                navigationListener.navigateTo(ComposeNewMessageFragment.class, args);
                return true;
            // Returning false leaves ids this menu did not add to the popup's default handling.
            default:
                return false;
        }
    }
}
