/*
 * Maps a shelf element's name and exclusive attributes through Simple XML; a missing attribute
 * leaves name null and exclusive false.
 */
package com.selvivo.android.schema;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "shelf", strict = false)
public class Shelf {

	@Attribute(name = "name", required = false)
	private String name;

	@Attribute(name = "exclusive", required = false)
	private boolean isExclusive;

	public String getName() {
		return name;
	}

	public boolean isExclusive() {
		return isExclusive;
	}
}
