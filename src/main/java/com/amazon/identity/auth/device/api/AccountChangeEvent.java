/*
 * Holds an immutable event name and value, of which only the value has a getter.
 */
package com.amazon.identity.auth.device.api;

public class AccountChangeEvent {
	private final String name;
	private final String value;

	public AccountChangeEvent(String eventName, String eventValue) {
		name = eventName;
		value = eventValue;
	}

	public String getValue() {
		return value;
	}
}
