/*
 * Attaches android.sax listeners to an fb_user element that write its fb_id, name and image_url
 * text into a FacebookUserParser, which also holds the parsed values. appendSingletonListener
 * wires one element and returns the parser for a later concrete call. appendArrayListener
 * additionally adds a concrete(true) result to a list at the end of each fb_user element, reusing
 * one parser for all of them. The constructor is private, so instances come only from these two
 * static methods.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;

import com.selvivo.api.schema.FacebookUser;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FacebookUserParser extends FacebookUser implements Parser<FacebookUser> {

    @Override
    public FacebookUser concrete(boolean deconstruct) {
        // A null facebookUserId gives null. The result is built with the copy constructor before
        // the fields are cleared.
        final FacebookUser facebookUser = facebookUserId == null ? null : new FacebookUser(this);
        if (deconstruct)
        {
            facebookUserId  = null;
            name            = null;
            imageUrl        = null;
        }

        return facebookUser;
    }

    public static FacebookUserParser appendSingletonListener(Element parentElement) {
        Element fb_user_element = parentElement.getChild("fb_user");
        final FacebookUserParser facebookUserParser = new FacebookUserParser();
        return appendCommonListeners(fb_user_element, facebookUserParser);
    }

    public static List<FacebookUser> appendArrayListener(Element parentElement) {
        Element fb_user_element = parentElement.getChild("fb_user");
        final List<FacebookUser> list = new ArrayList<FacebookUser>();
        final FacebookUserParser facebookUserParser = new FacebookUserParser();
        appendCommonListeners(fb_user_element, facebookUserParser);
        // concrete(true) resets the parser at each element end, so one user's values never carry
        // over to the next. The list is filled during parsing and is empty until the document is
        // parsed.
        fb_user_element.setEndElementListener(new EndElementListener() {
            public void end() {
                list.add(facebookUserParser.concrete(true));
            }
        });
        return list;
    }

    private static FacebookUserParser appendCommonListeners(Element fb_user_element, final FacebookUserParser facebookUserParser) {
        // <fb_id ...> ... <fb_id/>
        fb_user_element.getChild("fb_id").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                facebookUserParser.facebookUserId = StringUtils.trimOrNullForBlank(body);
            }
        });

        // <name ...> ... <name/>
        fb_user_element.getChild("name").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                facebookUserParser.name = StringUtils.trimOrNullForBlank(body);
            }
        });

        // <image_url ...> ... <image_url/>
        fb_user_element.getChild("image_url").setEndTextElementListener(new EndTextElementListener() {
            public void end(String body) {
                facebookUserParser.imageUrl = StringUtils.trimOrNullForBlank(body);
            }
        });
        return facebookUserParser;
    }

    private FacebookUserParser() {}
}
