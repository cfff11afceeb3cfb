/*
 * Registers listeners that write three integer counts from a notifications_counts element straight
 * into the caller's NotificationsCounts, so results appear there during parsing and this class
 * holds no state.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.api.schema.NotificationsCounts;

public class NotificationsCountsParser {
	
	public NotificationsCountsParser(Element parent, final NotificationsCounts notificationsCounts) {
		Element notificationsCountsElement = parent.getChild("notifications_counts");
		
		// With a null target no listeners are added, and the counts in the element are ignored.
		if (notificationsCounts != null) {
			ParserUtils.appendIntListener(notificationsCountsElement, "notifications_unviewed_count", false, "notifications_unviewed_count",
					new ParserUtils.IntAssigner() {
						@Override
						public void assign(int i) {
							notificationsCounts.notificationsUnviewedCount = i;
						}
					});
			
			ParserUtils.appendIntListener(notificationsCountsElement, "messages_unread_count", false, "messages_unread_count",
					new ParserUtils.IntAssigner() {
						@Override
						public void assign(int i) {
							notificationsCounts.messagesUnreadCount = i;
						}
					});
			
			ParserUtils.appendIntListener(notificationsCountsElement, "friend_request_count", false, "friend_request_count",
					new ParserUtils.IntAssigner() {
						@Override
						public void assign(int i) {
							notificationsCounts.friendRequestCount = i;
						}
					});
		}
	}
	
}
