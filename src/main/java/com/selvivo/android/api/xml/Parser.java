package com.selvivo.android.api.xml;

public interface Parser<T> {
	/**
	 * Callers pass clear as true when the parser is reused for repeated elements.
	 */
	T concrete(boolean clear); // returns an instance of the specified object with the data read, deleting data at this point if clear is true
}
