/*
 * Parses one friend_request element's id, creation date and message into inherited fields, uses an
 * ActorParser for the from_user child, and packs them into a FriendRequest. Clearing resets id to
 * 0 so the parser can take the next request in a list.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.api.schema.FriendRequest;

public class FriendRequestParser extends FriendRequest implements ParserCollectible<FriendRequest> {
    private final Element friendRequestElement;
    private final ActorParser fromUserParser;

    public FriendRequestParser(Element parent) {
        friendRequestElement = parent.getChild("friend_request");
        ParserUtils.appendParsers(friendRequestElement, this, "friend_request",
                new ParseField("id",  DataType.INT, true),
                new ParseField("created_at",  DataType.DATE, true),
                new ParseField("message",  DataType.STRING, false)
        );
        fromUserParser = new ActorParser(friendRequestElement, "from_user");
    }

    @Override
    public FriendRequest concrete(boolean clear) {
        FriendRequest friendRequest = null;
        // Ids below 1 give null, including the 0 left by a reset. In that case
        // fromUserParser.concrete is not called.
        if (id >= 1) {
            // Only pass back if we parsed an Id
            friendRequest = new FriendRequest(id, createdAt, fromUserParser.concrete(clear), message);
        }

        if (clear) {
            id = 0;
            createdAt = null;
            message = null;
            // the users are cleared via calling concrete(clear)
        }

        return friendRequest;
    }

    @Override
    public Element getSingleElement() {
        return friendRequestElement;
    }
}
