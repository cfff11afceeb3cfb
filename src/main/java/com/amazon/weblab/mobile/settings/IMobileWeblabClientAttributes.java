package com.amazon.weblab.mobile.settings;

import com.amazon.weblab.mobile.service.MobileWeblabDomain;

import java.util.Map;

/**Describes the client attributes used when requesting treatments*/
public interface IMobileWeblabClientAttributes {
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
	 * @return The map of weblabs used on the client side to control features, mapping weblab names to their default treatments.
	 * */
	public abstract Map getWeblabs();

	/**
	 * @return The version of the application the client is running. ex: 1.0.0.1
	 * */
	public abstract String getAppVersion();

	/**
	 * @return The weblab domain.
	 * */
	public abstract MobileWeblabDomain getDomain();

	/**
	 * @return The OS type the client is running. 
	 * */
	public abstract MobileWeblabOS getOs();

}
