/*
 * Reads folder elements into GroupFolder values, and Context decides which fields are parsed.
 * Every context gets id and name, while GROUP_FOLDER_LIST also takes the two item counts and an
 * updated date. appendArrayListener wires a list-context parser under the given list element and
 * returns the list from ParserUtils.appendArrayListener.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.api.schema.GroupFolder;

import java.util.List;

public class GroupFolderParser extends GroupFolder implements Parser<GroupFolder> {

    public static enum Context {
        GROUP_FOLDER_LIST,
        TOPIC_SHOW
    }

    private final Element folderElement;

    public GroupFolderParser(Element parentElement, Context context) {
        folderElement = parentElement.getChild("folder");
        ParserUtils.appendParsers(folderElement, this, "folder",
                new ParseField("id", "id", DataType.STRING, true),
                new ParseField("name", "name", DataType.STRING, true)
        );

        // In TOPIC_SHOW context the counts and date are never registered, so concrete passes
        // whatever those fields hold: 0, 0 and null after a reset.
        if (context == Context.GROUP_FOLDER_LIST) {
            ParserUtils.appendParsers(folderElement, this, "folder",
                    new ParseField("items_count", "itemsCount", DataType.INT, true),
                    new ParseField("sub_items_count", "subItemsCount", DataType.INT, true),
                    new ParseField("updated_at", "updatedAt", DataType.DATE, false)
            );
        }
    }

    public GroupFolder concrete(boolean deconstruct) {
        // Only a null id gives null. A folder with an id but no name is still built.
        final GroupFolder objectValue = id == null
                ? null // We probably couldn't parse the result, as it wasn't formed correctly
                : new GroupFolder(id, name, itemsCount, subItemsCount, updatedAt);

        if (deconstruct) {
            id = null;
            name = null;
            itemsCount = 0;
            subItemsCount = 0;
            updatedAt = null;
        }

        return objectValue;
    }

    public static List<GroupFolder> appendArrayListener(Element parentListElement) {
        // The parser is created on parentListElement, so it listens to its folder children, and
        // its private folderElement is handed to ParserUtils as the repeating element.
        final GroupFolderParser groupFolderParser = new GroupFolderParser(parentListElement, Context.GROUP_FOLDER_LIST);
        return ParserUtils.appendArrayListener(groupFolderParser.folderElement, groupFolderParser);
    }
}
