/*
 * Holds the data for one list entry: its title, id, an optional by-book URI, a book count kept as
 * text, cover image URLs and a layout type. The constructor sets every field and getters read them
 * back. Only the layout type can change afterwards, through setType.
 */
package com.selvivo.kindle.ui.widgets;

import androidx.annotation.Nullable;

import java.util.List;

public class GenericListItem {
  private String listTitle;
  private String listId;
  @Nullable
  private String bookListsByBookURI;
  /**
   * The count is stored as a String, so no parsing or range check happens here.
   */
  private String listBooksCount;
  /**
   * The list is stored and returned as the same reference, so later changes made through either
   * side show up on the other.
   */
  private List<String> imageURLs;
  private LayoutType type;

  public GenericListItem(String listTitle, String listId, @Nullable String bookListsByBookURI,
      String listBooksCount, List<String> imageURLs, LayoutType type) {
    this.listTitle = listTitle;
    this.listBooksCount = listBooksCount;
    this.bookListsByBookURI = bookListsByBookURI;
    this.imageURLs = imageURLs;
    this.listId = listId;
    this.type = type;
  }

  @Nullable
  public String getBookListsByBookURI() {
    return bookListsByBookURI;
  }

  public List<String> getImageURLs() {
    return imageURLs;
  }

  public String getListBooksCount() {
    return listBooksCount;
  }

  public String getListId() {
    return listId;
  }

  public String getListTitle() {
    return listTitle;
  }

  public LayoutType getType() {
    return type;
  }

  public void setType(LayoutType type) {
    this.type = type;
  }

  public enum LayoutType {
    LAYOUT_1,
    LAYOUT_2,
    LAYOUT_3,
    LAYOUT_4,
    LAYOUT_5,
    LAYOUT_6,
    LAYOUT_7,
    LAYOUT_8,
    LAYOUT_9,
    LAYOUT_10,
    LAYOUT_11,
    LAYOUT_12
  }
}
