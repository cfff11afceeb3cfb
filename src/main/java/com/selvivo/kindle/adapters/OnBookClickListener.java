package com.selvivo.kindle.adapters;

/**
 * Callback for when an item in a list has been clicked.
 */
public interface OnBookClickListener {

   /**
    * Position is the adapter index of the clicked item.
    */
   void onItemClick(int position);

}
