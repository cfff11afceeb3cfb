/*
 * Describes one folder inside a group: string id, name, two counts and the last update time. The
 * public constructor sets all five fields; the protected no-arg one leaves the counts at 0 and the
 * rest null.
 */
package com.selvivo.api.schema;

import java.util.Date;

public class GroupFolder {

  protected String id;
  protected String name;
  /**
   * The two counts are kept separately and are never combined in this class.
   */
  protected int itemsCount;
  protected int subItemsCount;
  protected Date updatedAt;

  protected GroupFolder() {}

  public GroupFolder(String id, String name, int itemsCount, int subItemsCount, Date updatedAt) {
    this.id = id;
    this.name = name;
    this.itemsCount = itemsCount;
    this.subItemsCount = subItemsCount;
    this.updatedAt = updatedAt;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getItemsCount() {
    return itemsCount;
  }

  public int getSubItemsCount() {
    return subItemsCount;
  }

  public Date getUpdatedAt() {
    return updatedAt;
  }
}
