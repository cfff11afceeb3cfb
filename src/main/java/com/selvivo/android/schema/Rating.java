/*
 * Holds a rating id, set by the public constructor or by subclasses.
 */
package com.selvivo.android.schema;

public class Rating {
	protected String id;
	
	protected Rating() {
		
	}
	
	public Rating(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
}
