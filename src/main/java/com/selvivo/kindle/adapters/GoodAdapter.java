/*
 * Base for list adapters whose items are GoodContainer objects, splitting rows into normal rows
 * and rows whose data is missing. getItemViewType asks each item whether it lacks data and maps it
 * to the last view type. getView routes on that type to one of two abstract builders that
 * subclasses supply. A base KcaService and an optional analytics page name, both set at
 * construction, feed the per-item loading services.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selvivo.kca.KcaService;
import com.selvivo.kindle.platform.ListItemLoadingTaskService;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;

public abstract class GoodAdapter<T extends GoodContainer> extends ItemAdapter<T> {
   
   @Nullable
   private String analyticsPageName;

   protected GoodAdapter(KcaService baseKcaService, @Nullable String analyticsPageName) {
      this.baseKcaService = baseKcaService;
      this.analyticsPageName = analyticsPageName;
   }

   public final static int NUM_STUB_TYPES = 1;
   
   @Override public final int getViewTypeCount() {
      // One extra view type is reserved for items with missing data
      return getGoodViewTypeCount() + NUM_STUB_TYPES;
   }
   
   @Override public final int getItemViewType(int index) {
      // With the defaults, getViewTypeCount is 1 + 1 = 2, so an item missing data gets type 1 and
      // any other item gets type 0. Subclasses that add good types must keep them below
      // getViewTypeCount() - 1 so they never collide with the stub type.
      return getItem(index).isMissingData() ? getViewTypeCount() - 1 : getGoodViewType();
   }
   
   @Override public final View getView(int index, View view, ViewGroup parent) {
      return getItemViewType(index) == getViewTypeCount() - 1
         ? getGoodMissingDataView(index, view, parent)
            : getGoodView(index, view, parent);
   }
   
   /**
    * Creates a service that loads the data of the given list item, based on the adapter's base service.
    */
   ListItemLoadingTaskService makeItemLoadingKcaService(Context context, GoodContainer container) {
      return new ListItemLoadingTaskService(baseKcaService, context, container, analyticsPageName);
   }

   protected KcaService getBaseKcaService() {
      return baseKcaService;
   }

   protected int getGoodViewType() { return 0; }
   protected int getGoodViewTypeCount() { return NUM_STUB_TYPES; }
   
   protected abstract View getGoodView(int index, View view, ViewGroup parent);
   protected abstract View getGoodMissingDataView(int index, View view,
         ViewGroup parent);
   private KcaService baseKcaService;
   

}
