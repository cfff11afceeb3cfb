package com.amazon.raltetra.mobile.settings;

import com.amazon.raltetra.mobile.service.MobileRaltetraDomain;

import java.util.Map;

/**Describes the client attributes used when requesting treatments*/
public interface IMobileRaltetraClientAttributes {
	/**
	 * @return An identifier for the client.
	 * */
	public abstract String getIdentifier();

	/**
	 * @return The name of the application. ex: kindle
	 * */
	public abstract String getAppName();

	/**
	 * @return Map of key value pairs associated with the request.
	 * */
	public abstract Map getAttributes();

	/**
	 * @return The version of the OS the client is running. ex: 1.0.0.1
	 * */
	public abstract String getOsVersion();

	/**
	 * @return The map of weblabs used on the client side to control features, mapping raltetra names to their default treatments.
	 * */
	public abstract Map getWeblabs();

	/**
	 * @return The version of the application the client is running. ex: 1.0.0.1
	 * */
	public abstract String getAppVersion();

	/**
	 * @return The raltetra domain.
	 * */
	public abstract MobileRaltetraDomain getDomain();

	/**
	 * @return The OS type the client is running. 
	 * */
	public abstract MobileRaltetraOS getOs();

}
