/*
 * Parses a friend_recommendation element's id and creation date into inherited fields, and hands
 * its two nested users to ActorParsers for recommender_user and recommended_user. concrete
 * combines all of them into a FriendRecommendation. With clear, it resets this parser and, through
 * the same flag, both actor parsers.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.api.schema.FriendRecommendation;

public class FriendRecommendationParser extends FriendRecommendation implements ParserCollectible<FriendRecommendation> {
    private final Element friendRecommendationElement;
    private final ActorParser recommenderUserParser;
    private final ActorParser recommendedUserParser;

    public FriendRecommendationParser(Element parent) {
        friendRecommendationElement = parent.getChild("friend_recommendation");
        ParserUtils.appendParsers(friendRecommendationElement, this, "friend_recommendation",
                new ParseField("id",  DataType.INT, true),
                new ParseField("created_at",  DataType.DATE, true)
        );
        recommenderUserParser = new ActorParser(friendRecommendationElement, "recommender_user");
        recommendedUserParser = new ActorParser(friendRecommendationElement, "recommended_user");
    }

    @Override
    public FriendRecommendation concrete(boolean clear) {
        // No presence check is made here: the object is built even when id is 0, and each user is
        // null when its own id was blank.
        FriendRecommendation friendRecommendation = new FriendRecommendation(id, createdAt, recommenderUserParser.concrete(clear), recommendedUserParser.concrete(clear));

        if (clear) {
            id = 0;
            createdAt = null;
            // the users are cleared via calling concrete(clear)
        }

        return friendRecommendation;
    }

    @Override
    public Element getSingleElement() {
        return friendRecommendationElement;
    }
}
