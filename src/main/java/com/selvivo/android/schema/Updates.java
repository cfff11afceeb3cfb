/*
 * Collects a page of updates with its community flag, length and maxUpdatedAt.
 * appendSingletonListener registers a start listener that reads those three attributes from the
 * named element. It hands the same element to Update.appendArrayListener, whose returned list then
 * fills as updates are parsed. The Updates object is returned before any parsing happens.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Updates {
	
	private boolean community;
	private long maxUpdatedAt;
	private int length;
	private List<Update> updates = new ArrayList<Update>();
	
	public void clear() {
		setCommunity(false);
		setLength(0);
		setMaxUpdatedAt(0);
		updates.clear();
		
	}
	
	/**
	 * The copy's own list, from the field initializer, receives a copy of each update; a null list
	 * on this side leaves it empty.
	 */
	public Updates copy() {
		Updates updatesCopy = new Updates();
		updatesCopy.setCommunity(this.getCommunity());
		updatesCopy.setLength(this.getLength());
		updatesCopy.setMaxUpdatedAt(this.getMaxUpdatedAt());
		
		List<Update> updateList = this.getUpdates();
		List<Update> updateListCopy = updatesCopy.getUpdates();
		if (updateList != null) {
			for (Update update : updateList) {
				updateListCopy.add(update.copy());
			}
		}
		
		return updatesCopy;
	}

	public static Updates appendSingletonListener(final Element parentElement, final String elementName, int depth) {
		final Updates updates = new Updates();
		
		final Element updatesElement = parentElement.getChild(elementName);
		updatesElement.setStartElementListener(new StartElementListener() {
			
			// An absent or blank attribute leaves the field unchanged, so after clear it keeps
			// false or 0. A non-numeric length or maxUpdatedAt makes the parse throw
			// NumberFormatException, while parseBoolean yields false for anything but true in any
			// letter case.
			public void start(Attributes attributes) {
				String val;
				val = StringUtils.trimOrNullForBlank(attributes.getValue("community"));
				if( val != null ) {
					updates.setCommunity(Boolean.parseBoolean(val));
				}
				val = StringUtils.trimOrNullForBlank(attributes.getValue("length"));
				if( val != null ) {
					updates.setLength(Integer.parseInt(val));
				}
				val = StringUtils.trimOrNullForBlank(attributes.getValue("maxUpdatedAt"));
				if( val != null ) {
					updates.setMaxUpdatedAt(Long.parseLong(val));
				}
			}
		});
		
		updates.setUpdates(Update.appendArrayListener(updatesElement, depth+1));
		
		return updates;
	}	
	
	public boolean getCommunity() {
		return community;
	}
	public void setCommunity(boolean community) {
		this.community = community;
	}
	public long getMaxUpdatedAt() {
		return maxUpdatedAt;
	}
	public void setMaxUpdatedAt(long maxUpdatedAt) {
		this.maxUpdatedAt = maxUpdatedAt;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public List<Update> getUpdates() {
		return updates;
	}
	public void setUpdates(List<Update> updates) {
		this.updates = updates;
	}
}
