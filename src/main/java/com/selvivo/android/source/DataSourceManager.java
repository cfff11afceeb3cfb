package com.selvivo.android.source;

import android.util.Log;

import com.selvivo.util.StringUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Responsible for managing DataSource instances for GoodActivities.
 */
public class DataSourceManager {
	/**
	 * The holder class defers building the singleton until getInstance() first touches it.
	 */
	private static final class Instance {
		public static final DataSourceManager INSTANCE = new DataSourceManager();
	}

	/**
	 * Cached data sources for all of the activities
	 */
	private final Map<String, SoftReference<DataSource>> mDataSources = new HashMap<String, SoftReference<DataSource>>();

	/**
	 * DataSourceManager static Instance
	 */
	public static DataSourceManager getInstance() {
		return Instance.INSTANCE;
	}

	/**
	 * Just another thread safe singleton
	 */
	private DataSourceManager() {
	}

	/**
	 * Removes all cached data sources.
	 */
	public void clear() {
		mDataSources.clear();
	}
	
	public <T extends DataSource> T get(Class<T> dataSourceClass) {
		return get(dataSourceClass, null);
	}

	/**
	 * Get DataSource for GoodActivities.
	 * 
	 * @param dataSourceClass
	 *            required data source class type
	 * @param salt
	 *            optional suffix that keeps separate instances of one class
	 * @return data source of the given type
	 */
	public <T extends DataSource> T get(Class<T> dataSourceClass, String salt) {
		String className = dataSourceClass.getName();
		// A non-empty salt makes a separate key, e.g. "...AuthorDataSource-42", so each salt gets
		// its own instance.
		className = StringUtils.isNullOrEmpty(salt) ? className : className + "-" + salt;
		return get(className, dataSourceClass);
	}
	
	/**
	 * Sources are held by soft references, so the garbage collector may drop one under memory
	 * pressure; a new empty instance is then built in its place.
	 */
	private <T extends DataSource> T get(String className, Class<T> dataSourceClass) {
		T dataSource = null;

		if (mDataSources.containsKey(className)) {
			SoftReference<DataSource> reference = mDataSources.get(className);
			dataSource = (T) reference.get();
		}
		
		if(dataSource == null) {
			dataSource  = createInstance(dataSourceClass);
			add(className, dataSource);
		}
		
		return dataSource;
	}
	
	/**
	 * A null source removes the key rather than storing an empty reference.
	 */
	private void add(String className, DataSource dataSource) {
		if (dataSource == null) {
			remove(className);
        } else {
        	mDataSources.put(className, new SoftReference<DataSource>(dataSource));
        }
	}
	
	private void remove(String className) {
		if (mDataSources.containsKey(className)) {
			mDataSources.remove(className);
		}
	}

	/**
	 * Needs a reachable no-argument constructor; on failure the error is logged and null is
	 * returned.
	 */
	private <T extends DataSource> T createInstance(Class<T> dataSourceClass) {
		try {
			return dataSourceClass.newInstance();
		} catch (InstantiationException e) {
			Log.e(getClass().getSimpleName(), "error create new instance of " + dataSourceClass.getSimpleName(), e);
		} catch (IllegalAccessException e) {
			Log.e(getClass().getSimpleName(), "error create new instance of " + dataSourceClass.getSimpleName(), e);
		}

		return null;
	}
}
