package com.selvivo.android.schema;

import android.sax.EndElementListener;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Parsed by android.sax through one reusable instance per list; each finished series_work is
 * stored as a copy.
 */
@Root(name = "series_work", strict = false)
public class SeriesWork {
	
	public static final String ELEMENT_NAME = "series_work";
	
	@Element(name = "id", required = true)
	protected String mId;
	
	@Element(name = "user_position", required = false)
	protected String mUserPosition;
	
	@Element(name = "series", required = false)
	protected Series mSeries;
	
	@Element(name = "work", required = false)
	protected Work mWork;
	
	protected SeriesWork() {
	}
	
	/**
	 * Rejects a blank id, so copy() throws IllegalArgumentException on an instance whose id was
	 * never set or was cleared.
	 */
	public SeriesWork(String id, String userPosition, Series series, Work work) {
		if ( StringUtils.isBlank(id) ) {
			throw new IllegalArgumentException("id missing");
		}
		
		this.mId = id;
		this.mUserPosition = userPosition;
		this.mSeries = series;
		this.mWork = work;
	}
	
	public SeriesWork copy() {
		return new SeriesWork(
				this.mId,
				this.mUserPosition,
				this.mSeries != null ? this.mSeries.copy() : null,
				this.mWork != null ? this.mWork.copy() : null
			);
	}
	
	/**
	 * Clears nested objects in place instead of nulling them, because the parser listeners keep
	 * references to those same instances.
	 */
	public void clear() {
		mId = null;
		mUserPosition = null;
		if ( mSeries != null ) {
			mSeries.clear();
		}
		if ( mWork != null ) {
			mWork.clear();
		}
	}
	
	private static void appendCommonListeners(android.sax.Element element, final SeriesWork seriesWork, int depth) {
		// <series_work><id>
		element.getChild("id")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				seriesWork.mId = StringUtils.isBlank(body) ? null : body;
			}
		});
		
		// <series_work><user_position>
		element.getChild("user_position")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				seriesWork.mUserPosition = StringUtils.isBlank(body) ? null : body.trim();
			}
		});
		
		// <series_work><series>
		seriesWork.mSeries = Series.appendSingletonListener(element, depth + 1);
		
		// <series_work><work>
		seriesWork.mWork = Work.appendSingletonListener(element, depth + 1);
	}
	
	/**
	 * Appends listeners to the given parent element to parse series_work.
	 * Assumes that the parent element (i.e. series_works) has already been retrieved.
	 * The depth indicates how deep from the root we have ventured with the parents.
	 * i.e. for <series_works><series_work></series_work></series_works>, you would:
	 * 
	 * <code>
	 * RootElement rootElement = new RootElement("series_works");
	 * List<SeriesWork> myList = appendArrayListener(rootElement, 0);
	 * android.util.Xml.parse(inputstream, Xml.Encoding.UTF_8, rootElement.getContentHandler());
	 * </code>
	 * 
	 * @param parentElement the series_works element
	 * @param depth the current depth from the root
	 * @return The list that is filled as each series_work element ends
	 */
	public static List<SeriesWork> appendArrayListener(android.sax.Element parentElement, int depth) {
		
		// Every series_work element fills this single instance; the end listener snapshots it with
		// copy() and then clears it for the next sibling.
		final List<SeriesWork> seriesWorks = new ArrayList<SeriesWork>();
		final SeriesWork seriesWork = new SeriesWork();
		
		// <series_work>
		android.sax.Element seriesWorkElement = parentElement.getChild(SeriesWork.ELEMENT_NAME);
		seriesWorkElement.setEndElementListener(new EndElementListener() {
			@Override
			public void end() {
				// Copy before clear: adding the shared instance itself would leave the list
				// holding one object, wiped on each element end.
				seriesWorks.add(seriesWork.copy());
				seriesWork.clear();
			}
		});
		appendCommonListeners(seriesWorkElement, seriesWork, depth);
		return seriesWorks;
	}
	
	public String getId() {
		return mId;
	}
	
	public String getUserPosition() {
		return mUserPosition;
	}
	
	public Series getSeries() {
		return mSeries;
	}
	
	public Work getWork() {
		return mWork;
	}
}
