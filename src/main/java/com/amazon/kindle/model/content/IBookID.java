package com.amazon.kindle.model.content;

import com.amazon.kcp.library.models.BookType;

/**
 * The identity of a book in the reader's library: its serialized form and the type of book.
 */
public interface IBookID {
    /** @return the id in the form it is stored and sent in */
    String getSerializedForm();

    /** @return the kind of book the id names */
    BookType getType();
}
