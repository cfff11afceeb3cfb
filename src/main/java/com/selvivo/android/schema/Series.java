/*
 * Describes a book series that can be filled either by Simple XML through the field annotations or
 * by android.sax listeners registered with appendSingletonListener. In the listener path one
 * Series is created up front and returned at once. It is then written field by field as each child
 * of <series> ends, so it holds data only after the parse has run. Series and SeriesWork call each
 * other's registration methods, and the depth argument ends that recursion.
 */
package com.selvivo.android.schema;

import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "series", strict = false)
public class Series {
	
	private static final String ELEMENT_NAME = "series";
			
	@Element(name = "id", required = true)
	private String mId;
	
	@Element(data = true, name = "title", required = false)
	private String mTitle;
	
	@Element(name = "description", required = false)
	private String mDescription;
	
	@Element(name = "series_works_count", required = false)
	private int mSeriesWorkCount;
	
	@Element(name = "primary_work_count", required = false)
	private int mPrimaryWorkCount;
	
	@ElementList(name = "series_works", required = false)
	private List<SeriesWork> mSeriesWorks;
	
	/**
	 * Deep copy: each SeriesWork is copied through its own copy(), and a null list stays null
	 * rather than becoming empty.
	 */
	public Series copy() {
		Series copy = new Series();
		copy.mId = this.mId;
		copy.mTitle = this.mTitle;
		copy.mDescription = this.mDescription;
		copy.mSeriesWorkCount = this.mSeriesWorkCount;
		copy.mPrimaryWorkCount = this.mPrimaryWorkCount;
		if ( this.mSeriesWorks != null ) {
			List<SeriesWork> seriesWorksCopy = new ArrayList<SeriesWork>();
			for ( SeriesWork seriesWork : this.mSeriesWorks ) {
				seriesWorksCopy.add(seriesWork.copy());
			}
			copy.mSeriesWorks = seriesWorksCopy;
		}
		return copy;
	}
	
	/**
	 * Empties the existing list in place instead of dropping it. In the listener path that list is
	 * the one SeriesWork.appendArrayListener fills, so later series_work elements still land in
	 * it.
	 */
	public void clear() {
		mId = null;
		mTitle = null;
		mDescription = null;
		mSeriesWorkCount = 0;
		mPrimaryWorkCount = 0;
		if ( mSeriesWorks != null ) {
			mSeriesWorks.clear();
		}
	}
	
	public static Series appendSingletonListener(final android.sax.Element parentElement, int depth) {
		final Series series = new Series();
		android.sax.Element element = parentElement.getChild(Series.ELEMENT_NAME);
		appendCommonListeners(element, series, depth);
		return series;
	}
	
	private static void appendCommonListeners(android.sax.Element element, final Series series, int depth) {
		
		element.getChild("id")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				series.mId = StringUtils.isBlank(body) ? null : body;
			}
		});
		
		element.getChild("title")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				series.mTitle = StringUtils.isBlank(body) ? null : body.trim();
			}
		});
		
		element.getChild("description")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				series.mDescription = StringUtils.isBlank(body) ? null : body.trim();
			}
		});
		
		element.getChild("series_works_count")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				// The text is parsed untrimmed, so surrounding whitespace or non-digits make
				// Integer.parseInt throw NumberFormatException; a blank value gives 0.
				series.mSeriesWorkCount = StringUtils.isBlank(body) ? 0 : Integer.parseInt(body);
			}
		});
		
		element.getChild("primary_work_count")
		.setEndTextElementListener(new EndTextElementListener() {
			@Override
			public void end(String body) {
				series.mPrimaryWorkCount = StringUtils.isBlank(body) ? 0 : Integer.parseInt(body);
			}
		});
		
		// Series at depth 0 registers series_works at depth 1, whose SeriesWork registers a nested
		// Series at depth 2. That one skips series_works, so the listener tree stops there and its
		// list stays null.
		if ( depth < 2 ) {
			android.sax.Element seriesWorksElement = element.getChild("series_works");
			series.mSeriesWorks = SeriesWork.appendArrayListener(seriesWorksElement, depth+1);
		}
	}
	
	public String getId() {
		return mId;
	}

	/**
	 * Returns null when no title was set, including after clear() or a blank title
	 * element.
	 */
	public String getTitle() {
		return mTitle == null ? null : mTitle.trim();
	}
	
	public String getDescription() {
		return mDescription;
	}

	public int getSeriesWorkCount() {
		return mSeriesWorkCount;
	}
	
	public int getPrimaryWorkCount() {
		return mPrimaryWorkCount;
	}
	
	public List<SeriesWork> getSeriesWorks() {
		return mSeriesWorks;
	}
}
