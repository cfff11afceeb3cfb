package com.selvivo.android.schema;

import com.selvivo.android.api.xml.ActorParser;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Someone who acts in the feed: a user or an author, known by id, name, picture, profile link and
 * gender. Subclasses add their own fields; the XML fields here are all optional.
 */
@Root(strict = false)
public class Actor implements Person {

    @Element(name = "id", required = false)
    protected String id;

    @Element(name = "name", required = false)
    protected String name;

    @Element(name = "image_url", data = true, required = false)
    protected String imageUrl;

    @Element(name = "link", data = true, required = false)
    protected String link;

    @Element(name = "gender", required = false)
    protected String gender;

    public Actor() {
    }

    public Actor(String id, String name, String imageUrl, String link, String gender) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.link = link;
        this.gender = gender;
    }

    /** A new Actor holding the same values. */
    public Actor copy() {
        return new Actor(id, name, imageUrl, link, gender);
    }

    /** Forgets every value, so the object can collect the next element. */
    public void clear() {
        id = null;
        name = null;
        imageUrl = null;
        link = null;
        gender = null;
    }

    /**
     * Registers listeners that fill the returned actor from the child element elementName of
     * parent while the document is parsed; the actor is empty until then.
     */
    public static Actor appendSingletonListener(String elementName, android.sax.Element parent, int depth) {
        return new ActorParser(parent, elementName);
    }

    public String get_Id() {
        return id;
    }

    public String get_Name() {
        return name;
    }

    @Override
    public String get_ImageUrl() {
        return imageUrl;
    }

    @Override
    public void set_ImageUrl(String _ImageUrl) {
        imageUrl = _ImageUrl;
    }

    public String get_Link() {
        return link;
    }

    @Override
    public String get_Gender() {
        return gender;
    }

    @Override
    public void set_Gender(String _Gender) {
        gender = _Gender;
    }
}
