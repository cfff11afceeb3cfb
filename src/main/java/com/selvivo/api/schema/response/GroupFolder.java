/*
 * Response holder for a folder's id, group id, item count and name, plus one paginated set of
 * topics.
 */
package com.selvivo.api.schema.response;

import com.selvivo.android.schema.Topic;
import com.selvivo.android.util.pagination.Paginated;

public class GroupFolder {

    protected int id;
    protected int groupId;
    protected int itemsCount;
    protected String name;
    /**
     * Final, so only a constructor sets it.
     */
    private final Paginated<Topic> topics;

    /**
     * The no-argument form leaves topics null and the numbers at zero, so callers of getTopics
     * must handle null.
     */
    public GroupFolder() {
        topics = null;
    }

    public GroupFolder(int id, int groupId, int itemsCount, String name,
        Paginated<Topic> topics) {
        this.id = id;
        this.groupId = groupId;
        this.itemsCount = itemsCount;
        this.name = name;
        this.topics = topics;
    }

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public String getName() {
        return name;
    }

    public Paginated<Topic> getTopics() {
        return topics;
    }
}
