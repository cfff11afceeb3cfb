/*
 * Holds one shelf's id, name, exclusivity, book count and selection state. Selection is kept
 * twice: wasSelected is fixed at construction, while isSelected starts equal to it and changes
 * through setSelected, so comparing the two shows whether the user changed it. The nested
 * ShelfName pairs the backend name with an optional string resource used for display.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import app.common.AppResources;

import androidx.annotation.StringRes;

import com.selvivo.kindle.ui.statecontainers.GoodContainer;

import java.io.Serializable;

public class ShelfModel extends GoodContainer {

  private final boolean isExclusive;
  private final String shelfId;
  private final ShelfName name;
  private boolean isSelected;
  private final boolean wasSelected;
  private final int bookCount;

  public ShelfModel(String shelfId, String backendShelfName, boolean isExclusive, int bookCount,boolean wasSelected) {
    this.shelfId = shelfId;
    this.name = new ShelfName(backendShelfName);
    this.isExclusive = isExclusive;
    this.bookCount = bookCount;
    this.wasSelected = wasSelected;
    // The current selection starts out matching the fixed initial selection.
    this.isSelected = wasSelected;
  }

  public int getBookCount() {
    return bookCount;
  }

  public ShelfName getName() {
    return name;
  }

  public String getShelfId() {
    return shelfId;
  }

  public boolean isExclusive() {
    return isExclusive;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public boolean wasSelected() {
    return wasSelected;
  }

  public static class ShelfName implements Serializable {
    /**
     * The resource id is resolved once at construction; the display text itself is looked up on
     * each call in the app locale.
     */
    @StringRes
    private final int frontEndShelfName;
    private final String backendShelfName;

    public ShelfName(String backendShelfName) {
      this.backendShelfName = backendShelfName;
      this.frontEndShelfName = MyBooksShelfUtils.getStylizedShelfName(backendShelfName);
    }

    public String getBackendShelfName() {
      return backendShelfName;
    }

    /**
     * Returns the backend name unchanged when there is no stylized resource; otherwise it returns
     * that resource's text, so the name shown can differ from the one stored.
     */
    public String getFrontEndShelfName() {
      // -1 means there is no stylized name for this shelf
      return frontEndShelfName == -1 ?
          backendShelfName : AppResources.getStringInAppLocale(frontEndShelfName);
    }
  }
}
