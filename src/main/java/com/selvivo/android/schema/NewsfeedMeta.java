/*
 * Holds the counters and flags of a newsfeed metadata block plus a list of CallToAction entries,
 * filled while android.sax parses XML. appendSingletonListener creates one instance and registers
 * end-text listeners on the named child element, so each field is set when its tag closes. The
 * instance is returned before any parsing runs, so callers should read it only after the parse has
 * finished. clear resets the instance for reuse, and copy builds a new instance whose list holds a
 * copy of each call to action.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsfeedMeta {

	private int mNumRatedBooks;
	private boolean mFacebookConnected;
	private int mNumFriends;
	private int mMinRatingsForRecs;
	private boolean mSocialShelving;
	/**
	 * Starts as an empty list so that clear and copy have a list to work on until setCtaList
	 * replaces it.
	 */
	private List<CallToAction> mCtaList = new ArrayList<CallToAction>();
	
	public int getNumRatedBooks() {
		return mNumRatedBooks;
	}

	public boolean getFacebookConnected() {
		return mFacebookConnected;
	}

	public int getNumFriends() {
		return mNumFriends;
	}

	public int getMinRatingsForRecs() {
		return mMinRatingsForRecs;
	}

	public boolean getSocialShelving() {
		return mSocialShelving;
	}

	public List<CallToAction> getCtaList() {
		return mCtaList;
	}

	public void setNumRatedBooks(int mNumRatedBooks) {
		this.mNumRatedBooks = mNumRatedBooks;
	}

	public void setFacebookConnected(boolean mFacebookConnected) {
		this.mFacebookConnected = mFacebookConnected;
	}

	public void setNumFriends(int mNumFriends) {
		this.mNumFriends = mNumFriends;
	}

	public void setMinRatingsForRecs(int mMinRatingsForRecs) {
		this.mMinRatingsForRecs = mMinRatingsForRecs;
	}

	public void setSocialShelving(boolean mSocialShelving) {
		this.mSocialShelving = mSocialShelving;
	}
	
	/**
	 * Replaces the list reference rather than copying its contents; appendSingletonListener stores
	 * here the list returned by CallToAction.appendArrayListener.
	 */
	public void setCtaList(List<CallToAction> ctaList) {
		mCtaList = ctaList;
	}
	
	/**
	 * Empties the current list in place instead of replacing it, so any caller still holding the
	 * result of getCtaList sees it emptied too.
	 */
	public void clear() {
		setNumRatedBooks(0);
		setNumFriends(0);
		setMinRatingsForRecs(0);
		setFacebookConnected(false);
		setSocialShelving(false);
		mCtaList.clear();
	}
	
	public NewsfeedMeta copy() {
		NewsfeedMeta newsfeedMetaCopy = new NewsfeedMeta();
		newsfeedMetaCopy.setFacebookConnected(getFacebookConnected());
		newsfeedMetaCopy.setMinRatingsForRecs(getMinRatingsForRecs());
		newsfeedMetaCopy.setNumFriends(getNumFriends());
		newsfeedMetaCopy.setNumRatedBooks(getNumRatedBooks());
		newsfeedMetaCopy.setSocialShelving(getSocialShelving());
		
		// This is the copy's own empty ArrayList from its field initializer, so the copied entries
		// are appended to it; if setCtaList stored null, the loop is skipped and the copy keeps an
		// empty list.
		List<CallToAction> ctaListCopy = newsfeedMetaCopy.getCtaList();
		if (mCtaList != null) {
			for (CallToAction cta : mCtaList) {
				ctaListCopy.add(cta.copy());
			}
		}
		
		return newsfeedMetaCopy;
	}
	
	public static NewsfeedMeta appendSingletonListener(Element parentElement,
			String elementName) {
		final NewsfeedMeta newsfeedMeta = new NewsfeedMeta();
		// All listeners below attach to children of this one element, so tags with these names
		// elsewhere in the document are not read.
		Element newsfeedMetaElement = parentElement.getChild(elementName);
		
		newsfeedMetaElement.getChild("rate_books_count").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String val) {
						// A null result from the helper leaves the count at its previous value;
						// any other text must be a decimal integer, or parseInt throws
						// NumberFormatException out of the listener.
						val = StringUtils.trimOrNullForBlank(val);
						if (val != null) {
							newsfeedMeta.setNumRatedBooks(Integer.parseInt(val));
						}
					}
				});
		
		newsfeedMetaElement.getChild("fb_connected").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String val) {
						val = StringUtils.trimOrNullForBlank(val);
						if (val != null) {
							
							// parseBoolean returns true only for "true" in any letter case, so
							// text such as "1" or "yes" sets the flag to false.
							newsfeedMeta.setFacebookConnected(Boolean.parseBoolean(val));
						}
					}
				});
		
		newsfeedMetaElement.getChild("friends_count").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String val) {
						val = StringUtils.trimOrNullForBlank(val);
						if (val != null) {
							newsfeedMeta.setNumFriends(Integer.parseInt(val));
						}
					}
				});
		
		newsfeedMetaElement.getChild("min_ratings_for_recs").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String val) {
						val = StringUtils.trimOrNullForBlank(val);
						if (val != null) {
							newsfeedMeta.setMinRatingsForRecs(Integer.parseInt(val));
						}
					}
				});
		
		newsfeedMetaElement.getChild("social_shelving").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String val) {
						val = StringUtils.trimOrNullForBlank(val);
						if (val != null) {
							newsfeedMeta.setSocialShelving(Boolean.parseBoolean(val));
						}
					}
				});
		
		// Call-to-action parsing is registered under the same element with depth 2, and the list
		// it returns replaces the empty initial one.
		newsfeedMeta.setCtaList(CallToAction.appendArrayListener(newsfeedMetaElement, 2));
		
		return newsfeedMeta;
	}

}
