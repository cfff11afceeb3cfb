package com.selvivo.android.schema;

/**
 * Simple interface for all types that can be attributed to a picture and a
 * gender
 */
public interface Person {
	/**
	 * Gender and image URL are kept as raw strings.
	 */
	public abstract void set_Gender(String _Gender);

	public abstract String get_Gender();

	public abstract void set_ImageUrl(String _ImageUrl);

	public abstract String get_ImageUrl();
}
