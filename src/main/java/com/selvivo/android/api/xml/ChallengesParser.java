/*
 * Collects every challenge element under a challenges child into a list. It pairs one reused
 * ChallengeParser with ParserUtils.appendArrayListener, and concrete returns that list.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.schema.Challenge;

import java.util.List;

public class ChallengesParser implements Parser<List<Challenge>> {

    private List<Challenge> items;

    public ChallengesParser(Element parentElement) {
        final Element listElement = parentElement.getChild("challenges");
        // The ChallengeParser is built on listElement, so it listens to challenges/challenge.
        final ChallengeParser challengeParser = new ChallengeParser(listElement);
        items = ParserUtils.appendArrayListener(challengeParser.getSingleElement(), challengeParser);
    }

    @Override
    public List<Challenge> concrete(boolean clear) {
        return items;
    }
}
