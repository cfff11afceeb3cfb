/*
 * Wires a response for private endpoints onto an android.sax element: the base constructor adds
 * its error and shared notification-count listeners, then a nested enum picks one extra payload to
 * listen for. Each enum constant carries a ParserAppender that hooks its listeners onto the same
 * element and stores results in this object. Fields fill only while the document is parsed after
 * construction.
 */
package com.selvivo.android.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.MatchedFacebookUsersParser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.api.schema.MatchedFacebookUsers;

import java.util.List;

/**
 * This class handles parsing for private endpoints.
 *
 */
public class GoodreadsPrivateResponse extends GoodreadsResponse {

    /**
     * Each constant holds the listener wiring for one payload, so a new payload needs a new
     * constant and appender, not a constructor change.
     */
    public enum ExpectedResponse {
        CONTACTS(new ParserAppender() {
            @Override
            public void appendParser(final GoodreadsPrivateResponse gpr, final Element parent) {
                gpr.contacts = Contact.appendArrayListener(parent.getChild("contacts"), 1);
            }
        }),
        FB_MATCH_USERS(new ParserAppender() {
            @Override
            public void appendParser(GoodreadsPrivateResponse gpr, Element parent) {
                gpr.facebookMatchUsersParser = new MatchedFacebookUsersParser(parent);
            }
        }),
        FB_LOGIN_DATA(new ParserAppender() {
            @Override
            public void appendParser(final GoodreadsPrivateResponse gpr, final Element parent) {
                final Element fbLoginDataElement = parent.getChild("fb_login_data");
                // The assigner writes the permissions text into the response when the listener
                // fires.
                ParserUtils.appendStringListener(fbLoginDataElement, "permissions", false, "fb_login_data/permissions", new ParserUtils.StringAssigner() {
                    @Override
                    public void assign(String string) {
                        gpr.fbLoginDataPermissions = string;
                    }
                });
            }
        });

        private final ParserAppender parserAppender;

        private ExpectedResponse(final ParserAppender parserAppender) {
            this.parserAppender = parserAppender;
        }
    }

    private interface ParserAppender {
        void appendParser(final GoodreadsPrivateResponse gpr, final Element element);
    }

    private List<Contact> contacts;
    private MatchedFacebookUsersParser facebookMatchUsersParser;
    private String fbLoginDataPermissions;

    public GoodreadsPrivateResponse(final Element element, final ExpectedResponse expectedResponse) {
        // Passing null skips the base class switch, so none of the base payload fields are wired.
        super(element, null);
        // When null, only the base listeners exist and all three getters return null.
        if (expectedResponse != null) {
            expectedResponse.parserAppender.appendParser(this, element);
        }
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    /**
     * Returns the parser itself, typed as MatchedFacebookUsers; null unless FB_MATCH_USERS was
     * expected.
     */
    public MatchedFacebookUsers getFacebookMatchUsers() {
        return facebookMatchUsersParser;
    }

    public String getFbLoginDataPermissions() {
        return fbLoginDataPermissions;
    }
}
