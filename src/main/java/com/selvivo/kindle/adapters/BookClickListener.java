package com.selvivo.kindle.adapters;

/**
 * Callback for when a book in a list has been clicked.
 */
public interface BookClickListener {

   /**
    * Supplies both the id and the URI of the clicked book.
    */
   void onBookClicked(String bookId, String bookUri);

}
