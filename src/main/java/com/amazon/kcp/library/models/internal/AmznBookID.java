/*
 * Identifies a book by its ASIN and content type, and encodes both into a slash-delimited string
 * built once in the constructor; equality and hashing follow that pair. The static helpers read
 * the same string back. Each checks the prefix and requires exactly three tokens before pulling
 * out the ASIN, the type, a sample flag or a whole new ID.
 */
package com.amazon.kcp.library.models.internal;

import com.amazon.kcp.library.models.BookType;
import com.amazon.kindle.model.content.IBookID;

import java.util.StringTokenizer;

public class AmznBookID implements IBookID {

	private static final String SERIALIZED_PREFIX = "AMZNID0";
	private static final String DIVIDER = "/";
	private final String asin;
	private final BookType type;
	private final String serializedForm;

	public AmznBookID(String asin, BookType type) {
		this.asin = asin;
		this.type = type;
		// For ASIN "ABC" and BT_EBOOK_SAMPLE this gives "AMZNID0/ABC/1/". The trailing divider
		// adds no token for the parsers below, since StringTokenizer skips empty tokens and split
		// drops trailing empty strings.
		this.serializedForm = SERIALIZED_PREFIX + DIVIDER + asin + DIVIDER + Integer.toString(type.getValue()) + DIVIDER;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof AmznBookID)) {
			return false;
		} else {
			return asin.equals(((AmznBookID)o).asin) && type == ((AmznBookID)o).type; 
		}
	}

	@Override
	public int hashCode() {	return serializedForm.hashCode(); }

	public static String parseForAsin(final String serializedID) {
		String asin = null;
		if ((serializedID != null) && (serializedID.trim().length() != 0) && serializedID.startsWith(SERIALIZED_PREFIX)) {
			StringTokenizer s = new StringTokenizer(serializedID,DIVIDER);
			if (s.countTokens() == 3) {
				s.nextElement();				
				asin = (String)s.nextElement();
			}
		}
		return asin;
	}
	
	/**
	 * A number that matches no constant leaves the default, so "AMZNID0/ABC/9/" yields BT_UNKNOWN,
	 * as does a non-numeric type token.
	 */
	public static BookType parseForBookType(final String serializedID) {
		BookType type = BookType.BT_UNKNOWN;
		if ((serializedID == null) || (serializedID.trim().length() == 0 )) {	// Null OR Empty string
			return BookType.BT_UNKNOWN;	
		}
		if (serializedID.startsWith(SERIALIZED_PREFIX)) {				// we have a prefix
			StringTokenizer s = new StringTokenizer(serializedID, DIVIDER);
			if (s.countTokens() == 3) {									// 3 tokens
				s.nextElement();										// throw away the prefix			
				s.nextElement();										// throw away the ASIN
				try {
					final int typeValue = Integer.parseInt((String)s.nextElement());
					for (BookType b : BookType.values()) {
						if (typeValue == b.getValue()) {
							type = b;
							break;
						}
					}
				} catch (NumberFormatException nfe) {
					type = BookType.BT_UNKNOWN;
				}
					
			}
		}
		return type;
	}

	public static boolean isSample(final String serializedID) {
		boolean isSample = false;
		if ((serializedID != null) && (serializedID.trim().length()) > 0 && serializedID.startsWith(SERIALIZED_PREFIX)) {
			StringTokenizer s = new StringTokenizer(serializedID, DIVIDER);
			if (s.countTokens() == 3) {
				s.nextElement();
				s.nextElement();
				try {
					final int typeValue = Integer.parseInt((String)s.nextElement());
					isSample = (typeValue == BookType.BT_EBOOK_SAMPLE.getValue());
				} catch (NumberFormatException e) {
					// leave defaulted to false
				}
			}
		}
		return isSample;
	}
	
	/**
	 * Returns null on null, blank or unprefixed input, on a part count other than three, on a
	 * non-numeric type, or on a type value that matches no constant.
	 */
	public static AmznBookID parse(final String serializedID) {
		AmznBookID id = null;
		if ((serializedID != null) && (serializedID.trim().length()) > 0 && serializedID.startsWith(SERIALIZED_PREFIX)) {
			String[] parts = serializedID.split(DIVIDER);
			if (parts.length == 3) {
				try {
					final int bookType = Integer.parseInt(parts[2]);
					for (BookType type : BookType.values()) {
						if (bookType == type.getValue()) {
							id = new AmznBookID(parts[1],type);
							break;
						}
					}
				} catch (NumberFormatException nfe) {
				}
			}
		}
		return id;
	}
	
	public String getAsin() { return asin; }
	
 	@Override public String getSerializedForm() { return this.serializedForm; }
	@Override public BookType getType() { return this.type; }

	@Override public String toString() { return this.serializedForm; }

}
