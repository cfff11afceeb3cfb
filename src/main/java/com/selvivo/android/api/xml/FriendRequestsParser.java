/*
 * Builds one FriendRequests from the requests element by running two PaginatedParsers over it, one
 * for friend_recommendations and one for friend_requests. Each is given a factory that makes the
 * matching item parser. concrete asks both for their results with the same clear flag and bundles
 * them, with requests first.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.api.schema.FriendRecommendation;
import com.selvivo.api.schema.FriendRequest;
import com.selvivo.api.schema.FriendRequests;

public class FriendRequestsParser implements Parser<FriendRequests> {

    private PaginatedParser<FriendRecommendation> friendRecommendationsParser;
    private PaginatedParser<FriendRequest> friendRequestsParser ;

    public FriendRequestsParser(Element parent) {
        final Element requestsElement = parent.getChild("requests");
        // The factory passes its Element argument straight to the item parser, which looks up its
        // own child tag, such as friend_recommendation, under it.
        friendRecommendationsParser = new PaginatedParser<FriendRecommendation>(requestsElement,
                "friend_recommendations",
                new PaginatedParser.ElementParserFactory<FriendRecommendation>() {
                    public ParserCollectible<FriendRecommendation> getParser(Element collectionElement) {
                        return new FriendRecommendationParser(collectionElement);
                    }
                }
        );
        friendRequestsParser = new PaginatedParser<FriendRequest>(requestsElement,
                "friend_requests",
                new PaginatedParser.ElementParserFactory<FriendRequest>() {
                    public ParserCollectible<FriendRequest> getParser(Element collectionElement) {
                        return new FriendRequestParser(collectionElement);
                    }
                }
        );
    }

    public FriendRequests concrete (boolean clear) {
        // The constructor takes requests first and recommendations second, which is the reverse of
        // the order the fields are declared.
        return new FriendRequests(friendRequestsParser.concrete(clear), friendRecommendationsParser.concrete(clear));
    }

}
