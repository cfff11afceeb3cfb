/*
 * Describes a group: id and text fields, access level, category and sub-category, member count,
 * last activity time and its folders. Fields are protected and exposed only through getters; the
 * public constructor sets all eleven in one step, and the protected no-arg one leaves them at
 * their defaults.
 */
package com.selvivo.api.schema;

import java.util.Date;
import java.util.List;

public class Group {

  protected int id;
  protected String title;
  protected String imageUrl;
  protected String description;
  protected String rules;
  /**
   * Holds a GroupAccess constant; if it came from GroupAccess.fromXmlRepresentation with
   * unrecognised text, it is null.
   */
  protected GroupAccess access;
  protected String category;
  protected String subCategory;
  protected int userCount;
  protected Date lastActivityAt;
  /**
   * The group's folders, each a GroupFolder carrying its own item counts and update time.
   */
  protected List<GroupFolder> folders;


  protected Group() {}

  public Group(int id, String title, String imageUrl, String description, String rules, GroupAccess access,
      String category, String subCategory, int userCount, Date lastActivityAt,
      List<GroupFolder> folders) {
    this.id = id;
    this.title = title;
    this.imageUrl = imageUrl;
    this.description = description;
    this.rules = rules;
    this.access = access;
    this.category = category;
    this.subCategory = subCategory;
    this.userCount = userCount;
    this.lastActivityAt = lastActivityAt;
    // The list is stored as passed, not copied, so later changes to the caller's list are visible
    // through getFolders.
    this.folders = folders;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getDescription() {
    return description;
  }

  public String getRules() {
    return rules;
  }

  public GroupAccess getAccess() {
    return access;
  }

  public String getCategory() {
    return category;
  }

  public String getSubCategory() {
    return subCategory;
  }

  public int getUserCount() {
    return userCount;
  }

  public Date getLastActivityAt() {
    return lastActivityAt;
  }

  public List<GroupFolder> getFolders() {
    return folders;
  }
}
