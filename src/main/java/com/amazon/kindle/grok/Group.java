package com.amazon.kindle.grok;

import com.amazon.kindle.restricted.grok.GroupPrivacyAccessType;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Group extends GrokResource {
	String getTitle();

	String getDescription();

	long getMemberCount();

	String getImageUrl();

	Date getLastActivityTime();

	Date getLastActivity();

	Date getUpdatedAt();

	String getGroupId();

	String getGroupUri();

	String getUrl();

	String[] getMembers();

	long getFolderCount();

	String[] getFolders();

	GroupPrivacyAccessType getPrivacyAccessType();

	boolean isAdult();
}
