/*
 * Parcelable holder of three unread counters that can travel as an Intent extra under
 * INTENT_EXTRA_NOTIFICATIONS_COUNT.
 */
package com.selvivo.kindle.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationCounts implements Parcelable {
	public static String INTENT_EXTRA_NOTIFICATIONS_COUNT = "notification_counts";

	public int notifications;
	public int messages;
	public int friendRequests;

	public NotificationCounts(int notifications, int messages, int friendRequests) {
		this.notifications = notifications;
		this.messages = messages;
		this.friendRequests = friendRequests;
	}

	protected NotificationCounts(Parcel in) {
		// Reads fields in the same order writeToParcel writes them; reordering either side swaps
		// the counts.
		notifications = in.readInt();
		messages = in.readInt();
		friendRequests = in.readInt();
	}

	public static final Creator<NotificationCounts> CREATOR = new Creator<NotificationCounts>() {
		@Override
		public NotificationCounts createFromParcel(Parcel in) {
			return new NotificationCounts(in);
		}

		@Override
		public NotificationCounts[] newArray(int size) {
			return new NotificationCounts[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public int getTotal() {
		// Plain int sum, which wraps on overflow.
		return notifications + messages + friendRequests;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(notifications);
		dest.writeInt(messages);
		dest.writeInt(friendRequests);
	}
}
