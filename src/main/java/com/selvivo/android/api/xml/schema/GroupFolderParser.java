/*
 * Reads a group_folder element. id, group_id, items_count and name go into fields inherited from
 * GroupFolder, and the topics child is paged by an anonymous PaginatedParser that builds a
 * TopicParser in FOLDER_LIST context for each topic. concrete combines these into a new
 * GroupFolder.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.PaginatedParser;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.api.xml.TopicParser;
import com.selvivo.android.schema.Topic;
import com.selvivo.api.schema.response.GroupFolder;

public class GroupFolderParser extends GroupFolder implements Parser<GroupFolder> {

  private final PaginatedParser<Topic> topicsParser;

  public GroupFolderParser(Element rootElement) {
    Element groupFolderElement = rootElement.getChild("group_folder");

    ParserUtils.appendParsers(groupFolderElement, this, "group_folder",
        new ParseField("id", true),
        new ParseField("group_id", true),
        new ParseField("items_count", true),
        new ParseField("name", true));

    // Anonymous subclass so that each topic is parsed with the folder-list context.
    topicsParser = new PaginatedParser<Topic>(groupFolderElement, "topics") {
      @Override
      protected ParserCollectible<Topic> getParser(Element appendWith) {
        return new TopicParser(appendWith, TopicParser.Context.FOLDER_LIST);
      }
    };
  }

  @Override
  public GroupFolder concrete(boolean clear) {
    // clear is ignored: the topics are taken with concrete(false) and no field is reset, so
    // repeated calls give the same values.
    final GroupFolder instance = new GroupFolder(this.id, this.groupId,
        this.itemsCount, this.name, topicsParser.concrete(false));

    return instance;
  }

}
