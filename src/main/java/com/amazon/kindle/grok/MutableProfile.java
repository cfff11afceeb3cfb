package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.Set;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface MutableProfile extends Profile {
	void setDescription(LString description);

	void setRelationshipValues(Set<String> values);

	void setRelationships(Set<String> values);

	void setRelationship(Set<String> values);

	void setRelationshipStatus(String status);
}
