/*
 * Enumerates the kinds of library content, pairing each with a numeric value and a short code
 * string. Codes map back to constants by exact match, and the static helpers group the periodical
 * and document types.
 */
package com.amazon.kcp.library.models;

import java.util.EnumSet;
import java.util.Set;

public enum BookType {

    BT_UNKNOWN(-1, ""),
    BT_EBOOK(0, "EBOK"),
    BT_EBOOK_SAMPLE(1, "EBSP"),
    BT_EBOOK_MAGAZINE(2, "MAGZ"),
    BT_EBOOK_NEWSPAPER(3, "NWPR"),
    BT_EBOOK_PDOC(4, "PDOC"),
    BT_EBOOK_PSNL(5, "PSNL"),
    BT_OFFICE_DOC(6, "OFFICE_DOC"),

    BT_AUDIBLE_AUDIOBOOK(7, "AUDI");

    private int value;
    private String name;

    BookType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order for an exact, case-sensitive code match; any
     * unmatched input, null included, yields BT_UNKNOWN.
     */
    public static BookType getBookTypeFor(String bookTypeName) {
        for (BookType bt : BookType.values()) {
            if (bt.getName().equals(bookTypeName)) return bt;
        }
        return BookType.BT_UNKNOWN;
    }

    public static String getCDEContentTypeFor(BookType content_type){
    	return content_type.getName();
    }

    /**
     * Builds a new mutable set on each call, so a caller may change it without affecting other
     * callers.
     */
    public static Set<BookType> getPeriodicalBookTypes(){
        return EnumSet.of(BookType.BT_EBOOK_NEWSPAPER, BookType.BT_EBOOK_MAGAZINE);
    }

    public static boolean isDocument(BookType bt){
        if(bt == BT_EBOOK_PDOC || bt == BT_EBOOK_PSNL ||bt == BT_OFFICE_DOC ){
            return true;
        }
        return false;
    }
}
