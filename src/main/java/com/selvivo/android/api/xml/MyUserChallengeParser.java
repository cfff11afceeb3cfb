/*
 * Reads the id of a my_user_challenge element into the inherited mId field, and concrete returns a
 * copy, or null when no id was read.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.schema.MyUserChallenge;
import com.selvivo.util.StringUtils;

public class MyUserChallengeParser extends MyUserChallenge implements ParserCollectible<MyUserChallenge> {

	private final Element element;

	public MyUserChallengeParser(Element parent) {
		element = parent.getChild("my_user_challenge");

		ParserUtils.appendParsers(element, this, "challenge",
				new ParserUtils.ParseField("id", "mId", ParserUtils.DataType.STRING, true));
	}

	@Override public MyUserChallenge concrete(boolean clear) {
		// A copy is needed because clear below resets this same object.
		final MyUserChallenge myUserChallenge = StringUtils.isNullOrEmpty(getId()) ? null : copy();
		if (clear) {
			clear();
		}
		return myUserChallenge;
	}

	@Override public Element getSingleElement() {
		return element;
	}

}
