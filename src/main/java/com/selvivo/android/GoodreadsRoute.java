/*
 * Maps URL paths to native screens. Each constant pairs a regular expression with a handler, and
 * lookup tries the constants in declaration order, taking the first whose pattern finds a match in
 * the path and passing its first capture group to the handler as narrowPath. Lookup returns an
 * ActivityStarter that defers the launch until an activity is supplied, or null when nothing
 * matches. Order matters: "/message/show/5" would match MESSAGE_FOLDER with "show" if that
 * constant came before MESSAGE. Patterns are anchored at the start but mostly not at the end, so
 * "/book/show/123-title" matches BOOK_SHOW with "123".
 */
package com.selvivo.android;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selvivo.android.activity.AuthorActivity;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.FacebookAutoAddFriendsActivity;
import com.selvivo.android.activity.FriendAddContactsActivity;
import com.selvivo.android.activity.FriendChallengeActivity;
import com.selvivo.android.activity.FriendRequestsActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.GroupShowActivity;
import com.selvivo.android.activity.MainActivity;
import com.selvivo.android.activity.MessageFolderActivity;
import com.selvivo.android.activity.MessageShowActivity;
import com.selvivo.android.activity.NotificationsActivity;
import com.selvivo.android.activity.RateBooksActivity;
import com.selvivo.android.activity.RecommendationsActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.activity.SearchActivity;
import com.selvivo.android.activity.SeriesActivity;
import com.selvivo.android.activity.ShelfShowActivity;
import com.selvivo.android.activity.TopicListActivity;
import com.selvivo.android.activity.TopicShowActivity;
import com.selvivo.android.activity.UserFavoriteGenresActivity;
import com.selvivo.android.activity.UserFriendsActivity;
import com.selvivo.android.activity.UserShelvesActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.source.ChallengeDataSource;
import com.selvivo.android.source.DataSourceManager;
import com.selvivo.android.util.GR;
import com.selvivo.api.schema.RecommendationsType;
import com.selvivo.model.Message;
import com.selvivo.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum GoodreadsRoute {
		/**
		 * The capture holds only the leading digits of the path segment.
		 */
		BOOK_SHOW("^/book/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				BookShowActivity.startActivityForBook(activity, narrowPath, activity.getBookOrigin());
			}
		}),
		USER_SHOW("^/user/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				GR.startActivityForUser(activity, narrowPath, UserShowActivity.class);
			}
		}),
		READ_STATUS("^/read_statuses/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				ReviewShowActivity.startActivityForReadStatus(activity, narrowPath);
			}
		}),
		USER_STATUS("^/user_status/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				ReviewShowActivity.startActivityForUserStatus(activity, narrowPath, null);
			}
		}),
		AUTHOR_SHOW("^/author/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				AuthorActivity.startActivity(activity, narrowPath);
			}
		}),
		WORK_BEST_BOOK("^/work/best_book/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				BookShowActivity.startActivityForWork(activity, narrowPath);
			}
		}),
		REVIEW_SHOW("^/review/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				ReviewShowActivity.startActivityForReview(activity, narrowPath);
			}
		}),
		REVIEW_LIST("^/review/list/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				// A blank or whitespace-only shelf parameter counts as absent and opens the user's
				// full shelf list.
				String shelfName = StringUtils.trimOrNullForBlank(uri.getQueryParameter("shelf"));
				if (shelfName != null) {
					ShelfShowActivity.startActivity(activity, narrowPath, shelfName);
				} else {
					GR.startActivityForUser(activity, narrowPath, UserShelvesActivity.class);
				}
			}
		}),
		TOPIC_SHOW("^/topic/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				TopicShowActivity.startActivity(activity, narrowPath);
			}
		}),
		GROUP_FOLDER("^/topic/group_folder/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				// A missing group_id gives null, and parseInt(null) throws NumberFormatException,
				// so a missing id and a non-numeric id both take the toast path.
				String groupIdString = uri.getQueryParameter("group_id");
				int groupId;
				try {
					groupId = Integer.parseInt(groupIdString);
				} catch (NumberFormatException ex) {
					Toast.makeText(activity, "There was a problem showing that group page", Toast.LENGTH_SHORT).show();
					GR.startActivity(activity, new Intent(activity, MainActivity.class));
					return;
				}
				TopicListActivity.startActivityForGroupFolder(activity, groupId, narrowPath);
			}
		}),
		GROUP_FOLDER_UNREAD("^/topic/unread_group/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				// The capture holds only digits, but parseInt still throws NumberFormatException
				// for values beyond int range, e.g. 3000000000, and nothing here catches it.
				TopicListActivity.startActivityForGroupUnread(activity, Integer.parseInt(narrowPath));
			}
		}),
		GROUP_SHOW("^/group/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				GroupShowActivity.startActivityForGroup(activity, Integer.parseInt(narrowPath));
			}
		}),
		SEARCH("^/search", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent searchIntent = new Intent(activity, SearchActivity.class);
				searchIntent.setData(uri);
				GR.startActivity(activity, searchIntent);
			}
		}),
		/**
		 * Declared before FRIEND, and FRIEND ends in $, so "/friend/requests" never reaches
		 * FRIEND; "/friend/user/7" fails FRIEND_REQUESTS and matches FRIEND_USER.
		 */
		FRIEND_REQUESTS("^/friend/requests", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent friendRequestIntent = new Intent(activity, FriendRequestsActivity.class);
				GR.startActivity(activity, friendRequestIntent);
			}
		}),
		FRIEND_USER("^/friend/user/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				GR.startActivityForUser(activity, narrowPath, UserFriendsActivity.class);
			}
		}),
		FRIEND("^/friend$", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				GR.startActivityForCurrentUser(activity, UserFriendsActivity.class);
			}
		}),
		NOTIFICATIONS("^/notifications", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent notificationsIntent = new Intent(activity, NotificationsActivity.class);
				GR.startActivity(activity, notificationsIntent);
			}
		}),
		/**
		 * Must stay before MESSAGE_FOLDER, whose ([a-z]+) would also match "show".
		 */
		MESSAGE("^/message/show/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				MessageShowActivity.launchActivity(activity, Integer.parseInt(narrowPath));
			}
		}),
		MESSAGE_FOLDER("^/message/([a-z]+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Message.Folder folder = Message.Folder.fromXmlRepresentation(narrowPath);
				MessageFolderActivity.launchActivity(activity, folder);
			}
		}),
		/**
		 * The captured word lands in narrowPath but is not used; all three paths open the main
		 * screen.
		 */
		USER_SIGN_UP("^/user/(sign_up|sign_in|new)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent intent = new Intent(activity, MainActivity.class);
				GR.startActivity(activity, intent);
			}
		}),
		EDIT_FAVORITE_GENRES("^/user/edit_fav_genres", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent intent = new Intent(activity, UserFavoriteGenresActivity.class);
				GR.startActivity(activity, intent);
			}
		}),
		RATE_BOOKS("^/user/rate_books", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				// The fragment takes priority over the query, e.g.
				// "/user/rate_books?genre=fantasy#horror" gives "horror"; with neither present,
				// genre stays null.
				String genre = StringUtils.trimOrNullForBlank(uri.getFragment());
				if (genre == null) {
					genre = uri.getQueryParameter("genre");
				}
				RateBooksActivity.launchActivity(activity, genre, 0);
			}
		}),
		/**
		 * The capture is one path segment, e.g. "/recommendations/shelf/to-read/x" gives
		 * "to-read".
		 */
		RECOMMENDATIONS_BY_SHELF("^/recommendations/shelf/([^/]+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				RecommendationsActivity.launchActivity(activity, RecommendationsType.SHELF, narrowPath, 1);
			}
		}),
		RECOMMENDATIONS_BY_GENRE("^/recommendations/genre/([^/]+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				RecommendationsActivity.launchActivity(activity, RecommendationsType.GENRE, narrowPath, 1);
			}
		}),
		/**
		 * The trailing $ limits this to the bare path, so the shelf and genre forms above go to
		 * their own constants.
		 */
		RECOMMENDATIONS("^/recommendations$", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				RecommendationsActivity.launchActivityToStart(activity);
			}
		}),
		/**
		 * Matches only an empty path or a single slash.
		 */
		HOME("^/?$", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent intent = new Intent(activity, MainActivity.class);
				GR.startActivity(activity, intent);
			}
		}),
		ADD_FRIENDS("^/add_friends", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				Intent intent = new Intent(activity, FriendAddContactsActivity.class);
				GR.startActivity(activity, intent);
			}
		}),
		CONNECT_FACEBOOK("^/connect_facebook", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				// Checked when the starter runs, not during lookup, so lookup can succeed while
				// the launch throws.
				if (!(activity instanceof FacebookAuthorizationListener)) {
					throw new IllegalArgumentException("Cannot launch facebook with an activity that does not implement FacebookAuthorizationListener");
				}
				FacebookUtils.checkPermissionAndGo(activity, FacebookUtils.FB_USER_FRIEND_PERMISSIONS, new Intent(activity, FacebookAutoAddFriendsActivity.class), true, activity.getPageTracker());
			}
		}),
		USER_CHALLENGE("^/user_challenges/(\\w+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				ChallengeDataSource challengeDataSource = DataSourceManager.getInstance().get(ChallengeDataSource.class);
				Challenge currentChallenge = challengeDataSource.getCurrentChallenge();
				// With no current challenge, or an id that differs from the user's own challenge,
				// the id is treated as a friend's challenge.
				if (currentChallenge != null && narrowPath.equals(currentChallenge.getMyUserChallenge().getId())) {
					ChallengeActivity.startActivity(activity);
				} else {
					FriendChallengeActivity.startActivity(activity, narrowPath);
				}
			}
		}),
		CHALLENGES("^/challenges", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				ChallengeActivity.startActivity(activity);
			}
		}),
		/**
		 * A path like "/series/42-name" matches with "42".
		 */
		SERIES_SHOW("^/series/(\\d+)", new RouteHandler() {
			@Override
			public void startActivity(GoodActivity activity, Uri uri, String narrowPath) {
				SeriesActivity.startActivity(activity, narrowPath);
			}
		});

	private final Pattern pathPattern;
	private final RouteHandler routeHandler;

	/**
	 * Matches any host, so a path from any site can open a native screen.
	 */
	public static ActivityStarter nativeActivityStarterForUri(Uri uri) {
		return nativeActivityStarterForUri(uri, false);
	}

	public static ActivityStarter nativeActivityStarterForUri(Uri uri, boolean requireGoodreadsHost) {
		// The host check runs before any pattern is tried, so a non-Goodreads host gives null even
		// when the path would match.
		if (requireGoodreadsHost && !Goodreads.isHostGoodreads(uri)) {
			return null;
		} else {
			return nativeActivityStarterForUri(uri, GoodreadsRoute.values());
		}
	}

	/**
	 * A URI with no path returns null without trying any route.
	 */
	private static ActivityStarter nativeActivityStarterForUri(Uri uri, GoodreadsRoute... routes) {
		ActivityStarter starter = null;
		String uriPath = uri.getPath();
		if (uriPath != null) {
			for (GoodreadsRoute route : routes) {
				Matcher matcher = route.pathPattern.matcher(uriPath);
				if (matcher.find()) {
					// groupCount counts the groups in the pattern, not whether they matched; each
					// pattern with a group requires it, so a match gives group(1) a value, while
					// patterns without groups give null.
					String value = (matcher.groupCount() > 0)
							? matcher.group(1)
							: null;
					starter = new ActivityStarter(route.routeHandler, uri, value);
					// The first match wins, so later constants are never tried once one matches.
					break;
				}
			}
		}

		return starter;
	}

	/**
	 * Each pattern is compiled once when the enum is loaded, so a bad pattern string would fail
	 * class loading.
	 */
	GoodreadsRoute(String pathPattern, RouteHandler routeHandler) {
		this.pathPattern = Pattern.compile(pathPattern);
		this.routeHandler = routeHandler;
	}

	/**
	 * matchOne is the first capture group, or null for patterns without one.
	 */
	private interface RouteHandler {
		public void startActivity(GoodActivity activity, Uri uri, String matchOne);
	}

	/**
	 * Holds the matched handler, the full URI for query and fragment reads, and the capture; each
	 * call to startActivity runs the handler again.
	 */
	public static class ActivityStarter {
		private final RouteHandler routeHandler;
		private final Uri uri;
		private final String matchOne;

		private ActivityStarter(RouteHandler routeHandler, Uri uri, String matchOne) {
			this.routeHandler = routeHandler;
			this.uri = uri;
			this.matchOne = matchOne;
		}

		public void startActivity(GoodActivity activity) {
			routeHandler.startActivity(activity, uri, matchOne);
		}
	}
}
