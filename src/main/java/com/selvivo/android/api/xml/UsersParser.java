/*
 * Collects user elements under a parent into a list by pairing one reused UserParser with
 * ParserUtils.appendArrayListener; concrete simply returns that list.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.schema.User;

import java.util.List;

public class UsersParser implements Parser<List<User>> {
	private List<User> users;
	
	public UsersParser(Element parent, int maxDepth) {
		super();
		
		UserParser userParser = new UserParser(parent, maxDepth + 1);
		users = ParserUtils.appendArrayListener(userParser.getSingleElement(), userParser);		
	}

	public List<User> concrete(boolean doClearDataForGc) {
		return users;
	}

}
