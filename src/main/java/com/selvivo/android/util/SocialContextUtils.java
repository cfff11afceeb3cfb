/*
 * Builds the "friends shelved this book" context shown beside a newsfeed update. The public entry
 * point takes the book from the update, swaps in the locally cached copy of that book while
 * keeping the update's own shelving info, and passes it to a private builder. That builder creates
 * a BookSocialContext only when there are shelvers and the resulting count or featured list is
 * non-empty; otherwise it returns null. The inner class counts the shelvers, leaves the update's
 * actor out of the featured users, and formats the count into a string resource.
 */
package com.selvivo.android.util;

import android.view.View;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.SocialContext;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.UpdateType;
import com.selvivo.model.Book;
import com.selvivo.model.Shelver;
import com.selvivo.model.SocialShelvingInfo;
import com.selvivo.util.UpdateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SocialContextUtils
{

	/**
	 * Returns null when the update has no book, its type is unsupported or there is nothing to
	 * show. A failed cache read is only printed, and the update's own book is used instead.
	 */
	public static SocialContext getSocialContext(Update update)
	{
		SocialContext result = null;
		Book book = UpdateUtils.getBook(update);
		if(book != null){
			UpdateType updateType = update.getUpdateType();
			if(isUpdateSupported(updateType)){
				try {
					// CACHE_ONLY reads the cached book without going to the network, with no
					// tracker; a null result keeps the update's book.
					Book localBook = BookUtils.getBook(book.getId(), 1, null, null, CachePolicy.CACHE_ONLY);
					if(localBook != null){
						SocialShelvingInfo socialShelvingInfo = book.getSocialShelvingInfo();
						// The cached book keeps its own fields but gets the shelving info from the
						// update, attached through copy() rather than as the same reference.
						localBook.setSocialShelvingInfo(socialShelvingInfo != null ? socialShelvingInfo.copy() : null);
						book = localBook;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				Actor actor = null;
				// Only read-status and review updates name an actor to leave out; book-inspiration
				// updates exclude no one.
				if(updateType == UpdateType.READ_STATUS ||
					updateType == UpdateType.REVIEW){
					actor = update.get_Actor();
				}
				result = getSocialContext(book, actor, updateType.toString());
			}
		}
		return result;
	}

	private static boolean isUpdateSupported(UpdateType updateType)
	{
		return updateType == UpdateType.BOOK_INSPIRATION ||
			updateType == UpdateType.REVIEW ||
			updateType == UpdateType.READ_STATUS;
	}

	private static SocialContext getSocialContext(final Book book, final Actor excludedUser, final String updateType)
	{
		SocialContext result = null;
		SocialShelvingInfo info = book != null ? book.getSocialShelvingInfo(): null;
		// Missing info or a shelver count of zero returns null without building a context.
		if(info != null &&  info.getShelversCount() != 0){
			BookSocialContext context = new BookSocialContext(book, excludedUser, updateType);
			// Example: count 1 with an excluded actor gives a total of 0, and if that one shelver
			// is the actor the featured list is empty too, so null is returned.
			if(context.mContextTotal != 0 || context.getFeaturedUserCount() != 0){
				result = context;
			}
		}
		return result;
	}

	private static class BookSocialContext implements SocialContext
	{
		/**
		 * Shelver count, minus one when a user is excluded, whether or not that user appears among
		 * the shelvers.
		 */
		private int mContextTotal;
		List<Actor> mFeaturedUsers;
		private Actor mExcludedUser;
		private Book mBook;
        private final String mUpdateType;

		public BookSocialContext(final Book book, final Actor excludedUser, final String updateType)
		{
			SocialShelvingInfo info = book.getSocialShelvingInfo();
			List<Shelver> shelvers = info.getShelvers();

			this.mBook = book;
            this.mUpdateType = updateType;
			mContextTotal = info.getShelversCount();
			if(excludedUser != null){
				mContextTotal--;
			}
			mExcludedUser = excludedUser;
			mFeaturedUsers = new ArrayList<Actor>();
			for(Shelver shelver : shelvers) {
				// Only the id and small image URL are filled in; the other fields stay null.
				Actor actor = new Actor(shelver.getId(), null, shelver.getSmallImageUrl(), null,null);
				if(mExcludedUser == null){
					mFeaturedUsers.add(actor);
				}else if(!actor.get_Id().equalsIgnoreCase(mExcludedUser.get_Id())){
					mFeaturedUsers.add(actor);
				}
			}
		}

		@Override
		public CharSequence getSocialContextText(GoodActivity context, View.OnClickListener onClickListener) {
			String result;
			if(mExcludedUser != null){
				// MessageFormat fills the total into the resource's placeholder, using the "other"
				// wording when an actor was excluded.
				result = MessageFormat.format(context.getString(R.string.social_context_text_shelved_other), mContextTotal);
			}else{
				result = MessageFormat.format(context.getString(R.string.social_context_text_shelved), mContextTotal);
			}
			return result;
		}

		@Override
		public CharSequence getShelvingContextText(GoodActivity context, View.OnClickListener onClickListener) {
			return null;
		}

		@Override
		public int getFeaturedUserCount() {
			return mFeaturedUsers.size();
		}

		@Override
		public Actor getFeaturedUser(int index) {
			// The index must lie in 0 to getFeaturedUserCount() - 1, or the list throws
			// IndexOutOfBoundsException.
			return mFeaturedUsers.get(index);
		}

		@Override
		public View.OnClickListener getClickListener(GoodActivity context) {
            String updateType = this.mUpdateType;
            // The tracking label is "update_" followed by the update-type string given at
            // construction.
            ExperimentTracker tracker = new ExperimentTracker("android_social_shelving", "update_"+updateType);
			return BookShowActivity.createOnClickListenerForBook(context, mBook.get_Id(), null, tracker);
		}
	}
}
