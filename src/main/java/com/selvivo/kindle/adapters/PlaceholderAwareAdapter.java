/*
 * Chooses between two kinds of row views for each list item, depending on whether its
 * GoodContainer reports missing data. Subclasses build both views and may declare several ordinary
 * view types. One extra type, numbered last, is reserved for missing-data rows, and the final
 * overrides keep that routing fixed.
 */
package com.selvivo.kindle.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.selvivo.kindle.ui.statecontainers.GoodContainer;
import com.selvivo.kca.KcaService;

/**
 * This adapter will update design according to {@code getItem(int position)} returned
 * goodContainer's {@code isMissingData()}.
 */
public abstract class PlaceholderAwareAdapter extends ItemAdapter {
  private KcaService dataSource;
  private String headerTitle;

  protected PlaceholderAwareAdapter(KcaService dataSource,
      String headerTitle) {
    this.dataSource = dataSource;
    this.headerTitle = headerTitle;
  }
  // The last view type is used for items with missing data
  private static final int KCA_VIEW_TYPE_OFFSET = 1;

  protected abstract View createMissingDataView(int position, View convertView, ViewGroup parent);

  protected abstract View createGoodView(int position, View convertView, ViewGroup parent);

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Uses the type computed for the same position, so the missing-data test lives only in
    // getItemViewType.
    if (getItemViewType(position) == (getViewTypeCount() - KCA_VIEW_TYPE_OFFSET)) {
      return createMissingDataView(position, convertView, parent);
    } else {
      return createGoodView(position, convertView, parent);
    }
  }

  @Override
  public final int getItemViewType(int position) {
    GoodContainer item = (GoodContainer) getItem(position);
    // The missing-data type equals getGoodViewTypeCount(). With the defaults, good rows are type 0
    // and missing rows are type 1. Every item must be a GoodContainer or the cast throws.
    return item.isMissingData() ? (getViewTypeCount() - KCA_VIEW_TYPE_OFFSET) : getGoodViewType();
  }

  /**
   * Overrides must return a value below getGoodViewTypeCount(); otherwise getView treats the row
   * as missing data.
   */
  protected int getGoodViewType() {
    return 0;
  }

  protected int getGoodViewTypeCount() {
    return 1;
  }

  @Override
  public final int getViewTypeCount() {
    return getGoodViewTypeCount() + KCA_VIEW_TYPE_OFFSET;
  }

  protected KcaService getDataSource() {
    return dataSource;
  }
}
