/*
 * Registers listeners on a user root element so that, as the document is parsed, the user's id,
 * name, image URL, encoded id, two flags and OAuth token pair are stored in fields inherited from
 * AuthUser or held here. concrete then builds an AuthUser from those values. Notification counts
 * go to a separate NotificationsCountsParser, which is given the static NotificationsCounts. That
 * static is shared by every instance, so setNotificationsCounts must be called before the
 * constructor for the intended object to be used.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.BooleanAssigner;
import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.api.xml.ParserUtils.StringAssigner;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.api.schema.NotificationsCounts;

public class AuthUserParser extends AuthUser implements Parser<AuthUser> {

    /**
     * The token and secret come from the nested access_token element and are kept here only until
     * concrete passes them to the AuthUser constructor.
     */
    private String accessTokenToken;
    private String accessTokenSecret;

    private static NotificationsCounts notificationsCounts;

    public static void setNotificationsCounts(NotificationsCounts notificationsCounts) {
        AuthUserParser.notificationsCounts = notificationsCounts;
    }

    public AuthUserParser(Element userRootElement) {
        // <id ... > ... </id>
        ParserUtils.appendStringListener(userRootElement, "id", true, "userId", new StringAssigner() {
            public void assign(String string) {
                userId = string;
            }
        });

        // <name ... > ... </name>
        ParserUtils.appendStringListener(userRootElement.getChild("name"), "cdata", true, "name", new StringAssigner() {
            public void assign(String string) {
                name = string;
            }
        });

        // <image_url ... > ... </image_url>
        ParserUtils.appendStringListener(userRootElement.getChild("image_url"), "cdata", true, "image_url", new StringAssigner() {
            public void assign(String string) {
                imageUrl = string;
            }
        });

        // <aal_encoded_id ... > ... </aal_encoded_id>
        ParserUtils.appendStringListener(userRootElement.getChild("aal_encoded_id"), "cdata", true, "aal_encoded_id", new StringAssigner() {
            public void assign(String string) {
                aalEncodedId = string;
            }
        });

        // <account_created ... > ...
        ParserUtils.appendBooleanListener(userRootElement, "account_created", false, null, new BooleanAssigner() {

            public void assign(boolean bool) {
                accountCreated = bool;
            }
        });

        // <auto_add_fb_friends ... > ...
        ParserUtils.appendBooleanListener(userRootElement.getChild("auto_add_fb_friends"), "cdata", false, null, new BooleanAssigner() {

            public void assign(boolean bool) {
                autoAddFacebookFriends = bool;
            }
        });

        Element accessTokenElement = userRootElement.getChild("access_token");
        ParserUtils.appendParsers(accessTokenElement, this, "authUser/access_token",
                new ParseField("oauth_token", "accessTokenToken", DataType.STRING, true),
                new ParseField("oauth_secret", "accessTokenSecret", DataType.STRING, true)
        );

        // The instance is discarded, so only the constructor's effects on userRootElement and the
        // shared counts object matter here.
        new NotificationsCountsParser(userRootElement, notificationsCounts);
    }

    /**
     * If the AuthUser constructor throws IllegalArgumentException for the parsed values, null is
     * returned. With deconstruct the fields are reset either way, so the instance can take the
     * next user cleanly.
     */
    public AuthUser concrete(boolean deconstruct) {
        AuthUser authUser = null;
        try {
            authUser = new AuthUser(userId, name, imageUrl, aalEncodedId, accessTokenToken, accessTokenSecret, accountCreated, autoAddFacebookFriends);
        } catch (IllegalArgumentException e) {
            // Swallow
        }

        if (deconstruct) {
            aalEncodedId = null;
            imageUrl = null;
            name = null;
            userId = null;
            accessTokenSecret = null;
            accessTokenToken = null;
            accountCreated = false;
            autoAddFacebookFriends = false;
        }
        return authUser;
    }
}
