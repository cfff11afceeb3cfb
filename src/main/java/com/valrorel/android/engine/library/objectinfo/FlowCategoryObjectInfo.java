package com.valrorel.android.engine.library.objectinfo;

import android.util.Log;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;
import com.a9.vs.mobile.library.impl.jni.VectorOfObjectInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FlowCategoryObjectInfo identifies the search category for the item recognized in the given image.
 * For example, if a user takes a picture of a sweater in the womens clothing stores,
 * the category would be "womens-novelties" together with the URL of that category.
 * 
 *
 */
public class FlowCategoryObjectInfo extends FlowObjectInfo {

	/**
	 * 
	 * This class consists of the category name (e.g. "womens-novelties") and the URL
	 * that refers to the category
	 *
	 */
	public static class Category {
		private String displayName;
		private String url;

		public Category(String displayName, String url)
		{
			this.displayName = displayName;
			this.url = url;
		}

		public String getDisplayName()
		{
			return displayName;
		}

		public String getUrl()
		{
			return url;
		}
	}

	private List<Category> categories;
	private static final String TAG = FlowCategoryObjectInfo.class.getSimpleName();
	private static final String DISPLAY_NAME = "display_name";
	private static final String URL = "url";

	/**
	 * @param objectinfo
	 */
	public FlowCategoryObjectInfo(ObjectInfo objectinfo)
	{
		super(objectinfo);
		if (objectinfo == null) {
			Log.e(TAG, "Null ObjectInfo");
			return;
		}
		categories = new ArrayList<Category>();
		// The primary tag comes first in the list, followed by alternatives in their original
		// order.
		Category category = parseJsonToCategory(objectinfo.getTag());
		if (category != null)
		{
			categories.add(category);
		}
		VectorOfObjectInfo alternatives = objectinfo.getAlternatives();
		for (int i = 0; i < alternatives.size(); i++)
		{
			// Alternatives whose tag is null, not JSON, or lacks either field are skipped, so the
			// list can be shorter than 1 + alternatives.size(), or empty.
			Category alternativeCategory = parseJsonToCategory(alternatives.get(i).getTag());
			if (alternativeCategory != null)
			{
				categories.add(alternativeCategory);
			}
		}
	}
	
	/*
	 * Parses a JSON tag holding "display_name" and "url" fields into a Category.
	 */
	private Category parseJsonToCategory(String json)
	{
		if (json == null)
		{
			return null;
		}
		try
		{
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.has(DISPLAY_NAME) && jsonObj.has(URL))
			{
				String displayName = jsonObj.getString(DISPLAY_NAME);
				String url = jsonObj.getString(URL);
				return new Category(displayName, url);
			}
		} 
		catch (JSONException e) 
		{
			Log.e(TAG, "Error", e);
		}
		return null;
	}
	
	public List<Category> getCategories()
	{
		// Returns the internal list, not a copy.
		return categories;
	}
}
