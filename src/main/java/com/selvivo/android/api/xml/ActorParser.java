/*
 * Binds the fields of one named child element to inherited Actor fields through ParserUtils, then
 * builds a standalone Actor from them on demand. One parser instance is reused across elements, so
 * concrete(true) resets the fields to null between records.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.schema.Actor;
import com.selvivo.util.StringUtils;

public class ActorParser extends Actor implements ParserCollectible<Actor> {

    private final Element actorElement;

    /**
     * elementName both locates the child under parentElement and labels it for ParserUtils, so
     * this one class serves differently named user elements such as "from_user" or
     * "recommended_user".
     */
    public ActorParser(Element parentElement, String elementName) {
        actorElement = parentElement.getChild(elementName);
        ParserUtils.appendParsers(actorElement, this, elementName,
                new ParseField("id",  DataType.STRING, true),
                new ParseField("name",  DataType.STRING, true),
                new ParseField("image_url",  DataType.STRING, false),
                new ParseField("link",  DataType.STRING, false),
                new ParseField("gender",  DataType.STRING, false)

        );
    }

    /**
     * A blank id gives null, but when clear is true the fields are still reset, so a bad record
     * does not leak into the next one.
     */
    @Override
    public Actor concrete(boolean clear) {
        //noinspection VariableNotUsedInsideIf
        Actor actor = StringUtils.isBlank(id)
                ? null // We probably couldn't parse the result, as it wasn't formed correctly
                : new Actor(id, name, imageUrl, link, gender);

        if (clear) {
            gender = null;
            link = null;
            imageUrl = null;
            name = null;
            id = null;
        }

        return actor;
    }

    @Override
    public Element getSingleElement() {
        return actorElement;
    }
}
